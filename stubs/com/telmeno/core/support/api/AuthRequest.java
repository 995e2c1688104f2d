// Stand-in for the maker's SDK (com.telmeno.core): callback of a sign-in flow.
package com.telmeno.core.support.api;

import com.telmeno.core.support.net.decode.GameAccountLoginResponse;

public interface AuthRequest {
    void onLoginStarted();

    void onLoginSuccess(GameAccountLoginResponse response);

    void onLoginFailed(String msg);

    void onLogout();

    void onVerified();

    void onDialogDismissed();
}
