// Stand-in for the haorui ad SDK (vendor-only, not rebuilt): a loaded ad (never produced here) and its data.
package cn.haorui.sdk.core.loader;

public interface IAd {
    AdData getData();

    void setInteractionListener(InteractionListener listener);

    interface AdData {
        String getAderId();

        String getFromId();
    }
}
