/*
 * Static helpers that read the status bar height and use it to shift views below the bar. Other
 * helpers set window flags, the status bar colour and the light-icon flag. Every layout helper
 * goes through getStatusBarHeight, which measures the height once and caches it in a static field.
 * The window helpers branch on API level: from M the light-status flag, from Lollipop
 * window.setStatusBarColor, and on KitKat the translucent flag with SystemBarTintManager. Below
 * KitKat, every colour and flag helper does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.StringDecoder;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class StatusBarUtils {
    /**
     * 0 means not yet measured. Once positive, the value is shared by every activity and never
     * re-measured.
     */
    private static int cachedStatusBarHeight;


    public static void clearLightStatusBar(Activity activity) {
        // 清除亮色状态栏标志（针对Android 6.0+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // ANDing with the complement clears only the light-status bit and leaves all other
            // visibility flags as they were.
            decor.setSystemUiVisibility(
                    decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }
    }

    public static void setViewHeightWithStatusBar(Activity activity, View main, int height) {
        // The new height is the given height plus the bar: 56 plus a 24 px bar gives 80. Any
        // exception, such as from null layout params, is printed and swallowed.
        try {
            // 将高度设置为传入高度加状态栏高度
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
            ViewGroup.LayoutParams params = main.getLayoutParams();
            params.height = height + statusBarHeight;
            main.setLayoutParams(params);
            main.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void fitViewToStatusBar(Activity activity, View main) {
        // 调用另一个方法，将高度设置为状态栏高度
        setViewHeightWithStatusBar(activity, main, 0);
    }

    /**
     * T erases to MarginLayoutParams, so the cast fails with a ClassCastException for other
     * params, and that exception is caught. The margin is assigned without setLayoutParams or
     * requestLayout, so it takes effect only when a layout pass happens.
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setViewTopMarginToStatusBar(Activity context, View main) {
        // 将指定View的顶部边距设置为状态栏高度
        try {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
            T params = (T) main.getLayoutParams();
            params.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 为状态栏外层设置margin
     */
    public static void applyStatusBarMargin(Activity activity) {
        // Sets, rather than adds, the top margin of the first child of the content frame, so
        // repeated calls leave it at the bar height. A child whose params are not
        // FrameLayout.LayoutParams throws, and nothing here catches it.
        int statusBarHeight = getStatusBarHeight(activity);
        View contentParent = activity.findViewById(android.R.id.content);
        if (contentParent instanceof ViewGroup) {
            View mContentView = ((ViewGroup) contentParent).getChildAt(0);
            if (mContentView != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
                layoutParams.topMargin = statusBarHeight;
                mContentView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 移除状态栏的margin
     */
    public static void removeStatusBarMargin(Activity activity) {
        int statusBarHeight = getStatusBarHeight(activity);
        View contentParent = activity.findViewById(android.R.id.content);
        if (contentParent instanceof ViewGroup) {
            View mContentView = ((ViewGroup) contentParent).getChildAt(0);
            if (mContentView != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
                // Subtracts the bar height only when the margin is at least that large, so the
                // margin never goes negative. With a 24 px bar, 24 becomes 0 and 10 stays 10.
                if (layoutParams != null && layoutParams.topMargin >= statusBarHeight) {
                    layoutParams.topMargin = layoutParams.topMargin - statusBarHeight;
                    mContentView.setLayoutParams(layoutParams);
                }
            }
        }
    }

    public static void setPaddingTopForStatusBar(Activity context, View main) {
        // 将指定View的顶部内边距设置为状态栏高度
        try {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
            // Replaces the top padding with the bar height rather than adding to it; the other
            // three sides are kept.
            main.setPadding(main.getPaddingLeft(), statusBarHeight, main.getPaddingRight(),
                    main.getPaddingBottom());
            main.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(
                    decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }
    }

    /**
     * If both measuring paths leave a value of 0 or less, nothing is cached, so each call measures
     * again.
     */
    public static int getStatusBarHeight(Activity activity) {
        if (cachedStatusBarHeight <= 0) {
            initStatusBarHeight(activity);
        }
        return cachedStatusBarHeight;
    }

    public static boolean isLightStatusBar(Activity activity) {
        // Always false below M, where the light-status flag does not exist.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                (activity.getWindow().getDecorView().getSystemUiVisibility() &
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }

    public static void initStatusBarHeight(Activity activity) {
        if (cachedStatusBarHeight <= 0) {
            Rect rect = new Rect();
            Window activityWindow = activity.getWindow();
            // The top of the visible display frame is used as the bar height. When it is not
            // positive, the dimension resource lookup below is used instead.
            activityWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
            cachedStatusBarHeight = rect.top;
            if (cachedStatusBarHeight <= 0) {
                Resources res = activity.getResources();
                // The resource name, type and package come from StringDecoder. If getIdentifier
                // finds nothing it returns 0, and getDimensionPixelSize(0) throws
                // Resources.NotFoundException.
                int resourceId = res.getIdentifier(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
                cachedStatusBarHeight = res.getDimensionPixelSize(resourceId);
            }
        }
    }

    public static void applyStatusBarStyle(@NonNull Activity activity, boolean needLightStatusBar, int statusBarMColor, int statusBarColor) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This replaces the entire system UI visibility, which also drops any earlier
            // light-status flag. That is why setLightStatusBar is applied afterwards, on M and
            // above, when needLightStatusBar is set. The flags let content lay out under the bar.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // statusBarMColor is used only from M, where dark icons can be requested. Lollipop and
            // Lollipop MR1 get statusBarColor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // android 6.0以上
                window.setStatusBarColor(statusBarMColor);
                if (needLightStatusBar) {
                    setLightStatusBar(activity);
                }
            } else {
                // android 5.0以上
                window.setStatusBarColor(statusBarColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // android 4.4以上
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // On KitKat the bar is made translucent and tinted by SystemBarTintManager; any
            // failure there is silently ignored.
            try {
                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintColor(statusBarColor);
            } catch (Exception ignored) {
            }
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On Lollipop and above only the window colour is changed; no layout or translucency
            // flag is touched here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置状态栏颜色
                Window window = activity.getWindow();
                window.setStatusBarColor(color);// 设置沉浸状态栏颜色
            } else {
                try {
                    SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                    tintManager.setStatusBarTintEnabled(true);// 激活状态栏设置
                    tintManager.setTintColor(color);// 设置状态栏颜色
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Same flag sequence as applyStatusBarStyle, but with a transparent colour, so content
            // shows through the bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置状态栏颜色
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);// 设置沉浸状态栏颜色为透明
            } else {
                // On KitKat this only turns the tint off; it adds no translucent flag.
                try {
                    SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                    tintManager.setStatusBarTintEnabled(false);// 关闭状态栏着色
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
