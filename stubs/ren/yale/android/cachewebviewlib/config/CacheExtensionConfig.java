// Stand-in for CacheWebView's CacheExtensionConfig (JCenter only): the file extensions to cache.
package ren.yale.android.cachewebviewlib.config;

import java.util.HashSet;
import java.util.Set;

public class CacheExtensionConfig {
    private final Set<String> extensions = new HashSet<>();

    public CacheExtensionConfig addExtension(String extension) {
        extensions.add(extension);
        return this;
    }
}
