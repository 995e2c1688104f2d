// Stand-in for the maker's SDK (com.telmeno.core): its standard name shown in the debug panel.
package com.telmeno.core.standard;

import com.syvetor.vipgift.StringDecoder;

public class b {
    public static String b() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
