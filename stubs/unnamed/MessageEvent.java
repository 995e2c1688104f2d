// Stand-in for SmartRefreshLayout 1.x's RefreshLayout/RefreshKernel interface, under the name the decompiled callers use (what the layout hands to its header, footer and listeners).
package unnamed;

public interface MessageEvent extends RefreshLayoutApi {
    MessageEvent setHeaderMaxDragRate(float rate);

    MessageEvent setEnableNestedScroll(boolean enabled);
}
