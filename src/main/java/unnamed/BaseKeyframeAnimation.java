/*
 * Keyframe animation whose keyframe type and output value type are both T.
 */
package unnamed;

import java.util.List;

public abstract class BaseKeyframeAnimation<T> extends AbstractKeyframeAnimation<T, T> {

    BaseKeyframeAnimation(List<? extends AnimationKeyframe<T>> keyframes) {
        super(keyframes);
    }
}
