/*
 * Carries the fields of one ad statistics event. Each field can be read through a getter, and none
 * can be set afterwards. The constructor is private, so an instance comes only from the nested
 * Builder: callers chain its setters, each of which returns the same Builder, then call build(),
 * which copies every field across. Unset fields differ by type. appId, adId, flag and the four
 * enum fields stay null, while the other string fields default to an empty string, so a getter may
 * return either null or "" for a field never set.
 */
package unnamed;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;

import java.util.HashMap;
import java.util.Map;

public final class AdStatsData {

    /**
     * 应用ID
     */
    private String appId;
    /**
     * 广告位ID
     */
    private String adId;

    /**
     * Mediation平台提供的广告位ID
     */
    private String slotCode;

    /**
     * 操作类型
     */
    private UROIAdEnum.Operate operate;

    /**
     * 渠道编码
     */
    private String channelCode;

    /**
     * Mediation平台的事件编码
     */
    private String unionCode;

    /**
     * 广告归属变现渠道
     */
    private UROIAdEnum.ADN adn;

    /**
     * 广告类型
     */
    private String adType;

    /**
     * 广告来源
     */
    private UROIAdEnum.UnionType unionType;

    /**
     * 广告来源标识
     */
    private String sourceTag;

    /**
     * Mediation平台
     */
    private UROIAdEnum.Channel channel;

    /**
     * 广告位来源
     */
    private String extraTag;

    /**
     * 操作结果
     */
    private Boolean flag;

    /**
     * Returns the very map the Builder filled, not a copy. Entries added later, through this
     * getter or through further putExtra calls on the same Builder, show up in this object too.
     */
    public Map<String, Object> getExtras() {
        return extras;
    }

    /**
     * Holds the pairs collected by Builder.putExtra. Only String values go in through the Builder,
     * though the declared type allows any Object.
     */
    private Map<String, Object> extras;

    /**
     * Copies all fourteen Builder fields. The thirteen value fields are fixed here since no
     * setters exist, while extras is shared with the Builder by reference.
     */
    private AdStatsData(Builder builder) {
        this.appId = builder.appId;
        this.adId = builder.adId;
        this.slotCode = builder.slotCode;
        this.operate = builder.operate;
        this.channelCode = builder.channelCode;
        this.unionCode = builder.unionCode;
        this.adn = builder.adn;
        this.adType = builder.adType;
        this.unionType = builder.unionType;
        this.sourceTag = builder.sourceTag;
        this.channel = builder.channel;
        this.extraTag = builder.extraTag;
        this.flag = builder.flag;
        this.extras = builder.extras;
    }

    public UROIAdEnum.ADN getAdn() {
        return adn;
    }

    public UROIAdEnum.Operate getOperate() {
        return operate;
    }

    public String getSlotCode() {
        return slotCode;
    }

    public String getAdType() {
        return adType;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public String getUnionCode() {
        return unionCode;
    }

    public UROIAdEnum.UnionType getUnionType() {
        return unionType;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Returns a Boolean that is null unless the Builder's flag was set, so unboxing it to boolean
     * without a check throws NullPointerException.
     */
    public Boolean getFlag() {
        return flag;
    }

    public String getAdId() {
        return adId;
    }

    public UROIAdEnum.Channel getChannel() {
        return channel;
    }

    public String getExtraTag() {
        return extraTag;
    }

    /**
     * Collects values before build(). One Builder can build several instances, and all of them
     * share its single extras map.
     */
    public static final class Builder {

        /**
         * 应用ID
         */
        private String appId = null;
        /**
         * 广告位ID
         */
        private String adId = null;

        /**
         * Mediation平台提供的广告位ID
         */
        private String slotCode = "";

        /**
         * 操作类型
         */
        private UROIAdEnum.Operate operate = null;

        /**
         * 渠道编码
         */
        private String channelCode = "";

        /**
         * Mediation平台的事件编码
         */
        private String unionCode = "";

        /**
         * 广告归属变现渠道
         */
        private UROIAdEnum.ADN adn = null;

        /**
         * 广告类型
         */
        private String adType = "";

        /**
         * 广告来源
         */
        private UROIAdEnum.UnionType unionType = null;

        /**
         * 广告来源标识
         */
        private String sourceTag = "";

        /**
         * Mediation平台
         */
        private UROIAdEnum.Channel channel = null;

        /**
         * 广告位来源
         */
        private String extraTag = "";

        /**
         * 操作结果
         */
        private Boolean flag = null;

        private Map<String, Object> extras = new HashMap<>();

        /**
         * HashMap.put replaces the value for a key already present, so the last putExtra for a key
         * wins; a null key and a null value are both accepted.
         */
        public Builder putExtra(String key, String obj) {
            this.extras.put(key, obj);
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder adId(String adId) {
            this.adId = adId;
            return this;
        }


        /**
         * Like the other setters, this stores its argument without checks, so passing null
         * replaces the empty-string default with null.
         */
        public Builder slotCode(String slotCode) {
            this.slotCode = slotCode;
            return this;
        }

        public Builder operate(UROIAdEnum.Operate operate) {
            this.operate = operate;
            return this;
        }

        public Builder channelCode(String channelCode) {
            this.channelCode = channelCode;
            return this;
        }

        public Builder unionCode(String unionCode) {
            this.unionCode = unionCode;
            return this;
        }

        public Builder adn(UROIAdEnum.ADN adn) {
            this.adn = adn;
            return this;
        }

        public Builder adType(String adType) {
            this.adType = adType;
            return this;
        }

        public Builder unionType(UROIAdEnum.UnionType unionType) {
            this.unionType = unionType;
            return this;
        }

        public Builder sourceTag(String sourceTag) {
            this.sourceTag = sourceTag;
            return this;
        }

        public Builder channel(UROIAdEnum.Channel channel) {
            this.channel = channel;
            return this;
        }

        public Builder extraTag(String extraTag) {
            this.extraTag = extraTag;
            return this;
        }

        public Builder flag(Boolean flag) {
            this.flag = flag;
            return this;
        }

        /**
         * Performs no validation: an event with a null appId, adId, operate or flag, or with empty
         * codes, builds without error.
         */
        public AdStatsData build() {
            return new AdStatsData(this);
        }

    }
}
