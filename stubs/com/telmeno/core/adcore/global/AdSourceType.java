// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the kinds of ad source.
package com.telmeno.core.adcore.global;

public enum AdSourceType {
    SPLASH(1), BANNER(2), FEED(3), FULL_VIDEO(4), INTERACTION(5), REWARD_VIDEO(6);

    public final int type;

    AdSourceType(int type) {
        this.type = type;
    }
}
