// Stand-in for the maker's SDK (com.telmeno.core): the real-name and age verification dialog (shows nothing).
package com.telmeno.core.support.login.dialogs;

public class AgeVerifyDialog extends BaseAntiDialog {
    private final Callback callback;

    private AgeVerifyDialog(Callback callback) {
        this.callback = callback;
    }

    public static BaseAntiDialog newInstance(Callback callback) {
        return new AgeVerifyDialog(callback);
    }

    public interface Callback {
        void validateAndLogin(VerifyView view, String realName, String idCardNo, String account, String password, String confirmPassword, boolean agreed);

        void restoreMainDialog();

        void showMainDialogOnTimeout();
    }
}
