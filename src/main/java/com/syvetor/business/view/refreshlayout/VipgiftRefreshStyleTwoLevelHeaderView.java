/*
 * Header view for a two-level pull-to-refresh that maps each RefreshState onto an inflated layout.
 * That layout holds an animator block, with an arrow, a progress indicator and a status text, plus
 * a second-floor preview. Each state change first hides the preview, then the new state's case
 * decides what shows. previewSecondFloor swaps the animator block for the preview in the idle,
 * pull, release-to-refresh and release-to-two-level states. enableTwoLevel picks the arrow or
 * progress look while releasing. Both flags apply from the next state change, except that turning
 * the preview on applies at once.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import unnamed.RefreshHeader;
import unnamed.MessageEvent;

public class VipgiftRefreshStyleTwoLevelHeaderView extends InternalAbstract implements RefreshHeader {
    private View animatorView;
    private View arrowView;
    private View progressView;
    private View secondFloorView;
    private TextView statusText;
    private boolean previewSecondFloor;
    private boolean enableTwoLevel;

    public VipgiftRefreshStyleTwoLevelHeaderView(Context context) {
        this(context, null);
    }

    public VipgiftRefreshStyleTwoLevelHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipgiftRefreshStyleTwoLevelHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout is inflated into this view itself, so every lookup below depends on that id
     * existing in it.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.bussiness_swipe_to_two_level_refresh_heard_layout, this);
        animatorView = findViewById(R.id.bussiness_swipe_to_refresh_heard_animator);
        secondFloorView = findViewById(R.id.preview_second_floor);
        arrowView = findViewById(R.id.bussiness_swipe_to_refresh_heard_animator_arrow);
        progressView = findViewById(R.id.bussiness_swipe_to_refresh_heard_animator_progress);
        statusText = findViewById(R.id.tv_status);
    }

    @Override
    public void onStateChanged(@NonNull MessageEvent refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Hidden first so that only the preview branches below show it again; the refreshing,
        // released and loading states, and any state not listed, leave it hidden.
        secondFloorView.setVisibility(View.GONE);
        switch (newState) {
            case None:
                if (previewSecondFloor) {
                    animatorView.setVisibility(View.GONE);
                    secondFloorView.setVisibility(VISIBLE);
                } else {
                    animatorView.setVisibility(View.GONE);
                }
                break;
            case PullDownToRefresh:
                if (previewSecondFloor) {
                    animatorView.setVisibility(View.GONE);
                    secondFloorView.setVisibility(VISIBLE);
                } else {
                    statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    arrowView.setVisibility(View.GONE);
                    progressView.setVisibility(View.VISIBLE);
                    animatorView.setVisibility(View.VISIBLE);
                }
                break;
            // Refreshing and released look the same and ignore the preview flag, so the spinner
            // shows even while the preview is on.
            case Refreshing:
            case RefreshReleased:
                statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                arrowView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                animatorView.setVisibility(View.VISIBLE);
                break;
            case ReleaseToRefresh:
                if (previewSecondFloor) {
                    animatorView.setVisibility(View.GONE);
                    secondFloorView.setVisibility(VISIBLE);
                } else {
                    // With two-level on, the arrow shows instead of the progress indicator;
                    // otherwise this looks like the refreshing state.
                    if (enableTwoLevel) {
                        statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        arrowView.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.GONE);
                    } else {
                        statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        arrowView.setVisibility(View.GONE);
                        progressView.setVisibility(View.VISIBLE);
                    }
                    animatorView.setVisibility(View.VISIBLE);
                }
                break;
            case ReleaseToTwoLevel:
                if (previewSecondFloor) {
                    animatorView.setVisibility(View.GONE);
                    secondFloorView.setVisibility(VISIBLE);
                } else {
                    // With two-level off, text, arrow and progress keep whatever the previous
                    // state left, and only the animator block is forced visible.
                    if (enableTwoLevel) {
                        statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        arrowView.setVisibility(View.GONE);
                        progressView.setVisibility(View.GONE);
                    }
                    animatorView.setVisibility(View.VISIBLE);
                }
                break;
            // Loading leaves the status text as the previous state set it.
            case Loading:
                arrowView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                animatorView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Read only in onStateChanged, so a change shows from the next state transition.
     */
    public void setEnableTwoLevel(boolean enableTwoLevel) {
        this.enableTwoLevel = enableTwoLevel;
    }

    public void setPreviewSecondFloor(boolean previewSecondFloor) {
        // Turning the preview on applies immediately; turning it off changes nothing visible until
        // the next state change.
        if (previewSecondFloor) {
            animatorView.setVisibility(View.GONE);
            secondFloorView.setVisibility(VISIBLE);
        }
        this.previewSecondFloor = previewSecondFloor;
    }
}
