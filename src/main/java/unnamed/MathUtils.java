/*
 * Small geometry and interpolation helpers for the animation code: adding points, drawing shape
 * data into an Android Path, linear interpolation, integer floor modulo and key path matching.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class MathUtils {
    /**
     * Reused by toPath to hold the end of the previous segment without allocating; being static,
     * it is shared by every toPath call.
     */
    private static final PointF pathFromDataCurrentPoint = new PointF();

    public static PointF addPoints(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    public static void toPath(ShapeData shapeData, Path outPath) {
        // Clears outPath first, so anything it held before is discarded.
        outPath.reset();
        PointF initialPoint = shapeData.getInitialPoint();
        outPath.moveTo(initialPoint.x, initialPoint.y);
        pathFromDataCurrentPoint.set(initialPoint.x, initialPoint.y);
        for (int i = 0; i < shapeData.getCurves().size(); i++) {
            CubicCurveData curveData = shapeData.getCurves().get(i);
            PointF cp1 = curveData.getControlPoint1();
            PointF cp2 = curveData.getControlPoint2();
            PointF vertex = curveData.getVertex();
            // A curve whose first control point sits on the current point and whose second sits on
            // the vertex is straight, so it is drawn with lineTo. For example, from (0,0) with cp1
            // (0,0), cp2 (10,0) and vertex (10,0), the result is lineTo(10,0).
            if (cp1.equals(pathFromDataCurrentPoint) && cp2.equals(vertex)) {
                outPath.lineTo(vertex.x, vertex.y);
            } else {
                outPath.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
            }
            // The next curve compares its first control point against this vertex.
            pathFromDataCurrentPoint.set(vertex.x, vertex.y);
        }
        if (shapeData.isClosed()) {
            outPath.close();
        }
    }

    public static float lerp(float a, float b, float percentage) {
        // Percentage 0 gives a and 1 gives b; values outside 0..1 extrapolate. For example,
        // lerp(2, 6, 0.5) = 4.
        return a + percentage * (b - a);
    }

    public static int lerp(int a, int b, float percentage) {
        // The cast truncates toward zero: lerp(0, 5, 0.5) gives (int) 2.5 = 2.
        return (int) (a + percentage * (b - a));
    }

    static int floorMod(float x, float y) {
        // Both arguments are truncated to int first, so floorMod(7.9f, 3f) is floorMod(7, 3) = 1;
        // a y that truncates to 0 throws ArithmeticException.
        return Math.floorMod((int) x, (int) y);
    }

    // Adds the content's key path when the key path reaches it at this depth
    public static void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath,
                                      KeyPathElementContent content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(content.getName()));
        }
    }
}
