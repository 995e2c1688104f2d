/*
 * Keeps one shared anonymous instance of a_2 typed with Object, created when the class
 * initialises, and getInstance returns that same object on every call.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DescriptorHolder {
    @NotNull
    private static final kotlin.reflect.jvm.internal.impl.descriptors.a.a_2<Object> instance = new kotlin.reflect.jvm.internal.impl.descriptors.a.a_2<Object>() {
    };

    @NotNull
    public static final kotlin.reflect.jvm.internal.impl.descriptors.a.a_2<Object> getInstance() {
        return instance;
    }
}
