// Stand-in for Lottie's R8-shortened RectangleShape (model.content.f), holding the copied animatables of package unnamed.
package com.airbnb.lottie.model.content;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;

import unnamed.AnimatableFloatValue;
import unnamed.AnimatableValue;
import unnamed.LottieValues;

public class f implements ContentModel {
    private final String name;
    private final AnimatableValue<PointF, PointF> position;
    private final AnimatableValue<PointF, PointF> size;
    private final AnimatableFloatValue roundedness;
    private final boolean hidden;

    public f(String name, AnimatableValue<PointF, PointF> position, AnimatableValue<PointF, PointF> size,
             AnimatableFloatValue roundedness, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.roundedness = roundedness;
        this.hidden = hidden;
    }

    public AnimatableFloatValue b() {
        return roundedness;
    }

    public String c() {
        return name;
    }

    public AnimatableValue<PointF, PointF> d() {
        return position;
    }

    public AnimatableValue<PointF, PointF> e() {
        return size;
    }

    public boolean f() {
        return hidden;
    }

    // drawn as the library's RectangleShape
    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        return new RectangleShape(name, LottieValues.positionValue(position), LottieValues.pointValue(size),
                LottieValues.floatValue(roundedness), hidden).toContent(drawable, layer);
    }
}
