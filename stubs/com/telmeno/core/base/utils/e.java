// Stand-in for the maker's SDK (com.telmeno.core): MmkvHelper under its shortened name.
package com.telmeno.core.base.utils;

import com.tencent.mmkv.MMKV;

public class e extends MmkvHelper {
    public static MMKV b(String id) {
        return getMmkv(id);
    }
}
