/*
 * An immutable holder for an int that may be absent, with one shared empty instance that stores 0.
 * Two instances are equal when both their presence flag and their value match, so all empty
 * instances are equal. toString prints, for example, OptionalInt[5].
 */
package unnamed;

public final class IntOptional {
    private static final IntOptional EMPTY = new IntOptional(false, 0);
    private final boolean present;
    private final int value;

    private IntOptional(boolean present, int value) {
        this.present = present;
        this.value = value;
    }

    public static IntOptional empty() {
        return EMPTY;
    }

    public static IntOptional of(int value) {
        return new IntOptional(true, value);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IntOptional)) {
            return false;
        }
        IntOptional other = (IntOptional) obj;
        return present == other.present && value == other.value;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode boxes the int, so of(7) hashes to 7; of(0) shares hash 0 with the empty
        // instance but is not equal to it.
        return present ? java.util.Objects.hashCode(value) : 0;
    }

    @Override
    public String toString() {
        return present ? "OptionalInt[" + value + "]" : "OptionalInt.empty";
    }
}
