// Stand-in for Lottie's R8-shortened LottieProperty (n): the property keys, handed on to lottie 3.4.0's LottieProperty where it has them.
package com.airbnb.lottie;

import android.graphics.PointF;

public interface n {
    Integer c = LottieProperty.TRANSFORM_OPACITY;
    PointF e = LottieProperty.TRANSFORM_ANCHOR_POINT;
    PointF f = LottieProperty.TRANSFORM_POSITION;
    // TRANSFORM_POSITION_X / _Y: keys of their own (lottie 3.4.0 has none)
    Float g = new Float(0f);
    Float h = new Float(0f);
    PointF i = LottieProperty.ELLIPSE_SIZE;
    PointF j = LottieProperty.RECTANGLE_SIZE;
    Float k = LottieProperty.CORNER_RADIUS;
    PointF l = LottieProperty.POSITION;
    Object m = LottieProperty.TRANSFORM_SCALE;
    Float n = LottieProperty.TRANSFORM_ROTATION;
    Float o = LottieProperty.TRANSFORM_SKEW;
    Float p = LottieProperty.TRANSFORM_SKEW_ANGLE;
    Float A = LottieProperty.TRANSFORM_START_OPACITY;
    Float B = LottieProperty.TRANSFORM_END_OPACITY;
    Integer[] F = LottieProperty.GRADIENT_COLOR;
}
