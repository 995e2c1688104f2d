// Stand-in for the maker's SDK (com.telmeno.core): holder of one value.
package com.telmeno.core.base.common;

public class ValueHolder<T> {
    private final T value;

    public ValueHolder(T value) {
        this.value = value;
    }
}
