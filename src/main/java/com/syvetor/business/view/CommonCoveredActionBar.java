/*
 * Action bar that covers the top of a page, including a view sized to the status bar, and fades in
 * as the page scrolls. applyUpdateInfo reads a JSON config and uses it to set visibility, title,
 * colours, a background colour or image, a style and the scroll distance that reaches full
 * opacity. onScrolled turns a scroll offset into alpha and, for styles that follow scrolling,
 * tells the CoveredActionBarCallBack whether the status bar should be dark. The callback is
 * invoked with no null check, so bindTitleAndCallback must run before applyUpdateInfo with status
 * 1 or 2, and before scroll updates once a scroll-following style is active.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.syvetor.base.utils.DisplayUtils;
import com.syvetor.business.R;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class CommonCoveredActionBar extends FrameLayout {

    private RelativeLayout contentLayout;
    private ImageView bgImage;
    private View statusBarView;
    private TextView titleView;
    private ImageView backButton;
    private LinearLayout menuContainer;

    /**
     * Last alpha from onScrolled, kept so refreshAlpha can resend the status-bar state.
     */
    private float currentAlpha;
    /**
     * Scroll distance in pixels that maps to alpha 1. It starts at 200 and is replaced only by a
     * positive value, so it never becomes zero.
     */
    private int maxScrollHeight;
    /**
     * Status bar height plus the action bar dimension in pixels; also used as the background image
     * height.
     */
    private int minHeight;
    /**
     * Set by applyBgStyle: hasLightBg picks which side of the 0.6 alpha threshold reports a dark
     * status bar, and followScrollAlpha turns that check on.
     */
    private boolean hasLightBg;
    private boolean followScrollAlpha;

    private CoveredActionBarCallBack callback;

    public CommonCoveredActionBar(@NonNull Context context) {
        this(context, null);
    }

    public CommonCoveredActionBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCoveredActionBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.business_common_covered_actionbar_layout, this);
        initViews();
    }

    private void initViews() {
        contentLayout = findViewById(R.id.rl_content);
        bgImage = findViewById(R.id.iv_bg);
        statusBarView = findViewById(R.id.view_status_bar);
        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.iv_back);
        menuContainer = findViewById(R.id.ll_menu_container);

        DeviceUtils.setViewHeightToReflectedDimension(AppHelper.getApplication(), statusBarView);
        // Starts fully transparent; onScrolled raises the alpha as content scrolls.
        setAlpha(0);
        maxScrollHeight = 200;
        minHeight = DeviceUtils.getReflectedDimension(getContext()) + getResources().getDimensionPixelSize(R.dimen.business_common_actionbar_height);
    }

    private void setContentBackground(int color) {
        contentLayout.setBackgroundColor(color);
    }

    private void loadBackground(String bgUrl) {
        // Sizes the image to minHeight before loading so it spans the status bar and bar area;
        // Glide fills the view asynchronously.
        bgImage.getLayoutParams().height = minHeight;
        Glide.with(getContext())
                .load(bgUrl)
                .into(bgImage);
        bgImage.setVisibility(VISIBLE);
    }

    private void setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    private void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * Style 4 sets hasLightBg with a fixed state. Style 3 sets hasLightBg, follows scrolling and
     * uses white text. Style 2 is not light, is fixed and uses white text. Style 0 and every other
     * value, including the config default 1, is not light, follows scrolling and uses dark text.
     */
    private void applyBgStyle(int bgStyle) {
        // textStyle 0: dark title and back icon, 1: white title and light back icon
        int textStyle = 0;
        switch (bgStyle) {
            case 4:
                followScrollAlpha = false;
                hasLightBg = true;
                break;
            case 3:
                followScrollAlpha = true;
                hasLightBg = true;
                textStyle = 1;
                break;
            case 2:
                followScrollAlpha = false;
                hasLightBg = false;
                textStyle = 1;
                break;
            case 0:
            default:
                followScrollAlpha = true;
                hasLightBg = false;
                break;

        }

        // Initial status-bar state before any scroll: dark exactly when hasLightBg is false.
        callback.onStatusBarDarkChanged(!hasLightBg);

        if (textStyle == 0) {
            setTitleTextColor(getResources().getColor(R.color.color_222222));
        } else {
            setTitleTextColor(Color.WHITE);
        }

        // The back icon is swapped only while the button is visible, so showBackButton must come
        // before applyUpdateInfo for the icon to match the style.
        if (backButton.getVisibility() == VISIBLE) {
            if (textStyle == 0) {
                backButton.setImageResource(R.drawable.business_common_back_icon);
            } else {
                backButton.setImageResource(R.drawable.business_common_action_bar_back);
            }
        }
    }

    /**
     * Acts only when followScrollAlpha is set. With hasLightBg, alpha above 0.6 reports a dark
     * status bar and 0.6 or less a light one; without it the mapping is reversed. For example,
     * alpha 0.75 with hasLightBg reports dark.
     */
    private void applyAlphaStatus(float alpha) {
        if (followScrollAlpha) {
            if (hasLightBg) {
                if (alpha > 0.6f) {
                    callback.onStatusBarDarkChanged(true);
                } else {
                    callback.onStatusBarDarkChanged(false);
                }
            } else {
                if (alpha > 0.6f) {
                    callback.onStatusBarDarkChanged(false);
                } else {
                    callback.onStatusBarDarkChanged(true);
                }
            }
        }
    }

    public void onScrolled(int scrollY) {
        // For example, scrollY 150 with maxScrollHeight 200 gives alpha 0.75. The value is not
        // clamped here, so scrolling past maxScrollHeight yields values above 1.
        currentAlpha = (float) scrollY / maxScrollHeight;
        setAlpha(currentAlpha);
        applyAlphaStatus(currentAlpha);
    }

    public LinearLayout getMenuContainer() {
        return menuContainer;
    }

    public void setBackClickListener(OnClickListener onClickListener) {
        if (backButton != null) {
            backButton.setOnClickListener(onClickListener);
        }
    }

    public void bindTitleAndCallback(String title, CoveredActionBarCallBack coveredActionBarCallBack) {
        setTitleText(title);
        callback = coveredActionBarCallBack;
    }

    public void showBackButton() {
        ViewUtils.show(backButton);
    }

    private void hideBackButton() {
        ViewUtils.hide(backButton);
    }

    /**
     * Keys are decoded strings. Defaults are status 0, text colour 0 (which keeps the current
     * colour), white background, style 1 and height 0 dp. Title, colour and background are applied
     * whatever the status, and an empty title keeps the old one.
     */
    public void applyUpdateInfo(JSONObject config) {
        int status = config.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String title = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int textColor = config.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        int bgColor = config.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0xFFFFFFFF);
        String bgUrl = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int style = config.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        int height = DisplayUtils.dpToPx(config.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
        // For example, if the height converts to 900 px and minHeight is 250, full opacity is
        // reached after 650 px of scroll; heights at or below minHeight keep the previous value.
        if (height - minHeight > 0) {
            maxScrollHeight = height - minHeight;
        }
        // Status 1 passes GONE to onVisibilityChanged, shows this bar and applies the style.
        // Status 2 reports alpha 0 and hides the bar. Any other value only hides it.
        switch (status) {
            case 1:
                callback.onVisibilityChanged(GONE);
                setVisibility(VISIBLE);
                applyBgStyle(style);
                break;
            case 2:
                callback.onAlphaChanged(0);
                setVisibility(GONE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
        setTitleText(title);
        if (textColor != 0) {
            setTitleTextColor(textColor);
        }
        // An empty URL uses the colour; otherwise the image is shown and the content colour is
        // left as it was.
        if (TextUtils.isEmpty(bgUrl)) {
            setContentBackground(bgColor);
        } else {
            loadBackground(bgUrl);
        }
    }

    public void refreshAlpha() {
        // Resends the status-bar state for the last scroll alpha without changing the alpha
        // itself.
        applyAlphaStatus(currentAlpha);
    }

    public interface CoveredActionBarCallBack {
        void onStatusBarDarkChanged(boolean isDarkStatusBar);

        void onVisibilityChanged(int visibility);

        void onAlphaChanged(int alpha);
    }
}
