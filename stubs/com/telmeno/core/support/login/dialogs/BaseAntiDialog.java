// Stand-in for the maker's SDK (com.telmeno.core): base of its sign-in dialogs; the dialog UI is not rebuilt, so nothing is shown.
package com.telmeno.core.support.login.dialogs;

public class BaseAntiDialog {
    public void show() {
    }

    public void dismiss() {
    }

    public boolean isShowing() {
        return false;
    }
}
