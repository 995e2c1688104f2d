/*
 * Stores named ints and nested objects in insertion order through a LinkedHashMap. Each put
 * returns this for chaining, and a repeated name keeps its first position but takes the new value.
 */
package com.syvetor.base.orderjson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * JSON对象，按放入的顺序保存字段
 */
public class OrderedJsonObject {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public OrderedJsonObject putInt(String name, int value) {
        values.put(name, value);
        return this;
    }

    public OrderedJsonObject putObject(String name, OrderedJsonObject value) {
        values.put(name, value);
        return this;
    }
}
