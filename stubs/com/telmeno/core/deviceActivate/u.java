// Stand-in for the maker's SDK (com.telmeno.core): DeviceActivateManager under its shortened name.
package com.telmeno.core.deviceActivate;

public class u extends DeviceActivateManager {
    private static final u INSTANCE = new u();

    public static u h() {
        return INSTANCE;
    }

    public boolean l() {
        return isNatureChannel();
    }
}
