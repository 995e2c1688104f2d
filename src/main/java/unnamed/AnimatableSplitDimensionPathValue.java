/*
 * A PointF animatable built from two independent float animatables, one for x and one for y.
 * createAnimation builds one animation per axis and combines them in a
 * SplitDimensionPathKeyframeAnimation. The value counts as static only when both axes are static.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
    private final AnimatableFloatValue xAnimatable;
    private final AnimatableFloatValue yAnimatable;

    public AnimatableSplitDimensionPathValue(AnimatableFloatValue xAnimatable, AnimatableFloatValue yAnimatable) {
        this.xAnimatable = xAnimatable;
        this.yAnimatable = yAnimatable;
    }

    @Override
    public boolean isStatic() {
        return this.xAnimatable.isStatic() && this.yAnimatable.isStatic();
    }

    @Override
    public AbstractKeyframeAnimation<PointF, PointF> createAnimation() {
        return new SplitDimensionPathKeyframeAnimation(this.xAnimatable.createAnimation(), this.yAnimatable.createAnimation());
    }

    @Override
    public List<AnimationKeyframe<PointF>> getKeyframes() {
        // There is no combined keyframe list, because the keyframes live separately in the x and y
        // animatables.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    AnimatableFloatValue getX() {
        return this.xAnimatable;
    }

    AnimatableFloatValue getY() {
        return this.yAnimatable;
    }
}
