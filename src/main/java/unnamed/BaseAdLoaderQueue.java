/*
 * Tracks the ad loaders a channel has started and caps their number at maxSize. addAndLoad rejects
 * a loader once the tracked count reaches the cap. Otherwise it queues the loader's load on the
 * main thread, adds the loader to the set and logs the count. remove drops a finished loader by
 * equality, or else by matching session and position id. The set is changed under the write lock
 * and size reads it under the read lock, while currentCount and the cap check read it without
 * locking.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

abstract class BaseAdLoaderQueue implements AdLoaderQueue {
    /**
     * Log tag, built on the first reportLog call and then reused.
     */
    protected String cacheKey;
    /**
     * A HashSet, so remove(adLoader) depends on how AdLoader defines equals and hashCode.
     */
    protected Set<AdLoader> loaders = new HashSet<>();
    protected final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Stays 0 until setMaxSize is called, so every addAndLoad is rejected before then (count 0 >=
     * 0).
     */
    protected int maxSize;

    public BaseAdLoaderQueue() {
    }

    // Fallback when the exact instance is not tracked: match by session and position id
    private void removeBySession(AdLoader adLoader) {
        // Only called from remove, which holds the write lock that iterator.remove needs. It stops
        // at the first match, so duplicate session and position pairs lose one entry per call.
        long start = System.currentTimeMillis();
        Iterator<AdLoader> iterator = this.loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader tracked = iterator.next();
            if (tracked.getSessionId().equals(adLoader.getSessionId())
                    && tracked.getPositionId().equals(adLoader.getPositionId())) {
                iterator.remove();
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1698136091800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int size() {
        long start = System.currentTimeMillis();
        this.lock.readLock().lock();
        try {
            return this.loaders.size();
        } finally {
            this.lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1698136091800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void remove(AdLoader adLoader, boolean flag) {
        long start = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            // Falls back to the session and position match only when no equal instance is tracked.
            if (!this.loaders.remove(adLoader)) {
                removeBySession(adLoader);
            }
        } finally {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1698136091800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setMaxSize(int maxSize) {
        long start = System.currentTimeMillis();
        this.maxSize = maxSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1698136091800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean addAndLoad(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // The count is taken before this loader is added. With maxSize 3 and 2 tracked, count is
        // 2, the loader is accepted and the set reaches 3, so the next call sees 3 and is
        // rejected.
        int count = currentCount();
        if (count >= this.maxSize) {
            reportLog(adLoader,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + count
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxSize
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1698136091800L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A rejected loader is never loaded or tracked.
            return false;
        }
        // Load is queued for the main thread rather than run inline, so this method does not wait
        // for it.
        MainThreadDispatcher.postMain(adLoader::load);
        this.lock.writeLock().lock();
        try {
            this.loaders.add(adLoader);
        } finally {
            this.lock.writeLock().unlock();
        }
        reportLog(adLoader,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + count
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxSize
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1698136091800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    protected int currentCount() {
        long start = System.currentTimeMillis();
        // Reads the set without the lock, unlike size.
        int size = this.loaders.size();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1698136091800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    protected void reportLog(AdLoader adLoader, String msg) {
        long start = System.currentTimeMillis();
        // The tag is built only once, so later loaders' scene ad ids do not change it.
        if (TextUtils.isEmpty(this.cacheKey)) {
            this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSceneAdId();
        }
        LogUtil.debug(this.cacheKey, msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1698136091800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
