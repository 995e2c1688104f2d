/*
 * Strokes groups of paths with one paint built from the animated opacity, width and optional dash
 * values. The constructor creates every animation, passes each to layer.i and registers itself as
 * their listener, so any value change invalidates the drawable. setContents groups the path
 * contents that follow this stroke by the individually applied trim path that governs them, and
 * must run before drawContent or drawInto, which only walk pathGroups. drawContent first sets
 * alpha, width and the dash effect on the shared paint, then rebuilds the shared path for each
 * group, trims it and strokes it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

// Strokes the paths of the contents after it (trimmed by their trim path) with its width, opacity and dash pattern
public abstract class BaseStrokeContent implements AbstractKeyframeAnimation.AnimationListener, KeyPathElementContent {
    /**
     * Scratch path and rect reused by every draw and bounds call; each use resets or overwrites
     * them, so no state carries over between calls.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final LottieDrawable lottieDrawable;
    protected final com.airbnb.lottie.model.layer.a layer;
    private final List<PathGroup> pathGroups = new ArrayList<>();
    /**
     * One slot per dash animation, refilled by applyDashPattern on each draw.
     */
    private final float[] dashPatternValues;
    /**
     * Alpha, stroke width and path effect are overwritten on every drawContent call; cap, join and
     * miter are set once in the constructor.
     */
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final AbstractKeyframeAnimation<?, Float> widthAnimation;
    private final AbstractKeyframeAnimation<?, Integer> opacityAnimation;
    private final List<AbstractKeyframeAnimation<?, Float>> dashPatternAnimations;
    @Nullable
    private final AbstractKeyframeAnimation<?, Float> dashPatternOffsetAnimation;

    BaseStrokeContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a layer, Paint.Cap cap, Paint.Join join,
                      float miterLimit, IntegerDataSource opacity, AnimatableFloatValue width,
                      List<AnimatableFloatValue> dashPattern, @Nullable AnimatableFloatValue offset) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        opacityAnimation = opacity.createAnimation();
        widthAnimation = width.createAnimation();
        dashPatternOffsetAnimation = offset == null ? null : offset.createAnimation();
        dashPatternAnimations = new ArrayList<>(dashPattern.size());
        dashPatternValues = new float[dashPattern.size()];
        for (int i = 0; i < dashPattern.size(); i++) {
            dashPatternAnimations.add(dashPattern.get(i).createAnimation());
        }
        layer.i(opacityAnimation);
        layer.i(widthAnimation);
        // Opacity, width, every dash value and the optional offset all call back into
        // onValueChanged, which asks the drawable to redraw.
        opacityAnimation.addUpdateListener(this);
        widthAnimation.addUpdateListener(this);
        for (int i = 0; i < dashPatternAnimations.size(); i++) {
            layer.i(dashPatternAnimations.get(i));
            dashPatternAnimations.get(i).addUpdateListener(this);
        }
        if (dashPatternOffsetAnimation != null) {
            layer.i(dashPatternOffsetAnimation);
            dashPatternOffsetAnimation.addUpdateListener(this);
        }
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Walks contentsBefore backwards and overwrites on each match, so it ends with the
        // lowest-index individually applied trim path, or null if there is none.
        TrimPathContent trimPathContentBefore = null;
        for (int i = contentsBefore.size() - 1; i >= 0; i--) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent && ((TrimPathContent) content).getType() == ShapeTrimPath.Type.INDIVIDUALLY) {
                trimPathContentBefore = (TrimPathContent) content;
            }
        }
        if (trimPathContentBefore != null) {
            trimPathContentBefore.addListener(this);
        }
        PathGroup currentPathGroup = null;
        // Walking contentsAfter from the end, each individual trim path closes the current group
        // and opens one it owns, and path contents join the open group. For after = [P1, T, P2,
        // P3] the walk gives a group [P3, P2] using trimPathContentBefore, then a group [P1] using
        // T. Contents of any other type are skipped.
        for (int i = contentsAfter.size() - 1; i >= 0; i--) {
            Content content = contentsAfter.get(i);
            if (content instanceof TrimPathContent && ((TrimPathContent) content).getType() == ShapeTrimPath.Type.INDIVIDUALLY) {
                if (currentPathGroup != null) {
                    pathGroups.add(currentPathGroup);
                }
                currentPathGroup = new PathGroup((TrimPathContent) content);
                ((TrimPathContent) content).addListener(this);
            } else if (content instanceof PathContent) {
                if (currentPathGroup == null) {
                    currentPathGroup = new PathGroup(trimPathContentBefore);
                }
                currentPathGroup.paths.add((PathContent) content);
            }
        }
        // Stores the last open group, including one holding a trim path but no paths yet.
        if (currentPathGroup != null) {
            pathGroups.add(currentPathGroup);
        }
    }

    public void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Combines parent alpha (0 to 255) with opacity (percent). With parentAlpha 255 and
        // opacity 50: 255 / 255 * 50 / 100 * 255 = 127.5, cast to 127. The clamp keeps opacities
        // outside 0..100 within the paint's 0..255 range.
        int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getValue() / 100f) * 255);
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        // Width is scaled by the matrix so strokes grow with the canvas transform; a width of zero
        // or less returns before the dash effect is set or anything is drawn.
        paint.setStrokeWidth(widthAnimation.getValue() * GraphicsUtils.getMatrixScale(parentMatrix));
        if (paint.getStrokeWidth() <= 0) {
            return;
        }
        applyDashPattern(parentMatrix);
        for (int i = 0; i < pathGroups.size(); i++) {
            PathGroup pathGroup = pathGroups.get(i);
            // The shared path still holds the previous group's geometry, so it must be cleared
            // first.
            path.reset();
            // Groups store paths in reverse of contentsAfter order, because setContents walks that
            // list backwards; iterating from the end adds them back in contentsAfter order.
            for (int j = pathGroup.paths.size() - 1; j >= 0; j--) {
                path.addPath(pathGroup.paths.get(j).getPath(), parentMatrix);
            }
            // The trim is applied to the combined group path, so it runs across all paths of the
            // group as one.
            if (pathGroup.trimPath != null) {
                GraphicsUtils.applyTrimFromAnimation(path, pathGroup.trimPath);
            }
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Unions every group's path without trimming, takes its bounds, grows them by half the
     * animated width, then by 1 more on each side. Bounds 10..20 with width 4 become 8..22, then
     * 7..23.
     */
    public void drawInto(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        path.reset();
        for (int i = 0; i < pathGroups.size(); i++) {
            PathGroup pathGroup = pathGroups.get(i);
            for (int j = 0; j < pathGroup.paths.size(); j++) {
                path.addPath(pathGroup.paths.get(j).getPath(), parentMatrix);
            }
        }
        // With exact set to false, the bounds come from the path's control points.
        path.computeBounds(rect, false);
        float width = widthAnimation.getValue();
        rect.set(rect.left - width / 2f, rect.top - width / 2f, rect.right + width / 2f, rect.bottom + width / 2f);
        outBounds.set(rect.left - 1, rect.top - 1, rect.right + 1, rect.bottom + 1);
    }

    /**
     * With no dash animations this returns at once and leaves the paint's path effect as it is.
     */
    private void applyDashPattern(Matrix parentMatrix) {
        if (dashPatternAnimations.isEmpty()) {
            return;
        }
        // Taken from the same matrix that scales the stroke width, so dashes keep their
        // proportions to the stroke.
        float scale = GraphicsUtils.getMatrixScale(parentMatrix);
        for (int i = 0; i < dashPatternAnimations.size(); i++) {
            dashPatternValues[i] = dashPatternAnimations.get(i).getValue();
            // dashes at least 1, gaps at least 0.1
            if (i % 2 == 0) {
                dashPatternValues[i] = Math.max(dashPatternValues[i], 1f);
            } else {
                dashPatternValues[i] = Math.max(dashPatternValues[i], 0.1f);
            }
            // Scaling runs after the minimum clamps. At scale 2, a dash of 0.5 becomes 1, then 2.
            dashPatternValues[i] *= scale;
        }
        // The offset is scaled like the dashes and is 0 when no offset animation exists.
        float offset = dashPatternOffsetAnimation == null ? 0f : dashPatternOffsetAnimation.getValue() * scale;
        paint.setPathEffect(new DashPathEffect(dashPatternValues, offset));
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    /**
     * Routes only OPACITY and STROKE_WIDTH to their animations; any other property is ignored
     * here. The unchecked casts rely on the callback's type matching the property's value type.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> void addValueCallback(T property, @Nullable ValueEvaluator<T> callback) {
        if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback((ValueEvaluator<Integer>) callback);
        } else if (property == LottieProperty.STROKE_WIDTH) {
            widthAnimation.setValueCallback((ValueEvaluator<Float>) callback);
        }
    }

    /**
     * Paths stroked as one trimmed path; trimPath is null when neither a following nor a preceding
     * individual trim path applies.
     */
    private static final class PathGroup {
        private final List<PathContent> paths = new ArrayList<>();
        @Nullable
        private final TrimPathContent trimPath;

        private PathGroup(@Nullable TrimPathContent trimPath) {
            this.trimPath = trimPath;
        }
    }
}
