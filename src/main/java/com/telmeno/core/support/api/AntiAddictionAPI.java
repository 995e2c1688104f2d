/*
 * Runs a process-wide anti-addiction service: it decides whether an incoming auth request gets a
 * login dialog, a verification screen or a full check, and it reports the user's login state and
 * profile data from the shared LoginSession. getInstance builds the one instance lazily with
 * double-checked locking and installs a default listener that logs and exits the app. init must be
 * given the Application so that app-wide foreground and background changes pause and resume
 * LoginStateManager's strategy, and so that the latest created, started or resumed activity is
 * remembered. The AuthController is created on first use by registerListener or
 * startAntiAddictionCheck and reused after that.
 */
package com.telmeno.core.support.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.support.login.dialogs.LoginDialogListener;

import com.telmeno.core.support.api.AuthController;
import unnamed.DeviceInfo;
import unnamed.LogUtil;
import unnamed.LoginDialogController;
import unnamed.LoginSession;
import unnamed.LoginStateManager;

/**
 * Serves both the service and the lifecycle-hook interfaces from one object; the private
 * constructor means callers only reach it through getInstance.
 */
public class AntiAddictionAPI implements AntiAddictionService, AppLifecycleHooks {
    private static final String logTag = "AntiAddictionAPI";
    /**
     * volatile is what makes the double-checked locking in getInstance work: a thread reading this
     * outside the lock sees either null or a fully built instance, never a half-constructed one.
     */
    private static volatile AntiAddictionService instance;

    /**
     * Default listener wired in by getInstance: it logs a warning and then ends the process
     * through AppUtils.exitApp. A caller that passes its own listener to setListener replaces it,
     * and this one is then no longer reachable through getListener.
     */
    private final AntiAddictionListener exitAction = () -> {
        long t = System.currentTimeMillis();
        LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppUtils.exitApp();

        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    };

    /**
     * The prompt, timing, restricted and pending flags are only stored and read back by their
     * getters and setters here; of them, only restricted changes what startAntiAddictionCheck
     * does.
     */
    private boolean promptEnabled = true;
    private boolean timingEnabled = true;
    private boolean restricted = false;
    private boolean pending = false;
    /**
     * Written only by the create, start and resume callbacks registered in init; the pause, stop
     * and destroy callbacks leave it unchanged, so it holds the last activity reported by those
     * three events and stays null until init has run and an activity has reached one of them.
     */
    private Activity currentActivity;
    /**
     * Null until registerListener or startAntiAddictionCheck first runs, so getController returns
     * null before either has been called.
     */
    private AuthController controller;
    private AntiAddictionListener listener;

    private AntiAddictionAPI() {}

    public static AntiAddictionService getInstance() {
        long t = System.currentTimeMillis();
        // The unlocked check lets every call after the first return without taking the class lock.
        if (instance == null) {
            synchronized (AntiAddictionAPI.class) {
                // Re-checked under the lock because two threads can both pass the first null
                // check; only the first to enter creates the instance.
                if (instance == null) {
                    AntiAddictionAPI api = new AntiAddictionAPI();
                    // The listener is attached before the instance is published to the field, so
                    // no caller can get an instance whose listener is still null.
                    api.setListener(api.exitAction);
                    instance = api;
                }
            }
        }

        AntiAddictionService ret = instance;
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * True only when getLoginState returns 2, which it does only for a verified session; a
     * logged-in but unverified user (state 1) gives false.
     */
    private boolean isInRestrictedPeriod() {
        long t = System.currentTimeMillis();
        boolean ret = (getLoginState() == 2);
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public AuthController getController() {
        long t = System.currentTimeMillis();
        AuthController ret = controller;
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public void registerListener(AuthEvent listener) {
        long t = System.currentTimeMillis();
        // Lazily creates the same controller that startAntiAddictionCheck uses, so listeners
        // registered here receive events from later checks; registering before any check is how a
        // caller learns the outcome of a check that returns false.
        if (controller == null) {
            controller = new LoginDialogController();
        }
        controller.registerListener(listener);
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void init(Application app) {
        long t = System.currentTimeMillis();
        // Pushes the AdCoreConfig debug flag into LoginStateManager at startup; a later
        // setDebugMode call overrides it.
        setDebugMode(AdCoreConfig.isDebugMode());
        // ProcessLifecycleOwner reports the app as a whole, not single activities: ON_START
        // arrives when the first activity starts and ON_STOP after the last one stops, so moving
        // between activities does not pause timing.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
            public void onAppBackground() {
                long t = System.currentTimeMillis();
                // Backgrounding the app pauses the LoginStateManager strategy; the ON_START
                // handler below resumes it.
                pauseTiming();
                t = System.currentTimeMillis() - t;
                if (t > 1698136091604L) {
                    System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onAppForeground() {
                long t = System.currentTimeMillis();
                resumeTiming();
                t = System.currentTimeMillis() - t;
                if (t > 1698136091604L) {
                    System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Activity callbacks exist only to keep currentActivity up to date; the paused, stopped,
        // save-state and destroyed handlers make no state change.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                long t = System.currentTimeMillis();
                // Created, started and resumed each overwrite the field, so the last of these
                // events to fire decides which activity getCurrentActivity returns.
                currentActivity = activity;
                t = System.currentTimeMillis() - t;
                if (t > 1698136091604L) {
                    System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long t = System.currentTimeMillis();
                currentActivity = activity;
                t = System.currentTimeMillis() - t;
                if (t > 1698136091604L) {
                    System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long t = System.currentTimeMillis();
                currentActivity = activity;
                t = System.currentTimeMillis() - t;
                if (t > 1698136091604L) {
                    System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long t = System.currentTimeMillis();
                t = System.currentTimeMillis() - t;
                if (t > 1698136091604L) {
                    System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long t = System.currentTimeMillis();
                t = System.currentTimeMillis() - t;
                if (t > 1698136091604L) {
                    System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long t = System.currentTimeMillis();
                t = System.currentTimeMillis() - t;
                if (t > 1698136091604L) {
                    System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long t = System.currentTimeMillis();
                t = System.currentTimeMillis() - t;
                if (t > 1698136091604L) {
                    System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setDebugMode(boolean debug) {
        long t = System.currentTimeMillis();
        // Forwards the flag to LoginStateManager.setEnabled and keeps no copy in this class.
        LoginStateManager.setEnabled(debug);
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setTimingEnabled(boolean timingEnabled) {
        long t = System.currentTimeMillis();
        // Only stored; pauseTiming and resumeTiming do not consult this flag, so lifecycle changes
        // pause and resume the strategy whatever its value.
        this.timingEnabled = timingEnabled;
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserIdentity() {
        long t = System.currentTimeMillis();

        // Identity is handed out only for a verified session; for states 0 and 1 the method
        // returns null without touching the session's identity.
        if (isInRestrictedPeriod()) {
            String ret = LoginSession.getInstance().getUserIdentity();
            t = System.currentTimeMillis() - t;
            if (t > 1698136091605L) {
                System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return ret;
        }
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public boolean startAntiAddictionCheck(final AuthRequest request) {
        long t = System.currentTimeMillis();

        // Same lazy creation as registerListener, so a check can start even if no listener was
        // ever registered.
        if (controller == null) {
            controller = new LoginDialogController();
        }

        // Stops a second dialog from stacking on one already open: the request is dropped after a
        // log line and the caller gets false.
        if (controller.isShowing()) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            t = System.currentTimeMillis() - t;
            if (t > 1698136091605L) {
                System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        if (!LoginSession.getInstance().isVerified()) {
            // Goes through getInstance rather than this; because of the singleton that is the same
            // object, so it reads this instance's restricted flag.
            if (AntiAddictionAPI.getInstance().isRestricted()) {
                // Only the onEvent handler reacts; shown, failed, closed and cancelled do nothing
                // here. The device's unique id from DeviceInfo is passed as both trailing
                // arguments.
                controller.showLoginDialog(new LoginDialogListener() {
                    @Override
                    public void onShown() {
                        long t = System.currentTimeMillis();
                        t = System.currentTimeMillis() - t;
                        if (t > 1698136091604L) {
                            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFailed() {
                        long t = System.currentTimeMillis();
                        t = System.currentTimeMillis() - t;
                        if (t > 1698136091604L) {
                            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onClosed() {
                        long t = System.currentTimeMillis();
                        t = System.currentTimeMillis() - t;
                        if (t > 1698136091604L) {
                            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onCancelled() {
                        long t = System.currentTimeMillis();
                        t = System.currentTimeMillis() - t;
                        if (t > 1698136091604L) {
                            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onEvent(String event) {
                        long t = System.currentTimeMillis();
                        // Only an event string equal to the value returned by StringDecoder.decode
                        // leads on to verification, reusing the original request; any other event
                        // is ignored.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event)) {
                            controller.showVerification(request);
                        }
                        t = System.currentTimeMillis() - t;
                        if (t > 1698136091604L) {
                            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, DeviceInfo.getUniqueId(Utils.getApp()), DeviceInfo.getUniqueId(Utils.getApp()));
            } else {
                // Without the restricted flag an unverified user skips the login dialog and goes
                // straight to verification.
                controller.showVerification(request);
            }
            t = System.currentTimeMillis() - t;
            if (t > 1698136091605L) {
                System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // False although some UI has been started; the result of that flow reaches callers
            // only through the controller's listeners.
            return false;
        }

        // A verified session hands the request straight to the controller's check.
        controller.startCheck(request);
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    @Override
    public Activity getCurrentActivity() {
        long t = System.currentTimeMillis();
        Activity ret = currentActivity;
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public void setListener(AntiAddictionListener listener) {
        long t = System.currentTimeMillis();
        this.listener = listener;
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isRestricted() {
        long t = System.currentTimeMillis();
        boolean ret = restricted;
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public String getUserName() {
        long t = System.currentTimeMillis();
        // Same gate as getUserIdentity: the name is returned only for a verified session,
        // otherwise null.
        if (isInRestrictedPeriod()) {
            String ret = LoginSession.getInstance().getUserName();
            t = System.currentTimeMillis() - t;
            if (t > 1698136091605L) {
                System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return ret;
        }
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public void setRestricted(boolean restricted) {
        long t = System.currentTimeMillis();
        this.restricted = restricted;
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserAge() {
        long t = System.currentTimeMillis();
        // Age follows the same rule: session value when verified, null for states 0 and 1.
        if (isInRestrictedPeriod()) {
            String ret = LoginSession.getInstance().getUserAge();
            t = System.currentTimeMillis() - t;
            if (t > 1698136091605L) {
                System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return ret;
        }
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public AntiAddictionListener getListener() {
        long t = System.currentTimeMillis();
        AntiAddictionListener ret = listener;
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * Maps the session to 2 when verified, 1 when logged in but not verified, and 0 otherwise.
     * Verification is tested first, so a session that is both verified and logged in yields 2, not
     * 1.
     */
    @Override
    public int getLoginState() {
        long t = System.currentTimeMillis();
        if (LoginSession.getInstance().isVerified()) {
            t = System.currentTimeMillis() - t;
            if (t > 1698136091605L) {
                System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 2;
        }
        if (LoginSession.getInstance().isLoggedIn()) {
            t = System.currentTimeMillis() - t;
            if (t > 1698136091605L) {
                System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 1;
        }
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    @Override
    public boolean isTimingEnabled() {
        long t = System.currentTimeMillis();
        boolean ret = timingEnabled;
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public void setPromptEnabled(boolean promptEnabled) {
        long t = System.currentTimeMillis();
        this.promptEnabled = promptEnabled;
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setPending(boolean pending) {
        long t = System.currentTimeMillis();
        // Only stored here and read back by isPending; nothing else in this class acts on it.
        this.pending = pending;
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPromptEnabled() {
        long t = System.currentTimeMillis();
        boolean ret = promptEnabled;
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    public boolean isPending() {
        long t = System.currentTimeMillis();
        boolean ret = pending;
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * Called by the ON_STOP observer from init, and public so callers can pause directly; it logs
     * and then asks LoginStateManager to pause its strategy.
     */
    public void pauseTiming() {
        long t = System.currentTimeMillis();
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LoginStateManager.getInstance().pauseStrategy();
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counterpart of pauseTiming, called on ON_START; it logs and resumes the LoginStateManager
     * strategy without checking whether it was paused first.
     */
    public void resumeTiming() {
        long t = System.currentTimeMillis();
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LoginStateManager.getInstance().resumeStrategy();
        t = System.currentTimeMillis() - t;
        if (t > 1698136091605L) {
            System.out.println((t) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
