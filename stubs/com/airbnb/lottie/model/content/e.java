// Stand-in for Lottie's R8-shortened GradientStroke (model.content.e), holding the copied animatables of package unnamed.
package com.airbnb.lottie.model.content;

import android.graphics.PointF;

import java.util.List;

import unnamed.AnimatableFloatValue;
import unnamed.AnimatableValue;
import unnamed.IntegerDataSource;

public class e {
    private final String name;
    private final GradientType gradientType;
    private final AnimatableValue<c, c> gradientColor;
    private final IntegerDataSource opacity;
    private final AnimatableValue<PointF, PointF> startPoint;
    private final AnimatableValue<PointF, PointF> endPoint;
    private final AnimatableFloatValue width;
    private final ShapeStroke.LineCapType capType;
    private final ShapeStroke.LineJoinType joinType;
    private final float miterLimit;
    private final List<AnimatableFloatValue> lineDashPattern;
    private final AnimatableFloatValue dashOffset;
    private final boolean hidden;

    public e(String name, GradientType gradientType, AnimatableValue<c, c> gradientColor, IntegerDataSource opacity,
             AnimatableValue<PointF, PointF> startPoint, AnimatableValue<PointF, PointF> endPoint, AnimatableFloatValue width,
             ShapeStroke.LineCapType capType, ShapeStroke.LineJoinType joinType, float miterLimit,
             List<AnimatableFloatValue> lineDashPattern, AnimatableFloatValue dashOffset, boolean hidden) {
        this.name = name;
        this.gradientType = gradientType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.lineDashPattern = lineDashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    public ShapeStroke.LineCapType b() {
        return capType;
    }

    public AnimatableFloatValue c() {
        return dashOffset;
    }

    public AnimatableValue<PointF, PointF> d() {
        return endPoint;
    }

    public AnimatableValue<c, c> e() {
        return gradientColor;
    }

    public GradientType f() {
        return gradientType;
    }

    public ShapeStroke.LineJoinType g() {
        return joinType;
    }

    public List<AnimatableFloatValue> h() {
        return lineDashPattern;
    }

    public float i() {
        return miterLimit;
    }

    public String j() {
        return name;
    }

    public IntegerDataSource k() {
        return opacity;
    }

    public AnimatableValue<PointF, PointF> l() {
        return startPoint;
    }

    public AnimatableFloatValue m() {
        return width;
    }

    public boolean n() {
        return hidden;
    }
}
