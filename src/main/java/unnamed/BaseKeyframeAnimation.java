package unnamed;

import java.util.List;

public abstract class BaseKeyframeAnimation<T> extends Animator2<T, T> {

    BaseKeyframeAnimation(List<? extends AnimationKeyframe<T>> keyframes) {
        super(keyframes);
    }
}
