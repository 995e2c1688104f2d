/*
 * The callbacks an implementation supplies to place a popup of type P against an anchor view at
 * coordinates x and y. Two of the five methods are marked deprecated.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

import razerdp.basepopup.BasePopupWindow;

public interface PopupPositionCallback<P extends BasePopupWindow> {
    int adjustGravity(int gravity, boolean enabled, int value);

    @Deprecated
    void applyAnchorOffset(P popup, View anchor, Point offset, int x, int y);

    @Deprecated
    Point calculateAnchor(P popup, View anchor, int x, int y);

    boolean checkOverflow(P popup, View anchor, int x, int y);

    boolean interceptPosition(P popup, PopupWindow popupWindow, View anchor, int gravity, int x, int y);
}
