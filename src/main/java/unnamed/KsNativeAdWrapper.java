/*
 * Adapts a KsNativeAd from the kwad SDK to the BaseAdView interface of the ad core. The getters
 * read fields straight from the wrapped adObject, and the image URL list is built once and cached
 * in the inherited tags field. View registration goes through onRegisterViews. It picks a
 * container and registers it with the SDK object, along with a listener that turns click and show
 * callbacks into dispatchClick and dispatchShow on the base class. onRegisterView reaches
 * onRegisterViews only when its reflection check fails.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.kuaishoucore.R;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAdWrapper extends BaseAdView<KsNativeAd> {
    /**
     * BaseAdView holds the SDK ad and the listener; adObject is what every getter here reads.
     */
    public KsNativeAdWrapper(KsNativeAd ksAd, IAdListener listener) {
        super(ksAd, listener);
    }

    /**
     * Does no loading of its own; the wrapped ad arrives through the constructor.
     */
    @Override
    public void loadAd() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis() - a;
        if (b > 1698136091461L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    

    /**
     * Returns the wrapped SDK object directly.
     */
    public KsNativeAd getAd() {
        long a = System.currentTimeMillis();
        KsNativeAd ad = this.adObject;
        long b = System.currentTimeMillis() - a;
        if (b > 1698136091461L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Checks by reflection whether BaseAdView itself declares a method of a given name that takes
     * a ViewGroup and a List. Only when it does not does this method register adContent, as a
     * one-element list, through onRegisterViews. When the method is found, nothing is registered
     * here.
     */
    @Override
    protected void onRegisterView(@NonNull   ViewGroup adContainer, @NonNull View adContent) {
        long a = System.currentTimeMillis();
        boolean hasMethod = false;
        try {
            // getDeclaredMethod looks only at methods declared in BaseAdView, not inherited ones,
            // and throws NoSuchMethodException when none matches.
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class,
                    List.class);
            hasMethod = true;
        }catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Fall back to the list-based registration when the base class lacks it
        if (!hasMethod) {
            // Logs a warning, then wraps the single content view in the list form that
            // onRegisterViews takes.
            LogUtil.warn(null,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> tt = new ArrayList<>();
            tt.add(adContent);
            onRegisterViews(adContainer,tt);
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1698136091461L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers the views with the SDK so it reports clicks and impressions. A missing ad, or a
     * null or empty list, returns without registering anything.
     */
    @Override
    protected void onRegisterViews(@NonNull ViewGroup adContainer, @NonNull List<View> tts) {
        long a = System.currentTimeMillis();
        if(adObject == null||tts == null ||tts.size() <= 0) {
            long b = System.currentTimeMillis() - a;
            if (b > 1698136091461L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ViewGroup views = adContainer;
        // With no container given, the first view serves as the container if it is a ViewGroup,
        // and otherwise its parent does; a detached view that is not a group leaves the container
        // null.
        if (views == null) {
            View tt = tts.get(0);
            if (tt instanceof ViewGroup) {
                views = (ViewGroup) tt;
            } else {
                if (tt.getParent()!= null) {
                    views = (ViewGroup) tt.getParent();
                } else {
                    views = null;
                }
            }
        }
        // The listener maps the SDK's click and show callbacks to dispatchClick and dispatchShow;
        // the two download tips callbacks do nothing.
        adObject.registerViewForInteraction(views, tts, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ad) {
                long a = System.currentTimeMillis();
                dispatchClick();
                long b = System.currentTimeMillis() - a;
                if (b > 1698136091460L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow(KsNativeAd ad) {
                long a = System.currentTimeMillis();
                dispatchShow();
                long b = System.currentTimeMillis() - a;
                if (b > 1698136091460L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long a = System.currentTimeMillis();
                long b = System.currentTimeMillis() - a;
                if (b > 1698136091460L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override

            public void onDownloadTipsDialogDismiss() {
                long a = System.currentTimeMillis();
                long b = System.currentTimeMillis() - a;
                if (b > 1698136091460L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Returns false and leaves the confirm listener unused.
            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener downloadConfirmListener) {
                long a = System.currentTimeMillis();
                long b = System.currentTimeMillis() - a;
                if (b > 1698136091460L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }
        });
        long b = System.currentTimeMillis() - a;
        if (b > 1698136091461L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a drawable from the core module's R class.
     */
    @Override
    public int getIconResId() {
        long a = System.currentTimeMillis();
        int tt =  R.drawable.sceneadsdk_kuaishow_ks_ad_tag;
        long b = System.currentTimeMillis() - a;
        if (b > 1698136091461L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tt;
    }

    /**
     * Creates a new video view on each call, with sound off, using the context from AdCoreConfig.
     */
    @Override
    public View getAdView() {
        long a = System.currentTimeMillis();
        KSAdVideoPlayConfigImpl playConfig = new KSAdVideoPlayConfigImpl();
        playConfig.setVideoSoundEnable(false);
        View videoView = adObject.getVideoView(AdCoreConfig.getContext(),playConfig);
        long b = System.currentTimeMillis() - a;
        if (b > 1698136091461L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoView;
    }

    /**
     * Falls back to a fixed decoded label when the SDK's action description is null or empty.
     */
    @Override
    public String getButtonText() {
        long a = System.currentTimeMillis();
        String str = adObject.getActionDescription();
        if (TextUtils.isEmpty(str)) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1698136091461L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * The title is the SDK's ad description text.
     */
    @Override
    public String getTitle() {
        long a = System.currentTimeMillis();
        String str = adObject.getAdDescription();
        long b = System.currentTimeMillis() - a;
        if (b > 1698136091461L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * The description is the SDK's app icon URL.
     */
    @Override
    public String getDescription() {
        long a = System.currentTimeMillis();
        String str = adObject.getAppIconUrl();
        long b = System.currentTimeMillis() - a;
        if (b > 1698136091461L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Built on the first call and cached in tags, so later calls return the same list without
     * reading the SDK again; a null image list gives an empty list.
     */
    @Override
    public List<String> getImageUrls() {
        long a = System.currentTimeMillis();
        if (this.tags == null) {
            this.tags = new ArrayList<>();
            List<KsImage> kimages = adObject.getImageList();
            if (kimages != null){
                for (KsImage img : kimages) {
                    this.tags.add(img.getImageUrl());
                }
            }
        }
        List<String> result = this.tags;
        long b = System.currentTimeMillis() - a;
        if (b > 1698136091461L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes through the SDK's ad source string.
     */
    @Override
    public String getSource() {
        long a = System.currentTimeMillis();
        String str = adObject.getAdSource();
        long b = System.currentTimeMillis() - a;
        if (b > 1698136091461L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns a constant name built by StringDecoder.
     */
    @Override
    public String getPlatform() {
        long a = System.currentTimeMillis();
        String ks = StringDecoder.decode(new byte[]{}, new byte[]{});
        long b = System.currentTimeMillis() - a;
        if (b > 1698136091461L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ks;
    }

    /**
     * The id is the app name reported by the SDK.
     */
    @Override
    public String getAdId() {
        long a = System.currentTimeMillis();
        String str = adObject.getAppName();
        long b = System.currentTimeMillis() - a;
        if (b > 1698136091461L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * True only when the SDK's interaction type is 1; every other type counts as invalid here.
     */
    @Override
    public boolean isValid() {
        long a = System.currentTimeMillis();
        boolean equal = adObject.getInteractionType() == 1;
        long b = System.currentTimeMillis() - a;
        if (b > 1698136091461L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equal;
    }
}
