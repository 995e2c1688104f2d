/*
 * Keeps a saved running total of ad eCPM and a derived ARPU figure, and reports a new ARPU to a
 * result listener. The constructor restores the show count and both totals from a JSON record in
 * MMKV. load hands the loader's position id and eCPM to updateEcpm. updateEcpm drops the sample
 * once more than 24 hours have passed since the user's attribution time, and otherwise passes it
 * through AdEcpmTracker, whose callback runs accumulateEcpm. That method updates the totals under
 * a write lock, tells the listener when ARPU changes, and writes the record back.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EcpmTracker implements AdSourceLoader {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only the write lock is used, in accumulateEcpm, so the count, both totals and the saved
     * record change as one step.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * MMKV instance from MmkvUtils; the restore in the constructor and the save in accumulateEcpm
     * both go through it.
     */
    private final MMKV storage = com.telmeno.core.base.utils.MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private int showCount = 0;
    /**
     * Sum of every eCPM value passed to accumulateEcpm; it is restored at startup and never reset
     * here.
     */
    private BigDecimal accumulativeEcpm;
    /**
     * Last ARPU computed from the eCPM total, kept so the listener is told only when the value
     * changes.
     */
    private BigDecimal accumulativeArpu;

    public  EcpmTracker () {
        String data = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        // With no stored record, the null checks below start both totals at zero.
        if (!TextUtils.isEmpty(data)) {
            AdStatsRecord stats = JSON.parseObject(data,AdStatsRecord.class);
            if (stats != null) {
                showCount = stats.showCount;
                // Totals are stored as decimal strings and rebuilt as BigDecimal, so their
                // precision carries over a restart.
                accumulativeEcpm = new BigDecimal(stats.ecpm);
                accumulativeArpu = new BigDecimal(stats.arpu);
            }
        }
        // Covers both a missing record and JSON that parsed to null.
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
    }

    /**
     * JSON shape of the saved totals; the JSONField names are the keys in storage, so renaming
     * them stops records already saved from mapping onto these fields.
     */
    private static class AdStatsRecord {
        @JSONField(name = "currentAdShowCount")
        public int showCount;
        @JSONField(name = "accumulativeEcpm")
        public String ecpm;
        @JSONField(name = "accumulativeARPU")
        public String arpu;

        /**
         * Fills a record with the three values and turns it into a JSON string with fastjson.
         */
        public static String serialize(int showCount, String ecpm, String arpu) {
            long a = System.currentTimeMillis();
            AdStatsRecord record = new AdStatsRecord();
            record.showCount = showCount;
            record.ecpm = ecpm;
            record.arpu = arpu;
            String str = JSON.toJSONString(record);
            long b = System.currentTimeMillis() - a;
            if (b > 1698136091891L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
    }

    /**
     * Checks the sample's attribution age before handing it on; when no IUserService is found, the
     * age check is skipped and the sample is still recorded.
     */
    private void updateEcpm(String source,
                            double ecpm,
                            ResultListener listener) {
        long a = System.currentTimeMillis();
        //仅在24小时内回传 ARPU 数据
        final IUserService service = ServiceLocator.getService(IUserService.class);
        if (service != null) {
            long attrTime = service.getUserAttributionTime();
            // 86400000 ms is 24 hours; for example, attribution 25 hours ago gives 90000000 ms, so
            // the sample is dropped and the totals stay as they are.
            if ((System.currentTimeMillis() - attrTime) > 86400000L) {
                LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long b = System.currentTimeMillis() - a;
                if (b > 1698136091892L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // accumulateEcpm runs from AdEcpmTracker's callback with the value it delivers, so when
        // the totals change depends on that class.
        AdEcpmTracker.getInstance().deliver(ecpm, ecpmValue -> accumulateEcpm(source, service, listener, ecpmValue));
        long b = System.currentTimeMillis() - a;
        if (b > 1698136091892L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds one sample to the totals and recomputes ARPU as the eCPM total divided by 10, rounded
     * up to 3 decimal places.
     */
    private void accumulateEcpm(String source,
                                IUserService service,
                                ResultListener listener,
                                BigDecimal ecpmValue) {
        long a = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + source);

            LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmValue);
            LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeArpu.toString());

            // The count and total rise for every delivered sample, even when the listener is not
            // called below.
            showCount++;
            accumulativeEcpm = accumulativeEcpm.add(ecpmValue);

            LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());

            // Multiplies by 100, then divides by 1000, rounding away from zero to 3 places; a
            // total of 12.34 gives 1234/1000 = 1.234, and 0.0005 gives 0.00005, which rounds up to
            // 0.001.
            BigDecimal lastArpu = accumulativeEcpm.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);

            LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastArpu.toString());

            if (service != null) {
                long attrTime = service.getUserAttributionTime();
                // The 24-hour window is checked again when the callback runs; outside it the
                // totals are still updated and saved, and only the listener is skipped.
                if ((System.currentTimeMillis() - attrTime) <= 86400000L) {
                    // compareTo ignores scale, so 1.23 and 1.230 count as equal and no repeat
                    // report is sent.
                    if (lastArpu.compareTo(accumulativeArpu) != 0) {
                        LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            // The listener runs while the write lock is held, so other threads
                            // entering accumulateEcpm wait until it returns.
                            listener.onResult(lastArpu.toString());
                        }
                    }
                } else {
                    LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Stored whether or not the listener fired, so the next comparison is against the
            // latest ARPU.
            accumulativeArpu = lastArpu;
            String record = AdStatsRecord.serialize(showCount, accumulativeEcpm.toString(), accumulativeArpu.toString());
            // Saved under STORAGE_KEY on every sample, inside the lock, so the stored record
            // matches the in-memory totals.
            storage.encode(STORAGE_KEY, record);
        } finally {
            lock.writeLock().unlock();
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1698136091892L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a fixed status code, whatever the tracker's state.
     */
    @Override
    public int getStatus() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis() - a;
        if (b > 1698136091892L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }

    /**
     * Ignores the listener; the one passed to load is used instead.
     */
    @Override
    public void setResultListener(ResultListener listener) {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis() - a;
        if (b > 1698136091892L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(AdLoader loader, ResultListener listener) {
        long a = System.currentTimeMillis();
        // The loader's position id is used only as the source string in a debug log line.
        updateEcpm(loader.getPositionId(), loader.getEcpm(), listener);
        long b = System.currentTimeMillis() - a;
        if (b > 1698136091892L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
