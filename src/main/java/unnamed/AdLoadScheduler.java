/*
 * Declares two calls: prefetching everything, and loading everything for one given AdLoader.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

public interface AdLoadScheduler {

    void prefetchAll();

    void loadAll(AdLoader loader);
}
