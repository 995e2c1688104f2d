// Stand-in for the maker's SDK (com.telmeno.core): the anti-addiction warning dialog (shows nothing).
package com.telmeno.core.support.login.dialogs;

public class WarningDialog extends BaseAntiDialog {
    private final Callback callback;

    private WarningDialog(Callback callback) {
        this.callback = callback;
    }

    public static BaseAntiDialog newInstance(Callback callback) {
        return new WarningDialog(callback);
    }

    public interface Callback {
        void showMainDialogOnCancel();

        void onLimitRequested();
    }
}
