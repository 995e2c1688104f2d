/*
 * Builds an animated ellipse outline as a Path for a Lottie drawable from two PointF keyframe
 * animations, both registered on the owning layer. When either animation changes, or when an
 * attached simultaneous trim path changes, the cached flag is cleared and the drawable is asked to
 * redraw. The next getPath call then rebuilds four cubic Bezier quarters, offsets them, closes the
 * path and applies the trims. Between changes, getPath returns the same cached Path object, so
 * callers share one instance and must not edit it.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class EllipseContent implements PathContent, AbstractKeyframeAnimation.AnimationListener, KeyPathElementContent {
    
    // Control point factor for approximating a quarter ellipse with a cubic Bezier curve.
    private static final float KAPPA = 0.55228f;
    private final Path path = new Path();
    private final String name;
    private final LottieDrawable lottieDrawable;
    private final AbstractKeyframeAnimation<?, PointF> positionAnimation;
    private final AbstractKeyframeAnimation<?, PointF> sizeAnimation;
    private final com.airbnb.lottie.model.content.a shapeData;
    /**
     * True while path holds a finished shape that getPath can return as it is; invalidate sets it
     * back to false so the next getPath call rebuilds.
     */
    private boolean dirty;
    /**
     * Collects the simultaneous trim paths found in setContents and applies them to the built path
     * at the end of getPath.
     */
    private PathList trimPathHelper = new PathList();
    
    public EllipseContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a layer,
            com.airbnb.lottie.model.content.a ellipse) {
        this.name = ellipse.b();
        this.lottieDrawable = lottieDrawable;
        this.positionAnimation = ellipse.d().createAnimation();
        this.sizeAnimation = ellipse.c().createAnimation();
        this.shapeData = ellipse;
        // Registering both animations with the layer lets the layer drive their progress along
        // with its other animations.
        layer.i(positionAnimation);
        layer.i(sizeAnimation);
        // Both animations report value changes to onValueChanged, which drops the cached path.
        this.positionAnimation.addUpdateListener(this);
        this.sizeAnimation.addUpdateListener(this);
    }
    
    private void invalidate() {
        dirty = false;
        lottieDrawable.invalidateSelf();
    }
    
    @Override
    public void onValueChanged() {
        invalidate();
    }
    
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                // Only trim paths of type SIMULTANEOUSLY are attached here; trim paths of other
                // types that appear before this content are left alone.
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    trimPathHelper.add(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }
    
    @Override
    public <T> void addValueCallback(T property, @Nullable ValueEvaluator<T> callback) {
        // Only these two property keys are handled; a callback for any other property is silently
        // ignored. The cast is unchecked, so a callback of the wrong value type fails only when it
        // is used.
        if (property == com.airbnb.lottie.n.i) {
            positionAnimation.setValueCallback((ValueEvaluator<PointF>) callback);
        } else if (property == com.airbnb.lottie.n.l) {
            sizeAnimation.setValueCallback((ValueEvaluator<PointF>) callback);
        }
    }
    
    @Override
    public void resolveKeyPath(com.airbnb.lottie.model.KeyPath keyPath, int depth, List<com.airbnb.lottie.model.KeyPath> accumulator,
            com.airbnb.lottie.model.KeyPath currentPartialKeyPath) {
        MathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }
    
    @Override
    public String getName() {
        return this.name;
    }
    
    @Override
    public Path getPath() {
        if (this.dirty) {
            return this.path;
        }
        this.path.reset();
        // When shapeData.e() is true, the path stays empty and is still marked as built, so later
        // calls return the empty path without rebuilding.
        if (this.shapeData.e()) {
            this.dirty = true;
            return this.path;
        }
        // The position animation's value gives the full width and height. For example, (100, 60)
        // gives half sizes of 50 and 30 and control offsets of about 27.61 and 16.57.
        final PointF value = this.positionAnimation.getValue();
        final float halfWidth = value.x / 2.0f;
        final float halfHeight = value.y / 2.0f;
        final float controlWidth = halfWidth * 0.55228f;
        final float controlHeight = 0.55228f * halfHeight;
        this.path.reset();
        // f() picks the winding: true goes top, left, bottom, right; false goes top, right,
        // bottom, left. Both start and end at the top point.
        if (this.shapeData.f()) {
            this.path.moveTo(0.0f, -halfHeight);
            this.path.cubicTo(0.0f - controlWidth, -halfHeight, -halfWidth, 0.0f - controlHeight, -halfWidth, 0.0f);
            this.path.cubicTo(-halfWidth, controlHeight + 0.0f, 0.0f - controlWidth, halfHeight, 0.0f, halfHeight);
            this.path.cubicTo(controlWidth + 0.0f, halfHeight, halfWidth, controlHeight + 0.0f, halfWidth, 0.0f);
            this.path.cubicTo(halfWidth, 0.0f - controlHeight, controlWidth + 0.0f, -halfHeight, 0.0f, -halfHeight);
        } else {
            this.path.moveTo(0.0f, -halfHeight);
            this.path.cubicTo(controlWidth + 0.0f, -halfHeight, halfWidth, 0.0f - controlHeight, halfWidth, 0.0f);
            this.path.cubicTo(halfWidth, controlHeight + 0.0f, controlWidth + 0.0f, halfHeight, 0.0f, halfHeight);
            this.path.cubicTo(0.0f - controlWidth, halfHeight, -halfWidth, controlHeight + 0.0f, -halfWidth, 0.0f);
            this.path.cubicTo(-halfWidth, 0.0f - controlHeight, 0.0f - controlWidth, -halfHeight, 0.0f, -halfHeight);
        }
        // The shape is built centred on the origin, then moved by the size animation's value, so
        // that value sets the ellipse centre.
        final PointF offset = this.sizeAnimation.getValue();
        this.path.offset(offset.x, offset.y);
        this.path.close();
        // Trims are applied only after the offset and close, so they cut the final placed outline.
        this.trimPathHelper.applyTo(this.path);
        this.dirty = true;
        return this.path;
    }
}
