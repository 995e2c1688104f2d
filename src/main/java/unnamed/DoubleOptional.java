/*
 * Immutable holder for a double that may be absent, with one shared empty instance. Each operation
 * returns this, the empty instance, or a new present instance, and only when the value is present
 * does it call the supplied function. map, mapToInt, mapToLong, flatMap and toOptional carry the
 * value into DoubleOptional, IntOptional, LongOptional, ObjectOptional and PlatformDoubleStream.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class DoubleOptional {
    /**
     * Shared absent instance returned by empty, ofNullable(null), failed filters and unchanged
     * calls such as ifEmpty on an empty value.
     */
    private static final DoubleOptional EMPTY = new DoubleOptional();
    private final boolean present;
    /**
     * Stays 0.0 when absent and is never returned in that state.
     */
    private final double value;

    private DoubleOptional() {
        this.present = false;
        this.value = 0.0d;
    }

    public static DoubleOptional empty() {
        return EMPTY;
    }

    public static DoubleOptional of(double d) {
        return new DoubleOptional(d);
    }

    public static DoubleOptional ofNullable(Double d) {
        return d == null ? EMPTY : new DoubleOptional(d.doubleValue());
    }

    /**
     * Unlike map, the transformer also runs on an empty instance because it receives the whole
     * optional.
     */
    public <R> R transform(Transformer<DoubleOptional, R> transformer) {
        java.util.Objects.requireNonNull(transformer);
        return transformer.apply(this);
    }

    /**
     * The runnable is not null-checked and runs only when absent. The instance is returned for
     * chaining.
     */
    public DoubleOptional ifEmpty(Runnable runnable) {
        if (!isPresent()) {
            runnable.run();
        }
        return this;
    }

    public DoubleOptional peek(ValueAction doubleConsumer) {
        ifPresent(doubleConsumer);
        return this;
    }

    public DoubleOptional filter(DoubleCondition doubleCondition) {
        if (!isPresent()) {
            return this;
        }
        // A failed test returns the shared empty instance and not a new one.
        return doubleCondition.test(this.value) ? this : empty();
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleOptional)) {
            return false;
        }
        DoubleOptional doubleOptional = (DoubleOptional) obj;
        // Two empty instances are equal, and an empty and a present instance are not. Two present
        // values go through Double.compare, so NaN equals NaN but 0.0 does not equal -0.0.
        if (!this.present || !doubleOptional.present) {
            if (this.present != doubleOptional.present) {
                z = false;
            }
            return z;
        } else if (Double.compare(this.value, doubleOptional.value) != 0) {
            return false;
        } else {
            return z;
        }
    }

    public DoubleOptional filterNot(DoubleCondition doubleCondition) {
        // The condition is negated and the result goes through filter, so an empty instance stays
        // empty either way.
        return filter(DoubleCondition.DoublePredicates.not(doubleCondition));
    }

    public double getValue() {
        return orElseThrow();
    }

    public void ifPresent(ValueAction doubleConsumer) {
        if (this.present) {
            doubleConsumer.accept(this.value);
        }
    }

    @Override
    public int hashCode() {
        // Boxed Double hashing works on the value's bits, which matches the Double.compare
        // equality above. A present 0.0 also hashes to 0, like the empty instance.
        return this.present ? java.util.Objects.hashCode(Double.valueOf(this.value)) : 0;
    }

    public void ifPresentOrElse(ValueAction doubleConsumer, Runnable runnable) {
        if (this.present) {
            doubleConsumer.accept(this.value);
        } else {
            runnable.run();
        }
    }

    public boolean isEmpty() {
        return !this.present;
    }

    public boolean isPresent() {
        return this.present;
    }

    /**
     * The operator is null-checked only when a value is present, and the result is always a
     * present instance.
     */
    public DoubleOptional map(DoubleOperator doubleOperator) {
        if (!isPresent()) {
            return empty();
        }
        java.util.Objects.requireNonNull(doubleOperator);
        return of(doubleOperator.map(this.value));
    }

    public IntOptional mapToInt(java.util.function.DoubleToIntFunction doubleToIntMapper) {
        if (!isPresent()) {
            return IntOptional.empty();
        }
        java.util.Objects.requireNonNull(doubleToIntMapper);
        return IntOptional.of(doubleToIntMapper.applyAsInt(this.value));
    }

    public LongOptional mapToLong(java.util.function.DoubleToLongFunction doubleToLongMapper) {
        if (!isPresent()) {
            return LongOptional.empty();
        }
        java.util.Objects.requireNonNull(doubleToLongMapper);
        return LongOptional.of(doubleToLongMapper.applyAsLong(this.value));
    }

    public <U> ObjectOptional<U> flatMap(DoubleToObjectFunction<U> doubleFunction) {
        if (!isPresent()) {
            return ObjectOptional.empty();
        }
        java.util.Objects.requireNonNull(doubleFunction);
        // The function's result is wrapped by ObjectOptional.of and not returned as an optional
        // itself.
        return ObjectOptional.of(doubleFunction.apply(this.value));
    }

    public DoubleOptional or(java.util.function.Supplier<DoubleOptional> valueSupplier2) {
        if (isPresent()) {
            return this;
        }
        java.util.Objects.requireNonNull(valueSupplier2);
        // Both the supplier and the optional it returns must be non-null, otherwise a
        // NullPointerException is thrown.
        return java.util.Objects.requireNonNull(valueSupplier2.get());
    }

    public double orElse(double d) {
        return this.present ? this.value : d;
    }

    /**
     * The supplier is called only when absent, so it may be expensive or have side effects.
     */
    public double orElseGet(ValueSupplier valueSupplier) {
        if (this.present) {
            return this.value;
        }
        return valueSupplier.getValue();
    }

    public double orElseThrow() {
        if (this.present) {
            return this.value;
        }
        throw new NoSuchElementException("No value present");
    }

    public <X extends Throwable> double orElseThrowWith(java.util.function.Supplier<X> valueSupplier2) throws X {
        if (this.present) {
            return this.value;
        }
        // The supplied throwable is thrown as is. If the supplier returns null, the throw itself
        // raises a NullPointerException.
        throw valueSupplier2.get();
    }

    public PlatformDoubleStream toOptional() {
        // Returns a stream of zero or one element.
        return !isPresent() ? PlatformDoubleStream.empty() : PlatformDoubleStream.of(this.value);
    }

    @Override
    public String toString() {
        return this.present ? String.format("OptionalDouble[%s]", new Object[]{Double.valueOf(this.value)}) : "OptionalDouble.empty";
    }

    /**
     * The only constructor that sets present, reached through of and ofNullable.
     */
    private DoubleOptional(double d) {
        this.present = true;
        this.value = d;
    }
}
