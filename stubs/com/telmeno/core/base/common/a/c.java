// Stand-in for the maker's SDK (com.telmeno.core): its directory names.
package com.telmeno.core.base.common.a;

import com.syvetor.vipgift.StringDecoder;

public class c {
    public static final String e = StringDecoder.decode(new byte[]{}, new byte[]{});
}
