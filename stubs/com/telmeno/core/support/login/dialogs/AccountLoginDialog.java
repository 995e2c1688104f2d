// Stand-in for the maker's SDK (com.telmeno.core): the account sign-in dialog (shows nothing).
package com.telmeno.core.support.login.dialogs;

public class AccountLoginDialog extends BaseAntiDialog {
    private final Callback callback;

    private AccountLoginDialog(Callback callback) {
        this.callback = callback;
    }

    public static BaseAntiDialog newInstance(Callback callback) {
        return new AccountLoginDialog(callback);
    }

    public interface Callback {
        void handleLoginResult(LoginView view, String account, String password, boolean agreed);

        void requestAccountLogin(LoginView view, String account, String password);

        void notifyLoginStarted();

        void notifyDialogDismissed();

        void onPrimaryDialogRequested();
    }
}
