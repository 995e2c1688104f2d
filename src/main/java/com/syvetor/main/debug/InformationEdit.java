/*
 * Reads the debug ecpm input from PropertyStore under KEY_ECPM; getEcpmInput returns an empty
 * string when nothing is stored under that key.
 */
package com.syvetor.main.debug;

import com.syvetor.business.utils.PropertyStore;
import com.syvetor.vipgift.StringDecoder;

/**
 * 调试时填写的信息，保存在调试配置文件里
 */
public class InformationEdit {
    private static final String KEY_ECPM = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getEcpmInput() {
        return PropertyStore.getInstance().getProperty(KEY_ECPM, "");
    }
}
