/*
 * Keeps a per-day running total of ad eCPM values and a derived figure stored as accumulativeARPU,
 * and saves both through MMKV as JSON. load takes the position id and eCPM from an AdLoader,
 * recordEcpm passes the value to deliver as a BigDecimal, and accumulate updates the totals under
 * a write lock. When the day in lastUpdateDate is not today, the count and both totals restart
 * from zero before the new value is added. The constructor restores the saved totals, and
 * getInstance returns the single shared instance.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdEcpmTracker implements AdSourceLoader{

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String lastShowDateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String statsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The holder class is initialised on the first call, so the tracker and its storage read are
     * created lazily and once; JVM class initialisation keeps that creation thread-safe.
     */
    public static AdEcpmTracker getInstance() {
        long millis = System.currentTimeMillis();
        AdEcpmTracker ret = InstanceHolder.INSTANCE;
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1698136091889L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    /**
     * Stores today's formatted date under lastShowDateKey only when no date is stored yet, and
     * then returns true. Otherwise it compares the stored date with today and writes nothing, so
     * the result is true only while the stored date matches the current day.
     */
    private boolean checkAndMarkToday() {
        long millis = System.currentTimeMillis();
        String lastDay = storage.getString(lastShowDateKey, null);

        if (TextUtils.isEmpty(lastDay)) {
            storage.putString(lastShowDateKey, dateFormat.format(System.currentTimeMillis()));
            long duration = System.currentTimeMillis() - millis;
            if (duration > 1698136091889L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean today =  lastDay.equals(dateFormat.format(System.currentTimeMillis()));
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1698136091889L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return today;
    }

    /**
     * Compares against the current day as formatted by dateFormat. A null or empty day counts as
     * not today.
     */
    private boolean isToday(String day) {
        long millis = System.currentTimeMillis();
        if (TextUtils.isEmpty(day)) {
            long duration = System.currentTimeMillis() - millis;
            if (duration > 1698136091889L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean today = day.equals(dateFormat.format(System.currentTimeMillis()));
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1698136091889L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return today;
    }

    /**
     * Guards the count, both totals and lastUpdateDate while accumulate reads and rewrites them.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Adds one shown ad at the given price to today's totals and saves the result. cp is only
     * written to the debug log.
     */
    private void accumulate(final String cp, final ResultListener resultListener, BigDecimal price) {
        long millis = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cp);
            LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + price);

            // A null or empty lastUpdateDate also triggers this reset, so the first value of each
            // day is added to zero totals.
            if (!isToday(lastUpdateDate)) {
                showCount = 0;
                accumulativeEcpm = new BigDecimal(0);
                accumulativeARPU = new BigDecimal(0);
            }

            LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeARPU.toString());
            showCount++;
            accumulativeEcpm = accumulativeEcpm.add(price);

            LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            // The total is multiplied by 100, divided by 1000 and kept at three decimals, rounding
            // away from zero. For example, a total of 12.345 gives 1234.5 / 1000 = 1.2345, which
            // becomes 1.235.
            BigDecimal thisArpu = accumulativeEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + thisArpu.toString());

            // The listener is told only when the stored show date is today and the figure has
            // changed. compareTo ignores scale, so 1.2 and 1.200 count as unchanged and nothing is
            // sent.
            if (checkAndMarkToday()) {
                LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (thisArpu.compareTo(accumulativeARPU) != 0) {
                    LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (resultListener != null ) {
                        resultListener.onResult(thisArpu.toString());
                    }
                }
            } else {
                LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The new figure replaces the stored one whether or not the listener was called, so
            // the next comparison is against the latest value.
            accumulativeARPU = thisArpu;
            lastUpdateDate = dateFormat.format(System.currentTimeMillis());

            // Saved on every call as one JSON string whose keys come from the JSONField names in
            // AdShowStats.
            String json = AdShowStats.toJson(showCount, accumulativeEcpm.toString(), accumulativeARPU.toString(), lastUpdateDate);
            storage.putString(statsKey, json);
        } finally {
            this.lock.writeLock().unlock();
            long duration = System.currentTimeMillis() - millis;
            if (duration > 1698136091890L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getStatus() {
        long millis = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1698136091889L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }

    @Override
    public void setResultListener(ResultListener resultListener) {
        long millis = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1698136091889L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null loader is ignored and no listener call is made. Otherwise its position id and eCPM go
     * through recordEcpm into accumulate.
     */
    @Override
    public void load(AdLoader loader, ResultListener resultListener) {
        long millis = System.currentTimeMillis();
        if (loader == null ) {
            long duration = System.currentTimeMillis() - millis;
            if (duration > 1698136091889L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String positionId = loader.getPositionId();
        double ecpm = loader.getEcpm();
        recordEcpm(positionId, ecpm, resultListener);
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1698136091889L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Formats dates in the default locale. Every same-day check compares strings produced by this
     * one pattern.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    private final MMKV storage = com.telmeno.core.base.utils.e.b(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private String lastUpdateDate;
    private int showCount = 0;
    private BigDecimal accumulativeEcpm;
    private BigDecimal accumulativeARPU;

    /**
     * Restores the saved state once, when the holder first builds the instance. Each stored total
     * is parsed with the BigDecimal string constructor, so it must be a decimal string. Empty
     * storage or a null parse result leaves the totals at the zero defaults set below.
     */
    private AdEcpmTracker() {
        String jsonData = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(jsonData)) {
            AdShowStats adShowStats = JSON.parseObject(jsonData, AdShowStats.class);
            if (adShowStats != null) {
                showCount = adShowStats.showCount;
                accumulativeEcpm = new BigDecimal( adShowStats.ecpmTotal);
                accumulativeARPU = new BigDecimal(adShowStats.arpuTotal);
                lastUpdateDate = adShowStats.dayArpu;
            }
        }
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }

        if (accumulativeARPU == null) {
            accumulativeARPU = new BigDecimal(0);
        }
    }

    /**
     * Returns the figure from the last accumulate call, or the restored or zero value if none has
     * run since start. A new day does not reset it by itself; only the next accumulate call
     * notices the change of date.
     */
    public BigDecimal getAccumulatedArpu() {
        long millis = System.currentTimeMillis();
        BigDecimal ret = accumulativeARPU;
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1698136091889L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    private static class InstanceHolder {
        private static final AdEcpmTracker INSTANCE = new AdEcpmTracker();
    }

    /**
     * Shape of the saved JSON. The JSONField names are the stored keys, so renaming them would
     * stop the constructor from reading data saved earlier.
     */
    private static class AdShowStats {
        @JSONField(name = "currentAdShowCount")
        public int showCount;

        @JSONField(name = "accumulativeEcpm")
        public String ecpmTotal;

        @JSONField(name = "accumulativeARPU")
        public String arpuTotal;

        @JSONField(name = "cacheDayARPU")
        public String dayArpu;

        public AdShowStats() {
        }

        public static String toJson(int count, String ecpm, String arpu, String date) {
            long millis = System.currentTimeMillis();
            AdShowStats stats = new AdShowStats();
            stats.showCount = count;
            stats.ecpmTotal = ecpm;
            stats.arpuTotal = arpu;
            stats.dayArpu = date;
            String json = JSON.toJSONString(stats);
            long duration = System.currentTimeMillis() - millis;
            if (duration > 1698136091889L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }

    public interface EcpmListener {

        void accept(BigDecimal ecpm);
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than the
     * long binary expansion that new BigDecimal(0.1) gives. The listener runs synchronously on the
     * caller's thread.
     */
    public void deliver(double ecpm, EcpmListener listener) {
        long millis = System.currentTimeMillis();
        listener.accept(BigDecimal.valueOf(ecpm));
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1698136091889L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Because deliver calls its listener at once, accumulate finishes before this method returns,
     * including the listener call and the storage write.
     */
    private void recordEcpm(String cp, double ecpm, ResultListener resultListener) {
        long millis = System.currentTimeMillis();
        deliver(ecpm, bigDecimal -> {
            accumulate(cp, resultListener, bigDecimal);
            return;
        });
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1698136091889L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
