/*
 * Runs the subclass's run() repeatedly on the main thread, driven by MSG_TICK messages on a
 * Handler bound to the main Looper. start() queues the first tick after delay milliseconds, or at
 * once when delay is 0. Each delivered tick clears delay, calls run() and queues the next tick
 * interval milliseconds later. stop() sets paused and drops queued ticks, while onPause() only
 * drops them and onResume() queues one tick after interval without clearing paused. A tick that
 * arrives while paused is ignored and not rescheduled.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.StringDecoder;

/**
 * 定时任务
 */
public abstract class BaseScheduledTask implements AddictionStrategy, Runnable {

    private static final int MSG_TICK = 1;
    /**
     * Ten seconds in milliseconds, the interval used until setInterval changes it.
     */
    protected static final int DEFAULT_INTERVAL = 10 * 1000;
    
    private int interval = DEFAULT_INTERVAL;
    
    /**
     * Milliseconds before the first tick. handleMessage resets it to 0, so a later start() fires
     * at once unless setDelay is called again.
     */
    private long delay = 0;

    /**
     * Set by stop() and cleared by start(); TimerHandler reads it on every tick.
     */
    private boolean paused;

    /**
     * Bound to the main Looper, so run() executes on the main thread whatever thread calls
     * start().
     */
    protected Handler handler = new TimerHandler(Looper.getMainLooper());

    @Override
    public void start() {
        long currentTimeMillis = System.currentTimeMillis();
        paused = false;

        if (delay > 0) {
            handler.sendEmptyMessageDelayed(MSG_TICK, delay);
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
        } else {
            handler.sendEmptyMessage(MSG_TICK);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136091623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void stop() {
        long currentTimeMillis = System.currentTimeMillis();
        paused = true;
        handler.removeMessages(MSG_TICK);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136091623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置间隔
     */
    protected void setInterval(int interval) {
        long currentTimeMillis = System.currentTimeMillis();
        // Affects only ticks queued after this call; a tick already queued keeps its old delay.
        this.interval = interval;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136091623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void setDelay(long delay) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delay = delay;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136091623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onPause() {
        long currentTimeMillis = System.currentTimeMillis();
        handler.removeMessages(MSG_TICK);
        LogUtil.debug(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136091623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        long currentTimeMillis = System.currentTimeMillis();
        handler.sendEmptyMessageDelayed(MSG_TICK, interval);
        LogUtil.debug(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136091623L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    protected final class TimerHandler extends Handler {

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (paused) return;
            long currentTimeMillis = System.currentTimeMillis();
            delay = 0;
            run();
            // paused is checked again after run(), so a run() that calls stop() ends the cycle
            // instead of queuing another tick.
            if (!paused) sendEmptyMessageDelayed(MSG_TICK, interval);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1698136091623L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private TimerHandler(@NonNull Looper looper) {
            super(looper);
        }
    }
}
