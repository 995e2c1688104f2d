// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): a result callback.
package com.telmeno.core.adcore.core;

public interface ResultCallback<T> {
    void onResult(T result);
}
