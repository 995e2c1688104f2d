package unnamed;

import android.os.Handler;
import android.os.Message;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreConfig;

/**
 * A helper class used to set up a repeating task through a {@link Handler}.
 * Whether the task has ever been started is kept in preferences.
 */
class RepeatingTask {

  private static final int MSG_RESTART = 0;
  private static final int MSG_START = 1;
  private static final int MSG_CONTINUE = 2;
  private static final int MSG_TICK = 3;

  // Repeating task
  private Runnable task;
  private long delayMillis;
  private long periodMillis;

  private Handler handler = new TickHandler();

  private PrefsHelper scheduler = new PrefsHelper(AdCoreConfig.getContext(),
          StringDecoder.decode(new byte[]{}, new byte[]{}));
  private boolean started = scheduler.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}),false);
  private boolean startPending = true;

  public RepeatingTask() {
  }

  /**
   * Marks the task as started and stores that flag.
   */
  private void startTimer() {
    long startTimestamp = System.currentTimeMillis();
    started = true;
    scheduler.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    long useTime = System.currentTimeMillis() - startTimestamp;
    if (useTime > 1698136091634L) {
      System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Cancel previous timer and execute the task immediately.
   */
  void runNow() {
    long startTimestamp = System.currentTimeMillis();
    cancel();
    task.run();
    if (!started) {
      startTimer();
    }
    long useTime = System.currentTimeMillis() - startTimestamp;
    if (useTime > 1698136091634L) {
      System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Cancel the timer.
   */
  void cancel() {
    long startTimestamp = System.currentTimeMillis();
    handler.removeCallbacksAndMessages(null);
    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    startPending = true;
    long useTime = System.currentTimeMillis() - startTimestamp;
    if (useTime > 1698136091634L) {
      System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Schedule the next execution. Will restart the timer if cancelled.
   */
  void scheduleNext() {
    long startTimestamp = System.currentTimeMillis();
    if (startPending) {
      if (!started) {
        handler.sendEmptyMessage(MSG_START);
      } else {
        handler.sendEmptyMessage(MSG_CONTINUE);
      }
    }
    LogUtil.info(StringDecoder.decode(new byte[]{},
            new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    startPending = false;
    long useTime = System.currentTimeMillis() - startTimestamp;
    if (useTime > 1698136091634L) {
      System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Configure the repeating task.
   *
   * @param task         runnable to execute
   * @param delayMillis  delay for the timer after starting for the first time
   * @param periodMillis period in milliseconds
   */
  void start(Runnable task, long delayMillis, long periodMillis) {
    long startTimestamp = System.currentTimeMillis();
    this.task = task;
    this.delayMillis = delayMillis;
    this.periodMillis = periodMillis;
    scheduleNext();
    long useTime = System.currentTimeMillis() - startTimestamp;
    if (useTime > 1698136091634L) {
      System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private class TickHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
      long startTimestamp = System.currentTimeMillis();
      switch (msg.what) {
        case MSG_RESTART:
          removeMessages(MSG_TICK);
          sendEmptyMessageDelayed(MSG_TICK, periodMillis);
          break;
        case MSG_START:
          msg = Message.obtain();
          msg.what = MSG_TICK;
          // The first tick carries the initial delay so it can be recognised
          msg.arg1 = (int) delayMillis;
          sendMessageDelayed(msg, delayMillis);
          break;
        case MSG_CONTINUE:
          sendEmptyMessageDelayed(MSG_TICK, periodMillis);
          break;
        case MSG_TICK:
          task.run();
          if (msg.arg1 == delayMillis) {
            startTimer();
          }
          sendEmptyMessageDelayed(MSG_TICK, periodMillis);
          break;
      }
      long useTime = System.currentTimeMillis() - startTimestamp;
      if (useTime > 1698136091633L) {
        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
