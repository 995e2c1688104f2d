/*
 * Reports a funnel of app lifecycle and permission-dialog events to AnalyticsHelper, each as a
 * JSON object holding a state name, a numeric state value and a first-run flag. Each public report
 * method builds that object with buildEvent, may add dialog text or elapsed times, sends it under
 * the shared eventKey, and then writes a float stage into currentStage. Durations depend on call
 * order: reportAppStart stamps the session start and reportAppCreate stamps the page start. Four
 * AtomicBoolean flags, never reset here, let the state 4, 5, 6 and 7 events fire at most once, and
 * methods that share a flag send only the first of them.
 */
package com.syvetor.business.statistics;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.syvetor.business.utils.AnalyticsHelper;
import com.syvetor.business.utils.AppConfig;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsReporter {
    /**
     * 埋点上报类
     */

    private static final String eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Shared by reportAppHidden and reportAppHiddenDetailed: whichever wins the compareAndSet
     * first sends state 6, and the other returns without sending.
     */
    private static final AtomicBoolean stageSixSent = new AtomicBoolean(false);
    /**
     * Guards the state 7 quit event in reportAppQuit.
     */
    private static final AtomicBoolean quitSent = new AtomicBoolean(false);
    /**
     * Shared by reportPageShown, reportPageLeave and reportPageEnter, so only one state 4 event is
     * ever sent.
     */
    private static final AtomicBoolean pageSent = new AtomicBoolean(false);
    /**
     * Shared by reportAdRequest and reportAdLoadResult, so only one state 5 event is ever sent.
     */
    private static final AtomicBoolean loadSent = new AtomicBoolean(false);

    /**
     * Last stage written by any report method, 0.0f before the first one. It is read only by
     * reportAppQuit, which stays silent once this is 6.0 or higher.
     */
    private static float currentStage;

    /**
     * putDurations subtracts this without a check, so before markSessionStart runs, the session
     * field holds the current time minus zero.
     */
    private static long sessionStartMillis = 0L;
    /**
     * putDurations writes the page duration only while this is above zero, so events sent before
     * reportAppCreate leave that field out.
     */
    private static long lastStartMillis = 0L;

    /**
     * The whole part of each stage matches the state value that sets it, and the fraction tells
     * which method set it. For example, state 51 from reportPrivacyChoice gives 2.21 on allow and
     * 2.22 on deny. Only 6.0 and 7.0 reach the 6.0 limit in reportAppQuit.
     */
    private static final float STAGE_1_0 = 1.0f;
    private static final float STAGE_2_0 = 2.0f;
    private static final float STAGE_2_1 = 2.1f;
    private static final float STAGE_2_11 = 2.11f;
    private static final float STAGE_2_12 = 2.12f;
    private static final float STAGE_2_2 = 2.2f;
    private static final float STAGE_2_21 = 2.21f;
    private static final float STAGE_2_22 = 2.22f;
    private static final float STAGE_2_3 = 2.3f;
    private static final float STAGE_2_31 = 2.31f;
    private static final float STAGE_2_32 = 2.32f;
    private static final float STAGE_3_0 = 3.0f;
    private static final float STAGE_4_1 = 4.1f;
    private static final float STAGE_4_2 = 4.2f;
    private static final float STAGE_4_3 = 4.3f;
    private static final float STAGE_5_1 = 5.1f;
    private static final float STAGE_5_2 = 5.2f;
    private static final float STAGE_6_0 = 6.0f;
    private static final float STAGE_7_0 = 7.0f;

    @NonNull
    private static JSONObject buildEvent(@NonNull String activityState, int activityStateValue) {
        // Fills three fields: the state name, the integer state value and the cached first-run
        // flag. A JSONException is only printed, so a partly filled object can still be returned
        // and sent, but the result is never null.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loadCachedFlag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private static Boolean cachedFlag = null;

    private static boolean loadCachedFlag() {
        if (cachedFlag == null) {
            // Reads AppConfig once, at the first event, and reuses the answer, so every event in
            // this run carries the same flag even if the config changes later.
            cachedFlag = AppConfig.getInstance().isFirstRun();
        }
        return cachedFlag;
    }

    /**
     * 记录会话开始时间戳。
     */
    public static void markSessionStart() {
        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis());
        // The clock is read again here, so the logged time and the stored time can differ by a few
        // milliseconds.
        sessionStartMillis = System.currentTimeMillis();
    }

    /**
     * 标记页面启动时间戳。
     */
    public static void markPageStart() {
        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis());
        lastStartMillis = System.currentTimeMillis();
    }

    /**
     * 辅助方法：填充弹窗所需信息。
     */
    private static void putPopInfo(@NonNull JSONObject json, @NonNull String popTitle, String popClickElement) {
        if (json == null) return;
        try {
            // Each field is written only when its text is non-empty, so the popup reports, which
            // pass "" as the click element, send the title alone.
            if (!TextUtils.isEmpty(popTitle))
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popTitle);
            if (!TextUtils.isEmpty(popClickElement))
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popClickElement);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 辅助方法：计算会话时长和单次阶段时长。
     */
    private static void putDurations(@NonNull JSONObject json) {
        if (json == null) return;
        try {
            // Example: session start 10,000, page start 12,500, now 15,000 gives a session
            // duration of 5,000 ms and a page duration of 2,500 ms.
            long now = System.currentTimeMillis();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - sessionStartMillis);
            if (lastStartMillis > 0) json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - lastStartMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户在弹窗上的选择（状态值 51）。
     */
    public static void reportPrivacyChoice(boolean allow) {
        // The three choice reports share one shape: state 51, a dialog title, and a click label
        // picked by allow, followed by a stage update.
        JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String title = StringDecoder.decode(new byte[]{}, new byte[]{});
        String click = allow ? StringDecoder.decode(new byte[]{-95, -23, -56, -97, -64, -10}, new byte[]{}) :
                StringDecoder.decode(new byte[]{4, 50, 112, 94, 89, 36}, new byte[]{});
        putPopInfo(json, title, click);
        AnalyticsHelper.trackEvent(eventKey, json);
        // The stage is written after the send, so it records the user's choice for a later
        // reportAppQuit check.
        currentStage = allow ? STAGE_2_21 : STAGE_2_22;
    }

    /**
     * 用户在弹窗上的选择（状态值 51）。
     */
    public static void reportStorageChoice(boolean allow) {
        JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String title = StringDecoder.decode(new byte[]{}, new byte[]{});
        String click = allow ? StringDecoder.decode(new byte[]{-18, -41, -121, -95, -113, -56}, new byte[]{}) :
                StringDecoder.decode(new byte[]{62, -93, 74, -49, 99, -75}, new byte[]{});
        putPopInfo(json, title, click);
        AnalyticsHelper.trackEvent(eventKey, json);
        // Allow moves to 2.31 and deny to 2.32.
        currentStage = allow ? STAGE_2_31 : STAGE_2_32;
    }

    /**
     * 用户在弹窗上的选择（状态值 51）。
     */
    public static void reportPhoneChoice(boolean allow) {
        JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String title = StringDecoder.decode(new byte[]{}, new byte[]{});
        String click = allow ? StringDecoder.decode(new byte[]{126, -61, 23, -75, 31, -36}, new byte[]{}) :
                StringDecoder.decode(new byte[]{-121, -27, -13, -119, -38, -13}, new byte[]{});
        putPopInfo(json, title, click);
        AnalyticsHelper.trackEvent(eventKey, json);
        // Allow moves to 2.11 and deny to 2.12.
        currentStage = allow ? STAGE_2_11 : STAGE_2_12;
    }

    /**
     * 上报状态值 3，并记录页面开始时间。
     */
    public static void reportAppCreate() {
        JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
        AnalyticsHelper.trackEvent(eventKey, json);
        currentStage = STAGE_3_0;
        // The page start is stamped after this event is sent, so the page duration in later state
        // 4, 5 and 7 events counts from this point.
        markPageStart();
    }

    /**
     * 上报状态值 5（只上报一次），附带时长信息。
     *
     * @param isRequestLoadEcpm 是否请求加载 ECPM
     */
    public static void reportAdRequest(boolean isRequestLoadEcpm) {
        // The flag is flipped before any work, so of two concurrent callers only one builds and
        // sends the event.
        if (!loadSent.compareAndSet(false, true)) return;
        JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
        putDurations(json);
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isRequestLoadEcpm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsHelper.trackEvent(eventKey, json);
        currentStage = STAGE_5_1;
    }

    /**
     * 上报状态值 5（与 reportAdRequest 共用一次性标记），附带时长信息。
     *
     * @param isRequestLoadEcpm 是否请求加载 ECPM
     */
    public static void reportAdLoadResult(boolean isRequestLoadEcpm) {
        // If reportAdRequest already took loadSent, this returns at once and the stage stays 5.1.
        if (!loadSent.compareAndSet(false, true)) return;
        JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
        putDurations(json);
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isRequestLoadEcpm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsHelper.trackEvent(eventKey, json);
        currentStage = STAGE_5_2;
    }

    /**
     * 上报状态值 6（只上报一次）。
     */
    public static void reportAppHidden() {
        // A detailed hide sent earlier blocks this one. Either way the stage becomes 6.0, which
        // suppresses any later quit event.
        if (!stageSixSent.compareAndSet(false, true)) return;
        JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
        AnalyticsHelper.trackEvent(eventKey, json);
        currentStage = STAGE_6_0;
    }

    /**
     * 上报状态值 1，并记录会话开始时间。
     */
    public static void reportAppStart() {
        JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        AnalyticsHelper.trackEvent(eventKey, json);
        currentStage = STAGE_1_0;
        // The session stamp is taken after the state 1 event is sent, and every later duration is
        // measured from it.
        markSessionStart();
    }

    /**
     * App退出事件（状态值 7），阶段已达到 6 及以上时不上报，且只上报一次。
     */
    public static void reportAppQuit(@NonNull String quitAppWay) {
        // The stage check runs before the flag, so a quit skipped here does not use up quitSent.
        // If a later report, such as reportAppLaunched, lowers the stage below 6.0, a quit can
        // still be sent.
        if (currentStage >= STAGE_6_0) return;
        if (!quitSent.compareAndSet(false, true)) return;
        JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
        putDurations(json);
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), quitAppWay);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsHelper.trackEvent(eventKey, json);
        // Stage 7.0 also meets the 6.0 limit, so a repeated call stops at the stage check before
        // it reaches the flag.
        currentStage = STAGE_7_0;
    }

    /**
     * 上报状态值 4（只上报一次），附带时长信息。
     */
    public static void reportPageShown() {
        if (!pageSent.compareAndSet(false, true)) return;
        JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
        putDurations(json);
        AnalyticsHelper.trackEvent(eventKey, json);
        // reportPageEnter and reportPageLeave set 4.2 and 4.3 instead, if they win pageSent first.
        currentStage = STAGE_4_1;
    }

    /**
     * 上报弹窗状态（状态值 50）。
     */
    public static void reportPopupShown() {
        JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        // Only the title is written, because putPopInfo skips the empty click element.
        putPopInfo(json, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        AnalyticsHelper.trackEvent(eventKey, json);
        currentStage = STAGE_2_2;
    }

    /**
     * 上报弹窗状态（状态值 50）。
     */
    public static void reportPopupClosed() {
        JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putPopInfo(json, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        AnalyticsHelper.trackEvent(eventKey, json);
        // Same payload as reportPopupShown. Only the stage differs, 2.3 here.
        currentStage = STAGE_2_3;
    }

    /**
     * 上报弹窗状态（状态值 50）。
     */
    public static void reportPopupDismissed() {
        JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putPopInfo(json, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        AnalyticsHelper.trackEvent(eventKey, json);
        // This sets stage 2.1.
        currentStage = STAGE_2_1;
    }

    /**
     * 上报状态值 2。
     */
    public static void reportAppLaunched() {
        JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        AnalyticsHelper.trackEvent(eventKey, json);
        // Stage 2.0 is below 6.0, so calling this after a hide re-enables a quit event that has
        // not yet been sent.
        currentStage = STAGE_2_0;
    }

    /**
     * 上报状态值 4（与 reportPageShown 共用一次性标记），附带时长信息。
     */
    public static void reportPageLeave() {
        if (!pageSent.compareAndSet(false, true)) return;
        JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
        putDurations(json);
        AnalyticsHelper.trackEvent(eventKey, json);
        // This sets stage 4.3.
        currentStage = STAGE_4_3;
    }

    /**
     * 上报状态值 4（与 reportPageShown 共用一次性标记），附带时长信息。
     */
    public static void reportPageEnter() {
        if (!pageSent.compareAndSet(false, true)) return;
        JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
        putDurations(json);
        AnalyticsHelper.trackEvent(eventKey, json);
        // This sets stage 4.2.
        currentStage = STAGE_4_2;
    }

    /**
     * 上报状态值 6（与 reportAppHidden 共用一次性标记），附带时长信息。
     */
    public static void reportAppHiddenDetailed() {
        if (!stageSixSent.compareAndSet(false, true)) return;
        JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
        // Unlike reportAppHidden, this adds session and page durations before sending.
        putDurations(json);
        AnalyticsHelper.trackEvent(eventKey, json);
        currentStage = STAGE_6_0;
    }
}
