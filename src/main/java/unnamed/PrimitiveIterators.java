/*
 * Abstract iterator bases for double, int and long values. Subclasses implement hasNext and the
 * primitive nextX method, and next boxes that result. remove always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class PrimitiveIterators {
    private PrimitiveIterators() {
    }

    public static abstract class DoubleIterator implements Iterator<Double> {
        @Override
        public Double next() {
            // Boxes the primitive result; callers holding the concrete type can call nextDouble
            // directly and skip the boxing.
            return nextDouble();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }

        public abstract double nextDouble();
    }

    public static abstract class IntIterator implements Iterator<Integer> {
        @Override
        public Integer next() {
            return nextInt();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }

        public abstract int nextInt();
    }

    public static abstract class LongIterator implements Iterator<Long>{
        @Override
        public Long next() {
            return nextLong();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }

        public abstract long nextLong();
    }
}
