/*
 * Load callback that puts the loaded bitmap straight into the given displayer and ignores where
 * the bitmap was loaded from.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class BitmapDisplayer implements BitmapLoadCallback {

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageDisplayer imageDisplayer, LoadedFrom loadedFrom) {
        imageDisplayer.setImageBitmap(bitmap);
    }
}
