package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.syvetor.vipgift.StringDecoder;

/**
 * Builds a GradientDrawable with the same radius on all four corners, either filled with a color
 * or drawn as an outline in that color.
 */
public class ShapeDrawables {

    public static GradientDrawable createRoundedDrawable(int radius, int color, boolean solid, int strokeWidth) {
        long sysTime = System.currentTimeMillis();
        // GradientDrawable reads eight values as x and y radius pairs for top-left, top-right,
        // bottom-right and bottom-left, so equal values give circular corners.
        float[] radiusArray = new float[8];
        radiusArray[0] = radius;
        radiusArray[1] = radius;
        radiusArray[2] = radius;
        radiusArray[3] = radius;
        radiusArray[4] = radius;
        radiusArray[5] = radius;
        radiusArray[6] = radius;
        radiusArray[7] = radius;

        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadii(radiusArray);
        // If solid is true, the shape is filled and has no stroke; if false, the fill is
        // transparent and the stroke has the given width. For example, (8, red, false, 2) gives a
        // 2 px red outline with 8 px corners.
        shape.setColor(solid ? color : Color.TRANSPARENT);
        shape.setStroke(solid ? 0 : strokeWidth, color);
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1698136092157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return shape;
    }

}
