/*
 * Keeps one shared manager that chooses, starts and drives an anti-addiction strategy. attach
 * stores the callback, stops any current strategy, then picks CountdownStrategy when restriction
 * applies, TimedLifecycleTask when prompting is off or the login state is not 1, and
 * LimitedStrategy otherwise. pauseStrategy and resumeStrategy forward to whichever strategy attach
 * last chose. isRestricted applies the same restriction test as attach and then adds a check on
 * the hour of day. Every method but the constructor times itself and prints the elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.support.api.AntiAddictionAPI;

import java.util.Calendar;

public class LoginStateManager {
    /**
     * Null until attach first runs; pause and resume do nothing while it is null.
     */
    private AddictionStrategy strategy;
    private static LoginStateManager instance;
    /**
     * Set by attach and read only by getCallback within this class.
     */
    private AdPolicy callback;
    /**
     * Written by setEnabled and not read anywhere inside this class.
     */
    static boolean enabled;

    private LoginStateManager() {
    }

    public static LoginStateManager getInstance() {
        long start;
        start = System.currentTimeMillis();
        // Creates the instance on the first call and returns that same object on every later call.
        if (instance == null) {
            instance = new LoginStateManager();
        }
        LoginStateManager singleton = instance;
        long now = System.currentTimeMillis();
        // Prints only when the elapsed time exceeds the fixed threshold; the singleton is returned
        // either way.
        if (now - start > 1698136091622L) {
            System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return singleton;
    }

    private boolean shouldRestrict() {
        long start;
        start = System.currentTimeMillis();
        // All three must hold: timing enabled, login state 2 and no logged-in session. The &&
        // stops at the first false, so later calls are skipped.
        boolean willRestrict = AntiAddictionAPI.getInstance().isTimingEnabled() && AntiAddictionAPI.getInstance().getLoginState() == 2 && isUnverified();
        long now = System.currentTimeMillis();
        if (now - start > 1698136091622L) {
            System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return willRestrict;
    }

    private boolean isUnverified() {
        long start;
        start = System.currentTimeMillis();
        boolean isLogin = LoginSession.getInstance().isLoggedIn();
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isLogin);
        // A session that reports logged in counts as verified; the flag is logged before it is
        // negated.
        boolean result = !isLogin;
        long now = System.currentTimeMillis();
        if (now - start > 1698136091622L) {
            System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setEnabled(boolean enabled) {
        long start;
        start = System.currentTimeMillis();
        LoginStateManager.enabled = enabled;
        long now = System.currentTimeMillis();
        if (now - start > 1698136091622L) {
            System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    AdPolicy getCallback() {
        long start;
        start = System.currentTimeMillis();
        AdPolicy adPolicy = this.callback;
        long now = System.currentTimeMillis();
        if (now - start > 1698136091622L) {
            System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPolicy;
    }

    public boolean isRestricted() {
        long start;
        start = System.currentTimeMillis();
        // Even when shouldRestrict holds, an hour that CountdownStrategy.isStartHour accepts lifts
        // the restriction; the hour comes from the local calendar as 0 to 23.
        boolean result = shouldRestrict() && !CountdownStrategy.isStartHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        long now = System.currentTimeMillis();
        if (now - start > 1698136091622L) {
            System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void pauseStrategy() {
        long start;
        start = System.currentTimeMillis();
        AddictionStrategy addictionStrategy = this.strategy;
        // The null check lets pause be called before attach without failing.
        if (addictionStrategy != null) {
            addictionStrategy.onPause();
        }
        long now = System.currentTimeMillis();
        if (now - start > 1698136091622L) {
            System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resumeStrategy() {
        long start;
        start = System.currentTimeMillis();
        AddictionStrategy addictionStrategy = this.strategy;
        if (addictionStrategy != null) {
            addictionStrategy.onResume();
        }
        long now = System.currentTimeMillis();
        if (now - start > 1698136091622L) {
            System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void attach(AdPolicy adPolicy) {
        long start;
        start = System.currentTimeMillis();
        this.callback = adPolicy;
        AddictionStrategy addictionStrategy = this.strategy;
        if (addictionStrategy != null) {
            // The old strategy is stopped before a new one is chosen, so the one being replaced is
            // not left running.
            addictionStrategy.stop();
        }
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + AntiAddictionAPI.getInstance().isTimingEnabled());
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + AntiAddictionAPI.getInstance().isPromptEnabled());
        // Read once here for the branch below; shouldRestrict reads the state again on its own.
        int loginStatus = AntiAddictionAPI.getInstance().getLoginState();
        // The previous strategy is replaced by one matching the current anti-addiction state
        if (shouldRestrict()) {
            this.strategy = new CountdownStrategy();
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!AntiAddictionAPI.getInstance().isPromptEnabled() || loginStatus != 1) {
            this.strategy = new TimedLifecycleTask();
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            this.strategy = new LimitedStrategy();
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Every branch above assigns strategy, so start is called on a freshly created object.
        this.strategy.start();
        long now = System.currentTimeMillis();
        if (now - start > 1698136091622L) {
            System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
