// Stand-in for the Sigmob WindAd SDK (vendor-only, not rebuilt): a loaded native ad (never produced here).
package com.sigmob.windad.natives;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.windad.WindAdError;

import java.util.List;

public interface WindNativeAdData {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getCTAText();

    int getAdPatternType();

    void bindViewForInteraction(View view, List<View> clickableViews, List<View> creativeViews, View dislikeView, NativeADEventListener listener);

    void bindImageViews(List<ImageView> imageViews, int defaultImageRes);

    void bindMediaView(ViewGroup mediaLayout, NativeADMediaListener listener);

    void pauseVideo();

    void resumeVideo();

    void destroy();

    interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();

        void onVideoError(WindAdError error);
    }
}
