package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 * The loaders of one ad source that may load at the same time.
 */
public interface AdLoaderQueue {

    int size();

    void remove(AdLoader adLoader, boolean flag);

    void setMaxSize(int maxSize);

    /**
     * Returns whether the loader was taken. The limit comes from setMaxSize.
     */
    boolean addAndLoad(AdLoader adLoader);

    String getChannelName();
}
