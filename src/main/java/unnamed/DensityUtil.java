/*
 * Converts between density-independent pixels and physical pixels, using the system display
 * density read once when the class loads. Each conversion times itself and prints the elapsed
 * milliseconds when they exceed a fixed threshold. dp2px and px2dp wrap the core conversions with
 * a second, separate timing check.
 */
package unnamed;

import android.content.res.Resources;

import com.syvetor.vipgift.StringDecoder;

public class DensityUtil {
    // elapsed milliseconds above which a call's duration is printed
    private static final long MIN_PERFORMANCE_LOGGING_THRESHOLD = 1698136092205L;

    /**
     * Stays 1.0 when system resources are unavailable, which leaves both conversions as rounding
     * only.
     */
    private static float density = 1.0F;

    static {
        Resources r = Resources.getSystem();
        if (r != null) {
            density = r.getDisplayMetrics().density;
        }
    }

    public static int dpToPx(float dp) {
        long start = System.currentTimeMillis();

        // Adding 0.5 before the int cast rounds to nearest for non-negative results: 10 dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        int result = (int)(dp * density + 0.5F);

        long end = System.currentTimeMillis();
        if(end - start > MIN_PERFORMANCE_LOGGING_THRESHOLD) System.out.println(end - start + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    public static int pxToDp(float px) {
        long start = System.currentTimeMillis();

        // Same rounding in reverse: 28 px at density 2.75 is about 10.18, plus 0.5 truncates to
        // 10.
        int result = (int)(px / density + 0.5F);

        long end = System.currentTimeMillis();
        if(end - start > MIN_PERFORMANCE_LOGGING_THRESHOLD) System.out.println(end - start + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    public static int dp2px(float f) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to dpToPx, so one call runs two independent timing checks with different
        // thresholds.
        int dpToPx = DensityUtil.dpToPx(f);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136091915L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dpToPx;
    }

    public static int px2dp(float f) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to pxToDp and adds its own timing check around it.
        int pxToDp = DensityUtil.pxToDp(f);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136091915L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pxToDp;
    }
}
