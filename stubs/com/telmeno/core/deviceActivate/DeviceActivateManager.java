// Stand-in for the maker's SDK (com.telmeno.core): its device activation front; activation with the maker's server is not rebuilt, so no channel is known to be natural.
package com.telmeno.core.deviceActivate;

public class DeviceActivateManager {
    public static DeviceActivateManager getInstance() {
        return u.h();
    }

    public boolean isNatureChannel() {
        return false;
    }

    public void updateStatus(int status, String result) {
    }
}
