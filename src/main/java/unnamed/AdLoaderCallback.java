/*
 * Delivers a finished load's statistics bean along with the AdLoader that produced it.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

public interface AdLoaderCallback {
    void onLoaded(StatisticsAdBean result, AdLoader adLoader);
}
