// Stand-in for the Baidu Mobads SDK (vendor-only, not rebuilt): its R8-renamed internal ad-product class, named only in a cast.
package com.baidu.mobads.sdk.internal;

public class dn {
}
