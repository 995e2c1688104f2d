/*
 * Static helpers for drawing with paths and canvases. They trim a Path to a fraction of its length
 * with wraparound, taking the trim values from a TrimPathContent, and build straight or cubic
 * curve paths. Other helpers read density and animator scale, probe a Matrix for scale or
 * collapse, classify network exceptions, and render or scale bitmaps. The rest save canvas layers
 * across API levels, hash four floats and compare int triples. Per-thread scratch PathMeasure,
 * Path and float[4] objects are reused by the trim and matrix helpers, so those calls allocate
 * nothing and threads never share scratch state.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

import com.airbnb.lottie.L;

public final class GraphicsUtils {
  /**
   * Per-thread scratch objects; their contents are overwritten on every call, so nothing in them
   * survives between calls.
   */
  private static final ThreadLocal<PathMeasure> pathMeasureLocal =
      new ThreadLocal<PathMeasure>() {
        @Override
        protected PathMeasure initialValue() {
          return new PathMeasure();
        }
      };

  private static final ThreadLocal<Path> trimPathLocal =
      new ThreadLocal<Path>() {
        @Override
        protected Path initialValue() {
          return new Path();
        }
      };

  private static final ThreadLocal<Path> pathLocal =
      new ThreadLocal<Path>() {
        @Override
        protected Path initialValue() {
          return new Path();
        }
      };

  /**
   * Holds two points as x0, y0, x1, y1 for mapPoints in getMatrixScale and isDegenerate.
   */
  private static final ThreadLocal<float[]> floatArrayLocal =
      new ThreadLocal<float[]>() {
        @Override
        protected float[] initialValue() {
          return new float[4];
        }
      };

  /**
   * The point (SQRT_HALF, SQRT_HALF) lies at distance 1 from the origin, so its mapped distance is
   * the matrix's scale along that diagonal.
   */
  private static final float SQRT_HALF = (float) (Math.sqrt(2) / 2);

  public static final int ONE_BILLION = 1_000_000_000;

  /**
   * -1 means not yet read. The field is unsynchronized, so two threads may each read the system
   * value.
   */
  private static float density = -1;

  private GraphicsUtils() {}

  /**
   * Slice the path based on start and end keyframe progress (0 - 1)
   *
   * @param path The location where the sliced result is stored.
   * @param startValue The start value of the trim
   * @param endValue The end value of the slice
   * @param contour The offset percentage of the trim
   */
  public static void applyTrimPath(Path path, float startValue, float endValue, float contour) {
    // Every early return below calls endSection with the same name, keeping begin and end paired.
    L.beginSection("applyTrimPathIfNeeded");

    PathMeasure pathMeasure = pathMeasureLocal.get();
    Path trimPathPath = trimPathLocal.get();
    Path tempPath = pathLocal.get();

    // forceClosed is false and getLength covers only the current contour, so trimming measures and
    // cuts the first contour only.
    pathMeasure.setPath(path, false);
    float length = pathMeasure.getLength();
    // Start 1 with end 0 leaves the path unchanged.
    if (startValue == 1f && endValue == 0f) {
      L.endSection("applyTrimPathIfNeeded");
      return;
    }

    // Paths shorter than one unit are left untouched. So are spans where end minus start is within
    // 0.01 of 1, such as 0 to 1.
    if (length < 1f || Math.abs(endValue - startValue - 1) < .01) {
      L.endSection("applyTrimPathIfNeeded");
      return;
    }
    float start = length * startValue;
    float end = length * endValue;
    // Taking min and max makes reversed start and end give the same span.
    float newStart = Math.min(start, end);
    float newEnd = Math.max(start, end);

    float diff = length * contour;
    newStart += diff;
    newEnd += diff;

    // If the trim path has rotated around the path, we need to shift it back.
    if (newStart >= length && newEnd >= length) {
      // Both past the end: for length 100, 120 and 150 become 20 and 50.
      newStart = MathUtils.floorMod(newStart, length);
      newEnd = MathUtils.floorMod(newEnd, length);
    }

    if (newStart < 0) {
      newStart = MathUtils.floorMod(newStart, length);
    }
    if (newEnd < 0) {
      newEnd = MathUtils.floorMod(newEnd, length);
    }

    // If the start and end are equals, return an empty path.
    if (newStart == newEnd) {
      path.reset();
      L.endSection("applyTrimPathIfNeeded");
      return;
    }

    // For length 100 with 20 to 60 and contour -0.5, the ends shift to -30 and 10, then start
    // floors to 70. Since 70 >= 10, start becomes -30, giving segment 0–10 here plus 70–100
    // appended below.
    if (newStart >= newEnd) {
      newStart -= length;
    }

    trimPathPath.reset();
    // getSegment clamps distances to 0..length and starts the piece with moveTo, so each piece is
    // its own contour.
    pathMeasure.getSegment(newStart, newEnd, trimPathPath, true);

    // For length 100, start 0.2, end 0.6 and contour 0.5, the ends are 70 and 110. The first
    // segment clamps to 70–100 and 110 % 100 adds 0–10, for 40 units, which is 0.4 of the length.
    if (newEnd > length) {
      tempPath.reset();
      pathMeasure.getSegment(0, newEnd % length, tempPath, true);
      trimPathPath.addPath(tempPath);
    } else if (newStart < 0) {
      tempPath.reset();
      pathMeasure.getSegment(newStart + length, length, tempPath, true);
      trimPathPath.addPath(tempPath);
    }
    // The caller's path is replaced in place by the trimmed result.
    path.set(trimPathPath);
    L.endSection("applyTrimPathIfNeeded");
  }

  public static void applyTrimFromAnimation(Path path,
                                            @Nullable TrimPathContent trimPathEnd) {
    if (trimPathEnd == null || trimPathEnd.isHidden()) {
      return;
    }
    // Start and end are divided by 100 into the 0–1 range applyTrimPath takes, and the offset by
    // 360 so a full turn shifts by one path length. Each value must come from a
    // FloatKeyframeAnimation or the cast throws.
    float start = ((FloatKeyframeAnimation) trimPathEnd.getStart()).getFloatValue() / 100f;
    float end = ((FloatKeyframeAnimation) trimPathEnd.getEnd()).getFloatValue() / 100f;
    float offset = ((FloatKeyframeAnimation) trimPathEnd.getOffset()).getFloatValue() / 360f;
    applyTrimPath(path, start, end, offset);
  }

  /**
   * Null is a no-op, runtime exceptions are rethrown and checked exceptions from close are
   * dropped.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (RuntimeException rethrown) {
      throw rethrown;
    } catch (Exception ignored) {
    }
  }
  /**
   * Control points are offsets from their own endpoint. Start (0,0), end (10,0) and cp1 (2,5) put
   * the first control at (2,5). A null control point, or both at zero length, gives a straight
   * line.
   */
  public static Path createCurvePath(PointF startPoint, PointF endPoint, PointF controlPoint1, PointF controlPoint2) {
    Path path = new Path();
    path.moveTo(startPoint.x, startPoint.y);
    if (controlPoint1 != null && controlPoint2 != null && (controlPoint1.length() != 0 || controlPoint2.length() != 0)) {
      path.cubicTo(startPoint.x + controlPoint1.x, startPoint.y + controlPoint1.y, endPoint.x + controlPoint2.x, endPoint.y + controlPoint2.y, endPoint.x, endPoint.y);
    } else {
      path.lineTo(endPoint.x, endPoint.y);
    }
    return path;
  }

  public static float getDensity() {
    if (density == -1) {
      // Uses system display metrics, not those of any particular Context.
      density = Resources.getSystem().getDisplayMetrics().density;
    }

    return density;
  }

  /**
   * Returns the system animator duration scale, 1 if it is not set.
   */
  public static float getAnimatorDurationScale(Context context) {
    // Settings.Global exists from API 17; older devices read Settings.System. Both default to 1
    // when unset.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      return Settings.Global.getFloat(context.getContentResolver(),
          Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
    } else {
      return Settings.System.getFloat(context.getContentResolver(),
          Settings.System.ANIMATOR_DURATION_SCALE, 1f);
    }
  }

  /**
   * Gets scale of matrix
   */
  public static float getMatrixScale(Matrix matrix) {
    // Translation cancels because only the distance between mapped points is used. Uniform scale 2
    // gives hypot(1.414, 1.414) = 2; scaleX 2 with scaleY 1 gives about 1.58.
    float[] temp = GraphicsUtils.floatArrayLocal.get();
    temp[0] = temp[1] = 0;
    temp[2] = temp[3] = GraphicsUtils.SQRT_HALF;

    matrix.mapPoints(temp);
    return (float) Math.hypot(temp[2] - temp[0], temp[3] - temp[1]);
  }

  public static boolean isDegenerate(Matrix matrix){
    // Maps the origin and a fixed second point. If either coordinate of the two results coincides,
    // that axis has collapsed; with scaleX 0, for example, both x values equal the translation.
    float[] temp = GraphicsUtils.floatArrayLocal.get();
    temp[0] = 0f;
    temp[1] = 0f;
    temp[2] = 37394.73f;
    temp[3] = 39575.234f;
    matrix.mapPoints(temp);
    return temp[0] == temp[2] || temp[1] == temp[3];
  }

  /**
   * Returns whether an exception was caused by an unstable network.
   */
  public static boolean isNetworkError(Throwable exception) {
    // Checks only the exception's own type, subclasses included; causes are not inspected.
    return exception instanceof SocketException
        || exception instanceof ClosedChannelException
        || exception instanceof InterruptedIOException
        || exception instanceof ProtocolException
        || exception instanceof SSLException
        || exception instanceof UnknownHostException
        || exception instanceof UnknownServiceException;
  }
  public static Bitmap  renderPathToBitmap(Path path) {
    RectF bounds = new RectF();
    path.computeBounds(bounds, false);
    // Width and height are the bounds' right and bottom edges truncated to int, so the bitmap
    // starts at the origin and anything left of or above it is clipped.
    Bitmap bitmap = Bitmap.createBitmap(
            (int) (bounds.right), (int) (bounds.bottom), Bitmap.Config.ARGB_8888);

    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setAntiAlias(true);
    paint.setColor(Color.BLUE);
      canvas.drawPath(path, paint);
    return bitmap;
  }

  /**
   * Scale the source bitmap to the corresponding size.
   * @return the source itself if it already has that size, otherwise a scaled copy; the source is
   * then recycled.
   */
  public static Bitmap scaleBitmap(Bitmap source, int width, int height) {
    // A matching size returns the source untouched. Otherwise the source is recycled and must not
    // be used afterwards.
    if (source.getWidth() == width && source.getHeight() == height) {
      return source;
    }
    Bitmap scaledBitmap = Bitmap.createScaledBitmap(source, width, height, true);
    source.recycle();
    return scaledBitmap;
  }

  /**
   * Saves a layer with all save flags.
   */
  public static void saveLayer(Canvas canvas, RectF rect, Paint paint) {
    saveLayerCompat(canvas, rect, paint, Canvas.ALL_SAVE_FLAG);
  }

  public static void saveLayerCompat(
      Canvas canvas, RectF rect, Paint paint, int flags) {
    L.beginSection("");
    // The flags reach saveLayer only below API 23; from API 23 on the two-argument call is used
    // and the flags are not passed.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      //noinspection deprecation
      canvas.saveLayer(rect, paint, flags);
    } else {
      canvas.saveLayer(rect, paint);
    }
    L.endSection("");
  }

  /**
   * Zero inputs are skipped so they don't zero the product. (1,0,0,0) gives 17*31*1 = 527, and 0.5
   * in first place gives 263.5, truncated to 263. Float-to-int casts saturate at the int limits.
   */
  public static int hashFloats(float first, float second, float third, float fourth) {
    int result = 17;
    if (first != 0) {
      result = (int) (result * 31 * first);
    }
    if (second != 0) {
      result = (int) (result * 31 * second);
    }
    if (third != 0) {
      result = (int) (result * 31 * third);
    }
    if (fourth != 0) {
      result = (int) (result * 31 * fourth);
    }

    return result;
  }

  /**
   * Compares the triples lexicographically and returns true on full equality, so it acts as
   * greater-or-equal. (1,3,0) against (1,2,9) is true, decided by the second field.
   */
  public static boolean isGreaterThan(int x1, int y1, int z1, int x2, int y2, int z2) {
    if (x1 < x2) {
      return false;
    } else if (x1 > x2) {
      return true;
    } else if (y1 < y2){
      return false;
    } else if (y1 > y2){
      return true;
    } else if (z1 < z2){
      return false;
    } else if (z1 > z2){
      return true;
    } else {
      return true;
    }
  }
}
