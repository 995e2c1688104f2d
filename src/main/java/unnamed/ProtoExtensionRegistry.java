/*
 * Declares the extension fields that Kotlin's JVM metadata adds to the protobuf messages
 * describing packages, classes, constructors, functions, properties, enum entries, value
 * parameters, types and type parameters, and hands them to a registry. Ten are repeated lists of
 * Annotation messages; packageFacadeId is a singular int32 and propertyDefaultValue is a singular
 * Annotation.Argument.Value. Field numbers only need to be unique within each extended message.
 * That is why 150 recurs across different types, while Property spreads its four extensions over
 * 150 to 153. registerExtensions covers all twelve in one call.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

public final class ProtoExtensionRegistry {
    /**
     * Singular int32 at field 151 on Package with default 0; a scalar needs no message prototype
     * and no enum map, hence the two nulls.
     */
    public static final GeneratedMessageLite.f<ProtoBuf.Package, Integer> packageFacadeId =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ProtoBuf.Package.getDefaultInstance(),
                    0,
                    null,
                    null,
                    151,
                    WireFormat.FieldType.INT32,
                    Integer.class);
    /**
     * Repeated Annotation messages at field 150 on Class. The null is the enum map, which message
     * types don't use. False marks the list as not packed, since packing applies only to scalar
     * types.
     */
    public static final GeneratedMessageLite.f<ProtoBuf.Class, List<ProtoBuf.Annotation>>
            classAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.Class.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class);
    /**
     * Same shape as classAnnotation but on Constructor; reusing 150 causes no clash because each
     * extended message has its own number space.
     */
    public static final GeneratedMessageLite.f<ProtoBuf.Constructor, List<ProtoBuf.Annotation>>
            constructorAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.Constructor.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class);
    public static final GeneratedMessageLite.f<ProtoBuf.Function, List<ProtoBuf.Annotation>>
            functionAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.Function.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class);
    public static final GeneratedMessageLite.f<ProtoBuf.Property, List<ProtoBuf.Annotation>>
            propertyAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.Property.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class);
    /**
     * Getter annotations use 152 to stay apart from propertyAnnotation (150) and
     * propertyDefaultValue (151) on the same Property message.
     */
    public static final GeneratedMessageLite.f<ProtoBuf.Property, List<ProtoBuf.Annotation>>
            propertyGetterAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.Property.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    152,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class);
    /**
     * Setter annotations take 153, the last of the four numbers used on Property.
     */
    public static final GeneratedMessageLite.f<ProtoBuf.Property, List<ProtoBuf.Annotation>>
            propertySetterAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.Property.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    153,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class);
    /**
     * Singular message extension: both the default value and the message prototype are the empty
     * Argument.Value instance, so reading an absent field yields that empty value rather than
     * null.
     */
    public static final GeneratedMessageLite.f<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value>
            propertyDefaultValue =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ProtoBuf.Property.getDefaultInstance(),
                    ProtoBuf.Annotation.Argument.Value.getDefaultInstance(),
                    ProtoBuf.Annotation.Argument.Value.getDefaultInstance(),
                    null,
                    151,
                    WireFormat.FieldType.MESSAGE,
                    ProtoBuf.Annotation.Argument.Value.class);
    /**
     * This and the three fields after it follow the classAnnotation pattern, each a non-packed
     * repeated Annotation list at 150 on its own message type.
     */
    public static final GeneratedMessageLite.f<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>>
            enumEntryAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.EnumEntry.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class);
    public static final GeneratedMessageLite.f<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>>
            parameterAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.ValueParameter.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class);
    public static final GeneratedMessageLite.f<ProtoBuf.Type, List<ProtoBuf.Annotation>>
            typeAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.Type.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class);
    public static final GeneratedMessageLite.f<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>>
            typeParameterAnnotation =
            GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ProtoBuf.TypeParameter.getDefaultInstance(),
                    ProtoBuf.Annotation.getDefaultInstance(),
                    null,
                    150,
                    WireFormat.FieldType.MESSAGE,
                    false,
                    ProtoBuf.Annotation.class);

    /**
     * Passes each of the twelve fields above to registry.a once, in declaration order; a field
     * added above needs a matching call here to reach the registry.
     */
    public static void registerExtensions(kotlin.reflect.jvm.internal.impl.protobuf.f registry) {
        registry.a(packageFacadeId);
        registry.a(classAnnotation);
        registry.a(constructorAnnotation);
        registry.a(functionAnnotation);
        registry.a(propertyAnnotation);
        registry.a(propertyGetterAnnotation);
        registry.a(propertySetterAnnotation);
        registry.a(propertyDefaultValue);
        registry.a(enumEntryAnnotation);
        registry.a(parameterAnnotation);
        registry.a(typeAnnotation);
        registry.a(typeParameterAnnotation);
    }
}
