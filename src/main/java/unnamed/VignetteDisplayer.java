package unnamed;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Shows loaded bitmaps as rounded drawables that darken toward the edges. onBitmapLoaded accepts
 * only MaxSizeImageViewAware targets and throws for any other. Each time the drawable's bounds
 * change, it builds a radial gradient over drawRect and composes it over the parent's shader. The
 * result becomes the paint's shader.
 */
public class VignetteDisplayer extends RoundedBitmapDisplayer {
    public VignetteDisplayer(int cornerRadius, int margin) {
        super(cornerRadius, margin);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageDisplayer imageAware, LoadedFrom loadedFrom) {
        // Any other target type gets IllegalArgumentException rather than being shown without the
        // effect.
        if (imageAware instanceof MaxSizeImageViewAware) {
            imageAware.setImageDrawable(new VignetteDrawable(bitmap, cornerRadius, margin));
        } else {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
    }

    protected static class VignetteDrawable extends RoundedDrawable {
        VignetteDrawable(Bitmap bitmap, int cornerRadius, int margin) {
            super(bitmap, cornerRadius, margin);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);

            // The gradient is clear out to 70% of its radius, then fades to black at alpha 0x7f at
            // the edge. The radius is 1.3 × centerX. The center y is divided by 0.7 and the matrix
            // below scales y by 0.7, so the center lands back at centerY and the circle becomes a
            // vertically squashed ellipse. For a 200×100 rect at the origin: y = 50 / 0.7 ≈ 71.4,
            // scaled back to 50; radii are 130 across and 91 down.
            RadialGradient rd = new RadialGradient(drawRect.centerX(), drawRect.centerY() * 1f / 0.7f,
                    drawRect.centerX() * 1.3f, new int[] {
                    0x00000000, 0x00000000, 0x7f000000
            }, new float[] { 0.0f, 0.7f, 1.0f }, Shader.TileMode.CLAMP);
            // 创建变形矩阵
            Matrix matrix = new Matrix();
            // 设置缩放
            matrix.setScale(1f, 0.7f);
            // 设置变形矩阵
            rd.setLocalMatrix(matrix);

            // SRC_OVER draws the gradient on top of the bitmap shader, so clear parts of the
            // gradient leave the image unchanged.
            ComposeShader cs = new ComposeShader(shader,  rd, PorterDuff.Mode.SRC_OVER);
            paint.setShader(cs);
        }
    }
}
