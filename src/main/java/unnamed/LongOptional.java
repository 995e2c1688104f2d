/*
 * An immutable holder for a long that may be absent, with one shared empty instance that stores 0.
 * Two instances are equal when both their presence flag and their value match, so all empty
 * instances are equal. toString prints, for example, OptionalLong[5].
 */
package unnamed;

public final class LongOptional {
    private static final LongOptional EMPTY = new LongOptional(false, 0);
    private final boolean present;
    private final long value;

    private LongOptional(boolean present, long value) {
        this.present = present;
        this.value = value;
    }

    public static LongOptional empty() {
        return EMPTY;
    }

    public static LongOptional of(long value) {
        return new LongOptional(true, value);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LongOptional)) {
            return false;
        }
        LongOptional other = (LongOptional) obj;
        return present == other.present && value == other.value;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode boxes the value to Long, whose hash folds the high and low 32 bits
        // together, so of(5) hashes to 5 and of(0) shares hash 0 with the empty instance.
        return present ? java.util.Objects.hashCode(value) : 0;
    }

    @Override
    public String toString() {
        return present ? "OptionalLong[" + value + "]" : "OptionalLong.empty";
    }
}
