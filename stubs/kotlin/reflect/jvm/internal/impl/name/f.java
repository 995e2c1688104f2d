// Stand-in for kotlin-reflect's R8-shortened Name (name.f); used as a type only.
package kotlin.reflect.jvm.internal.impl.name;

public final class f {
}
