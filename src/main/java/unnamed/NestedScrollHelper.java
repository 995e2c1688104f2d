package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Hooks the refresh layout into a CoordinatorLayout by tracking its AppBarLayout offsets.
 */
public class NestedScrollHelper {

    /**
     * For a CoordinatorLayout, disables nested scrolling on the refresh content and listens to
     * the offsets of its AppBarLayout children.
     *
     * @param view  The view to be inspected.
     * @param helper Holds the layout content group.
     * @param handler  Called with the top/bottom state whenever an app bar offset changes.
     */
    public static void setupCoordinator(View view, RefreshLayoutApi helper, ScrollStateHandler handler) {
        try {

            if (view instanceof CoordinatorLayout) {
                helper.getRefreshContent().setEnableNestedScroll(false);
                applyOffsetListeners((ViewGroup) view, handler);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Applies offset listeners to the AppBarLayout children of the given group.
     *
     * @param vg   The group whose children are inspected.
     * @param handler The handler of state changes (top|bottom) of the contained content.
     */
    private static void applyOffsetListeners(ViewGroup vg, final ScrollStateHandler handler) {
        for (int i = vg.getChildCount() - 1; i >= 0; i--) {
            View v = vg.getChildAt(i);
            if (v instanceof AppBarLayout) {
                ((AppBarLayout) v).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    /**
                     * Called when the app bar offset changes.
                     */
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        boolean isTop = verticalOffset >= 0;
                        boolean isBottom = appBarLayout.getTotalScrollRange() + verticalOffset <= 0;
                        handler.onToggle(isTop, isBottom);
                    }
                });
            }
        }
    }
}
