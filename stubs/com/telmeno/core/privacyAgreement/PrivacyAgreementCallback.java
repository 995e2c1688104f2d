// Stand-in for the maker's SDK (com.telmeno.core): callback of the privacy agreement dialog.
package com.telmeno.core.privacyAgreement;

public interface PrivacyAgreementCallback {
    void onAgreed();

    void onUserAction(int type);
}
