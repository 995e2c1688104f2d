/*
 * Wraps a TTNativeAd behind the BaseAdView contract and answers the ad-data getters by reading
 * from that SDK object. Registration goes from onRegisterView to onRegisterViews, which attaches a
 * download listener built from the AdLoader. It then registers the views with an interaction
 * listener that forwards clicks to dispatchClick and impressions to dispatchShow. getImageUrls
 * keeps its result in the inherited tags field, so the URL list is built only on the first call.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.csjcore.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FeedNativeAdData extends BaseAdView<TTNativeAd> {
    /**
     * Handed to each AdDownloadListener created in onRegisterViews; this class uses it nowhere
     * else.
     */
    private AdLoader adLoader;

    public FeedNativeAdData(TTNativeAd itemBean, IAdListener iAdListener, AdLoader adLoader) {
        super(itemBean, iAdListener);
        this.adLoader = adLoader;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Releases the wrapped ad; any exception thrown by destroy is swallowed, so this
            // method does not fail from that call.
            this.adObject.destroy();
        } catch (Exception unused) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136093766L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRegisterView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean methodFound = false;
        try {
            // Only whether the method exists matters; the returned Method is discarded and never
            // invoked.
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            methodFound = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Registration happens here only when the reflective lookup threw NoSuchMethodException:
        // the single view is wrapped in a one-element list and passed on. When the lookup
        // succeeds, this method registers nothing.
        if (!methodFound) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> arrayList = new ArrayList<>();
            arrayList.add(view);
            onRegisterViews(viewGroup, arrayList);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136093766L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onRegisterViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null ad, a null list or an empty list skip registration entirely, so no listener is
        // attached and no click or show is ever dispatched for these views.
        if (this.adObject != null && list != null && list.size() > 0) {
            // A missing container is taken from the first view: the view itself if it is a
            // ViewGroup, otherwise its parent, otherwise it stays null. For example, a TextView
            // inside a FrameLayout yields that FrameLayout.
            if (viewGroup == null) {
                View firstView = list.get(0);
                if (firstView instanceof ViewGroup) {
                    viewGroup = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    viewGroup = (ViewGroup) firstView.getParent();
                } else {
                    viewGroup = null;
                }
            }
            // Two separate copies go to the SDK as the clickable and the creative view lists, so
            // both roles get the same views and later changes to the caller's list do not reach
            // the SDK.
            ArrayList<View> arrayList = new ArrayList<>(list);
            ArrayList<View> arrayList2 = new ArrayList<>(list);
            // A new download listener replaces any earlier one on each registration.
            this.adObject.setDownloadListener(new AdDownloadListener(this.adLoader));
            this.adObject.registerViewForInteraction(viewGroup, arrayList, arrayList2, new TTNativeAd.AdInteractionListener() {

                // Ordinary clicks and creative clicks both end in dispatchClick, so listeners
                // cannot tell the two apart.
                @Override
                public void onAdClicked(View view, TTNativeAd tTNativeAd) {
                    long currentTimeMillis = System.currentTimeMillis();
                    FeedNativeAdData.this.dispatchClick();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1698136093766L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd tTNativeAd) {
                    long currentTimeMillis = System.currentTimeMillis();
                    FeedNativeAdData.this.dispatchClick();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1698136093766L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The SDK's impression callback is the only path to dispatchShow in this class.
                @Override
                public void onAdShow(TTNativeAd tTNativeAd) {
                    long currentTimeMillis = System.currentTimeMillis();
                    FeedNativeAdData.this.dispatchShow();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1698136093766L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136093766L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getPosId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str;
        // The id sits inside a JSONObject stored in the SDK's media extra map. A null map gives an
        // empty string. A missing entry or a non-JSON value throws, and the exception is caught
        // and also gives an empty string.
        Map<String, Object> mediaExtraInfo = this.adObject.getMediaExtraInfo();
        if (mediaExtraInfo != null) {
            try {
                str = ((JSONObject) mediaExtraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception unused) {
                str = "";
            }
        } else {
            str = "";
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136093766L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public int getIconResId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The drawable is fixed and does not depend on the wrapped ad.
        int i = R.drawable.sceneadsdk_module_csj_ad_tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136093766L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call asks the SDK again; no view is cached here.
        View adView = this.adObject.getAdView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136093766L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        String buttonText = this.adObject.getButtonText();
        // TextUtils.isEmpty covers both null and "", and either case gets the same fixed fallback
        // text.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136093766L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = this.adObject.getDescription();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136093766L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        TTImage icon = this.adObject.getIcon();
        if (icon != null) {
            String imageUrl = icon.getImageUrl();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1698136093766L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imageUrl;
        }
        long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis22 > 1698136093766L) {
            System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // The list is built once and then reused, so callers share one mutable list, and images
        // the SDK reports later are not picked up. A null image list leaves an empty list cached,
        // and the SDK is not asked again.
        if (this.tags == null) {
            this.tags = new ArrayList<>();
            List<TTImage> imageList = this.adObject.getImageList();
            if (imageList != null) {
                for (TTImage tTImage : imageList) {
                    this.tags.add(tTImage.getImageUrl());
                }
            }
        }
        List<String> list = this.tags;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136093766L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public String getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        String source = this.adObject.getSource();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136093766L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public String getPlatform() {
        long currentTimeMillis = System.currentTimeMillis();
        // The result is a constant, identical for every instance and every ad.
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136093766L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    @Override
    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = this.adObject.getTitle();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136093766L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only interaction type 4 counts as valid; every other type returns false.
        boolean isDownloadType = this.adObject.getInteractionType() == 4;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136093766L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDownloadType;
    }
}
