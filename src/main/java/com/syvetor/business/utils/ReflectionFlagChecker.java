/*
 * Reads a public static boolean field by reflection, with the class and field names decoded at
 * class load; a missing class or field, or any other failure, gives false.
 */
package com.syvetor.business.utils;

import com.syvetor.vipgift.StringDecoder;

/**
 * 通过反射读取一个系统类的布尔静态字段，读不到时为 false
 */
public class ReflectionFlagChecker {
    private static final String CLASS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String FIELD_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean isReflectiveFlagEnabled() {
        try {
            return Class.forName(CLASS_NAME).getField(FIELD_NAME).getBoolean(null);
        } catch (Exception e) {
            return false;
        }
    }
}
