// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the global ad config.
package com.telmeno.core.adcore.ad.loader.config;

public class GlobalConfigBean {
    public ChannelConcurrentConfig channelConcurrentConfig;

    public static class ChannelConcurrentConfig {
        public int alphaConcurrency;
        public int betaConcurrency;
        public int gammaConcurrency;
        public int deltaConcurrency;
        public int epsilonConcurrency;
    }
}
