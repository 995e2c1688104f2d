// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the render of a native ad (obfuscated name).
package com.telmeno.core.adcore.ad.view.style;

public interface h extends AdRender {
}
