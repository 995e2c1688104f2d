// Stand-in for the maker's SDK (com.telmeno.core): its progress dialog.
package com.telmeno.core.widget;

import android.app.AlertDialog;
import android.content.Context;

public class ProgressDialog extends AlertDialog {
    public ProgressDialog(Context context) {
        super(context);
    }
}
