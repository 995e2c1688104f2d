package unnamed;

import org.jetbrains.annotations.NotNull;

public interface DescriptorProvider2 extends TypedElement {
    @NotNull
    kotlin.reflect.jvm.internal.impl.descriptors.d getDescriptor();
}
