/*
 * Content that can draw onto a Canvas under a Matrix with an int argument, and can write into a
 * RectF under a Matrix with a boolean flag.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface BoundsRenderer extends Content {

    void draw(Canvas canvas, Matrix matrix, int i);

    void drawInto(RectF rectF, Matrix matrix, boolean flag);
}
