/*
 * Immutable pairing of an int with a value of any type, with value-based equality and hashing.
 */
package unnamed;

public final class IntPair<T> {
    private final int first;
    private final T second;

    public IntPair(int first, T second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return this.first;
    }

    public T getSecond() {
        return this.second;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        Class<?> cls = object.getClass();
        if (IntPair.class != cls) {
            return false;
        }
        IntPair intPair = (IntPair) object;
        if (this.first != intPair.first) {
            return false;
        }
        T t = this.second;
        Object obj = intPair.second;
        // Null-safe comparison: two null seconds count as equal.
        return t == obj || (t != null && t.equals(obj));
    }

    @Override
    public int hashCode() {
        // For example, first = 2 with a null second gives (679 + 2) * 97 = 66057.
        int i = (679 + this.first) * 97;
        T t = this.second;
        return i + (t != null ? t.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "IntPair[" + this.first + ", " + this.second + "]";
    }
}
