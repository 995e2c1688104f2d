/*
 * Extends SmartRefreshLayout with a two-level ("second floor") pull-down header. A container
 * holding a background image and a refresh-style header view is built at construction, sized and
 * installed only after the first layout pass. A multi-purpose listener reacts to refresh state
 * changes, forwards header offsets and the two-level start to an optional HeaderMovingListener,
 * and closes the second floor 1500 ms after it opens. previewSecondFloor animates the header open
 * by itself to tease the second floor and then springs it back. The isPreviewSecondFloor flag is
 * kept in step with the header view through setPreviewSecondFloor.
 */
package com.syvetor.business.view.refreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.syvetor.base.utils.DisplayUtils;
import com.syvetor.business.R;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import unnamed.DensityUtil;
import unnamed.RefreshHeader;
import unnamed.MessageEvent;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import unnamed.WindowHelper;

/**
 * 刷新处理类
 */
public class VipgiftTwoLevelHeaderSmartRefreshLayout extends SmartRefreshLayout {
    /**
     * Container installed as the refresh header; it holds bgImageView and refreshHeader and
     * carries out the two-level open and close.
     */
    private VipgiftTwoLevelHeaderContent twoLevelHeaderContent;
    private VipgiftRefreshStyleTwoLevelHeaderView refreshHeader;

    /**
     * True while a preview started by previewSecondFloor is showing; change it only through
     * setPreviewSecondFloor so the header view stays in step.
     */
    private boolean isPreviewSecondFloor;
    /**
     * Null until setBackgroundUrl is first called, never null after; setEnableTwoLevel relies on
     * this to decide whether to reload an image.
     */
    private String lastBackgroundUrl;

    private ImageView bgImageView;
    private VipgiftTwoLevelHeaderSmartRefreshLayout.HeaderMovingListener headerMovingListener;
    /**
     * Each constructor hands its arguments to SmartRefreshLayout and then builds the two-level
     * header through init.
     */
    public VipgiftTwoLevelHeaderSmartRefreshLayout(Context context) {
        super(context);
        init();
    }

    public VipgiftTwoLevelHeaderSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VipgiftTwoLevelHeaderSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initTwoLevelHeight();
    }

    private void initTwoLevelHeight() {
        twoLevelHeaderContent = new VipgiftTwoLevelHeaderContent(getContext());
        // Pulling up to close the second floor is turned off, so closing depends on
        // finishTwoLevel, such as the delayed call in the TwoLevel case.
        twoLevelHeaderContent.setEnablePullToCloseTwoLevel(false);

        refreshHeader = new VipgiftRefreshStyleTwoLevelHeaderView(getContext());
        refreshHeader.setBackgroundResource(R.color.color_00000000);
        //设置背景
        bgImageView = new ImageView(getContext());
        bgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Default image shown until a URL loads, and again when loading fails or two-level is
        // disabled.
        bgImageView.setImageResource(R.drawable.business_two_level_defalut_background);
        bgImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        twoLevelHeaderContent.addView(bgImageView);
        // Sizing is posted because measured width and height are still zero before the first
        // layout pass; the header and the state listener are installed only when this runs.
        post(() -> {
            // Taking min and max makes the width the short side and the height the long side in
            // either orientation.
            int screenWidth = Math.min(getMeasuredWidth(), getMeasuredHeight());
            int screenWhight = Math.max(getMeasuredWidth(), getMeasuredHeight());
            int minWidth = Math.min(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight());
            int maxHeight = Math.max(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight() );

            int widthPixels = screenWidth <=0?minWidth:screenWidth;

            // Header height is 132/667 of the long side in integer math, so a long side of 1334 px
            // gives 1334*132/667 = 264 px. If not yet measured, the screen's long side minus the
            // main tab height is used instead.
            int newHeigh = (screenWhight <=0 ? maxHeight-getResources().getDimensionPixelSize(R.dimen.main_tab_height) : screenWhight)*132/667;
            twoLevelHeaderContent.setParentPaddingTop(getPaddingTop());
            twoLevelHeaderContent.setRefreshHeader(refreshHeader,widthPixels , newHeigh);
            twoLevelHeaderContent.setFloorDuration(500);
            twoLevelHeaderContent.setFloorRate(1.7f);
            setDragRate(0.8f);
            // setHeaderHeight takes dp, so the layout's top padding is subtracted from the pixel
            // height before converting.
            setHeaderHeight(DensityUtil.pxToDp(newHeigh - getPaddingTop()));
            setRefreshHeader(twoLevelHeaderContent);
            setReboundDuration(500);


            setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                // Lets the delayed lambda below call the outer layout's finishTwoLevel, with its
                // floor-duration handling.
                private void finishTwoLevelLater() {
                    VipgiftTwoLevelHeaderSmartRefreshLayout.this.finishTwoLevel();
                }

                @Override
                public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                    super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
                    if (headerMovingListener!=null){
                        // offset is the header's current pull distance in pixels as reported by
                        // SmartRefreshLayout.
                        headerMovingListener.onHeaderMoving(offset);
                    }
                }

                @Override
                public void onStateChanged(@NonNull MessageEvent refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                    super.onStateChanged(refreshLayout, oldState, newState);
                    LogUtils.log(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + newState);
                    switch (newState) {
                        case PullDownCanceled:
                            // A cancelled pull that was a preview ends the preview.
                            if (isPreviewSecondFloor) {
                                setPreviewSecondFloor( false);
                            } else {
                                twoLevelHeaderContent.isEnableTwoLevel();
                            }
                            break;
                        case PullDownToRefresh:
                            if (!isPreviewSecondFloor) {
                                twoLevelHeaderContent.isEnableTwoLevel();
                            }
                            break;
                        case ReleaseToRefresh:
                            if (!isPreviewSecondFloor) {
                                twoLevelHeaderContent.isEnableTwoLevel();
                            }
                            break;
                        // Once a real refresh is released, any running preview ends.
                        case RefreshReleased:
                            twoLevelHeaderContent.isEnableTwoLevel();
                            setPreviewSecondFloor( false);
                            break;
                        case TwoLevel:
                            //打开二楼.
                            twoLevelHeaderContent.isEnableTwoLevel();
                            if (headerMovingListener!=null){
                                headerMovingListener.onTwoLevelStart();
                            }
                            //二楼时关闭二楼.
                            postDelayed(() -> finishTwoLevelLater(), 1500);
                            break;
                        case TwoLevelFinish:
                            setPreviewSecondFloor(false);
                            break;
                        default:
                            break;
                    }
                }
            });

        });

    }

    private void setPreviewSecondFloor(boolean isPreviewSecondFloor) {
        this.isPreviewSecondFloor = isPreviewSecondFloor;
        refreshHeader.setPreviewSecondFloor(isPreviewSecondFloor);
    }

    /**
     * mFloorDuration is the parent layout's floor duration. It is zeroed while the content closes,
     * so a close that reads it during this call takes no animation time. Afterwards it is set to
     * 1000, not back to any earlier value.
     */
    public void finishTwoLevel() {
        mFloorDuration = 0;
        twoLevelHeaderContent.finishTwoLevel();
        mFloorDuration = 1000;
    }

    public boolean isEnableTwoLevel() {
        return twoLevelHeaderContent.isEnableTwoLevel();
    }

    public boolean isPreviewSecondFloor() {
        return isPreviewSecondFloor;
    }

    public void openTwoLevel() {
        twoLevelHeaderContent.openTwoLevel(true);
    }


    public void previewSecondFloor() {
        // Starts only from the idle state with refresh enabled. The vice state Refreshing is set
        // now and checked again in the runnable, so a state change before the post runs drops the
        // preview.
        if (mState == RefreshState.None && isEnableRefreshOrLoadMore(mEnableRefresh)) {
            Runnable runnable = () -> {
                if (getRefreshHeader() == null){
                    return;
                }
                if (mViceState != RefreshState.Refreshing){
                    return;
                }
                // A running rebound would fight the new animator, so it is cancelled first.
                if (reboundAnimator != null) {
                    reboundAnimator.cancel();
                }
                if (isPreviewSecondFloor) { //已经在预览
                    return;
                }
                setPreviewSecondFloor( true);
                // Puts the horizontal touch point at mid-width, as if a drag had started there.
                mLastTouchX = getMeasuredWidth() / 2f;
                mKernel.setRefreshState(RefreshState.PullDownToRefresh);
                float maxDragRate = 1.8f ;
                // Target is 1.8 header heights plus the status bar, so a 264 px header and a 72 px
                // status bar give 475.2 + 72, truncated to 547 px.
                reboundAnimator = ValueAnimator.ofInt(mSpinner, (int) (mHeaderHeight * maxDragRate+WindowHelper.getStatusBarHeight(getResources())));
                reboundAnimator.setDuration(2000);
                reboundAnimator.setInterpolator(new DecelerateInterpolator());
                reboundAnimator.addUpdateListener(animation -> {
                    // Skips updates if the handler, header or kernel is gone while the animation
                    // runs.
                    if (mHandler != null && getRefreshHeader() != null && mKernel != null) {
                        mKernel.setHeaderHeightWithAnim((Integer) animation.getAnimatedValue(), true);
                    }
                });
                reboundAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Cleared so a later previewSecondFloor sees no running rebound.
                        reboundAnimator = null;
                        if(mHandler != null) {
                            mHandler.postDelayed(() -> {
                                // Two seconds after the pull ends, the header springs back only if
                                // the preview is still on and the state reached ReleaseToTwoLevel;
                                // otherwise the state is left alone.
                                if (isPreviewSecondFloor && mState == RefreshState.ReleaseToTwoLevel) {
                                    mState = RefreshState.None;
                                    animSpinner(0, 0, mReboundInterpolator, mReboundDuration);
                                   setPreviewSecondFloor(false);
                                }
                            }, 2000);
                        }
                    }
                });
                reboundAnimator.start();

            };
            setViceState(RefreshState.Refreshing);
            post(runnable);
        }
    }

    /**
     * 设置二楼背景
     * @param backgroundUrl 背景地址
     */
    public void setBackgroundUrl(String backgroundUrl) {
        // A null URL is stored as an empty string, so lastBackgroundUrl stays non-null from here
        // on.
        lastBackgroundUrl = backgroundUrl == null? "" : backgroundUrl;
        if (bgImageView != null){
            Glide.with(getContext())
                    .load(lastBackgroundUrl)
                    .priority(Priority.IMMEDIATE)
                    .error(R.drawable.business_two_level_defalut_background)
                    .into(bgImageView);
        }

    }

    /**
     * Enabling reloads the last URL given to setBackgroundUrl, if there was one. Disabling
     * restores the default image. Both the container and the header view get the new setting.
     */
    public void setEnableTwoLevel(boolean enableTwoLevel) {
        if (enableTwoLevel){
            if (null != lastBackgroundUrl){
                setBackgroundUrl(lastBackgroundUrl);
            }
        }else{
            // bgImageView is always created during construction, so it is never null here.
            bgImageView.setImageResource(R.drawable.business_two_level_defalut_background);
        }
        twoLevelHeaderContent.setEnableTwoLevel(enableTwoLevel);
        refreshHeader.setEnableTwoLevel(enableTwoLevel);
    }

    public void setOnHeaderMovingListener(VipgiftTwoLevelHeaderSmartRefreshLayout.HeaderMovingListener headerMovingListener){
        this.headerMovingListener = headerMovingListener;
    }

    /**
     * onHeaderMoving receives the pull offset in pixels. onTwoLevelStart fires on entering the
     * TwoLevel state, just before the automatic close is scheduled.
     */
    public interface HeaderMovingListener{
        void onHeaderMoving(int movingHeigh);

        void onTwoLevelStart();
    }
    
}
