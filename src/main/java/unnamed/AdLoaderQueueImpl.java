package unnamed;

/**
 * The loader queue of one source key.
 */
class AdLoaderQueueImpl extends BaseAdLoaderQueue {

    AdLoaderQueueImpl(String key) {
        // The key doubles as the channel name, so queues with equal keys report the same channel.
        this.cacheKey = key;
    }

    @Override
    public String getChannelName() {
        return cacheKey;
    }
}
