// Stand-in for the Kuaishou ad SDK (vendor-only, not rebuilt): an image of a native ad.
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();
}
