// Stand-in for the maker's SDK (com.telmeno.core): callback of the sign-in dialog.
package com.telmeno.core.support.login.dialogs;

public interface LoginDialogListener {
    void onShown();

    void onFailed();

    void onClosed();

    void onCancelled();

    void onEvent(String event);
}
