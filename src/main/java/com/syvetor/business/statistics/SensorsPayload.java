package com.syvetor.business.statistics;

/**
 * 神策上报数据的基类，子类用 AutoSensorsField 标记要上报的字段
 */
public class SensorsPayload {
}
