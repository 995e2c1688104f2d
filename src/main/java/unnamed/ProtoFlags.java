/*
 * Packs and unpacks Kotlin metadata modifier flags in one int. Each Flag holds a bit offset and
 * width; booleanFlagAfter and enumFlagAfter place a new flag right after a previous one, so each
 * declaration chain lays out consecutive, non-overlapping bit ranges from bit 0 up. The chains for
 * classes, functions, properties, constructors, accessors and parameters branch off a shared
 * hasAnnotations, visibility and modality prefix, so the same bits mean different things per kind.
 * The pack methods OR the encoded fields of one chain, and decode reads a field back out.
 */
package unnamed;

import kotlinx.metadata.internal.metadata.ProtoBuf;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ProtoFlags {

    /**
     * Bit 0 on its own; packVarargFlags uses it, and it shares bit 0 with hasAnnotationsFlag and
     * the type-parameter flags.
     */
    public static final BooleanFlag bareFlag = Flag.booleanFlag();

    public static final BooleanFlag hasAnnotationsFlag = Flag.booleanFlag();

    /**
     * Starts at bit 1 with a width sized to the Visibility constants; every After-flag must be
     * declared below the flag it follows, because static fields initialize top to bottom and the
     * previous offset and width are read at that moment.
     */
    public static final Flag<ProtoBuf.Visibility> visibilityFlag =
            Flag.enumFlagAfter(hasAnnotationsFlag, ProtoBuf.Visibility.values());

    /**
     * Starts where visibility ends, e.g. at bit 4 if visibility needs 3 bits.
     */
    public static final Flag<ProtoBuf.Modality> modalityFlag =
            Flag.enumFlagAfter(visibilityFlag, ProtoBuf.Modality.values());

    /**
     * Class chain: kind, then inner, data, external, expect and fun, each one bit higher than the
     * last.
     */
    public static final Flag<ProtoBuf.Class.Kind> classKindFlag =
            Flag.enumFlagAfter(modalityFlag, ProtoBuf.Class.Kind.values());

    public static final BooleanFlag isInnerFlag = Flag.booleanFlagAfter(classKindFlag);
    public static final BooleanFlag isDataFlag = Flag.booleanFlagAfter(isInnerFlag);
    public static final BooleanFlag isExternalFlag = Flag.booleanFlagAfter(isDataFlag);
    public static final BooleanFlag isExpectFlag = Flag.booleanFlagAfter(isExternalFlag);
    public static final BooleanFlag isFunFlag = Flag.booleanFlagAfter(isExpectFlag);

    /**
     * Placed right after visibility, so it reuses modality's first bit; only packConstructorFlags
     * uses it, and that pack has no modality field.
     */
    public static final BooleanFlag isInlineFlag = Flag.booleanFlagAfter(visibilityFlag);
    /**
     * Branches from modality like classKindFlag, so member kind occupies the class-kind bits; the
     * function and property chains continue from here.
     */
    public static final Flag<ProtoBuf.MemberKind> memberKindFlag =
            Flag.enumFlagAfter(modalityFlag, ProtoBuf.MemberKind.values());

    public static final BooleanFlag isOperatorFlag = Flag.booleanFlagAfter(memberKindFlag);
    public static final BooleanFlag isInfixFlag = Flag.booleanFlagAfter(isOperatorFlag);
    public static final BooleanFlag isSuspendFlag = Flag.booleanFlagAfter(isInfixFlag);
    public static final BooleanFlag isTailrecFlag = Flag.booleanFlagAfter(isSuspendFlag);
    public static final BooleanFlag isExternalFunFlag = Flag.booleanFlagAfter(isTailrecFlag);
    public static final BooleanFlag isExpectFunFlag = Flag.booleanFlagAfter(isExternalFunFlag);
    public static final BooleanFlag hasContractFlag = Flag.booleanFlagAfter(isExpectFunFlag);

    /**
     * Property chain also branches from memberKindFlag, overlapping the function flags bit for
     * bit: isPropertyVar shares isOperator's bit.
     */
    public static final BooleanFlag isPropertyVarFlag = Flag.booleanFlagAfter(memberKindFlag);
    public static final BooleanFlag hasGetterFlag = Flag.booleanFlagAfter(isPropertyVarFlag);
    public static final BooleanFlag hasSetterFlag = Flag.booleanFlagAfter(hasGetterFlag);
    public static final BooleanFlag isPropertyLateinitFlag = Flag.booleanFlagAfter(hasSetterFlag);
    public static final BooleanFlag isConstFlag = Flag.booleanFlagAfter(isPropertyLateinitFlag);
    public static final BooleanFlag hasConstantFlag = Flag.booleanFlagAfter(isConstFlag);
    public static final BooleanFlag isPropertyDelegatedFlag =
            Flag.booleanFlagAfter(hasConstantFlag);

    public static final BooleanFlag isExpectPropertyFlag =
            Flag.booleanFlagAfter(isPropertyDelegatedFlag);
    public static final BooleanFlag isExternalPropertyFlag =
            Flag.booleanFlagAfter(isExpectPropertyFlag);

    /**
     * Value-parameter chain starts at bit 1, on the same bits as visibility.
     */
    public static final BooleanFlag isSecondaryCtorFlag = Flag.booleanFlagAfter(hasAnnotationsFlag);
    public static final BooleanFlag hasPrimaryCtorFlag = Flag.booleanFlagAfter(isSecondaryCtorFlag);
    public static final BooleanFlag isPrimaryCtorFlag = Flag.booleanFlagAfter(hasPrimaryCtorFlag);

    /**
     * Accessor chain continues after modality, at the same position as classKind and memberKind.
     */
    public static final BooleanFlag isAccessorNotDefaultFlag =
            Flag.booleanFlagAfter(modalityFlag);
    public static final BooleanFlag isAccessorExternalFlag =
            Flag.booleanFlagAfter(isAccessorNotDefaultFlag);
    public static final BooleanFlag isAccessorInlineFlag =
            Flag.booleanFlagAfter(isAccessorExternalFlag);

    /**
     * Type-parameter chain begins at bit 0: reified is bit 0, variance bit 1.
     */
    public static final BooleanFlag isTypeParamReifiedFlag = Flag.booleanFlag();
    public static final BooleanFlag isTypeParamVarianceFlag =
            Flag.booleanFlagAfter(isTypeParamReifiedFlag);

    /**
     * Also bit 0, standing alone.
     */
    public static final BooleanFlag hasVarargFlag = Flag.booleanFlag();

    /**
     * Holds only static members; the private constructor blocks instances.
     */
    private ProtoFlags() {}

    /**
     * Base of the bit fields: offset is the lowest bit, width the number of bits. Its private
     * constructor lets only the nested EnumFlag and BooleanFlag extend it.
     */
    public static abstract class Flag<E> {

        public final int offset;
        public final int width;

        public static <E extends kotlinx.metadata.internal.protobuf.Internal.EnumLite> Flag<E> enumFlag(
                E[] values
        ) {
            return new EnumFlag<>(0, values);
        }

        public static BooleanFlag booleanFlag() {
            return new BooleanFlag(0);
        }

        public static <E extends kotlinx.metadata.internal.protobuf.Internal.EnumLite> Flag<E> enumFlagAfter(
                Flag<?> previous,
                E[] values
        ) {
            // Next free bit after previous: offset 1 with width 3 gives 4.
            int offset = previous.offset + previous.width;
            return new EnumFlag<>(offset, values);
        }

        public static BooleanFlag booleanFlagAfter(Flag<?> previous) {
            int offset = previous.offset + previous.width;
            return new BooleanFlag(offset);
        }

        private Flag(int offset, int width) {
            this.offset = offset;
            this.width = width;
        }

        /**
         * decode extracts this field from a packed int; encode returns the value already shifted
         * to offset, ready to OR with other fields.
         */
        public abstract E decode(int flags);
        public abstract int encode(E value);
    }

    private static class EnumFlag<E extends kotlinx.metadata.internal.protobuf.Internal.EnumLite>
            extends Flag<E> {

        /**
         * Constants searched by decode; their count fixes the width.
         */
        private final E[] values;

        public EnumFlag(int offset, E[] values) {
            super(offset, computeBitWidth(values));
            this.values = values;
        }

        /**
         * Width is the bit count of the largest index, values.length - 1: 6 constants give index 5
         * (binary 101), so 3 bits; 9 give index 8, so 4 bits. A single constant gets one bit
         * rather than zero.
         */
        private static <E> int computeBitWidth(@NotNull E[] values) {
            int valuesLargestIndex = values.length - 1;
            if (valuesLargestIndex == 0) {
                return 1;
            }

            // Compute MSB
            for (int i = Integer.SIZE - 1; i >= 0; i--) {
                // Scans from bit 31 downward; the first set bit found is the most significant one.
                if ((valuesLargestIndex & (1 << i)) != 0) {
                    return i + 1;
                }
            }
            throw new IllegalStateException("Empty enum: " + values.getClass());
        }

        @Override
        public @Nullable E decode(int flags) {
            // Masks width ones at offset, keeps those bits and shifts them down: with offset 4,
            // width 3 and flags 0b1010011, the field is 0b101 = 5.
            int intValue = (flags & (((1 << width) - 1) << offset)) >> offset;
            // Matches by protobuf number, not ordinal; returns null when no constant carries that
            // number.
            for (E value : values) {
                if (value.getNumber() == intValue) {
                    return value;
                }
            }
            return null;
        }

        @Override
        public int encode(E value) {
            // No masking: the constant's number must fit in width bits or it spills into the next
            // field.
            return value.getNumber() << offset;
        }
    }

    public static class BooleanFlag extends Flag<Boolean> {

        public BooleanFlag(int offset) {
            super(offset, 1);
        }

        @NotNull
        @Override
        public Boolean decode(int flags) {
            // Tests the single bit at offset.
            return (flags & (1 << offset)) != 0;
        }

        /**
         * Flips only this flag's bit, leaving every other bit as it was.
         */
        public int toggle(int flags) {
            return flags ^ (1 << offset);
        }

        @Override
        public int encode(Boolean value) {
            // A null Boolean throws on unboxing.
            return value ? (1 << offset) : 0;
        }
    }

    public static int packAccessorFlags(
            boolean hasAnnotations,
            @NotNull ProtoBuf.Visibility visibility,
            @NotNull ProtoBuf.Modality modality,
            boolean hasNonDefaultAccessors,
            boolean isExternal,
            boolean isInline
    ) {
        // All fields here lie on one chain, so their ranges do not overlap and the order of the
        // ORs does not matter.
        return hasAnnotationsFlag.encode(hasAnnotations) |
                modalityFlag.encode(modality) |
                visibilityFlag.encode(visibility) |
                isAccessorNotDefaultFlag.encode(hasNonDefaultAccessors) |
                isAccessorExternalFlag.encode(isExternal) |
                isAccessorInlineFlag.encode(isInline);
    }

    public static int packClassFlags(
            boolean hasAnnotations,
            @NotNull ProtoBuf.Visibility visibility,
            @NotNull ProtoBuf.Modality modality,
            @NotNull ProtoBuf.Class.Kind classKind,
            boolean isInner,
            boolean isData,
            boolean isExternal,
            boolean isExpect,
            boolean isFun
    ) {
        // Uses the class chain, so the kind bits hold a Class.Kind number.
        return hasAnnotationsFlag.encode(hasAnnotations) |
                modalityFlag.encode(modality) |
                visibilityFlag.encode(visibility) |
                classKindFlag.encode(classKind) |
                isInnerFlag.encode(isInner) |
                isDataFlag.encode(isData) |
                isExternalFlag.encode(isExternal) |
                isExpectFlag.encode(isExpect) |
                isFunFlag.encode(isFun);
    }

    public static int packConstructorFlags(
            boolean hasAnnotations,
            @NotNull ProtoBuf.Visibility visibility,
            boolean isInline
    ) {
        // isInline sits where modality would be; this pack has no modality, so nothing collides.
        return hasAnnotationsFlag.encode(hasAnnotations) |
                visibilityFlag.encode(visibility) |
                isInlineFlag.encode(isInline);
    }

    public static int packTypeParamFlags(boolean isReified, boolean isVariance) {
        // (true, true) gives 0b11 = 3.
        return isTypeParamReifiedFlag.encode(isReified) |
                isTypeParamVarianceFlag.encode(isVariance);
    }

    public static int packFunctionFlags(
            boolean hasAnnotations,
            @NotNull ProtoBuf.Visibility visibility,
            @NotNull ProtoBuf.Modality modality,
            @NotNull ProtoBuf.MemberKind memberKind,
            boolean isOperator,
            boolean isInfix,
            boolean isSuspend,
            boolean isTailrec,
            boolean isExternal,
            boolean isExpect,
            boolean hasContract
    ) {
        // Same prefix as the class pack, with memberKind and the function booleans in place of the
        // class bits.
        return hasAnnotationsFlag.encode(hasAnnotations) |
                visibilityFlag.encode(visibility) |
                modalityFlag.encode(modality) |
                memberKindFlag.encode(memberKind) |
                isOperatorFlag.encode(isOperator) |
                isInfixFlag.encode(isInfix) |
                isSuspendFlag.encode(isSuspend) |
                isTailrecFlag.encode(isTailrec) |
                isExternalFunFlag.encode(isExternal) |
                isExpectFunFlag.encode(isExpect) |
                hasContractFlag.encode(hasContract);
    }

    public static int packPropertyFlags(
            boolean hasAnnotations,
            @NotNull ProtoBuf.Visibility visibility,
            @NotNull ProtoBuf.Modality modality,
            @NotNull ProtoBuf.MemberKind memberKind,
            boolean isVar,
            boolean hasGetter,
            boolean hasSetter,
            boolean hasConstant,
            boolean isLateinit,
            boolean isConst,
            boolean isDelegated,
            boolean isExpect,
            boolean isExternal
    ) {
        // Bits follow the chain, not the parameter list: hasConstant sits above isLateinit and
        // isConst though it is passed before them.
        return hasAnnotationsFlag.encode(hasAnnotations) |
                visibilityFlag.encode(visibility) |
                modalityFlag.encode(modality) |
                memberKindFlag.encode(memberKind) |
                isPropertyVarFlag.encode(isVar) |
                hasGetterFlag.encode(hasGetter) |
                hasSetterFlag.encode(hasSetter) |
                isPropertyLateinitFlag.encode(isLateinit) |
                isConstFlag.encode(isConst) |
                hasConstantFlag.encode(hasConstant) |
                isPropertyDelegatedFlag.encode(isDelegated) |
                isExpectPropertyFlag.encode(isExpect) |
                isExternalPropertyFlag.encode(isExternal);
    }

    public static int packTypeFlags(boolean hasAnnotations, ProtoBuf.Visibility visibility) {
        // Only the shared prefix: bit 0 plus the visibility bits.
        return hasAnnotationsFlag.encode(hasAnnotations) |
                visibilityFlag.encode(visibility);
    }

    public static int packVarargFlags(boolean hasVararg) {
        // Returns 1 or 0.
        return bareFlag.encode(hasVararg);
    }

    public static int packValueParamFlags(
            boolean hasAnnotations,
            boolean isSecondaryCtor,
            boolean hasPrimaryCtor,
            boolean isPrimaryCtor
    ) {
        // Bits 0 to 3 in order; isSecondaryCtor alone gives 2, all four true give 15.
        return hasAnnotationsFlag.encode(hasAnnotations) |
                isSecondaryCtorFlag.encode(isSecondaryCtor) |
                hasPrimaryCtorFlag.encode(hasPrimaryCtor) |
                isPrimaryCtorFlag.encode(isPrimaryCtor);
    }
}
