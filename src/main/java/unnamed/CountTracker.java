/*
 * Keeps a persistent counter that goes up each time a result listener is set, as long as the
 * user's attribution is at most a day old. The count is read from an MMKV store when an instance
 * is built. Under a write lock it is incremented, passed to the listener as a string, then written
 * back to the store. getStatus returns a fixed code, and load does nothing with its arguments.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.utils.MmkvHelper;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CountTracker implements AdSourceLoader {

    private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String unusedKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String countKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * The write lock makes each call's increment, callback and save happen together, so concurrent
     * callers each get a distinct count.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvHelper.getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}));

    /**
     * Set by the instance initializer from the stored value, defaulting to 0 when nothing is
     * stored.
     */
    private int count;

    {
        count = store.getInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    }

    @Override
    public int getStatus() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // The returned value is fixed and does not depend on the count or the store.
        return 10030;
    }

    @Override
    public void load(AdLoader adLoader, ResultListener resultListener) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void setResultListener(ResultListener resultListener) {
        long startTime = System.currentTimeMillis();

        // If no user service is found, the age check is skipped and counting goes ahead.
        IUserService userService = ServiceLocator.getService(IUserService.class);
        if (userService != null) {
            long userAttributionTime = userService.getUserAttributionTime();
            // Stop counting once the user's attribution is more than a day old
            if (System.currentTimeMillis() - userAttributionTime > 24 * 60 * 60 * 1000) {
                LogUtil.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136091893L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
        }
        lock.writeLock().lock();
        try {
            // For example, with 4 stored, the listener receives "5" and 5 is saved.
            count += 1;
            LogUtil.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + count);
            // If the listener throws, the in-memory count has already gone up but the store is not
            // updated.
            resultListener.onResult(String.valueOf(count));
            store.encode(countKey, count);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091893L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
