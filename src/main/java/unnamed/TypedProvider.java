/*
 * Adds a non-null type accessor to a TypedElement.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface TypedProvider extends TypedElement {
    @NotNull
    kotlin.reflect.jvm.internal.impl.types.v getType2();
}
