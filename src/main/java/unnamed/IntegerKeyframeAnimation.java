package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseAnimation<Integer, Integer> {

    public IntegerKeyframeAnimation(List<Keyframe2<Integer>> duration) {
        super(duration);
    }


    @Override
    public AbstractKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimator(keyframes);
    }
}
