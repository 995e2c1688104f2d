// Stand-in for the haorui ad SDK (vendor-only, not rebuilt): a loaded feed ad (never produced here).
package cn.haorui.sdk.core.ad.recycler;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import cn.haorui.sdk.core.loader.IAd;

public interface RecyclerAdData {
    String getTitle();

    String getContent();

    String getIconUrl();

    String[] getImgUrls();

    String getFrom();

    int getInteractionType();

    int getAdPatternType();

    IAd.AdData getData();

    void bindAdToView(Activity activity, ViewGroup container, List<View> clickViews, RecylcerAdInteractionListener listener);

    void bindMediaView(ViewGroup mediaView, RecyclerAdMediaListener listener);

    void destroy();
}
