/*
 * Callbacks for an age-verification dialog, a verified dialog, three time-limit dialogs and a
 * limit request; only the third limit dialog returns its BaseAntiDialog.
 */
package unnamed;

import com.telmeno.core.support.login.dialogs.BaseAntiDialog;

public interface AdPolicy {

    void showAgeVerifyDialog();
    void showVerifiedDialog();
    void showFirstTimeLimitDialog();
    void showSecondTimeLimitDialog();
    BaseAntiDialog showThirdTimeLimitDialog();

    void onLimitRequested();
}
