// Stand-in for kotlin-reflect's shaded protobuf GeneratedMessageLite: builds extension descriptors (nested R8 name f = GeneratedExtension).
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.util.List;

public abstract class GeneratedMessageLite {

    public static <C, T> f<C, T> newSingularGeneratedExtension(C containingTypeDefaultInstance, T defaultValue,
            Object messageDefaultInstance, Object enumTypeMap, int number, WireFormat.FieldType type, Class<?> singularType) {
        // The enumTypeMap argument is dropped here, while protobuf-lite keeps it in the extension
        // descriptor to look up enum values.
        return new f<>(containingTypeDefaultInstance, defaultValue, messageDefaultInstance, number, type, false, false, singularType);
    }

    public static <C, T> f<C, List<T>> newRepeatedGeneratedExtension(C containingTypeDefaultInstance,
            Object messageDefaultInstance, Object enumTypeMap, int number, WireFormat.FieldType type, boolean isPacked,
            Class<T> singularType) {
        return new f<>(containingTypeDefaultInstance, null, messageDefaultInstance, number, type, true, isPacked, singularType);
    }

    public static final class f<C, T> {
        final C containingTypeDefaultInstance;
        final T defaultValue;
        final Object messageDefaultInstance;
        final int number;
        final WireFormat.FieldType type;
        final boolean repeated;
        final boolean packed;
        final Class<?> singularType;

        f(C containingTypeDefaultInstance, T defaultValue, Object messageDefaultInstance, int number,
          WireFormat.FieldType type, boolean repeated, boolean packed, Class<?> singularType) {
            this.containingTypeDefaultInstance = containingTypeDefaultInstance;
            this.defaultValue = defaultValue;
            this.messageDefaultInstance = messageDefaultInstance;
            this.number = number;
            this.type = type;
            this.repeated = repeated;
            this.packed = packed;
            this.singularType = singularType;
        }
    }
}
