// Stand-in for the maker's SDK (com.telmeno.core): the play-limit dialog (shows nothing).
package com.telmeno.core.support.login.dialogs;

public class LimitDialog extends BaseAntiDialog {
    private final Callback callback;

    private LimitDialog(Callback callback) {
        this.callback = callback;
    }

    public static BaseAntiDialog newInstance(Callback callback) {
        return new LimitDialog(callback);
    }

    public interface Callback {
        void notifyAntiAddictionListener();

        void showMainDialogOnRetry();
    }
}
