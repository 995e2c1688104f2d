// Stand-in for the maker's SDK (com.telmeno.core): the anti-addiction sign-in dialog (shows nothing).
package com.telmeno.core.support.login.dialogs;

public class AntiAddictionDialog extends BaseAntiDialog implements LoginView {
    private final Callback callback;

    private AntiAddictionDialog(Callback callback) {
        this.callback = callback;
    }

    public static AntiAddictionDialog newInstance(Callback callback) {
        return new AntiAddictionDialog(callback);
    }

    @Override
    public void onConfirmRequired() {
    }

    @Override
    public void onEmptyInput() {
    }

    @Override
    public void onLoginFailed(String msg) {
    }

    @Override
    public void onLoginSuccess() {
    }

    public interface Callback {
        void onVerifySubmitted(VerifyView view, String realName, String idCardNo);

        void showMainDialogOnTimeout();

        void notifyDialogDismissed();

        void onPrimaryDialogRequested();

        void notifyLoginStarted();
    }
}
