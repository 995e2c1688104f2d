// Stand-in for the maker's SDK (com.telmeno.core): base of its bus events (a code and an optional payload).
package com.telmeno.core.base.common;

public class BaseEvent<T> {
    private int what;
    private T data;

    public BaseEvent() {
    }

    public BaseEvent(int what) {
        this.what = what;
    }

    public BaseEvent(int what, T data) {
        this.what = what;
        this.data = data;
    }
}
