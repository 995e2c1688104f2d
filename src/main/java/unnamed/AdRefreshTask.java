/*
 * Checks the device's local hour and today's played time, and when a limit is hit asks the policy
 * callback for a dialog and stops the task. Each run logs and calls checkAndAct. That method first
 * tests the night window, then compares played minutes with the limit held by the session. The
 * session and state-manager singletons supply the played time, the limit and the callback, so they
 * must be ready before the task runs.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.Calendar;

class AdRefreshTask extends BaseScheduledTask {
    private static final int THRESHOLD_MINUTES = 90;
    private static final int MAX_THRESHOLD_MINUTES = 180;

    private void checkAndAct() {
        long startTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        // The played time comes back in milliseconds and is cut down to whole minutes before any
        // comparison.
        long playedMillisToday = LoginSession.getInstance().getPlayTimeMillis(10000);
        int playedMinutes = millisToMinutes(playedMillisToday);
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentHour + StringDecoder.decode(new byte[]{}, new byte[]{}) + playedMinutes);
        AdPolicy callback = LoginStateManager.getInstance().getCallback();
        // Night is tested first, so at night the verified dialog is shown whatever the played
        // time. The return keeps a limit dialog from also firing in the same run.
        if (isNightTime()) {
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.showVerifiedDialog();
            stop();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091624L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int tmpMinutes = LoginSession.getInstance().getTimeLimitMinutes();
        // A limit above 100 minutes picks the second dialog, and 100 or less picks the first. For
        // example, a limit of 120 with 130 played shows the second dialog. A limit of 60 with 45
        // played shows nothing, and the task is not stopped.
        boolean isTestPeriod = (tmpMinutes > 100);
        if (isTestPeriod) {
            if (playedMinutes >= tmpMinutes) {
                LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.showSecondTimeLimitDialog();
                stop();
            }
        } else {
            if (playedMinutes >= tmpMinutes) {
                LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback
                        .showFirstTimeLimitDialog();
                stop();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int millisToMinutes(long millis) {
        long startTime = System.currentTimeMillis();
        if (millis == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091624L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Integer division truncates, so 119,999 ms gives 1 minute. The zero branch returns the
        // same value the division would give.
        int minutes = (int) (millis / 1000 / 60);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return minutes;
    }

    /**
     * 判断当前是否为夜间（22:00-次日08:00）
     * @return true 表示夜间，false 表示非夜间
     */
    public static boolean isNightTime() {
        long startTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // 夜间：22 <= hour 或 hour < 8
        boolean night = hour >= 22 || hour < 8;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return night;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        checkAndAct();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
