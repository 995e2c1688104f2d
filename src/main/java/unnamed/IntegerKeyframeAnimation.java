/*
 * Hands its keyframe list, passed in as duration, to the base class, and builds a new
 * IntegerKeyframeAnimator from the keyframes field on each createAnimation call.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseAnimation<Integer, Integer> {

    public IntegerKeyframeAnimation(List<AnimationKeyframe<Integer>> duration) {
        super(duration);
    }


    @Override
    public AbstractKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimator(keyframes);
    }
}
