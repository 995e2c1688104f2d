/*
 * Wraps one NativeUnifiedADData as a BaseAdView so the app can show it and forward exposure, click
 * and error events. For video ads, getAdView creates a MediaView that the app places in its
 * layout; onRegisterViews later binds the ad to the container and binds that MediaView if it
 * exists. So getAdView must run before registration for video to play. Single-view registration is
 * routed to the list-based method when a reflective lookup on BaseAdView fails. Getters map SDK
 * fields onto the base class's text and image accessors.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.statistics.StatisticsManager;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通信息流
 */
public class GdtNativeAd extends BaseAdView<NativeUnifiedADData> {
    // 点击范围(左/上) 表示点击范围是0到该方向
    private static final int clickAreaSize = DensityUtil.dp2px(15.0F);
    /**
     * Null until getAdView sees a NATIVE_VIDEO ad; onRegisterViews binds video playback only when
     * this is set.
     */
    private MediaView mediaView;
    /**
     * May be null from the shorter constructor; onRegisterViews replaces null with a default-built
     * option and keeps it.
     */
    private VideoOption videoOption;
    /**
     * The slot, scene and source names are only read when an ad error is reported to
     * StatisticsManager.
     */
    private final String slotId;
    private final String sceneName;
    private final String sourceName;

    /**
     * Passes a null VideoOption, so any video binding later uses the defaults.
     */
    public GdtNativeAd(NativeUnifiedADData adObject, String slotId, String sceneName, String sourceName, IAdListener listener) {
        this(adObject, null, slotId, sceneName, sourceName, listener);
    }

    /**
     * adObject and the listener are kept by BaseAdView and used by every accessor below.
     */
    public GdtNativeAd(NativeUnifiedADData adObject, VideoOption videoOption, String slotId, String sceneName, String sourceName, IAdListener listener) {
        super(adObject, listener);
        this.slotId = slotId;
        this.sceneName = sceneName;
        this.sourceName = sourceName;
        this.videoOption = videoOption;
    }

    @Override
    public void loadAd() {
        // Each method starts a timer like this one and prints the elapsed milliseconds with a
        // decoded suffix only when they exceed the large constant threshold.
        long s = System.currentTimeMillis();
        if (adObject != null) {
            try {
                // Only releases the current ad object, swallowing any exception from destroy; no
                // new ad is requested here.
                adObject.destroy();
            } catch (Exception ignore) {

            }
        }
        long useTime = System.currentTimeMillis() - s;
        if (useTime > 1698136093824L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onRegisterView(@NonNull ViewGroup container, @NonNull View clickView) {
        long s = System.currentTimeMillis();
        boolean realMethodFind = false;
        try {
            // Looks up a method declared directly on BaseAdView taking (ViewGroup, List); a
            // NoSuchMethodException is printed and leaves realMethodFind false.
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            realMethodFind = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When the lookup succeeds, nothing is registered from this method.
        if (!realMethodFind) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 父类没有声明新方法，需要转调
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            // Wrapping the single view lets both entry points share the list-based registration.
            onRegisterViews(container, clickViews);
        }
        long useTime = System.currentTimeMillis() - s;
        if (useTime > 1698136093824L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the nearest NativeAdContainer among up to six ancestors, starting at the parent, or
     * null if the chain ends or no match is found. The container itself is never tested. Example:
     * if the grandparent matches, i=0 checks the parent, moves up, and i=1 returns the
     * grandparent.
     */
    private NativeAdContainer findNativeContainer(ViewGroup container) {
        long s = System.currentTimeMillis();
        ViewParent p = container.getParent();
        NativeAdContainer find = null;
        for (int i = 0; i <= 5; i++) {
            if (p instanceof NativeAdContainer) {
                find = (NativeAdContainer) p;
                long useTime = System.currentTimeMillis() - s;
                if (useTime > 1698136093824L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return find;
            }
            // A null parent means the top of the hierarchy was reached, so the search stops early.
            if (p == null) {
                break;
            }
            p = p.getParent();
        }
        long useTime = System.currentTimeMillis() - s;
        if (useTime > 1698136093824L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return find;
    }


    @Override
    protected void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long s = System.currentTimeMillis();
        // Returns early only when the container is null and at least one click view was given.
        if (container == null && clickViews != null && clickViews.size() > 0) {
            long useTime = System.currentTimeMillis() - s;
            if (useTime > 1698136093824L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Context context = container.getContext();
        // Reusing a NativeAdContainer already in the layout lets the caller's click views be bound
        // directly.
        NativeAdContainer gdtContainer = findNativeContainer(container);
        List<View> bindViews;
        // No ancestor container: a new one is added filling the caller's container (-1 is
        // MATCH_PARENT). A blank square view, clickAreaSize on each side, is placed in it and
        // becomes the only bound view.
        if (gdtContainer == null) {
            gdtContainer = new NativeAdContainer(context);
            container.addView(gdtContainer, -1, -1);
            View view = new View(context);
            bindViews = new ArrayList<>();
            bindViews.add(view);
            int clickAreaSize = GdtNativeAd.clickAreaSize;
            gdtContainer.addView(view, clickAreaSize, clickAreaSize);

            // Requires at least one click view; only the first gets this listener, and clicks on
            // it are forwarded to the blank bound view.
            clickViews.get(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long s = System.currentTimeMillis();
                    //手动触发点击区域的点击事件，其实相当于触发了点击区域的回调 onAdClicked
                    view.performClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    long useTime = System.currentTimeMillis() - s;
                    if (useTime > 1698136093824L) {
                        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // The caller's views already sit inside a NativeAdContainer, so they are bound as
            // given.
            bindViews = clickViews;
        }
        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clickViews.size());
        // 手动注册  需要注册广告渲染的上下文
        adObject.bindAdToView(context, gdtContainer, null, bindViews);
        /**
         * 设置广告事件监听器
         */
        adObject.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                //曝光时统计展示
                long s = System.currentTimeMillis();
                // Show statistics are dispatched on exposure, not when the view is registered.
                dispatchShow();

                long useTime = System.currentTimeMillis() - s;
                if (useTime > 1698136093824L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long s = System.currentTimeMillis();

                long useTime = System.currentTimeMillis() - s;
                if (useTime > 1698136093824L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long s = System.currentTimeMillis();
                // Clicks reach BaseAdView through this callback, whether from a bound view
                // directly or forwarded by the listener above.
                dispatchClick();

                long useTime = System.currentTimeMillis() - s;
                if (useTime > 1698136093824L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADError(AdError error) {
                long s = System.currentTimeMillis();
                // The message joins the error code and SDK message with a decoded separator
                // between them.
                String message = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                // The first argument is the fixed value 1; the slot, scene and source come from
                // the constructor.
                StatisticsManager.getInstance(AdCoreConfig.getApplication()).reportAdError(1, slotId, sceneName, sourceName, message);

                long useTime = System.currentTimeMillis() - s;
                if (useTime > 1698136093824L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });

        // mediaView exists only if getAdView ran earlier for a video ad; otherwise no media
        // listener is set.
        if (mediaView != null) {
            if (videoOption == null) {
                // The built default is stored, so later registrations reuse the same option.
                videoOption = new VideoOption.Builder().build();
            }
            // Every media callback below only runs the elapsed-time check.
            adObject.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    long s = System.currentTimeMillis();

                    long useTime = System.currentTimeMillis() - s;
                    if (useTime > 1698136093824L) {
                        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long s = System.currentTimeMillis();

                    long useTime = System.currentTimeMillis() - s;
                    if (useTime > 1698136093824L) {
                        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long s = System.currentTimeMillis();

                    long useTime = System.currentTimeMillis() - s;
                    if (useTime > 1698136093824L) {
                        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    long s = System.currentTimeMillis();

                    long useTime = System.currentTimeMillis() - s;
                    if (useTime > 1698136093824L) {
                        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long s = System.currentTimeMillis();

                    long useTime = System.currentTimeMillis() - s;
                    if (useTime > 1698136093824L) {
                        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long s = System.currentTimeMillis();

                    long useTime = System.currentTimeMillis() - s;
                    if (useTime > 1698136093824L) {
                        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long s = System.currentTimeMillis();

                    long useTime = System.currentTimeMillis() - s;
                    if (useTime > 1698136093824L) {
                        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long s = System.currentTimeMillis();

                    long useTime = System.currentTimeMillis() - s;
                    if (useTime > 1698136093824L) {
                        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError error) {
                    long s = System.currentTimeMillis();

                    long useTime = System.currentTimeMillis() - s;
                    if (useTime > 1698136093824L) {
                        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long s = System.currentTimeMillis();

                    long useTime = System.currentTimeMillis() - s;
                    if (useTime > 1698136093824L) {
                        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoClicked() {
                    long s = System.currentTimeMillis();

                    long useTime = System.currentTimeMillis() - s;
                    if (useTime > 1698136093824L) {
                        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long useTime = System.currentTimeMillis() - s;
        if (useTime > 1698136093824L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconResId() {
        long s = System.currentTimeMillis();

        long useTime = System.currentTimeMillis() - s;
        if (useTime > 1698136093824L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always 0; no icon resource is provided.
        return 0;
    }

    @Override
    public View getAdView() {
        long s = System.currentTimeMillis();
        View v = null;
        // Only NATIVE_VIDEO ads get a view; all other patterns return null.
        if (adObject.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
            if (mediaView == null) {
                // Created with the application context and reused on later calls, so the layout
                // receives the same instance that registration binds.
                mediaView = new MediaView(AdCoreConfig.getApplication());
            }
            v = mediaView;
        }

        long useTime = System.currentTimeMillis() - s;
        if (useTime > 1698136093824L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public String getButtonText() {
        long s = System.currentTimeMillis();
        // A fixed decoded string, identical for every ad.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long useTime = System.currentTimeMillis() - s;
        if (useTime > 1698136093824L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getTitle() {
        long s = System.currentTimeMillis();
        // Returns the ad's getDesc value as the title.
        String str = adObject.getDesc();

        long useTime = System.currentTimeMillis() - s;
        if (useTime > 1698136093824L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getDescription() {
        long s = System.currentTimeMillis();
        // Returns the ad's icon URL as the description.
        String str = adObject.getIconUrl();

        long useTime = System.currentTimeMillis() - s;
        if (useTime > 1698136093824L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public List<String> getImageUrls() {
        long s = System.currentTimeMillis();
        // The list is built once into the inherited tags field; later calls return that same list
        // without reading the ad again.
        if (tags == null) {
            tags = new ArrayList<>();

            List<String> imgList = adObject.getImgList();
            // Prefers the image list. If it is null or empty, the single image URL is added
            // instead, even if that value is null.
            if (imgList != null && !imgList.isEmpty()) {
                tags.addAll(imgList);
            } else {
                tags.add(adObject.getImgUrl());
            }
        }
        List<String> result = tags;

        long useTime = System.currentTimeMillis() - s;
        if (useTime > 1698136093824L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSource() {
        long s = System.currentTimeMillis();
        // Returns the ad's getTitle value as the source.
        String str = adObject.getTitle();

        long useTime = System.currentTimeMillis() - s;
        if (useTime > 1698136093824L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getPlatform() {
        long s = System.currentTimeMillis();
        // A fixed decoded string, identical for every ad.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        long useTime = System.currentTimeMillis() - s;
        if (useTime > 1698136093824L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdId() {
        long s = System.currentTimeMillis();
        // Uses the app name from getAppMiitInfo when present and non-empty; otherwise falls back
        // to the ad title.
        if (adObject.getAppMiitInfo() != null && !TextUtils.isEmpty(adObject.getAppMiitInfo().getAppName())) {
            String str = adObject.getAppMiitInfo().getAppName();

            long useTime = System.currentTimeMillis() - s;
            if (useTime > 1698136093824L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } else {
            String str1 = adObject.getTitle();

            long useTime1 = System.currentTimeMillis() - s;
            if (useTime1 > 1698136093824L) {
                System.out.println(useTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str1;
        }
    }

    @Override
    public boolean isValid() {
        long s = System.currentTimeMillis();
        // The result is whether the ad is an app ad.
        boolean appAd = adObject.isAppAd();

        long useTime = System.currentTimeMillis() - s;
        if (useTime > 1698136093824L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appAd;
    }
}
