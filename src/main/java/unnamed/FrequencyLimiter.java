/*
 * Limits how many requests of a single category may be in flight or recently finished within a
 * sliding time window. markStarted records a pending key for an id and subId pair. release turns
 * that pending key into a finish timestamp. tryAcquire first drops timestamps that have aged out
 * of the window, then compares pending keys plus remaining timestamps against maxCount, returning
 * 0 to allow and 6 to refuse. Until setLimits is called with two positive values, every method
 * returns at once without touching state.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class FrequencyLimiter implements RequestLimiter {
    /**
     * Window length in seconds. evictExpired multiplies it by 1000 to compare it with
     * elapsedRealtime milliseconds.
     */
    private int windowSeconds = 0;
    /**
     * Combined ceiling for pending keys plus in-window timestamps; tryAcquire refuses once the sum
     * reaches it.
     */
    private int maxCount = 0;
    /**
     * Pending keys from markStarted that have not yet been released. Because this is a set,
     * marking the same id and subId twice counts only once.
     */
    private Set keys = new HashSet();
    /**
     * Finish times from release, appended in rising order, so the head is always the oldest and
     * evictExpired can stop at the first one still inside the window.
     */
    private LinkedList<Long> timestamps = new LinkedList<>();
    private boolean enabled = false;

    // Drops timestamps that are older than the configured window.
    private void evictExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        Long oldest = this.timestamps.peekFirst();
        // The check is >=, so a timestamp exactly one window old is evicted. Example with a 60 s
        // window at now = 100000: a head of 40000 gives 60000 and is polled, while a head of 40001
        // gives 59999 and stops the loop.
        while (oldest != null && SystemClock.elapsedRealtime() - oldest.longValue() >= this.windowSeconds * 1000) {
            this.timestamps.poll();
            oldest = this.timestamps.peekFirst();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * markStarted and release both build keys here with the same decoded separator. That shared
     * format is what lets release find the key markStarted stored.
     */
    private String buildKey(String first, String second) {
        long currentTimeMillis = System.currentTimeMillis();
        String key = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Returns 0 when the limiter is disabled, when the category differs from the fixed decoded
     * one, or when bypass is true. Otherwise it returns 6 if pending plus recent reaches maxCount,
     * and 0 if not. It records nothing itself, so an allowed caller still needs markStarted to be
     * counted.
     */
    @Override
    public int tryAcquire(String id, String category, String extra, boolean bypass, boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!this.enabled) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1698136091736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(category)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1698136091736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else if (bypass) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1698136091736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            // Evicting first keeps finishes that are older than the window out of the count.
            evictExpired();
            // Example with maxCount 3: one pending key and two in-window timestamps give 3, which
            // returns 6; one of each gives 2, which returns 0.
            int size = this.timestamps.size() + this.keys.size();
            StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(id);
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(this.timestamps.size());
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(this.keys.size());
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The same message is logged on both paths; only a refusal appends one more decoded
            // piece before writing.
            if (size >= this.maxCount) {
                stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.createTag(StringDecoder.decode(new byte[]{}, new byte[]{})).write(stringBuffer.toString());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1698136091736L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 6;
            }
            LogUtil.createTag(StringDecoder.decode(new byte[]{}, new byte[]{})).write(stringBuffer.toString());
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1698136091736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    /**
     * Adds a timestamp only when the pair was actually pending. Releasing an unknown pair, or
     * releasing the same pair twice, leaves the window unchanged.
     */
    @Override
    public void release(String id, String subId, String category, int code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!this.enabled) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1698136091736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(category)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1698136091736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (this.keys.remove(buildKey(id, subId))) {
            // Uses elapsedRealtime, the same clock evictExpired reads, so wall-clock changes do
            // not shift the window.
            this.timestamps.offer(Long.valueOf(SystemClock.elapsedRealtime()));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The new key counts against the limit in tryAcquire right away and keeps counting until
     * release removes it.
     */
    @Override
    public void markStarted(String id, String subId, String category) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!this.enabled) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1698136091736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(category)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1698136091736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.keys.add(buildKey(id, subId));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Enables the limiter only when both values are positive. For example, (60, 0) disables it,
     * and every other method then returns early. Existing keys and timestamps are kept across
     * calls, and the log picks one of two decoded words based on enabled.
     */
    public void setLimits(int seconds, int count) {
        long currentTimeMillis = System.currentTimeMillis();
        this.windowSeconds = seconds;
        this.maxCount = count;
        this.enabled = seconds > 0 && count > 0;
        LogUtil.createTag(StringDecoder.decode(new byte[]{}, new byte[]{})).write(new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(seconds).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(count).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.enabled ? StringDecoder.decode(new byte[]{-1, -40, -102, -127, -118, -53}, new byte[]{}) : StringDecoder.decode(new byte[]{-18, 123, -72, 23, -100, 83}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
