/*
 * Blurs a bitmap by passing it and the radius to a new NativeBlurProcess on every call and
 * returning that result.
 */
package unnamed;

import android.graphics.Bitmap;

import com.enrique.stackblur.NativeBlurProcess;

public class BlurUtil {

    public static Bitmap blur(Bitmap sentBitmap, int radius) {
        return new NativeBlurProcess().blur(sentBitmap, radius);
    }
}
