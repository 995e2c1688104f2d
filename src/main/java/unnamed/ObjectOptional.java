/*
 * Holds an optional non-null value with value-based equality; one empty instance is shared.
 */
package unnamed;

public final class ObjectOptional<T> {
    /**
     * One empty instance serves every type parameter, because it holds no value that could be
     * cast.
     */
    private static final ObjectOptional<?> EMPTY = new ObjectOptional<>(null);
    private final T value;

    private ObjectOptional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> ObjectOptional<T> empty() {
        return (ObjectOptional<T>) EMPTY;
    }

    public static <T> ObjectOptional<T> of(T value) {
        // Throws NullPointerException for null; use empty for an absent value.
        return new ObjectOptional<>(java.util.Objects.requireNonNull(value));
    }

    @Override
    public boolean equals(Object obj) {
        // Two empty instances are equal, and so are two instances that hold equal values.
        return obj instanceof ObjectOptional && java.util.Objects.equals(value, ((ObjectOptional<?>) obj).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value != null ? "Optional[" + value + "]" : "Optional.empty";
    }
}
