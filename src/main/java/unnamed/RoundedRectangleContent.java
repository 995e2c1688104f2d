/*
 * Builds the Android Path for an animated rounded rectangle in a Lottie drawing from three
 * keyframe animations: size, center position and corner radius. A change in any of those
 * animations, or in a simultaneous trim path gathered in setContents, marks the cached path stale
 * and invalidates the drawable. getPath then rebuilds the outline on its next call and reuses it
 * until the next change. addValueCallback lets callers override any of the three animated values.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class RoundedRectangleContent implements AbstractKeyframeAnimation.AnimationListener, PathContent,
        KeyPathElementContent {
    private final LottieDrawable lottieDrawable;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final String name;
    private final boolean hidden;
    private final AbstractKeyframeAnimation<?, PointF> size;
    private final AbstractKeyframeAnimation<?, PointF> position;
    private final AbstractKeyframeAnimation<?, Float> cornerRadius;
    /**
     * Holds only SIMULTANEOUSLY trims, added in setContents; getPath applies them to the finished
     * outline.
     */
    private PathList trimPaths = new PathList();
    /**
     * False until the first getPath and again after every change, which tells getPath that the
     * cached path must be rebuilt.
     */
    private boolean pathValid;

    public RoundedRectangleContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a layer,
                                   com.airbnb.lottie.model.content.f data) {
        name = data.c();
        hidden = data.f();
        this.lottieDrawable = lottieDrawable;
        position = data.d().createAnimation();
        size = data.e().createAnimation();
        cornerRadius = data.b().createAnimation();

        // Each animation is passed to layer.i and gets this object as its update listener, so any
        // keyframe change reaches onValueChanged.
        layer.i(position);
        layer.i(size);
        layer.i(cornerRadius);

        position.addUpdateListener(this);
        size.addUpdateListener(this);
        cornerRadius.addUpdateListener(this);
    }

    /**
     * Both steps are needed: clearing pathValid alone would not trigger a redraw, and invalidating
     * alone would redraw the stale cached path.
     */
    private void markDirty() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void onValueChanged() {
        markDirty();
    }

    @Override
    public void setContents(List<Content> contentsBefore,
                            List<Content> contentsAfter) {
        // Only contentsBefore is scanned and only SIMULTANEOUSLY trims are kept; this object also
        // listens to each one, so trim changes invalidate the path too.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    trimPaths.add(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public <T> void addValueCallback(T property,
                                     @Nullable ValueEvaluator<T> callback) {
        // Keys are matched by identity against three fixed property constants, and any other key
        // is silently ignored; a null callback is passed straight through to the matching
        // animation.
        if (property == com.airbnb.lottie.n.j) {
            size.setValueCallback((ValueEvaluator<PointF>) callback);
        } else if (property == com.airbnb.lottie.n.l) {
            position.setValueCallback((ValueEvaluator<PointF>) callback);
        } else if (property == com.airbnb.lottie.n.k) {
            cornerRadius.setValueCallback((ValueEvaluator<Float>) callback);
        }
    }

    @Override
    public void resolveKeyPath(
            com.airbnb.lottie.model.KeyPath keyPath, int depth, List<com.airbnb.lottie.model.KeyPath> accumulator,
            com.airbnb.lottie.model.KeyPath currentPartialKeyPath) {
        MathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }

        path.reset();

        if (hidden) {
            pathValid = true;
            return path;
        }

        // Size holds the full width and height; it is halved because position is the rectangle's
        // center.
        PointF size = this.size.getValue();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;
        AbstractKeyframeAnimation<?, Float> cornerRadiusAnimation = this.cornerRadius;
        float radius = cornerRadiusAnimation == null ? 0f :
                ((FloatKeyframeAnimation) cornerRadiusAnimation).getFloatValue();
        // The radius is clamped to the shorter half side so opposite corner arcs never overlap.
        // E.g. size 100x40 with radius 30 gives halfWidth 50, halfHeight 20 and radius 20, making
        // the short sides fully round.
        float maxRadius = Math.min(halfWidth, halfHeight);
        if (radius > maxRadius) {
            radius = maxRadius;
        }

        PointF position = this.position.getValue();
        // Drawing starts on the right edge just below the top-right corner and runs clockwise in
        // screen coordinates: right edge, bottom, left, then top, with an arc at each corner.
        path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
        path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
        if (radius > 0) {
            // Each corner arc lies in a 2r-by-2r square tucked into its corner, and the shared
            // rect is reused for all four. With radius 0 the arcs are skipped and the straight
            // lines meet at sharp corners.
            rect.set(position.x + halfWidth - 2 * radius,
                    position.y + halfHeight - 2 * radius,
                    position.x + halfWidth,
                    position.y + halfHeight);
            // Sweeps 0 to 90 degrees and ends at the start of the bottom edge; false joins the arc
            // to the current point instead of starting a new contour.
            path.arcTo(rect, 0, 90, false);
        }
        path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
        if (radius > 0) {
            rect.set(position.x - halfWidth,
                    position.y + halfHeight - 2 * radius,
                    position.x - halfWidth + 2 * radius,
                    position.y + halfHeight);
            path.arcTo(rect, 90, 90, false);
        }
        path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
        if (radius > 0) {
            rect.set(position.x - halfWidth,
                    position.y - halfHeight,
                    position.x - halfWidth + 2 * radius,
                    position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 180, 90, false);
        }
        path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
        if (radius > 0) {
            rect.set(position.x + halfWidth - 2 * radius,
                    position.y - halfHeight,
                    position.x + halfWidth,
                    position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 270, 90, false);
        }
        path.close();

        // Trims are applied before caching, so the cached path already reflects them.
        trimPaths.applyTo(path);
        pathValid = true;
        return path;
    }

}
