package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseAnimation<Integer, Integer> {

    public IntegerKeyframeAnimation(List<AnimationKeyframe<Integer>> duration) {
        super(duration);
    }


    @Override
    public Animator2<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimator(keyframes);
    }
}
