// Stand-in for Lottie's R8-shortened GradientColor (model.content.c): the served GradientColor under the short getter names.
package com.airbnb.lottie.model.content;

public class c extends GradientColor {

    public c(float[] positions, int[] colors) {
        super(positions, colors);
    }

    public int[] a() {
        return getColors();
    }

    public float[] b() {
        return getPositions();
    }
}
