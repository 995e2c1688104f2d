/*
 * A view that can show a bitmap or a drawable, and that exposes the view it wraps.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

public interface ImageDisplayer {

    View getWrappedView();

    boolean setImageBitmap(Bitmap bitmap);

    boolean setImageDrawable(Drawable drawable);
}
