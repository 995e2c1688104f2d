// Stand-in for CacheWebView (JCenter only): its cache modes.
package ren.yale.android.cachewebviewlib;

public enum CacheType {
    NORMAL, FORCE
}
