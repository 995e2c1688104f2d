/*
 * Shows a floating tip with HTML text and an optional 36 dp icon on top of whichever activity is
 * currently in front. Callers store the data with setTipData and then call updateTipDelayed. After
 * 100 ms on the main thread, that call checks the requested tag against the stored one and either
 * fills and shows the view or hides it. Showing goes through attachToTopActivity, which posts
 * attachTo on that activity's content root, where this view replaces any other view carrying the
 * same tag. hide detaches the view again.
 */
package com.syvetor.business.view;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.syvetor.business.R;
import com.syvetor.business.utils.ImageLoadUtils;

import unnamed.MainThreadDispatcher;

public class AdTipView extends FrameLayout {
    private ImageView iconView;
    private TextView tipView;
    private String tip;
    private String imgUrl;
    /**
     * Tag stored by setTipData; updateTip shows the tip only when the tag it is given equals this
     * one.
     */
    private String tag;

    private final Context context;

    public AdTipView(@NonNull Context context) {
        this(context, null);
    }

    public AdTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.business_common_ad_tip, this);
        bindViews();
        // Starts hidden; updateTip makes it visible only once valid tip data has been set.
        setVisibility(View.GONE);
    }

    private void bindViews() {
        tipView = findViewById(R.id.tv_tip);
        iconView = findViewById(R.id.iv_icon);
    }

    /**
     * If the view found with the tag is already this one, nothing changes. Otherwise another view
     * with the same tag is removed first, then this view is detached from any earlier parent,
     * added with wrap-content size and raised above its siblings.
     */
    private void attachTo(View parent, String tag) {
        AdTipView target = parent.findViewWithTag(tag);
        if (target != null) {
            if (target == this) {
                return;
            }
            ((ViewGroup) parent).removeView(target);
        }

        setTag(tag);
        // addView throws if the view still has a parent, so it is detached from the old root
        // before being added here.
        removeFromParent();
        ((ViewGroup) parent).addView(this, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bringToFront();
    }

    private void updateTip(String tag) {
        // A null or empty tip or tag, or a tag other than the stored one, hides the view instead;
        // e.g. setTipData("a", ...) followed by updateTipDelayed("b") hides it.
        if (!TextUtils.isEmpty(tip) && !TextUtils.isEmpty(tag) && tag.equals(this.tag)) {
            tipView.setText(Html.fromHtml(tip));
            if (TextUtils.isEmpty(imgUrl)) {
                iconView.setVisibility(View.GONE);
            } else {
                ImageLoadUtils.loadImageSized(getContext().getApplicationContext(), iconView, imgUrl, SizeUtils.dp2px(36), SizeUtils.dp2px(36));
                iconView.setVisibility(View.VISIBLE);
            }
            attachToTopActivity();
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public void attachToTopActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        View root = activity.findViewById(android.R.id.content);
        // The tag is the class name, so every AdTipView instance competes for the same slot in an
        // activity's content root.
        String tag = getClass().getName();
        if (root instanceof ViewGroup) {
            // Attaching is deferred to the root's message queue rather than done in this call.
            root.post(() -> {
                attachTo(root, tag);
            });
        }
    }

    public void hide() {
        setVisibility(GONE);
        removeFromParent();
    }

    public void removeFromParent() {
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    public void updateTipDelayed(String tag) {
        // Fields are read only when the posted lambda runs, so a setTipData call made within the
        // 100 ms still takes effect.
        MainThreadDispatcher.postMainDelayed(() -> updateTip(tag), 100L);
    }

    public void setTipData(String tag, String tip, String imgUrl) {
        this.tag = tag;
        this.tip = tip;
        this.imgUrl = imgUrl;
    }

}
