package unnamed;

import android.os.CountDownTimer;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.TimeUnit;

/**
 * Starts a five-second countdown as soon as it is built, calls the listener with 0 on each tick,
 * and lets the caller stop it early with cancel. The constructor is private, so the only way to
 * get one is start, which returns the timer already running. onFinish does nothing beyond timing
 * code. CountDownTimer posts its callbacks through a Handler on the thread that creates it, so
 * start must be called on a thread with a Looper.
 */
public class TimeoutTimer {

    /**
     * TimeUnit converts 5 seconds to 5000 ms.
     */
    private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5);

    private CountDownTimer timer;

    private TimeoutTimer(IntValueListener listener2) {
        // Ticks come about every 500 ms across 5000 ms, so the listener is called roughly ten
        // times.
        timer = new CountDownTimer(TIMEOUT_MILLIS, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                long sysTime = System.currentTimeMillis();
                // The listener always receives 0, never the time remaining, so it cannot tell one
                // tick from another.
                listener2.onValue(0);
                long elapsed = System.currentTimeMillis() - sysTime;
                if (elapsed > 1698136091912L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {
                    }, new byte[] {
                    }));
                }
            }

            @Override
            public void onFinish() {
                long sysTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - sysTime;
                if (elapsed > 1698136091912L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {
                    }, new byte[] {
                    }));
                }
            }
        };
        // The timer starts inside the constructor, so building the object already starts the
        // countdown.
        timer.start();
    }

    public static TimeoutTimer start(IntValueListener listener2) {
        long sysTime = System.currentTimeMillis();
        TimeoutTimer result = new TimeoutTimer(listener2);
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1698136091913L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return result;
    }

    public void cancel() {
        long sysTime = System.currentTimeMillis();
        if (timer == null) {
            long elapsed = System.currentTimeMillis() - sysTime;
            if (elapsed > 1698136091913L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }
            return;
        }
        // After cancel, no further ticks and no onFinish are delivered.
        timer.cancel();
        long elapsed = System.currentTimeMillis() - sysTime;
        if (elapsed > 1698136091913L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
    }
}
