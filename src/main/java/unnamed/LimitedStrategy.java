/*
 * Scheduled check that enforces play limits. run calls checkLoginState, which stops the task when
 * the login state is not 1 and otherwise calls checkPlayTime. checkPlayTime asks the login session
 * for the play time and play count; once either reaches its limit, it calls onLimitRequested on
 * the login-state callback and then stops. Each step times itself and prints the elapsed time only
 * when it is above a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.support.api.AntiAddictionAPI;

/**
 * 限制情况策略
 */
class LimitedStrategy extends BaseScheduledTask {


    /**
     * 3,600,000 ms, which fits in an int.
     */
    private static final int ONE_HOUR_MS = 60*60*1000;

    private static final int MAX_COUNT = 15;

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        checkLoginState();
        long cost = System.currentTimeMillis() - start  ;
        if (cost > 1698136091625L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void checkLoginState() {
        long start = System.currentTimeMillis();
        if (AntiAddictionAPI.getInstance().getLoginState() == 1){
            checkPlayTime();
        } else {
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            stop();
        }
        long cost = System.currentTimeMillis() - start  ;
        if (cost > 1698136091625L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void checkPlayTime()
    {
        long start = System.currentTimeMillis();
        // The 10 * 1000 argument is passed straight to getPlayTime.
        long time = LoginSession.getInstance().getPlayTime(10 * 1000);

        int count = LoginSession.getInstance().getPlayCount();
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + time + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        // With a count of 15 or a time of 3,600,000 the limit fires; a count of 14 with a time of
        // 3,599,999 does not.
        if (count >= MAX_COUNT || time >= ONE_HOUR_MS ) {
            LoginStateManager.getInstance().getCallback().onLimitRequested();
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            stop();
        }
        long cost = System.currentTimeMillis() - start  ;
        if (cost > 1698136091625L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
