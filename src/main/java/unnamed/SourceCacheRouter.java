/*
 * Picks an AdLoaderQueue for an AdLoader by its source's type string. Four decoded type strings
 * each get their own queue, and every other type shares a fallback queue. Each queue is created
 * lazily on first use by a strategy subclass. The strategy builds the queue and caps its max size
 * with the concurrency value for that type from the global channel config, or 1 when that config
 * is absent. The cap is read only when a queue is created, so later config changes do not resize
 * queues already cached in this router instance.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.cache.GlobalConfigCache;
import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;

public class SourceCacheRouter {

    /**
     * The five fields hold one queue per branch of getCache. Each stays null until the first
     * AdLoader of that type arrives and is then reused for the router's lifetime.
     */
    private AdLoaderQueue alphaCache;
    private AdLoaderQueue betaCache;
    private AdLoaderQueue gammaCache;
    private AdLoaderQueue deltaCache;
    private AdLoaderQueue epsilonCache;

    public AdLoaderQueue getCache(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The type comes from the loader's source and is matched against the decoded constants
        // below.
        String sourceType = adLoader.getSource().getSourceType();
        // The branches are tested in order and the first equal constant wins, so a type matching
        // an earlier constant never reaches a later branch.
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(sourceType)) {
            // Lazy creation reads the concurrency limit once. The cached queue keeps that max size
            // even if the global config changes later.
            if(alphaCache == null){
                alphaCache = new AlphaStrategy().get(sourceType);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091802l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            return alphaCache;
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(sourceType)) {
            if(betaCache == null){
                betaCache = new BetaStrategy().get(sourceType);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091802l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            return betaCache;
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(sourceType)) {
            if(gammaCache == null){
                gammaCache = new GammaStrategy().get(sourceType);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091802l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            return gammaCache;
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(sourceType)) {
            if(deltaCache == null){
                deltaCache = new DeltaStrategy().get(sourceType);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091802l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            return deltaCache;
        }else {
            // every other source type shares one fallback entry
            if(epsilonCache == null){
                epsilonCache = new EpsilonStrategy().get(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091802l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            return epsilonCache;
        }
    }

    /**
     * Sizes queues from alphaConcurrency. For example, with no channel config the queue gets max
     * size 1, and with alphaConcurrency of 4 it gets 4.
     */
    private static final class AlphaStrategy extends AbstractCacheStrategy {
        @Override
        public int count(String key) {
            long startTime = System.currentTimeMillis();
            // The limit starts at 1 so that a missing global or channel config still yields a
            // usable cap.
            int limit = DEFAULT_LIMIT;
            if (getChannelConfig() != null) {
                // The config value is used as-is, with no range check, so a zero or negative value
                // reaches setMaxSize unchanged.
                limit = getChannelConfig().alphaConcurrency;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091801l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            return  limit;
        }
    }

    /**
     * Works the same way but reads betaConcurrency.
     */
    private static final class BetaStrategy extends AbstractCacheStrategy {
        @Override
        public int count(String key) {
            long startTime = System.currentTimeMillis();
            int limit = DEFAULT_LIMIT;
            if (getChannelConfig() != null) {
                limit = getChannelConfig().betaConcurrency;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091801l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            return  limit;
        }
    }

    /**
     * Works the same way but reads deltaConcurrency.
     */
    private static final class DeltaStrategy extends AbstractCacheStrategy {
        @Override
        public int count(String key) {
            long startTime = System.currentTimeMillis();
            int limit = DEFAULT_LIMIT;
            if (getChannelConfig() != null) {
                limit = getChannelConfig().deltaConcurrency;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091800l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            return  limit;
        }
    }

    /**
     * Works the same way but reads gammaConcurrency.
     */
    private static final class GammaStrategy extends AbstractCacheStrategy {
        @Override
        public int count(String key) {
            long startTime = System.currentTimeMillis();
            int limit = DEFAULT_LIMIT;
            if (getChannelConfig() != null) {
                limit = getChannelConfig().gammaConcurrency;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091801l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            return  limit;
        }
    }

    /**
     * Serves the fallback queue and reads epsilonConcurrency.
     */
    private static final class EpsilonStrategy extends AbstractCacheStrategy {
        @Override
        public int count(String key) {
            long startTime = System.currentTimeMillis();
            int limit = DEFAULT_LIMIT;
            if (getChannelConfig() != null) {
                limit = getChannelConfig().epsilonConcurrency;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091801l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            return  limit;
        }
    }

    /**
     * Template shared by the five strategies: get() builds and sizes the queue, and each subclass
     * supplies only the limit through count().
     */
    private static abstract class AbstractCacheStrategy implements CacheProvider {

        /**
         * Fallback cap used whenever the channel concurrency config cannot be read.
         */
        protected static final int DEFAULT_LIMIT = 1;

        @Override
        public AdLoaderQueue get(String key) {
            long startTime = System.currentTimeMillis();
            // The key becomes the queue's identifier. It is the matched type, or the fixed
            // fallback key for the fallback branch.
            AdLoaderQueue adResult = new AdLoaderQueueImpl(key);
            // The subclass's count() is called once per queue creation, so the limit is fixed at
            // this moment.
            int concurrentCount = count(key);
            adResult.setMaxSize(concurrentCount);
            // Logs the key and the chosen limit at debug level.
            LogUtil.debug(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + key + StringDecoder.decode(new byte[]{},new byte[]{}) + concurrentCount);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091801l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            return adResult;
        }

        /**
         * Returns the nested channel config only when both the global bean and its
         * channelConcurrentConfig are non-null, and null otherwise. Subclasses call this twice, so
         * the global cache is read twice for each limit.
         */
        protected GlobalConfigBean.ChannelConcurrentConfig getChannelConfig(){
            long startTime = System.currentTimeMillis();
            GlobalConfigBean globalConfigBean = GlobalConfigCache.getGlobalConfig();
            if (globalConfigBean != null && globalConfigBean.channelConcurrentConfig != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136091800l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                return globalConfigBean.channelConcurrentConfig;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091800l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            return null;
        }
    }
}
