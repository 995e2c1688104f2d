// Stand-in for kotlin-reflect's R8-shortened ClassDescriptor (descriptors.d); used as a type only.
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface d {
}
