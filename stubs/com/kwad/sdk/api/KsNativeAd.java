// Stand-in for the Kuaishou ad SDK (vendor-only, not rebuilt): a loaded native ad (never produced here).
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.List;
import java.util.Map;

public interface KsNativeAd {
    String getActionDescription();

    String getAdDescription();

    String getAppIconUrl();

    String getAppName();

    String getAdSource();

    int getInteractionType();

    List<KsImage> getImageList();

    Map<String, Object> getMediaExtraInfo();

    View getVideoView(Context context, KSAdVideoPlayConfigImpl config);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
