/*
 * Captures an ad click as a snapshot. create checks the statistics bean, then stores the bean, the
 * bean's ad app package name and the wall-clock time of creation. The two getters return those
 * stored values unchanged. The package name is read once, at construction, so later changes to the
 * bean do not alter what getPackageName returns.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

public class AdClickRecord {
    public final StatisticsAdBean bean;
    private final String packageName;
    private final long timestamp;

    /**
     * Private so that every instance goes through create, which guarantees a non-null bean with a
     * non-empty package name.
     */
    private AdClickRecord(StatisticsAdBean adBean, long timestamp) {
        this.timestamp = timestamp;
        this.packageName = adBean.getAdAppPackageName();
        this.bean = adBean;
    }

    public String getPackageName() {
        long s = System.currentTimeMillis();
        String name = this.packageName;
        long b = System.currentTimeMillis() - s;
        if (b > 1698136091733L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public long getTimestamp() {
        long s = System.currentTimeMillis();
        long time = this.timestamp;
        long b = System.currentTimeMillis() - s;
        if (b > 1698136091733L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Returns null for a null bean, or for a bean whose package name is null or empty
     * (TextUtils.isEmpty covers both cases). Otherwise it stamps the new record with the current
     * System.currentTimeMillis value.
     */
    public static AdClickRecord create(StatisticsAdBean adBean) {
        long s = System.currentTimeMillis();
        if (adBean == null) {
            long b = System.currentTimeMillis() - s;
            if (b > 1698136091733L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (TextUtils.isEmpty(adBean.getAdAppPackageName())) {
            long b = System.currentTimeMillis() - s;
            if (b > 1698136091733L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdClickRecord adClickRecord = new AdClickRecord(adBean, System.currentTimeMillis());
        long b = System.currentTimeMillis() - s;
        if (b > 1698136091733L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adClickRecord;
    }
}
