/*
 * Adapts a WindNativeAdData native ad to the BaseAdView contract. The fields set by
 * createMediaLayout decide what onRegisterViews binds: it builds the MediaViewLayout returned by
 * getAdView and, from the ad's pattern type, either prepares one ImageView or switches on video
 * mode. onRegisterViews binds the caller's views so exposure and click events reach dispatchShow
 * and dispatchClick, then attaches the image list or the media container.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmeno.core.adcore.ad.view.media.MediaViewLayout;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.sigmobcore.R;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;

import java.util.ArrayList;
import java.util.List;

public class SigmobNativeAd extends BaseAdView<WindNativeAdData> {
    /**
     * Returned by getAdView; its a() child hosts the image or the video.
     */
    private MediaViewLayout mediaViewLayout;
    /**
     * Null unless the pattern type was 2 or 3; then holds exactly one ImageView.
     */
    private List<ImageView> imageViews;
    /**
     * True only after createMediaLayout saw pattern type 1.
     */
    private boolean videoMode;

    public SigmobNativeAd(WindNativeAdData windNativeAdData, @Nullable IAdListener adListener){
        super(windNativeAdData,adListener);
    }

    @Override
    public void loadAd() {
        try {
            if (adObject != null)
                adObject.destroy();
        }catch (Exception e) {
        }
    }

    void createMediaLayout(Activity context){
        mediaViewLayout = new MediaViewLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        mediaViewLayout.setLayoutParams(layoutParams);

//        AdPatternType 1: video, 2 and 3: image
        switch (adObject.getAdPatternType()) {
            // Types 2 and 3 share one branch; a type matched by no case leaves imageViews null and
            // videoMode as it was, so onRegisterViews binds neither images nor media.
            case 2:
            case 3:
                ImageView imageView = new ImageView(context);
                // A fresh list on each call, so repeated calls keep only the newest view.
                imageViews = new ArrayList<>();
                imageViews.add(imageView);
                mediaViewLayout.a().addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                videoMode = false;
                LogUtil.debug(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 1:
                // Video needs no view here; onRegisterViews later hands the a() container to the
                // ad as its media view.
                videoMode = true;
                LogUtil.debug(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
        }
    }

    @Override
    protected void onRegisterViews(@NonNull ViewGroup viewGroup, @NonNull List<View> clickViews) {
        // The caller's clickViews fill both click-view arguments, so all of them report clicks.
        adObject.bindViewForInteraction(viewGroup, clickViews, clickViews, null, new NativeADEventListener() {
            @Override
            public void onAdError(WindAdError windAdError) {
                // Display errors reach the listener with code and message only when it implements
                // IAdListener2; with no listener they are dropped.
                if(adListener != null) {
                    if (adListener instanceof IAdListener2) {
                        ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(windAdError.getErrorCode(), windAdError.getMessage()));
                    } else {
                        adListener.onAdShowFailed();
                    }
                }
            }

            @Override
            public void onAdExposed() {
                dispatchShow();
            }

            @Override
            public void onAdClicked() {
                dispatchClick();
            }

            @Override
            public void onAdDetailShow() {

            }

            @Override
            public void onAdDetailDismiss() {

            }
        });
        // Runs only when createMediaLayout took the image branch.
        if (imageViews != null) {
            adObject.bindImageViews(imageViews, 0);
        }
        // The media callbacks passed below are all left empty.
        if(videoMode) {
            adObject.bindMediaView(mediaViewLayout.a(), new WindNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoError(WindAdError error) {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoLoad() {

                }
            });
        }

    }

    @Override
    public int getIconResId() {
        // Drawable from this module's resources used as the ad tag icon.
        return R.drawable.sceneadsdk_module_sigmob_ad_tag;
    }

    @Override
    public View getAdView() {
        // Null until createMediaLayout has run.
        return mediaViewLayout;
    }

    @Override
    public String getButtonText() {
        return adObject.getCTAText();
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
        return null;
    }

    @Override
    public String getSource() {
        return adObject.getTitle();
    }

    @Override
    public String getPlatform() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAdId() {
        return adObject.getTitle();
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
