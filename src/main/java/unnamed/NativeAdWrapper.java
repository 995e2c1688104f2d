/*
 * Adapts a Baidu NativeResponse to the shared BaseAdView interface. The getters map response
 * fields to title, images, source, button text and label, and getAdView builds a player view only
 * for video ads. Registration hands the clickable views to the SDK, whose exposure and click
 * callbacks are forwarded to the base class through dispatchShow and dispatchClick, so show and
 * click events arrive only after registration has run. The player view and the image list are
 * built on first use and then reused.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流原生广告
 */
public class NativeAdWrapper extends BaseAdView<NativeResponse> {
    private final Context appContext;
    protected XNativeView nativeView;

    public NativeAdWrapper(Context context, NativeResponse response, IAdListener listener) {
        super(response, listener);
        appContext = context;
    }

    @Override
    public void loadAd() {
    }

    @Override
    protected void onRegisterView(@NonNull ViewGroup container, @NonNull View view) {
        // Uses reflection to look up a method declared on BaseAdView that takes a container and a
        // view list; only when that lookup fails is the single view passed on as a one-element
        // list to onRegisterViews, otherwise nothing is registered here.
        boolean hasMethod = false;
        try {
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // 基类没有多视图注册方法时，退回到单视图列表注册
        if (!hasMethod) {
            LogUtil.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(view);
            onRegisterViews(container, views);
        }
    }

    @Override
    protected void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        // Nothing is registered when there is no response or the list of clickable views is empty.
        if (adObject != null && clickableViews != null && clickableViews.size() > 0) {
            ViewGroup finalContainer = container;
            // With a null container, the first clickable view is used if it is a ViewGroup,
            // otherwise its parent; for example, a TextView inside a LinearLayout makes that
            // layout the container, and a detached view leaves the container null.
            if (container == null) {
                View anchor = clickableViews.get(0);
                if (anchor instanceof ViewGroup) {
                    container = (ViewGroup) anchor;
                    finalContainer = container;
                } else if (anchor.getParent() != null) {
                    container = (ViewGroup) anchor.getParent();
                    finalContainer = container;
                } else {
                    container = null;
                    finalContainer = null;
                }
            }
            ViewGroup rootContainer = container;
            ViewGroup anchor1 = finalContainer;
            // The same list is passed both as the clickable views and as the creative views.
            adObject.registerViewForInteraction(rootContainer, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdUnionClick() {
                    LogUtil.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onADExposed() {
                    LogUtil.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded against the resolved container before the base
                    // class is told that the ad was shown.
                    adObject.recordImpression(anchor1);
                    dispatchShow();
                }

                @Override
                public void onADExposureFailed(int i) {
                }

                @Override
                public void onAdClick() {
                    LogUtil.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dispatchClick();
                }

                @Override
                public void onADStatusChanged() {
                    LogUtil.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
    }

    @Override
    public int getIconResId() {
        return R.mipmap.sceneadsdk_module_baidu_ad_logo;
    }

    @Override
    public String getLabel() {
        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adObject.getBaiduLogoUrl());
        return adObject.getBaiduLogoUrl();
    }

    @Override
    public View getAdView() {
        // Only a response with a video URL and a positive duration gets a player view; other ads
        // return null, and a player view once built is returned again on later calls.
        if (!TextUtils.isEmpty(adObject.getVideoUrl()) && adObject.getDuration() > 0) {
            if (nativeView == null) {
                nativeView = new XNativeView(appContext);
                nativeView.setShowProgress(true);
                nativeView.setProgressBarColor(Color.GRAY);
                nativeView.setProgressBackgroundColor(Color.BLACK);
                nativeView.setProgressHeightInDp(1);

                nativeView.setNativeItem(adObject);
                nativeView.render();
            }
            return nativeView;
        } else {
            LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    @Override
    public String getButtonText() {
        // Picks the download label when isValid reports action type 2, and the detail label
        // otherwise.
        return AdCoreConfig.getContext().getResources().getString(isValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public String getTitle() {
        return adObject.getDesc();
    }

    @Override
    public String getDescription() {
        return adObject.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Built once: a single image URL takes precedence over the multi-picture list, and an ad
        // with neither gives an empty list, which is cached as well.
        if (tags == null) {
            tags = new ArrayList<>();
            if (!TextUtils.isEmpty(adObject.getImageUrl())) {
                tags.add(adObject.getImageUrl());
            } else if (adObject.getMultiPicUrls() != null && adObject.getMultiPicUrls().size() > 0) {
                tags.addAll(adObject.getMultiPicUrls());
            }
        }
        return tags;
    }

    @Override
    public String getSource() {
        return adObject.getBrandName();
    }

    @Override
    public String getPlatform() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAdId() {
        return adObject.getTitle();
    }

    @Override
    public boolean isValid() {
        return adObject.getAdActionType() == 2;
    }
}
