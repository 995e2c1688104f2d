/*
 * Declares three lookups keyed by the parameter types shown: a nullable single result for a class
 * id, a yes-or-no test for a package name and name pair, and a collection annotated not null for a
 * package name.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DescriptorProvider {
    @Nullable
    kotlin.reflect.jvm.internal.impl.descriptors.d getClassDescriptor(@NotNull kotlin.reflect.jvm.internal.impl.name.a classId);

    boolean hasTopLevelClass(@NotNull kotlin.reflect.jvm.internal.impl.name.b packageFqName, @NotNull kotlin.reflect.jvm.internal.impl.name.f name);

    @NotNull
    Collection<kotlin.reflect.jvm.internal.impl.descriptors.d> getPackageClasses(@NotNull kotlin.reflect.jvm.internal.impl.name.b packageFqName);
}
