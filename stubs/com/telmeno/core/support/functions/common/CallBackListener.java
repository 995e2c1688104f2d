// Stand-in for the maker's SDK (com.telmeno.core): success callback of its coin and withdraw calls.
package com.telmeno.core.support.functions.common;

public interface CallBackListener<T> {
    void onSuccess(T result);
}
