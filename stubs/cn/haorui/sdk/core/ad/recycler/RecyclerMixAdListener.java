// Stand-in for the haorui ad SDK (vendor-only, not rebuilt): feed ad callbacks.
package cn.haorui.sdk.core.ad.recycler;

import java.util.List;

import cn.haorui.sdk.core.loader.AdListener;

public interface RecyclerMixAdListener extends AdListener<List<RecyclerAdData>> {
}
