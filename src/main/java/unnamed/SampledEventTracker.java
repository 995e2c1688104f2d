/*
 * Rate limiter that returns 5 for some requests and 0 for all others, and does nothing until
 * configure is given a non-empty list. release keeps a per-day set of keys: an event with the
 * target type and tag adds normalizeKey(adPositionId), and any other event removes it. tryAcquire
 * looks up normalizeKey(clientId) in that set for a matching position and listed request id, then
 * returns 5 with a chance of sampleRate percent. rollDayIfChanged runs before each read or write
 * of the set, so keys from an earlier day are cleared first.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * The class holds mutable state and has no synchronization of its own.
 */
public class SampledEventTracker implements RequestLimiter {

    /**
     * 采样率
     */
    private int sampleRate;

    /**
     * 允许的id列表
     */
    private List<String> allowedKeys;

    /**
     * 需要记录的事件类型
     */
    private final int targetType = 20001;

    /**
     * 需要记录的事件目标
     */
    private final String expectedTag = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * 上次记录的日期
     */
    private int currentDay = -1;

    /**
     * 今天记录到的id
     */
    private Set<String> seenKeys = new HashSet<>();

    /**
     * 该埋点是否生效
     */
    private boolean enabled = false;


    /**
     * Starts disabled with no rate or list until configure is called.
     */
    public SampledEventTracker() {

    }

    /**
     * The first call only records the day. A later call on a different day of the month clears the
     * set. Only the day of the month is compared, so calls on the 5th of two consecutive months,
     * with none in between, count as the same day.
     */
    private void rollDayIfChanged() {
        long sss = System.currentTimeMillis();
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // 内部键值重置
        if (this.currentDay == -1) {
            this.currentDay = currentDay;
        } else if (this.currentDay != currentDay) {
            seenKeys.clear();
            this.currentDay = currentDay;
        }
        long eee = System.currentTimeMillis();
        if(eee - sss > 1698136091737L){
            System.out.println((eee - sss) + StringDecoder.decode(new byte[]{},new byte[]{}));
        };
    }

    /**
     * 原样返回key
     */
    private String normalizeKey(String key) {
        // Every contains, add and remove on the set goes through this method, so any change to the
        // key form applies to all of them at once.
        long sss = System.currentTimeMillis();
        String output = key;
        long eee = System.currentTimeMillis();
        if(eee - sss > 1698136091737L){
            System.out.println((eee - sss) + StringDecoder.decode(new byte[]{},new byte[]{}));
        };
        return output;
    }

    /**
     * Returns 0 unless all of these hold: the limiter is enabled, adPositionId equals the decoded
     * constant, the request is neither first nor successful, requestId is non-empty and in
     * allowedKeys, and the client key was seen today.
     */
    @Override
    public int tryAcquire(String clientId, String adPositionId, String requestId,
                            boolean isFirstRequest, boolean isReqSuccess) {

        long sss = System.currentTimeMillis();

        int output;
        if (!enabled) {
            output = 0;
        }else if(StringDecoder.decode(new byte[]{},new byte[]{}).equals(adPositionId)){

            if (isFirstRequest || isReqSuccess) {
                output = 0;
            } else if ((!android.text.TextUtils.isEmpty(requestId)) && (
                    allowedKeys != null
                            && allowedKeys.contains(requestId))) {

                // The day is rolled before the lookup, so a key recorded yesterday cannot count
                // today.
                rollDayIfChanged();

                int result =  0;
                if (seenKeys.contains(normalizeKey(clientId))) {
                    Random rand = new Random();
                    // nextInt(100) gives 0 to 99, so a rate of 30 passes for 0 to 29, about 30
                    // percent of the time. A rate of 0 or less never passes, and 100 or more
                    // always passes.
                    int luckyNum = rand.nextInt(100);
                    if (luckyNum < sampleRate) {
                        result = 5;
                        LogUtil.createTag(StringDecoder.decode(new byte[]{},new byte[]{})).write(StringDecoder.decode(new byte[]{},new byte[]{}) + clientId);
                    } else {
                        LogUtil.createTag(StringDecoder.decode(new byte[]{},new byte[]{})).write(StringDecoder.decode(new byte[]{},new byte[]{}) + clientId);
                    }
                }
                output = result;
            } else {
                output = 0;
            }
        }else{
            output = 0;
        }

        long eee = System.currentTimeMillis();
        if(eee - sss > 1698136091737L){
            System.out.println((eee - sss) + StringDecoder.decode(new byte[]{},new byte[]{}));
        };
        return output;
    }

    /**
     * Does nothing unless the limiter is enabled and requestId equals the decoded constant.
     * Otherwise it adds or removes the position key depending on the event.
     */
    @Override
    public void release(String clientId, String adPositionId, String requestId,
                            int eventType, String eventTarget) {

        long sss = System.currentTimeMillis();

        if (!enabled) {
            long eee = System.currentTimeMillis();
            if(eee - sss > 1698136091737L){
                System.out.println((eee - sss) + StringDecoder.decode(new byte[]{},new byte[]{}));
            };
            return;
        }
        if(!StringDecoder.decode(new byte[]{},new byte[]{}).equals(requestId)){
            long eee = System.currentTimeMillis();
            if(eee - sss > 1698136091737L){
                System.out.println((eee - sss) + StringDecoder.decode(new byte[]{},new byte[]{}));
            };
            return;
        }
        rollDayIfChanged();
        // Both the type and the tag must match for the key to be added.
        if (eventType == targetType && expectedTag.equals(eventTarget)) {
            // 首次记录该id时输出日志
            String tmpid = normalizeKey(adPositionId);
            // add returns false for a key already present, so the log line is written only the
            // first time a key is seen each day.
            boolean flag = seenKeys.add(tmpid);
            if (flag) {
                LogUtil.createTag(StringDecoder.decode(new byte[]{},new byte[]{})).write(StringDecoder.decode(new byte[]{},new byte[]{}) + adPositionId + "   " + clientId);
            }
        } else {
            // 内部存在移除的操作，所以即使不存在也只会返回false
            if (seenKeys.remove(normalizeKey(adPositionId))) {
                LogUtil.createTag(StringDecoder.decode(new byte[]{},new byte[]{})).write(
                        StringDecoder.decode(new byte[]{},new byte[]{}) + adPositionId + "   " + clientId + eventType + "  " + eventTarget);
            }
        }
        long eee = System.currentTimeMillis();
        if(eee - sss > 1698136091737L){
            System.out.println((eee - sss) + StringDecoder.decode(new byte[]{},new byte[]{}));
        };
    }

    /**
     * Part of the RequestLimiter contract, and this limiter keeps no state for it.
     */
    @Override
    public void markStarted(String clientId, String key, String checkResult) {
        long sss = System.currentTimeMillis();

        // do nothing
        long eee = System.currentTimeMillis();
        if(eee - sss > 1698136091737L){
            System.out.println((eee - sss) + StringDecoder.decode(new byte[]{},new byte[]{}));
        };

    }

    /**
     * Keeps the list reference as passed, and computes enabled only here. Emptying that same list
     * later through another reference therefore does not disable the limiter, though contains
     * checks see the change. The seen keys and the recorded day are not reset.
     */
    public void configure(int rate, List<String> positions) {

        long sss = System.currentTimeMillis();

        sampleRate = rate;

        allowedKeys = positions;

        // A null or empty list disables the limiter. A rate is stored as given, with no range
        // check.
        enabled = allowedKeys != null && allowedKeys.size() > 0;

        LogUtil.createTag(
                StringDecoder.decode(new byte[]{},new byte[]{})).write(
                new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{},new byte[]{}))
                        .append(sampleRate)
                        .append(StringDecoder.decode(new byte[]{},new byte[]{}))
                        .append(positions != null ? positions.toString() : StringDecoder.decode(new byte[]{},new byte[]{}))
                        .append(StringDecoder.decode(new byte[]{},new byte[]{}))
                        .append(enabled ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{}))
                        .append(StringDecoder.decode(new byte[]{},new byte[]{}))
                        .toString()
        );

        long eee = System.currentTimeMillis();
        if(eee - sss > 1698136091737L){
            System.out.println((eee - sss) + StringDecoder.decode(new byte[]{},new byte[]{}));
        };
    }
}
