/*
 * Wraps a CountDownLatch so that each integer index can count it down at most once, so repeated
 * reports from one index cannot release waiters early; await and awaitTimeout return once as many
 * distinct indexes as the initial count have reported.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 每个下标只计数一次的CountDownLatch
 */
public class IndexedLatch {
    private final SparseBooleanArray markedIndexes;
    private final CountDownLatch latch;

    public IndexedLatch(int initNum) {
        this.latch = new CountDownLatch(initNum);
        markedIndexes = new SparseBooleanArray();
    }

    private boolean isMarked(int index) {
        return markedIndexes.get(index);
    }

    private void markIndex(int index) {
        markedIndexes.put(index, true);
    }

    public void await() throws Exception {
        latch.await();
    }

    public boolean awaitTimeout(long timeout, TimeUnit unit) throws Exception {
        return latch.await(timeout, unit);
    }

    /**
     * Synchronized so the check and the mark act as one step; a second call with the same index is
     * ignored.
     */
    public synchronized void countDownOnce(int index) {
        if (!isMarked(index)) {
            markIndex(index);
            latch.countDown();
        }
    }
}
