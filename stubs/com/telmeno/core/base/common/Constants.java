// Stand-in for the maker's SDK (com.telmeno.core): its path constants.
package com.telmeno.core.base.common;

import com.syvetor.vipgift.StringDecoder;

public class Constants {
    public static class Paths {
        public static final String LOG_FILE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
