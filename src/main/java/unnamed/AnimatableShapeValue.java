/*
 * Shape property with ShapeData keyframes; each createAnimation call builds a new
 * ShapePathKeyframeAnimation over them, whose values are Path objects.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class AnimatableShapeValue extends BaseAnimation<ShapeData, Path> {

    public AnimatableShapeValue(List<AnimationKeyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public ShapePathKeyframeAnimation createAnimation() {
        return new ShapePathKeyframeAnimation(keyframes);
    }
}
