// Stand-in for kotlin-reflect's R8-shortened descriptors.a and its nested a_2<T>; used as types only.
package kotlin.reflect.jvm.internal.impl.descriptors;

public class a {

    public abstract static class a_2<T> {
    }
}
