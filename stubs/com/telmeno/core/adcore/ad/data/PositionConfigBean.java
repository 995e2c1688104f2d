// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the configuration of an ad position.
package com.telmeno.core.adcore.ad.data;

import java.util.List;

public class PositionConfigBean {
    private List<String> limitAdId;
    private List<String> limitPlatform;
    private String limitStg;

    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public static class PositionConfigItem {
        private int adType;
        private int adPositionType;
        private int adStyle;
        private boolean useIcon;

        public int getAdType() {
            return adType;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public boolean isUseIcon() {
            return useIcon;
        }
    }
}
