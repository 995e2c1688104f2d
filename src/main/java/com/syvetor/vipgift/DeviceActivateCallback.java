/*
 * Reports the outcome of device activation as success or failure.
 */
package com.syvetor.vipgift;

interface DeviceActivateCallback {
    void onSuccess();
    void onFailure();
}
