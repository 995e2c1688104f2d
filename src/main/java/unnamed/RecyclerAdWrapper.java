/*
 * Adapts one recycler ad data object from the SDK to the base ad view. It exposes the ad's text,
 * image and identity fields through getters, and binds clicks, close events and an optional video
 * view when views are registered. The close event reaches the listener on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.haorui.sdk.core.ad.recycler.RecyclerAdData;
import cn.haorui.sdk.core.ad.recycler.RecyclerAdMediaListener;
import cn.haorui.sdk.core.ad.recycler.RecylcerAdInteractionListener;

import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.bingomobicore.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdWrapper extends BaseAdView<RecyclerAdData> {
    private Activity activity;

    public RecyclerAdWrapper(RecyclerAdData o, @Nullable IAdListener adListener) {
        super(o, adListener);
    }

    /**
     * Both accessors return the same listener field; the anonymous interaction listener reads it
     * through them.
     */
    public static IAdListener getListener(RecyclerAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static IAdListener getCallbackListener(RecyclerAdWrapper wrapper) {
        return wrapper.adListener;
    }

    @Override
    public void loadAd() {
        // When an ad object is present, this calls destroy on it and ignores any exception.
        if(adObject!=null){
            try{
                adObject.destroy();
            }catch (Exception e){
            }
        }
    }
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // Nothing is bound unless there is an ad object and at least one click view.
        if(adObject!=null&&clickViews!=null&&clickViews.size()>0) {
            ViewGroup view =null;
            // With a null container the first click view must be a ViewGroup or have a parent;
            // otherwise view stays null when its parent is read below.
            if(container==null) {
                View clickView = clickViews.get(0);
                if(clickView instanceof ViewGroup){
                    view = (ViewGroup)clickView;
                }else if(clickView.getParent()!=null) {
                    view = (ViewGroup) clickView.getParent();
                }
            }else{
                view = container;
            }

            // A copy is passed so later changes to the caller's list do not reach the SDK.
            List<View> newClicks = new ArrayList<>(clickViews);
            // The interaction listener is bound to the parent of the chosen view, while the media
            // view below binds to the view itself.
            adObject.bindAdToView(activity,(ViewGroup)view.getParent(), newClicks, new RecylcerAdInteractionListener() {
                private void notifyClosed() {
                    // The null check guards against an ad created without a listener, which the
                    // constructor allows.
                    if(getListener(RecyclerAdWrapper.this)!=null){
                        getCallbackListener(RecyclerAdWrapper.this).onAdClosed();
                    }
                }

                @Override
                public void onAdClicked() {
                    dispatchClick();
                }
                @Override
                public void onAdClosed() {
                    // The close notification is posted to the main thread, so listener code may
                    // touch views.
                    MainThreadDispatcher.runOnMainThread(()->{
                        notifyClosed();
                    },false);
                }

                @Override
                public void onAdRenderFailed() {

                }
            });

            // pattern type 2: video ad
            if(adObject.getAdPatternType()==2){
                // The media callbacks are empty, so video events are not reported further.
                adObject.bindMediaView(view, new RecyclerAdMediaListener() {

                    @Override
                    public void onVideoCompleted() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onVideoLoaded() {

                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoResume() {

                    }

                    @Override
                    public void onVideoStart() {

                    }
                });
            }
        }
    }

    @Override
    public int getIconResId() {
        return R.mipmap.sceneadsdk_module_bingomobi_ad_tag;
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public String getButtonText() {
        if(adObject.getInteractionType()== 1){
            return "";
        }else{
            return "";
        }
    }

    @Override
    public String getTitle() {
        // The title is taken from the SDK's content field, and getDescription from its icon URL
        // field.
        return adObject.getContent();
    }

    @Override
    public String getDescription() {
        return adObject.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached in the base field, holding at most the first image URL; an ad
        // without images caches an empty list.
        if(tags == null) {
            tags = new ArrayList<>();
            if (adObject.getImgUrls() != null && adObject.getImgUrls().length > 0){
                String url = adObject.getImgUrls()[0];
                tags.add(url);
            }
        }
        return tags;
    }

    @Override
    public String getSource() {
        return adObject.getFrom();
    }


    @Override
    public String getPlatform() {
        return "bingomobi";
    }

    @Override
    public String getAdId() {
        // The ad id is taken from the SDK's title field.
        return adObject.getTitle();
    }

    @Override
    public boolean isValid() {
        // Only interaction type 1 counts as valid.
        return adObject.getInteractionType()== 1;
    }
}
