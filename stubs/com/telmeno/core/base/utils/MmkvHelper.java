// Stand-in for the maker's SDK (com.telmeno.core): opens an MMKV store by id.
package com.telmeno.core.base.utils;

import com.tencent.mmkv.MMKV;

public class MmkvHelper {
    public static MMKV getMmkv(String id) {
        return MMKV.mmkvWithID(id);
    }
}
