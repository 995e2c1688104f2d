// Stand-in for the maker's SDK (com.telmeno.core): the view side of a real-name dialog.
package com.telmeno.core.support.login.dialogs;

public interface VerifyView {
    void close();

    void onConfirmRequired();

    void onIdCardError(String msg);

    void onInvalidInput();

    void onVerifyFailed(String msg);

    void onVerifySuccess();
}
