/*
 * Float property whose createAnimation builds a new FloatKeyframeAnimation over its keyframes; the
 * package-private constructor passes 0f to BaseAnimation instead.
 */
package unnamed;

import java.util.List;

public class AnimatableFloatValue extends BaseAnimation<Float, Float> {

    AnimatableFloatValue() {
        super(0f);
    }

    public AnimatableFloatValue(List<AnimationKeyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public FloatKeyframeAnimation createAnimation() {
        return new FloatKeyframeAnimation(keyframes);
    }
}
