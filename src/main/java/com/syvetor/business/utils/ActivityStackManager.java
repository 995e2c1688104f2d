/*
 * Tracks activities in a stack that callers fill with pushActivity and drain with removeActivity,
 * and answers title and screen-URL lookups about the top entry and the one beneath it. Those
 * lookups return an empty string when there is nothing to report. A separate current-activity
 * field is set independently of the stack, and each non-null set fires the single GoBackListener.
 * clearStack can null the stack, so every reader checks for null and pushActivity rebuilds it.
 */
package com.syvetor.business.utils;

import android.app.Activity;

import com.syvetor.business.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.util.Stack;

public class ActivityStackManager {
    /**
     * Created eagerly, so getInstance normally returns this object without taking its null branch.
     */
    private static ActivityStackManager instance = new ActivityStackManager();
    private Stack<Activity> activityStack =  new Stack<>();
    private static final String EMPTY_STRING = "";
    private Activity currentActivity;
    private GoBackListener goBackListener;

    public interface GoBackListener {
        void onGoBack();
    }

    private ActivityStackManager() {
        // 私有构造函数，防止外部实例化
    }

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }
    public void clearStack() {
        // Drops the stack rather than emptying it; readers treat null as empty and the next
        // pushActivity creates a fresh stack.
        activityStack = null;
    }
    public Activity getTopActivity() {
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 0) {
            return activityStack.peek();
        }
        return null;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public String getTopTitle() {
        // Needs at least two entries even though only the top is read, so with a single activity
        // this returns the empty string; a title comes back only for a BaseActivity whose title is
        // non-null.
        if (activityStack != null && !activityStack.empty()&& activityStack.size() > 1) {
            Activity activity = activityStack.peek();
            if (activity instanceof BaseActivity
                    && activity.getTitle() != null) {
                return (String) activity.getTitle();
            }
        }
        return EMPTY_STRING;
    }

    public String getTopScreenUrl() {
        if (activityStack != null && !activityStack.empty()&& activityStack.size() > 1) {
            Activity activity = activityStack.peek();
            if (activity instanceof ScreenAutoTracker) {
                return  ((ScreenAutoTracker) activity).getScreenUrl();
            }
        }
        return EMPTY_STRING;
    }

    public String getPreviousScreenUrl() {
        if (activityStack != null && !activityStack.empty()&& activityStack.size() > 1) {
            // With a stack of [A, B, C], size 3 gives index 1, so B's screen URL is returned; a
            // top-only stack yields the empty string.
            Activity previousActivity = activityStack.get(activityStack.size() - 2); // 获取前一个Activity
            if (previousActivity instanceof ScreenAutoTracker) {
                return ((ScreenAutoTracker) previousActivity).getScreenUrl();
            }
        }
        return EMPTY_STRING;
    }

    public String getPreviousTitle() {
        if (activityStack != null && !activityStack.empty()&& activityStack.size() > 1) {
            Activity activity = activityStack.get(activityStack.size() - 2); // 获取前一个Activity
            if (activity instanceof BaseActivity
                    && activity.getTitle() != null) {
                return (String) activity.getTitle();
            }
        }
        return EMPTY_STRING;
    }

    public void pushActivity(Activity activity) {
        if (activity != null) {
            if (activityStack == null) {
                activityStack = new Stack<>();
            }
            // Duplicates are allowed, and removeActivity drops only the first match counting from
            // the bottom, so pushing A, B, A and then removing A leaves [B, A].
            activityStack .push(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activity != null && activityStack != null) {
            activityStack .remove(activity);
        }
    }

    public void setCurrentActivity(Activity currentActivity) {
        // A null argument is ignored and does not notify; otherwise the listener fires on every
        // call, even when the same activity is set again.
        if (currentActivity != null) {
            this.currentActivity = currentActivity;
            if (goBackListener != null) {
                goBackListener.onGoBack();
            }
        }
    }

    public void setGoBackListener(GoBackListener goBackListener) {
        this.goBackListener = goBackListener;
    }
}
