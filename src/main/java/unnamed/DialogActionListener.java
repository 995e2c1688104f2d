/*
 * Actions the login dialog flow relies on: starting or beginning login, logging out with
 * confirmation, and checking whether any dialog is showing.
 */
package unnamed;

import com.telmeno.core.support.api.AuthEvent;
import com.telmeno.core.support.api.AuthRequest;

/**
 * 登录弹窗的操作
 */
public interface DialogActionListener {
    void onLogout();

    void showLogoutConfirm(AuthEvent callback);

    boolean isAnyDialogShowing();

    void startLoginFlow(AuthRequest callback);

    void setListenerAndShowMain(AuthRequest callback);

    void beginLogin(boolean dismissDialog, boolean logoutOnFail, AuthRequest callback);
}
