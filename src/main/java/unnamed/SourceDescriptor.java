/*
 * Extends H with one accessor, getElement, whose result is declared non-null and has type l.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface SourceDescriptor extends kotlin.reflect.jvm.internal.impl.descriptors.H {
    @NotNull
    kotlin.reflect.jvm.internal.impl.load.java.structure.l getElement();
}
