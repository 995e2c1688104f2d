/*
 * Holds the share-type property key, decoded once when the class loads.
 */
package com.syvetor.business.statistics;

import com.syvetor.vipgift.StringDecoder;

/**
 * 神策埋点的字段名
 */
public class SensorsEventNames {
    public static final String shareTypeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
