/*
 * Content that a KeyPath can address: it adds its matches to an accumulator and takes value
 * callbacks for its properties.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.KeyPath;

import java.util.List;

public interface KeyPathElement {

    void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);

    <T> void addValueCallback(T property, @Nullable ValueEvaluator<T> callback);
}
