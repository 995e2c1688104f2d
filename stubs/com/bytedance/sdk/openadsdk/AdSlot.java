// Stand-in for the Pangle/CSJ ad SDK (vendor-only, not rebuilt): an ad request (code id and options).
package com.bytedance.sdk.openadsdk;

/**
 * In this stub a built slot gives back only its code id; the other builder options are stored but
 * cannot be read, while the SDK's AdSlot has getters for them.
 */
public class AdSlot {
    private final String codeId;
    private final Builder builder;

    private AdSlot(Builder builder) {
        this.codeId = builder.codeId;
        this.builder = builder;
    }

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private String codeId;
        private boolean supportDeepLink;
        private int adCount = 1;
        private int imgAcceptedWidth;
        private int imgAcceptedHeight;
        private float expressViewAcceptedWidth;
        private float expressViewAcceptedHeight;
        private String userID;
        private String mediaExtra;
        private int orientation;
        private int nativeAdType;
        private String primeRit;
        private int adloadSeq;
        private boolean renderControl;
        private String bidAdm;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            this.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.imgAcceptedWidth = width;
            this.imgAcceptedHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressViewAcceptedWidth = width;
            this.expressViewAcceptedHeight = height;
            return this;
        }

        public Builder setUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            this.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setNativeAdType(int nativeAdType) {
            this.nativeAdType = nativeAdType;
            return this;
        }

        public Builder setPrimeRit(String primeRit) {
            this.primeRit = primeRit;
            return this;
        }

        public Builder setAdloadSeq(int adloadSeq) {
            this.adloadSeq = adloadSeq;
            return this;
        }

        public Builder supportRenderControl() {
            this.renderControl = true;
            return this;
        }

        public Builder withBid(String bidAdm) {
            this.bidAdm = bidAdm;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
