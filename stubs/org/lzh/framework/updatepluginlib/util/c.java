// Stand-in for UpdatePlugin's R8-shortened SafeDialogHandle (util.c; JitPack only): c(dialog) shows a dialog only while its activity is alive.
package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

public final class c {

    public static void c(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && !e.b((Activity) context)) {
            return;
        }
        dialog.show();
    }
}
