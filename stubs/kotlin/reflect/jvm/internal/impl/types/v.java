// Stand-in for kotlin-reflect's R8-shortened KotlinType (types.v); used as a type only.
package kotlin.reflect.jvm.internal.impl.types;

public abstract class v {
}
