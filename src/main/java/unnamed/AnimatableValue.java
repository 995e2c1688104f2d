package unnamed;

import java.util.List;

public interface AnimatableValue<K, A> {

    List<Keyframe2<K>> getKeyframes();

    boolean isStatic();

    Animator2<K, A> createAnimation();
}
