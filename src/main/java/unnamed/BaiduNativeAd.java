/*
 * Adapts a native ad response from the ad SDK to the BaseAdView contract. Its getters map fields
 * of the wrapped adObject onto the base class's title, description, image, source and id slots.
 * View registration hands the caller's views to the SDK and turns its exposure and click callbacks
 * into dispatchShow and dispatchClick. A single view enters through onRegisterView, which forwards
 * to onRegisterViews only when its reflective lookup fails. The image URL list is built on first
 * request and cached in the inherited tags field.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends BaseAdView<NativeResponse> {
    public BaiduNativeAd(NativeResponse nativeResponse, IAdListener adListener) {
        super(nativeResponse, adListener);
    }

    @Override
    public void loadAd() {
        // Does nothing beyond the timing check; all ad data comes from the NativeResponse given to
        // the constructor.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onRegisterView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        boolean hasMethod = true;
        // Only registers here when the base class lacks the list-based variant
        try {
            // getDeclaredMethod sees only methods declared on BaseAdView itself, not inherited
            // ones. A miss throws, its stack trace is printed and hasMethod is cleared.
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            hasMethod = false;
        }
        if (!hasMethod) {
            LogUtil.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wraps the single view so the list path does the registration; with a null viewGroup,
            // onRegisterViews then derives the container from this view.
            ArrayList arrayList = new ArrayList();
            arrayList.add(view);
            onRegisterViews(viewGroup, arrayList);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onRegisterViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        ViewGroup containerView = viewGroup;
        long startTime = System.currentTimeMillis();
        // When the ad object is missing or the list is null or empty, nothing is registered, so no
        // exposure or click is ever dispatched.
        if (this.adObject != null && list != null && list.size() > 0) {
            // Without a container, the first view stands in. For example, a FrameLayout is used
            // itself, while a Button is replaced by its parent.
            if (viewGroup == null) {
                View view = list.get(0);
                if (view instanceof ViewGroup) {
                    viewGroup = (ViewGroup) view;
                    containerView = viewGroup;
                } else if (view.getParent() != null) {
                    viewGroup = (ViewGroup) view.getParent();
                    containerView = viewGroup;
                } else {
                    // A first view with no parent leaves the SDK with a null container, and
                    // impressions are recorded against null.
                    containerView = null;
                    viewGroup = null;
                }
            }
            // Captured as a final local so the anonymous listener can report the impression
            // against the container chosen above.
            final View impressionView = containerView;
            // The same list is passed for both view arguments of registerViewForInteraction.
            this.adObject.registerViewForInteraction(viewGroup, list, list, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long eventStart = System.currentTimeMillis();
                    LogUtil.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded with the SDK before listeners hear of the show
                    // through dispatchShow.
                    BaiduNativeAd.this.adObject.recordImpression(impressionView);
                    BaiduNativeAd.this.dispatchShow();
                    long eventElapsed = System.currentTimeMillis() - eventStart;
                    if (eventElapsed > 1698136092651L) {
                        System.out.println(eventElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long eventStart = System.currentTimeMillis();
                    long eventElapsed = System.currentTimeMillis() - eventStart;
                    if (eventElapsed > 1698136092651L) {
                        System.out.println(eventElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long eventStart = System.currentTimeMillis();
                    long eventElapsed = System.currentTimeMillis() - eventStart;
                    if (eventElapsed > 1698136092651L) {
                        System.out.println(eventElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long eventStart = System.currentTimeMillis();
                    LogUtil.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Each SDK click is forwarded to the listener through dispatchClick.
                    BaiduNativeAd.this.dispatchClick();
                    long eventElapsed = System.currentTimeMillis() - eventStart;
                    if (eventElapsed > 1698136092651L) {
                        System.out.println(eventElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long eventStart = System.currentTimeMillis();
                    long eventElapsed = System.currentTimeMillis() - eventStart;
                    if (eventElapsed > 1698136092651L) {
                        System.out.println(eventElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconResId() {
        long startTime = System.currentTimeMillis();
        // The same logo resource is returned for every ad.
        int resId = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resId;
    }

    @Override
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        // The label is the logo URL from the response, not text.
        String baiduLogoUrl = this.adObject.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null, so callers build their own view and register it through
        // onRegisterView or onRegisterViews.
        return null;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        // The button text follows isValid, so it depends on the response's action type.
        int stringRes = isValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String string = AdCoreConfig.getContext().getResources().getString(stringRes);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        // The title slot is filled with the response's description text.
        String desc = this.adObject.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        // The description slot carries the icon URL.
        String iconUrl = this.adObject.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built only on the first call; later changes to the response are not picked
        // up.
        if (this.tags == null) {
            this.tags = new ArrayList();
            // A single image URL wins over the multi-picture list; with neither, an empty list is
            // cached and returned.
            if (!TextUtils.isEmpty(this.adObject.getImageUrl())) {
                this.tags.add(this.adObject.getImageUrl());
            } else if (this.adObject.getMultiPicUrls() != null && this.adObject.getMultiPicUrls().size() > 0) {
                this.tags.addAll(this.adObject.getMultiPicUrls());
            }
        }
        List<String> list = this.tags;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public String getSource() {
        long startTime = System.currentTimeMillis();
        // The source slot holds the brand name.
        String brandName = this.adObject.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public String getPlatform() {
        long startTime = System.currentTimeMillis();
        // Returns a decoded constant that does not depend on the response.
        String platform = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platform;
    }

    @Override
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        // The ad id is the response's title.
        String title = this.adObject.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        // True only for action type 2; getButtonText uses this to pick its string resource.
        boolean z = this.adObject.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
