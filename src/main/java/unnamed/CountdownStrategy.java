/*
 * Runs a daily usage countdown against time stored in the login session. The base scheduled task
 * calls run every five minutes, and run calls syncCountdown. When no seconds remain, the limit
 * dialog is shown. Otherwise any showing dialog is closed and startTimer runs a one-second
 * CountDownTimer. That timer keeps the remainingSeconds field current and saves it to the session
 * on every tick whose second value is divisible by ten, and when it ends, resetState clears the
 * session and shows the limit dialog again.
 */
package unnamed;

import android.os.CountDownTimer;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.support.login.dialogs.BaseAntiDialog;

import java.util.Calendar;
import java.util.Locale;

/**
 * 倒计时任务
 */
public class CountdownStrategy extends BaseScheduledTask {

    /**
     * Hour of day, 0 to 23 as in Calendar.HOUR_OF_DAY, that millisUntilStartHour and isStartHour
     * compare against.
     */
    public static final int START_HOUR = 20; // 每天20点
    public static final int LATE_HOUR = 21;

    /**
     * Only one timer runs at a time: startTimer cancels the previous one before replacing it.
     */
    private CountDownTimer timer;
    /**
     * Seconds left as last seen by the running timer; it starts at 0, so the first sync always
     * uses the stored value.
     */
    private int remainingSeconds;
    /**
     * Last non-null dialog returned by loadDialog, kept so the next sync with time left can
     * dismiss it.
     */
    private BaseAntiDialog dialog;

    public CountdownStrategy() {
        // 每5分钟执行一次
        setInterval(5 * 60 * 1000);
    }

    /**
     * 计算到指定小时的时间差(毫秒)
     * @return 距离指定小时的毫秒数
     */
    private long millisUntilStartHour() {
        // From 18:30:15.500 the result is 1h29m45s, or 5,385,000 ms, because only hour, minute and
        // second are set and the milliseconds stay as now. Any time inside hour 20 gives 0, and
        // from 21:00 the target is the next day, for example 23 hours.
        long startTime = System.currentTimeMillis();
        // 获取当前时间
        Calendar now = Calendar.getInstance();
        int currentHour = now.get(Calendar.HOUR_OF_DAY);

        // 如果已经是20点，返回0
        if (currentHour == START_HOUR) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091624L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        // 如果还没到20点，计算今天20点的时间差
        if (currentHour < START_HOUR) {
            Calendar today = Calendar.getInstance();
            long start = today.getTimeInMillis();
            today.set(Calendar.HOUR_OF_DAY, START_HOUR);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            long  res = today.getTimeInMillis() - start;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091624L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return res;
        }

        // 如果已经过了20点，计算明天20点的时间差
        Calendar tomorrow = Calendar.getInstance();
        long start = tomorrow.getTimeInMillis();
        // Adding one day before setting the hour keeps month and year rollovers correct, since
        // Calendar normalises the date.
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, START_HOUR);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        long res =  tomorrow.getTimeInMillis() - start;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091624L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }


    /**
     * 同步倒计时（核心逻辑）
     */
    private void syncCountdown() {
        long startTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.HOUR_OF_DAY);
        calendar.get(Calendar.DAY_OF_WEEK);
        LoginStateManager manager = LoginStateManager.getInstance();
        AdPolicy adHandler = manager.getCallback();

        // A value of zero or less means the day's time is used up.
        int todayRemainingSeconds = LoginSession.getInstance().getRemainingSeconds();
        if (todayRemainingSeconds <= 0) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadDialog(adHandler); // 加载弹窗
        } else {
            // Dismissing only while showing avoids acting on a dialog that was already closed.
            if(dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            this.stop();
            // For example, stored 300 and memory 295 gives a diff of 5, so the countdown resumes
            // at 295. Stored 300 and memory 0 gives 300, so the stored value wins. Equal values
            // give 0 and the stored value is used.
            int diff = Math.abs(todayRemainingSeconds - remainingSeconds);
            // 误差在1~10秒之间时，使用内存中剩余的秒数
            if (diff > 0 && diff <= 10) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + diff
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                todayRemainingSeconds = remainingSeconds;
            }
            startTimer(todayRemainingSeconds); // 直接启动倒计时
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091624L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    // 判断是否为20点的方法
    public static boolean isStartHour(int hour) {
        // True only when hour equals START_HOUR.
        long startTime = System.currentTimeMillis();
        boolean check = hour == START_HOUR;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091624L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return check;
    }

    /**
     * True for Friday, Saturday and Sunday, using the Calendar DAY_OF_WEEK constants.
     */
    private boolean isSpecialDay(int dayOfWeek) {
        long startTime = System.currentTimeMillis();
        boolean check = (dayOfWeek == Calendar.FRIDAY ||
                dayOfWeek == Calendar.SATURDAY ||
                dayOfWeek == Calendar.SUNDAY);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091624L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return  check;
    }

    /**
     * 重置状态
     */
    private void resetState() {
        // Clears the session first and then shows the limit dialog through the callback; this
        // dialog is not stored in the dialog field.
        long startTime = System.currentTimeMillis();
        LoginSession.getInstance().reset();
        AdPolicy adHandler = LoginStateManager.getInstance().getCallback();
        adHandler.showThirdTimeLimitDialog();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091624L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 重启定时器
    private void restartCountdown(long delay) {
        // Stops the task before changing its delay and starting it again, then logs the delay
        // formatted as time.
        long startTime = System.currentTimeMillis();
        this.stop();
        this.setDelay(delay);
        this.start();
        showRemainingTime(delay);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091624L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 启动倒计时
     */
    private void startTimer(int userRemainingSeconds) {
        long startTime = System.currentTimeMillis();
        // Cancelling first prevents two timers from both writing remainingSeconds and saving to
        // the session.
        if (timer != null) {
            timer.cancel();
        }
        // Multiplying by 1000L keeps the product a long, so large second counts do not overflow an
        // int.
        long millis = userRemainingSeconds * 1000L;
        remainingSeconds = userRemainingSeconds;
        // 创建倒计时：剩余时间 / 间隔时间（1秒）
        timer = new CountDownTimer(millis, 1000) {
            // 每秒回调
            @Override
            public void onTick(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();
                // Integer division drops the partial second, so 125,400 ms becomes 125 s.
                int currentSeconds = (int) (millisUntilFinished / 1000); // 当前剩余总秒数
                // 更新全局remainingSeconds（供syncCountdown对比）
                remainingSeconds = currentSeconds;

                // 125 s gives 2 minutes and 5 seconds, and 120 s gives 2 and 0, which falls on a
                // logging and saving tick. Under a minute, seconds is the full count, which equals
                // the remainder anyway.
                int totalMinutes = currentSeconds == 0 ? 0 : currentSeconds / 60; // 剩余总分钟数
                int seconds = totalMinutes == 0 ? currentSeconds : currentSeconds % 60;

                // 每10秒打印一次日志
                if (seconds % 10 == 0) {
                    String remainingTime = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), totalMinutes, seconds);
                    LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), remainingTime);

                    // 保存剩余秒数
                    LoginSession.getInstance().saveRemainingSeconds(currentSeconds);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136091624L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // 倒计时结束
            @Override
            public void onFinish() {
                long startTime = System.currentTimeMillis();
                // Runs when the countdown reaches zero; resetState then clears the session and
                // shows the limit dialog.
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 执行重置逻辑
                resetState();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136091624L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        timer.start();
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),  StringDecoder.decode(new byte[]{}, new byte[]{}) + userRemainingSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091624L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 格式化时间显示
     */
    private void showRemainingTime(long remainingMillis) {
        long startTime = System.currentTimeMillis();
        // For 3,725,000 ms: 3725 s gives 1 hour, 5 seconds, and (3725 - 3600 - 5) / 60 = 2
        // minutes.
        int totalRemainingSeconds = (int) (remainingMillis / 1000);
        int hours = totalRemainingSeconds == 0 ? 0 : totalRemainingSeconds / 3600;
        int seconds = totalRemainingSeconds == 0 ? 0 : totalRemainingSeconds % 60;
        int minutes = (totalRemainingSeconds - hours * 3600 - seconds) / 60;
        String remainingTime = String.format(Locale.CHINA,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                hours, minutes, seconds
        );

        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), remainingTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091624L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 弹窗处理
     */
    private void loadDialog(AdPolicy isLevelEnough) {
        long startTime = System.currentTimeMillis();
        // A null result leaves the earlier dialog reference in place, so a later sync can still
        // dismiss it.
        BaseAntiDialog pendingDialog = isLevelEnough.showThirdTimeLimitDialog();
        if (pendingDialog != null) {
            dialog = pendingDialog;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091624L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();
        super.onPause();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091624L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        super.onResume();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091624L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void run() {
        // Every scheduled run logs and then resynchronises the countdown with the stored session
        // value.
        long startTime = System.currentTimeMillis();
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        syncCountdown();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091624L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
