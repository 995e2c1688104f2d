// Stand-in for kotlin-reflect's R8-shortened SourceElement (descriptors.H); the R8 names can't be mixed with the real kotlin-reflect.
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface H {
}
