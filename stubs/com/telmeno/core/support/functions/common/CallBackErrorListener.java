// Stand-in for the maker's SDK (com.telmeno.core): error callback of its coin and withdraw calls.
package com.telmeno.core.support.functions.common;

public interface CallBackErrorListener {
    void onError(CommonResp resp);
}
