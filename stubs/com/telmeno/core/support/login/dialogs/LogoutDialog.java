// Stand-in for the maker's SDK (com.telmeno.core): the sign-out confirmation dialog (shows nothing).
package com.telmeno.core.support.login.dialogs;

public class LogoutDialog extends BaseAntiDialog {
    private final Runnable onConfirm;

    private LogoutDialog(Runnable onConfirm) {
        this.onConfirm = onConfirm;
    }

    public static BaseAntiDialog newInstance(Runnable onConfirm) {
        return new LogoutDialog(onConfirm);
    }
}
