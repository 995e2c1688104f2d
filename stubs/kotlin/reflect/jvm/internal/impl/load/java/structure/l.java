// Stand-in for kotlin-reflect's R8-shortened JavaElement (load.java.structure.l); used as a type only.
package kotlin.reflect.jvm.internal.impl.load.java.structure;

public interface l {
}
