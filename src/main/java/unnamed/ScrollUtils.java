/*
 * Walks a view hierarchy at a point and returns a boolean, descending into the visible child that
 * contains the point. canScrollAtPoint checks children from first to last, and
 * canScrollBackAtPoint from last to first. Both stop at a child tagged fixed, and both temporarily
 * shift the caller's PointF into the child's coordinates while recursing. canScrollUp and
 * canScrollDown answer the question for a single view: before Ice Cream Sandwich they use list
 * positions or scrollY, and after it canScrollVertically.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ScrollUtils {
    /**
     * 判断在x,y坐标点是否可以多个视图是否可以滚动，
     * 直到能滚动的分支或者有限制的分支
     *
     * @return true：可以（相应方向）滚动，false：不可以滚动
     */
    public static boolean canScrollAtPoint(@NonNull View v, PointF p, boolean isUp) {
        // A visible view that can still scroll in the positive direction ends the search with
        // false before its children are checked.
        if (ScrollUtils.canScrollDown(v) && v.getVisibility() == View.VISIBLE) {
            return false;
        }

        // Views recognised by ViewUtils.isScrollableView are not descended into, and a null point
        // skips the child search entirely.
        if (v instanceof ViewGroup && p != null && !ViewUtils.isScrollableView(v)) {
            ViewGroup group = (ViewGroup) v;
            int count = group.getChildCount();
            PointF tmpP = new PointF();
            for (int i = 0; i < count; i++) {
                View child = group.getChildAt(i);
                if (isPointInChild(group, child, p.x, p.y, tmpP)) {
                    if ("fixed".equals(child.getTag())) {
                        //有标记的不处理
                        return false;
                    } else {
                        // The offset moves p into the child's coordinates and is undone
                        // afterwards, so the caller's PointF is unchanged on return.
                        p.offset(tmpP.x, tmpP.y);
                        // Only the first child containing the point is consulted, and its answer
                        // is returned even if a later sibling also contains the point.
                        boolean res = canScrollAtPoint(child, p, isUp);
                        p.offset(-tmpP.x, -tmpP.y);
                        return res;
                    }
                }
            }
        }
        // Reached when no child contains the point: isUp true gives true, otherwise the view's own
        // upward scrollability decides.
        return isUp || ScrollUtils.canScrollUp(v);
    }
    public static boolean canScrollBackAtPoint(@NonNull View v, PointF p) {
        if (ScrollUtils.canScrollUp(v)&& v.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (v instanceof ViewGroup && p != null) {
            ViewGroup group = (ViewGroup) v;
            int count = group.getChildCount();
            PointF tmpP = new PointF();
            // Iterates from the last child down, so the child drawn on top wins when siblings
            // overlap. Unlike canScrollAtPoint, scrollable views are still descended into, and a
            // miss returns true.
            for (int i = count; i > 0; i--) {
                View child = group.getChildAt(i - 1);
                if (isPointInChild(group, child, p.x, p.y, tmpP)) {
                    if ("fixed".equals(child.getTag())) {
                        //有标记的不处理
                        return false;
                    } else {
                        p.offset(tmpP.x, tmpP.y);
                        boolean res = canScrollBackAtPoint(child, p);
                        p.offset(-tmpP.x, -tmpP.y);
                        return res;
                    }
                }
            }
        }
        return true;
    }

    public static boolean canScrollDown(@NonNull View v) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (v instanceof AbsListView) {
                ViewGroup group = (ViewGroup) v;
                AbsListView list = (AbsListView) v;

                int childCount = group.getChildCount();
                // True when items lie below the last visible one or the last child extends past
                // the bottom padding; an empty list gives false.
                return childCount > 0 && (list.getLastVisiblePosition() < childCount - 1
                        || group.getChildAt(childCount - 1).getBottom() > v.getPaddingBottom());
            } else {
                // Pre-ICS fallback: only a negative scrollY counts as room to scroll down.
                return !(v.getScrollY() >= 0);
            }
        } else {
            return v.canScrollVertically(1);
        }
    }

    public static boolean canScrollUp(@NonNull View v) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (v instanceof AbsListView) {
                ViewGroup group = (ViewGroup) v;
                AbsListView list = (AbsListView) v;

                return group.getChildCount() > 0
                        && (list.getFirstVisiblePosition() > 0
                        || group.getChildAt(0).getTop() < v.getPaddingTop());
            } else {
                return v.getScrollY() > 0;
            }
        } else {
            return v.canScrollVertically(-1);
        }
    }


    public static boolean isPointInChild(@NonNull View parent, @NonNull View child, float x, float y,
                                         PointF newP) {
        // INVISIBLE and GONE children never contain the point.
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] point = new float[2];
        point[0] = x;
        point[1] = y;
        // Converts parent coordinates into the child's by adding the parent's scroll and
        // subtracting the child's left and top. E.g. x 150, parent scrollX 0 and child left 100
        // give 50, which is inside a child 80 wide.
        point[0] += (parent.getScrollX() - child.getLeft());
        point[1] += (parent.getScrollY() - child.getTop());
        boolean isInside = (point[0] >= 0 && point[1] >= 0 && point[0] < child.getWidth()
                && point[1] < child.getHeight());
        if (isInside && newP != null) {
            // newP receives the offset rather than the local point (-100 in the example); callers
            // add it to p with offset.
            newP.set(point[0] - x, point[1] - y);
        }
        return isInside;
    }
}
