// Stand-in for the maker's SDK (com.telmeno.core): the play-time limit info dialog (shows nothing).
package com.telmeno.core.support.verified.dialogs;

import com.telmeno.core.support.login.dialogs.BaseAntiDialog;

public class TimeLimitInfoDialog extends BaseAntiDialog {
    private final int level;

    private TimeLimitInfoDialog(int level) {
        this.level = level;
    }

    public static BaseAntiDialog newInstance(int level) {
        return new TimeLimitInfoDialog(level);
    }
}
