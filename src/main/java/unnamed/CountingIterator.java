/*
 * Wraps another iterator and keeps a counter that starts at initialCount and grows by step on each
 * next(); hasNext and remove pass straight through.
 */
package unnamed;

import java.util.Iterator;

public class CountingIterator<T> implements Iterator<T> {

    private final Iterator<? extends T> delegate;

    private final int step;

    private int count;

    public CountingIterator(int initialCount, int step, Iterator<? extends T> delegate) {
        this.delegate = delegate;
        this.step = step;
        this.count = initialCount;
    }

    public CountingIterator(Iterator<? extends T> delegate) {
        this(0, 1, delegate);
    }

    public int getCount() {
        return count;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public T next() {
        //noinspection ConstantConditions
        T nextItem = delegate.next();
        // The count moves only after delegate.next() returns, so a throwing next() leaves it
        // unchanged; with initialCount 10 and step 2, three items give 16.
        count += step;
        return nextItem;
    }

    @Override
    public void remove() {
        delegate.remove();
    }
}
