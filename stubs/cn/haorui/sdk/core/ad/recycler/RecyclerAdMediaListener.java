// Stand-in for the haorui ad SDK (vendor-only, not rebuilt): feed ad video callbacks.
package cn.haorui.sdk.core.ad.recycler;

public interface RecyclerAdMediaListener {
    void onVideoLoaded();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError();
}
