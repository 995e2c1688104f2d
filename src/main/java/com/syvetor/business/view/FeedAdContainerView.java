/*
 * Overlay that hosts feed ad views above a clickable mask. addAdView wraps each ad in its own
 * full-size FrameLayout and adds it hidden. showAdView moves that wrapper and the ad into place,
 * sizes the wrapper and shows it. removeAdView hides the wrapper and takes both the ad and the
 * wrapper out of the hierarchy. Each later call finds the wrapper through adView.getParent().
 */
package com.syvetor.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.business.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class FeedAdContainerView extends FrameLayout {

    private View maskView;

    public FeedAdContainerView(@NonNull Context context) {
        this(context, null);
    }

    public FeedAdContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedAdContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_feed_ad_container, this);

        maskView = findViewById(R.id.feed_ad_mask);
        // A clickable mask consumes touches while visible, so views beneath it do not receive
        // them.
        maskView.setClickable(true);
    }

    /**
     * adView is hide
     */
    public void addAdView(int parentWidth, ViewGroup adView) {
        FrameLayout adContainer = new FrameLayout(getContext());
        // An ad already attached elsewhere is detached first, because a view can have only one
        // parent.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeViewInLayout(adView);
        }
        // The ad gets the given width and its own height. The wrapper stays INVISIBLE and
        // non-clickable until showAdView runs.
        adContainer.addView(adView, parentWidth, LayoutParams.WRAP_CONTENT);
        adContainer.setVisibility(INVISIBLE);
        adContainer.setClickable(false);
        addView(adContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Remove adView from layout,equals calling {@link ViewGroup#removeViewInLayout(View)} <br>
     * adView's parent is gone and remove from layout.
     */
    public void removeAdView(ViewGroup adView, boolean needMask) {
        if (adView == null) {
            return;
        }

        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null) {
            // The mask is hidden only when needMask is set and the wrapper was not already GONE.
            if (parent.getVisibility() != GONE) {
                parent.setVisibility(GONE);
                if (needMask) {
                    maskView.setVisibility(GONE);
                }
            }
            parent.removeViewInLayout(adView);
            removeViewInLayout(parent);
        }
    }

    public void showAdView(ViewGroup adView, int left, int top,boolean needAnimation,  boolean clickable) {

        if (needAnimation) {
            maskView.setVisibility(VISIBLE);
            maskView.bringToFront();
        }

        // addAdView must have run for this adView first, since its parent has to be the wrapper.
        ViewGroup adContainer = (ViewGroup) adView.getParent();
        // A zero-duration property animation sets the wrapper's absolute y (and, below, the ad's
        // x) in one step.
        adContainer.animate().setDuration(0).y(top).start();

        if (clickable) {
            // A tap anywhere on the wrapper is passed on to the ad's first child, if it has one.
            adContainer.setOnClickListener(v -> {
                if (adView.getChildCount() > 0) {
                    adView.getChildAt(0).performClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            adContainer.setClickable(false);
        }

        adView.animate().setDuration(0).x(left).start();
        // The wrapper's height runs from top to this view's bottom; for example, top 300 in a 1000
        // px container gives 700 px.
        adContainer.getLayoutParams().height = (getHeight() - top);
        adContainer.setVisibility(VISIBLE);
        adContainer.bringToFront();
        adContainer.requestLayout();
    }
}
