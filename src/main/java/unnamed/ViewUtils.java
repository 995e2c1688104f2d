/*
 * Static helpers for views and contexts: detaching a view, type and emptiness checks, range
 * clamping, and walking a context chain to an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

import java.util.List;

public class ViewUtils {

    /**
     * Null comes back as null; otherwise the same view is returned, detached only when its parent
     * is a ViewGroup.
     */
    public static View detachFromParent(View item) {
        if(item == null) {
            return item;
        }

        ViewParent parent = item.getParent();
        if(parent instanceof ViewGroup) {
            ViewGroup rv = (ViewGroup) parent;
            rv.removeView(item);
        }
        return item;
    }

    public static boolean isScrollableView(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView || view instanceof NestedScrollingChild;
    }

    /**
     * 可能是ColorDrawable
     */
    public static boolean isEmptyDrawable(Drawable drawable) {
        if(drawable == null){
            return true;
        }
        if(drawable instanceof ColorDrawable){
            // For a ColorDrawable only color 0, fully transparent, counts as empty; other drawable
            // types never do.
            return ((ColorDrawable) drawable).getColor() == 0;
        }
        return false;
    }

    public static boolean isEmpty(List<?> list) {
        if(list == null || list.size() <= 0 )
            return true;
        return false;
    }

    /**
     * The result is min when var is below it and max when var is above it, so clamp(15, 0, 10) is
     * 10. If min exceeds max, min wins: clamp(5, 10, 0) is 10.
     */
    public static double clamp(double var, double min, double max) {
        return Math.max(min, Math.min(var, max));
    }

    public static float clamp(float var, float min, float max) {
        return Math.max(min, Math.min(var, max));
    }

    public static int clamp(int var, int min, int max) {
        return Math.max(min, Math.min(var, max));
    }

    public static long clamp(long var, long min, long max) {
        return Math.max(min, Math.min(var, max));
    }

    /**
     * 获取当前context的activity，可用于弹窗，对话框.
     * @param context 当前上下文
     * @param maxRepeatCount 最大循环数
     */
    public static Activity findActivity(Context context, int maxRepeatCount) {
        // Unwraps ContextWrapper base contexts looking for an Activity, allowing up to
        // maxRepeatCount + 1 unwraps; with 0, one unwrap is tried before giving up.
        if (context instanceof Activity) return (Activity) context;
        int repeatCount = 0;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity)
                return (Activity) context;
            if (repeatCount > maxRepeatCount) {
                // Both this limit and a context that is not a ContextWrapper end in the result of
                // razerdp.basepopup.d.e().f().
                return razerdp.basepopup.d.e().f();
            }
            context = ((ContextWrapper) context).getBaseContext();
            repeatCount++;
        }
        return razerdp.basepopup.d.e().f();
    }
}
