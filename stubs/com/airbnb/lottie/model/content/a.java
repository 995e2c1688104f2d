// Stand-in for Lottie's R8-shortened CircleShape (model.content.a), holding the copied animatables of package unnamed.
package com.airbnb.lottie.model.content;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;

import unnamed.AnimatableValue;
import unnamed.LottieValues;

public class a implements ContentModel {
    private final String name;
    private final AnimatableValue<PointF, PointF> position;
    private final AnimatableValue<PointF, PointF> size;
    private final boolean reversed;
    private final boolean hidden;

    public a(String name, AnimatableValue<PointF, PointF> position, AnimatableValue<PointF, PointF> size, boolean reversed,
             boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.reversed = reversed;
        this.hidden = hidden;
    }

    public String b() {
        return name;
    }

    public AnimatableValue<PointF, PointF> c() {
        return position;
    }

    public AnimatableValue<PointF, PointF> d() {
        return size;
    }

    public boolean e() {
        return hidden;
    }

    public boolean f() {
        return reversed;
    }

    // drawn as the library's CircleShape
    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        return new CircleShape(name, LottieValues.positionValue(position), LottieValues.pointValue(size), reversed, hidden)
                .toContent(drawable, layer);
    }
}
