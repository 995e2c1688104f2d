/*
 * Animates text document data by stepping rather than blending, so each keyframe yields its start
 * value until progress reaches exactly 1.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentDataKeyframeAnimation extends BaseKeyframeAnimation<DocumentData> {
    public DocumentDataKeyframeAnimation(List<AnimationKeyframe<DocumentData>> list) {
        super(list);
    }

    @Override
    DocumentData getValue(AnimationKeyframe<DocumentData> keyframe, float progress) {
        // Progress 1.0 with an end value set returns endValue, while 0.99 still returns
        // startValue.
        if (progress == 1.0f && keyframe.endValue != null) {
            return keyframe.endValue;
        }
        return keyframe.startValue;
    }
}
