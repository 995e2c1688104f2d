/*
 * Contract for a keyframed property: its keyframes, whether it is static, and an animation built
 * from it.
 */
package unnamed;

import java.util.List;

public interface AnimatableValue<K, A> {

    List<AnimationKeyframe<K>> getKeyframes();

    boolean isStatic();

    AbstractKeyframeAnimation<K, A> createAnimation();
}
