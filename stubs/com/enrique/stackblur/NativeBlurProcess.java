// Stand-in for android-stackblur's NativeBlurProcess (JitPack, native .so): a box blur of the same radius in Java.
package com.enrique.stackblur;

import android.graphics.Bitmap;

public class NativeBlurProcess {

    /**
     * Weights every pixel in the window evenly, unlike the library's native stack blur, which
     * favours nearer pixels.
     */
    public Bitmap blur(Bitmap original, float radius) {
        int r = Math.max(1, (int) radius);
        Bitmap bitmap = original.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        pass(pix, tmp, w, h, r, 1, w);
        pass(tmp, pix, h, w, r, w, 1);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    // blurs every line of src along one axis: len pixels per line, step between pixels, stride between lines
    private static void pass(int[] src, int[] dst, int len, int lines, int r, int step, int stride) {
        for (int line = 0; line < lines; line++) {
            int base = line * stride;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = src[base + k * step];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                dst[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
