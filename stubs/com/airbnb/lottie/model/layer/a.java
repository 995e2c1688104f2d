// Stand-in for Lottie's R8-shortened BaseLayer (model.layer.a): keeps the animations its contents add (i) and remove (C).
package com.airbnb.lottie.model.layer;

import java.util.ArrayList;
import java.util.List;

public class a {
    private final List<Object> animations = new ArrayList<>();

    public void i(Object animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    public void C(Object animation) {
        animations.remove(animation);
    }
}
