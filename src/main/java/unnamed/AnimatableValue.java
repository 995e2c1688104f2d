package unnamed;

import java.util.List;

public interface AnimatableValue<K, A> {

    List<Keyframe2<K>> getKeyframes();

    boolean isStatic();

    AbstractKeyframeAnimation<K, A> createAnimation();
}
