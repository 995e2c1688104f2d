/*
 * Base for animatable values that keep a list of keyframes; a single default value becomes a
 * one-element immutable list, and whether the value is static and how it prints both come from
 * that list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

abstract class BaseAnimation<V, O> implements AnimatableValue<V, O> {
  final List<AnimationKeyframe<V>> keyframes;

  BaseAnimation(V defaultValue) {
    // Collections.singletonList gives an immutable list, so code that adds or removes keyframes
    // later fails on objects built this way.
    this(Collections.singletonList(new AnimationKeyframe<>(defaultValue)));
  }

  BaseAnimation(List<AnimationKeyframe<V>> keyframes) {
    this.keyframes = keyframes;
  }

  /**
   * Returns true if there are no keyframes or only a single static keyframe.
   */
  @Override public boolean isStatic() {
    // An empty list also counts as static, and a single keyframe is static only if that keyframe
    // says so itself.
    return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
  }

  @Override public List<AnimationKeyframe<V>> getKeyframes() {
    return keyframes;
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    if (!keyframes.isEmpty()) {
      // With no keyframes the result is an empty string, not "values=[]".
      sb.append("values=").append(Arrays.toString(keyframes.toArray()));
    }
    return sb.toString();
  }
}
