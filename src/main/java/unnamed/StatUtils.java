/*
 * Helpers for statistics records. One starts a named HandlerThread and returns a Handler on its
 * looper. Another wraps an event name and JSON content into a Stat stamped with the session and
 * cache time. A third reads a list of strings from a JSON array. A fourth turns a batch of cached
 * Stat records into one upload object. buildUploadJson reads back the fields that createStat fills
 * and works out each event's age as the current time minus statCacheTime.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmeno.core.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {
    
    @NonNull
    public static Handler createHandler(@NonNull final String name) {
        long startTime = System.currentTimeMillis();
        Handler handler = createHandler(name, null);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1698136092176L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }
    
    @NonNull
    public static Handler createHandler(@NonNull final String name, @Nullable Handler.Callback callback) {
        long startTime = System.currentTimeMillis();
        // The thread is started before getLooper is called; getLooper waits until the looper
        // exists. Nothing here ever quits the thread, so the caller owns its lifetime.
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        Handler handler = new Handler(thread.getLooper(), callback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1698136092176L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }
    
    @NonNull
    public static Stat createStat(String mEvent, JSONObject mJson) {
        long startTime = System.currentTimeMillis();
        // A new record starts with both upload flags false, so it is neither marked for upload nor
        // counted as uploaded.
        Stat stat = new Stat();
        stat.sessionId = com.telmeno.core.base.utils.SessionUtils.getSessionId();
        stat.eventName = mEvent;
        // A null JSON value is stored as an empty string, which buildUploadJson later turns back
        // into an empty content object.
        stat.content = mJson == null ? "" : mJson.toString();
        stat.statCacheTime = com.telmeno.core.base.utils.TimeUtils.getCurrentTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1698136092176L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }
    
    public static void logDebug(String msg) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1698136092176L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Nullable
    public static List<String> parseStringArray(JSONObject json) {
        long startTime = System.currentTimeMillis();
        if (json == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1698136092176L) {
                System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            JSONArray accountJsonArr = json.optJSONArray(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (accountJsonArr == null || accountJsonArr.length() == 0) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1698136092176L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                List<String> accountArr = new ArrayList<>(accountJsonArr.length());
                for (int i = 0; i < accountJsonArr.length(); i++) {
                    // Each element is expected to be a JSON object; if the field is absent,
                    // optString adds an empty string.
                    accountArr.add(accountJsonArr.optJSONObject(i).optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1698136092176L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return accountArr;
            }
        }
    }
    
    @Nullable
    public static JSONObject buildUploadJson(List<Stat> caches, long uploadStartTime) {
        long startTime = System.currentTimeMillis();
        JSONObject parentJson = new JSONObject();
        JSONArray eventsArr = new JSONArray();
        try {
            long currentTime = com.telmeno.core.base.utils.TimeUtils.getCurrentTime();
            String globalSession = com.telmeno.core.base.utils.SessionUtils.getSessionId();
            for (Stat stat : caches) {
                JSONObject eventJson = new JSONObject();
                eventJson.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                eventJson.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                JSONObject contentJson;
                // Null or empty content starts a fresh object. Non-empty content is parsed, and
                // text that is not valid JSON throws JSONException, which abandons the whole
                // batch.
                if (TextUtils.isEmpty(stat.content)) {
                    contentJson = new JSONObject();
                } else {
                    contentJson = new JSONObject(stat.content);
                }
                // Each event's content gets the current global session, the upload start time and
                // the event's own session, overwriting any keys of the same names.
                contentJson.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), globalSession);
                contentJson.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), uploadStartTime);
                contentJson.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                eventJson.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), contentJson);
                // Age is measured in the units of TimeUtils.getCurrentTime: for example, cached at
                // 1000 and sent at 4500 gives 3500.
                eventJson.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime - stat.statCacheTime);
                eventsArr.put(eventJson);
            }
            parentJson.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), eventsArr);
        } catch (JSONException e) {
            logDebug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        // parentJson gets its only entry after the loop, so a JSONException anywhere inside the
        // loop leaves it empty and this check then returns null.
        if (parentJson.has(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1698136092176L) {
                System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parentJson;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1698136092176L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
