// Stand-in for the maker's SDK (com.telmeno.core): the sign-in and real-name dialogs controller.
package com.telmeno.core.support.api;

import com.telmeno.core.support.login.dialogs.LoginDialogListener;

public interface AuthController {
    boolean isShowing();

    void registerListener(AuthEvent listener);

    void showLoginDialog(LoginDialogListener listener, String account, String password);

    void showVerification(AuthRequest request);

    void startCheck(AuthRequest request);
}
