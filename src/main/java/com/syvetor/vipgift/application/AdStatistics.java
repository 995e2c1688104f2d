/*
 * Receives third-party statistics events through IThirdPartyStatistics and acts only on event
 * names listed in EVENTS. For such an event it logs the name and properties, posts the properties
 * through GiftApiClient, and saves any non-empty id read from the response with StatisticsStore.
 * Request errors are only logged. Any Exception thrown while sending is printed and swallowed, so
 * it never reaches the caller of execUpload.
 */
package com.syvetor.vipgift.application;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.business.statistics.StatisticsStore;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import unnamed.GiftApiClient;

public class AdStatistics implements IThirdPartyStatistics {

    /**
     * Allow-list checked by execUpload. An event name not in this list is dropped without logging
     * or upload.
     */
    private static final List<String> EVENTS = Arrays.asList(new String[]{});

    @Override
    public void execUpload(Context context, String eventName, JSONObject properties) {
        try {
            if (EVENTS.contains(eventName)) {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + properties.toString());
                GiftApiClient.getInstance().sendRequestWithSequence(properties, response -> {
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), response.toString());

                    // optString returns an empty string when the key is absent, so a response
                    // without the id saves nothing.
                    String statId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!TextUtils.isEmpty(statId)) {
                        StatisticsStore.save(statId);
                    }
                }, error -> {
                    LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
