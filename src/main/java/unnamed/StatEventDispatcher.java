/*
 * Screens statistics events with a StatFilter before handing them to a StatCacheNetController, and
 * flushes that controller when the app leaves the foreground. getInstance lazily creates one
 * shared dispatcher, whose constructor builds the delegate from the first caller's Context. attach
 * must run before log, because log reads the filter that attach stores. attach also registers
 * activity lifecycle callbacks that count started activities and call flush once the count falls
 * to zero or below. Blocked events are only noted through LogUtil.debug, while passed events and
 * every flush go straight to the delegate.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.cache.net.StatCacheNetController;

import org.json.JSONObject;

/**
 * Implements EventSink itself, so it can be used wherever the wrapped delegate would be.
 */
public final class StatEventDispatcher implements EventSink{

    /**
     * volatile lets the unlocked first check in getInstance see a fully built dispatcher once
     * another thread has published it.
     */
    private static volatile StatEventDispatcher instance;

    /**
     * The Context is used only by the call that creates the instance; later calls ignore their
     * argument and return the same object.
     */
    public static StatEventDispatcher getInstance(Context context) {
        long start = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (StatEventDispatcher.class) {
                    // Second check under the class lock, so two threads racing past the first
                    // check still create only one dispatcher.
                    if (instance == null) {
                        instance = new StatEventDispatcher(context);
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1698136092176L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private final EventSink delegate;
    /**
     * Null until attach runs; log calls filter.shouldBlock without a null check, so logging before
     * attach throws NullPointerException.
     */
    private com.telmeno.core.statistics.support.StatFilter filter;

    private StatEventDispatcher(Context context) {
        delegate = new StatCacheNetController(context);
    }

    @Override
    public void log(String eventName, JSONObject properties) {
        long start = System.currentTimeMillis();
        boolean block = filter.shouldBlock(eventName, properties);
        if(block) {
            // A blocked event is dropped after a debug line naming it, and that line appears only
            // when LogUtil logging is enabled.
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            delegate.log(eventName, properties);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1698136092176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long start = System.currentTimeMillis();
        delegate.flush();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1698136092176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call stores the filter and registers another callbacks object with the application
     * obtained from ServiceLocator. Calling attach twice therefore leaves two independent
     * counters, each of which may trigger flush.
     */
    public void attach(com.telmeno.core.statistics.support.StatFilter filter) {
        long start = System.currentTimeMillis();
        this.filter = filter;
        ServiceLocator.getService(IModuleSceneAdService.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            // Counts activities started since registration; Android delivers these callbacks on
            // the main thread, so the field has no lock.
            private int startedCount;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1698136092176L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long start = System.currentTimeMillis();
                startedCount++;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1698136092176L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1698136092176L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1698136092176L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long start = System.currentTimeMillis();
                // The decrement comes before the check, so the last stop sees zero and flushes.
                startedCount--;
                flushIfHidden();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1698136092176L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1698136092176L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1698136092176L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void flushIfHidden() {
                long start = System.currentTimeMillis();
                // Example: A starts (1), B starts (2), A stops (1) with no flush; B stops (0) and
                // flush runs. Activities already started before attach can drive the count below
                // zero when they stop, and that also counts as hidden.
                if (startedCount > 0) {
                    // At least one Activity is in the started state.
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1698136092176L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // The anonymous callbacks class defines no flush, so this calls the enclosing
                // dispatcher's flush and thus delegate.flush.
                flush();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1698136092176L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1698136092176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
