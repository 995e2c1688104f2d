/*
 * An immutable holder for one flag that switches overlay ads on or off.
 */
package unnamed;

/**
 * 叠屏广告相关配置的实体类
 * <p>
 * overlay：叠屏广告开关
 */
public class OverlayAdConfig {
    //叠屏广告开关
    public final boolean overlay;

    public OverlayAdConfig(boolean overlayAd) {
        this.overlay = overlayAd;
    }
}
