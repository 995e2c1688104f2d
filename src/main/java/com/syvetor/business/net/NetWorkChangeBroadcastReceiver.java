/*
 * On every broadcast it receives, reads the active network and posts a NetworkStateEvent on the
 * default EventBus: 0 when a network is active and available, 1 otherwise. FragmentTrackHelper's
 * sibling PushAutoTrackHelper is told of each broadcast before that check.
 */
package com.syvetor.business.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

import unnamed.NetworkStateEvent;

public class NetWorkChangeBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network counts as no connection, so both having no network and having an
        // unavailable one post 1.
        if (info != null && info.isAvailable()) {
            //网络连接
            EventBus.getDefault().post(new NetworkStateEvent(0));
        } else {
            //无连接
            EventBus.getDefault().post(new NetworkStateEvent(1));
        }
    }
}
