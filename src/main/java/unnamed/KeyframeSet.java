/*
 * An immutable model holding up to nine animatable transform properties; the constructor sets them
 * once and the getters read them back. An absent property is stored as null rather than given a
 * default, so every getter result must be checked before use. The class implements ContentModel so
 * it can sit among shape contents, but toContent returns null, so it never yields a drawable
 * Content.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

// The animatable parts of a layer transform
public class KeyframeSet implements ContentModel {
    @Nullable
    private final PointKeyframeSource anchor;
    @Nullable
    private final AnimatableValue<PointF, PointF> position;
    @Nullable
    private final PointAnimation scale;
    @Nullable
    private final AnimatableFloatValue rotation;
    /**
     * Opacity is the only integer-valued property; the others are float or point animations.
     */
    @Nullable
    private final IntegerDataSource opacity;
    @Nullable
    private final AnimatableFloatValue startOpacity;
    @Nullable
    private final AnimatableFloatValue endOpacity;
    @Nullable
    private final AnimatableFloatValue skew;
    @Nullable
    private final AnimatableFloatValue skewAngle;

    /**
     * Each argument is stored as given, with no defaulting; a null means that property was not
     * supplied.
     */
    public KeyframeSet(@Nullable PointKeyframeSource anchor, @Nullable AnimatableValue<PointF, PointF> position,
                       @Nullable PointAnimation scale, @Nullable AnimatableFloatValue rotation, @Nullable IntegerDataSource opacity,
                       @Nullable AnimatableFloatValue startOpacity, @Nullable AnimatableFloatValue endOpacity,
                       @Nullable AnimatableFloatValue skew, @Nullable AnimatableFloatValue skewAngle) {
        this.anchor = anchor;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    @Nullable
    public PointKeyframeSource getAnchor() {
        return anchor;
    }

    @Nullable
    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    @Nullable
    public PointAnimation getScale() {
        return scale;
    }

    @Nullable
    public AnimatableFloatValue getRotation() {
        return rotation;
    }

    @Nullable
    public IntegerDataSource getOpacity() {
        return opacity;
    }

    @Nullable
    public AnimatableFloatValue getStartOpacity() {
        return startOpacity;
    }

    @Nullable
    public AnimatableFloatValue getEndOpacity() {
        return endOpacity;
    }

    @Nullable
    public AnimatableFloatValue getSkew() {
        return skew;
    }

    @Nullable
    public AnimatableFloatValue getSkewAngle() {
        return skewAngle;
    }

    // the transform is applied by its group, it draws nothing itself
    @Nullable
    @Override
    public com.airbnb.lottie.animation.content.Content toContent(LottieDrawable drawable, BaseLayer layer) {
        return null;
    }
}
