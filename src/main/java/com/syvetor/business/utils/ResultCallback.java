/*
 * Callback with separate success and failure signals, neither carrying data.
 */
package com.syvetor.business.utils;

public interface ResultCallback {
    void success();

    void onFailure();
}
