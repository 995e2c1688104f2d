/*
 * Supplies the StatisticsSupport used for statistics reporting, built as an EventUploadFilter.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.statistics.support.StatisticsSupport;

public class StatisticsProvider {

    public StatisticsSupport createStatisticsSupport() {
        long time = System.currentTimeMillis();
        // A new instance is built on every call, constructed with a null argument.
        StatisticsSupport support = new EventUploadFilter(null);

        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1698136092183L)
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return support;
    }
}
