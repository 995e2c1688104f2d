// Stand-in for the maker's SDK (com.telmeno.core): callback of a request.
package com.telmeno.core.base.net;

public interface ResponseCallback<T> {
    void onSuccess(T result);

    void onFail(String msg);
}
