/*
 * Counts load calls for ads whose position type is 4 or 6 and keeps the running total in an MMKV
 * store. The count is read from the store once, when the instance is built. Each qualifying load
 * then increments it under a write lock, logs the position id and count, passes the new count as a
 * string to the listener given to that call, and writes it back. getStatus returns the fixed value
 * 5, and setResultListener stores nothing, so results reach only the listener passed to load.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Show Counter
 * Counts loads of ads with position type 4 or 6 and keeps the count in MMKV.
 */
public class ShowCounter implements AdSourceLoader {

    private static final String logTag;
    private static final String statsKey;
    private static final String countKey;

    static {
        logTag = StringDecoder.decode(new byte[]{},
                new byte[]{});
        statsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        countKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Guards showCount and its store write. Only the write lock is ever taken.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV cache = com.telmeno.core.base.utils.e.b(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    /**
     * Starts at 0 when the store holds no value under the key.
     */
    private int showCount = cache.getInt(StringDecoder.decode(new byte[]{},
            new byte[]{}), 0);

    @Override
    public int getStatus() {
        {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            if (end - start > 1698136091894L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }
    }

    @Override
    public void setResultListener(ResultListener listener) {
        {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            if (end - start > 1698136091894L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void load(AdLoader adLoader, ResultListener mResultListener) {
        long start = System.currentTimeMillis();
        // A null loader is ignored without touching the count.
        if (adLoader == null) {
            {
                long end = System.currentTimeMillis();
                if (end - start > 1698136091894L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        int positionType = adLoader.getPositionType();
        // Any other position type leaves the count unchanged.
        if (positionType == 6 || positionType == 4) {
            lock.writeLock().lock();
            // The lock is released in the catch before the rethrow, or after the block on success,
            // so each path unlocks once.
            try {
                showCount++;
                String positionId = adLoader.getPositionId();
                LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
                // The listener runs while the lock is held. If it or the log calls throw, the
                // incremented count stays in memory but is not written to the store.
                mResultListener.onResult(String.valueOf(showCount));
                cache.encode(countKey, showCount);
            } catch (Throwable e) {
                lock.writeLock().unlock();
                long end = System.currentTimeMillis();
                if (end - start > 1698136091894L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            lock.writeLock().unlock();
        }
        {
            long end = System.currentTimeMillis();
            if (end - start > 1698136091894L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
