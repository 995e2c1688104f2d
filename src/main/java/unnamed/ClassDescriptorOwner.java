package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * A TypedElement that also exposes a descriptor annotated as never null.
 */
public interface ClassDescriptorOwner extends TypedElement {
    @NotNull
    kotlin.reflect.jvm.internal.impl.descriptors.d getDescriptor();
}
