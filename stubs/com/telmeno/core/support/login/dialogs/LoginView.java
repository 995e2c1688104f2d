// Stand-in for the maker's SDK (com.telmeno.core): the view side of a sign-in dialog.
package com.telmeno.core.support.login.dialogs;

public interface LoginView {
    void onConfirmRequired();

    void onEmptyInput();

    void onLoginFailed(String msg);

    void onLoginSuccess();
}
