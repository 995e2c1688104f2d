/*
 * Integer-valued animation source whose createAnimation builds an IntegerKeyframeAnimator over the
 * inherited keyframes; the no-argument form passes 100 to the base constructor.
 */
package unnamed;

import java.util.List;

public class IntegerDataSource extends BaseAnimation<Integer, Integer> {
    public IntegerDataSource() {
        super(Integer.valueOf(100));
    }

    @Override
    public AbstractKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimator(keyframes);
    }

    public IntegerDataSource(List<AnimationKeyframe<Integer>> keyframes) {
        super(keyframes);
    }
}
