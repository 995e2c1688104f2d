// Stand-in for UpdatePlugin's R8-shortened WifiFirstStrategy (impl.l; JitPack only): on Wi-Fi update silently, otherwise ask and show the download.
package org.lzh.framework.updatepluginlib.impl;

import com.blankj.utilcode.util.NetworkUtils;

import unnamed.UpdateStrategy;
import unnamed.Update;

public class l extends UpdateStrategy {
    private boolean wifi;

    @Override
    public boolean accepts(Update update) {
        wifi = NetworkUtils.isWifiConnected();
        return !wifi;
    }

    @Override
    public boolean isReady() {
        return !wifi;
    }

    @Override
    public boolean isEnabled() {
        return !wifi;
    }
}
