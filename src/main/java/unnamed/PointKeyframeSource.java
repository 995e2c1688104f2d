/*
 * Holds a list of point keyframes and turns it into an animation. If the first keyframe is static,
 * a fixed-value provider is built; otherwise a path keyframe animation is built. The no-argument
 * form stands for a single static point at the origin.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;
import java.util.List;

/**
 * Implementation of {@link AnimatableValue} for point keyframes.
 */

public class PointKeyframeSource implements AnimatableValue<PointF, PointF> {

    private final List<AnimationKeyframe<PointF>> keyframes;

    public PointKeyframeSource() {
        keyframes = Collections.singletonList(new AnimationKeyframe<>(new PointF(0, 0)));
    }

    @Override public boolean isStatic() {
        // A source counts as static only with exactly one keyframe that is itself static; two
        // static keyframes still report false.
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }

    public PointKeyframeSource(List<AnimationKeyframe<PointF>> keyframes) {
        // The caller's list is kept by reference, so later changes to it show up in getKeyframes
        // and in animations created afterwards.
        this.keyframes = keyframes;
    }

    @Override public AbstractKeyframeAnimation<PointF, PointF> createAnimation() {
        // Only the first keyframe decides the kind of animation, and an empty list makes get(0)
        // throw.
        if (keyframes.get(0).isStatic()) {
            return new PointValueProvider(keyframes);
        } else {
            return new PathKeyframeAnimation(keyframes);
        }
    }

    @Override public List<AnimationKeyframe<PointF>> getKeyframes() {
        return keyframes;
    }
}
