/*
 * Pulls a scheme string out of an Intent opened from a push message. extractScheme takes the text
 * of the intent's data URI, or a decoded string extra when that text is empty, and parses it as
 * JSON through parseExtraBean. It reports the bean's value to CocosBridge when the type matches,
 * and returns the value only when the type is confirmed, otherwise an empty string. One lazily
 * created instance serves all callers, and pushSdkName maps a numeric push SDK id to a decoded
 * name.
 */
package com.syvetor.vipgift;

import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.business.push.NotificationExtraBean;
import com.syvetor.business.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CocosBridge;

/**
 * 解析各家厂商推送消息传递过来的scheme；
 */
public class PushSchemeParser {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * parseExtraBean reads the fields under these keys and then discards them; only the value
     * under extrasKey is used.
     */
    private static final String ignoredStringKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ignoredIntKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secondIgnoredStringKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String thirdIgnoredStringKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String extrasKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Created by the first call to getInstance.
     */
    private static PushSchemeParser instance;

    private PushSchemeParser() {

    }

    /**
     * Always returns a bean, never null. When the outer JSON or the nested extras is malformed,
     * the catch logs a warning and returns a bean whose type and value remain at their defaults.
     */
    private NotificationExtraBean parseExtraBean(String json) {

        NotificationExtraBean extraBean = new NotificationExtraBean();
        try {
            JSONObject object = new JSONObject(json);

            // These reads do not affect the result, because their return values are dropped.
            object.optString(ignoredStringKey);
            object.optInt(ignoredIntKey);
            object.optString(secondIgnoredStringKey);
            object.optString(thirdIgnoredStringKey);
            String extras = object.optString(extrasKey);
            // The extras field holds JSON inside a string, so it is parsed a second time. A
            // missing key gives an empty string, which throws here and ends in the catch.
            JSONObject extrasObj = new JSONObject(extras);
            extraBean.setType(extrasObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            extraBean.setValue(extrasObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraBean;
    }

    /**
     * Double-checked creation: the lock is taken only while instance is still null, and the second
     * check stops two threads from each creating an instance.
     */
    public static PushSchemeParser getInstance() {
        if (null == instance) {
            synchronized (PushSchemeParser.class) {
                if (null == instance) {
                    instance = new PushSchemeParser();
                }
            }
        }
        return instance;
    }

    /**
     * Id 7, and any id other than 0 to 6 and 8, falls to the default name.
     */
    private String pushSdkName(byte whichPushSDK) {
        String channelName;
        switch (whichPushSDK) {
            case 0:
                channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 8:
                channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        return channelName;
    }

    public String extractScheme(Intent intent) {
        String json;
        // The data URI is the first source; the extra is read only when the URI is absent or gives
        // empty text.
        if (null != intent.getData()) {
            json = intent.getData().toString();
        } else {
            json = null;
        }

        if (TextUtils.isEmpty(json) && null != intent.getExtras()) {
            json = intent.getExtras().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        LogUtils.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);

        // With neither source the JSON parsing is skipped and an empty string is returned.
        if (TextUtils.isEmpty(json)) return "";

        NotificationExtraBean extraBean = parseExtraBean(json);

        // Reporting and returning are checked separately: a matched type is reported even if it is
        // not confirmed, and a confirmed type is returned even if it was not reported.
        if(extraBean.isTypeMatched()) {
            CocosBridge.getInstance().getPushReporter().report(extraBean.getValue());
        }
        if (extraBean.isTypeConfirmed()) {
            return extraBean.getValue();
        }
        return "";
    }

}
