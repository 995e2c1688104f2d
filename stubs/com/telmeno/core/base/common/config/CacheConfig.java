// Stand-in for the maker's SDK (com.telmeno.core): its cache directories.
package com.telmeno.core.base.common.config;

import com.syvetor.vipgift.StringDecoder;

public class CacheConfig {
    public static final String IMAGE_CACHE_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});
}
