/*
 * Keeps a running load count in MMKV: read once at construction, raised by one on each load call,
 * reported to that call's listener as a string and written back. The write lock keeps the
 * increment, report and store of one call together against concurrent calls.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.utils.MmkvHelper;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Counts the loads of ads of every position type and keeps the count in MMKV.
 */
public class AdStatsTracker implements AdSourceLoader {

    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Starts at the stored count, or 0 when none is stored.
     */
    private int count = store.getInt(countKey, 0);

    @Override
    public int getStatus() {
        return IntConstants.VALUE_SIX;
    }

    /**
     * Ignored: each load call brings its own listener.
     */
    @Override
    public void setResultListener(ResultListener resultListener) {
    }

    @Override
    public void load(AdLoader adLoader, ResultListener resultListener) {
        if (adLoader == null) {
            return;
        }
        lock.writeLock().lock();
        try {
            // With 4 stored, the next load reports "5" and stores 5; a null loader counts nothing.
            count++;
            resultListener.onResult(String.valueOf(count));
            store.encode(countKey, count);
        } finally {
            lock.writeLock().unlock();
        }
    }
}
