package unnamed;

/**
 * The loader queue of one source key.
 */
class AdResultImpl extends BaseAdLoaderQueue {

    AdResultImpl(String key) {
        this.cacheKey = key;
    }

    @Override
    public String getChannelName() {
        return cacheKey;
    }
}
