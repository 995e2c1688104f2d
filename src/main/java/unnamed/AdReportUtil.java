/*
 * Builds small event payloads from ad state and passes them to x.v1, and maps an ad type code to
 * one of two labels. reportStringBool and reportStringLong each create a fresh JSONObject with two
 * entries, one holding the caller's key and one holding the value, and submit it under a fixed
 * event name. logStateAndReport and reportLong are thin front ends that pick the key and forward
 * one argument. No state is shared between calls, so they may run in any order.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.x;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReportUtil {

    /**
     * Chooses between two fixed labels: adType 1 gives the first, and every other value, including
     * 0 or negative numbers, gives the second.
     */
    public static String getAdTypeLabel(int adType) {
        long firstStart = System.currentTimeMillis();
        String adString = adType == 1? StringDecoder.decode(new byte[]{}, new byte[]{}):StringDecoder.decode(new byte[]{}, new byte[]{});
        long firstCost = System.currentTimeMillis() - firstStart;
        if (firstCost > 1698136091984L) {
            System.out.println(firstCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adString;
    }

    public static void reportStringLong(String key, long adType) {
        long firstStart = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        // A JSONException here only prints its stack trace; the payload, possibly missing an
        // entry, is still submitted below.
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        x.v1(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long firstCost = System.currentTimeMillis() - firstStart;
        if (firstCost > 1698136091984L) {
            System.out.println(firstCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static void reportStringBool(String key, boolean isSuccess) {
        long firstStart = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        // Same handling as in reportStringLong: a failed put is printed and the partial payload is
        // still sent.
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSuccess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        x.v1(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long firstCost = System.currentTimeMillis() - firstStart;
        if (firstCost > 1698136091984L) {
            System.out.println(firstCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logStateAndReport(boolean isVideo, int loadNextCount, long time) {
        long firstStart = System.currentTimeMillis();
        // The log line carries all three arguments, but only isVideo goes on to the report below,
        // under its own fixed key.
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isVideo + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadNextCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
        reportStringBool(StringDecoder.decode(new byte[]{}, new byte[]{}), isVideo);
        long firstCost = System.currentTimeMillis() - firstStart;
        if (firstCost > 1698136091984L) {
            System.out.println(firstCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportLong(boolean isVideo, long cost, int hasTotalPriorSource) {
        long firstStart = System.currentTimeMillis();
        // Only cost is forwarded, sent as the long value under a fixed key.
        reportStringLong(StringDecoder.decode(new byte[]{}, new byte[]{}), cost);
        long firstCost = System.currentTimeMillis() - firstStart;
        if (firstCost > 1698136091984L) {
            System.out.println(firstCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
