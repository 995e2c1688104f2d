/*
 * Shows or hides a view, hiding with GONE so it takes no layout space, and ignores a null view.
 */
package com.syvetor.business.view;

import android.view.View;

public class ViewUtils {

    public static void show(View view) {
        setViewVisibility(view, View.VISIBLE);
    }

    public static void hide(View view) {
        setViewVisibility(view, View.GONE);
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
