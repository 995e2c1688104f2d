// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the render of a native ad (AdRender is INativeAdRender under another name).
package com.telmeno.core.adcore.ad.view.style;

public interface AdRender extends INativeAdRender {
}
