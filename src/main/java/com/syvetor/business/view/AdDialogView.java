/*
 * Presents a full-screen overlay dialog inside an activity's content view, filled from an
 * AdDialogBean, and reports button taps through a ButtonClickListener. attachTo adds the view
 * asynchronously. bind then copies each bean field into its view, hiding views whose value is
 * empty or not positive, requests a banner ad into bannerContainer, arms the close button and
 * makes the overlay visible. A Handler counts the close delay down once per second, and two
 * animations decorate the logo background and the tag. State flags and a per-position AdWorker
 * cache decide whether a new ad request is made.
 */
package com.syvetor.business.view;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.syvetor.business.R;
import com.syvetor.business.bean.AdDialogBean;
import com.syvetor.business.utils.AppConfig;
import com.syvetor.business.utils.DebugLog;
import com.syvetor.business.utils.ImageLoadUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class AdDialogView extends FrameLayout {

    public interface ButtonClickListener {
        void onButtonClick(String buttonText);
    }

    private final Context context;
    private AdDialogBean bean;
    private ButtonClickListener callback;
    private final int styleFlag = 1;

    // views
    private FrameLayout bannerContainer;
    private FrameLayout shadowView;
    private RelativeLayout dialogLayout;
    private TextView titleView;
    private TextView subTitleView;
    private ImageView titleLogoView;
    private TextView tagView;
    private LinearLayout beanAndCashLayout;
    private TextView beanAndCashView;
    private TextView buttonView;
    private TextView subButtonView;
    private TextView countdownView;
    private View closeView;
    private LinearLayout addBeanLayout;
    private TextView addBeanView;
    private RelativeLayout contentLayout;
    private ImageView bgImage;

    // animations
    private RotateAnimation rotateAnimation;
    private ObjectAnimator pulseAnimator;

    // state
    private boolean canClose = false;
    /**
     * Together with loadedPosition, lets loadAd skip a repeat request for the position already
     * loaded; hideDialog resets both.
     */
    private boolean adLoaded = false;
    private String loadedPosition = "";
    /**
     * True from a request until the listener reports loaded, failed, shown or show-failed; while
     * true, loadAd returns early for any position.
     */
    private boolean adLoading = false;
    /**
     * One AdWorker per ad position, reused by later loads of that position.
     */
    private HashMap<String, AdWorker> adWorkers = new HashMap<>();
    private int countdownSeconds = 0;
    /**
     * Message 1 is one countdown tick. With 3 seconds, startCountdown shows 3 and queues a tick,
     * and ticks then show 2 and 1 and requeue. The third tick reaches 0, removes pending ticks,
     * swaps the countdown for the close view, sets canClose, writes 0 and does not requeue.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                countdownSeconds--;
                if (countdownSeconds <= 0) {
                    handler.removeMessages(1);
                    countdownView.setVisibility(View.GONE);
                    closeView.setVisibility(View.VISIBLE);
                    canClose = true;
                }
                countdownView.setText(countdownSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (countdownSeconds > 0) {
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
            super.handleMessage(msg);
        }
    };

    public AdDialogView(@NonNull Context context) {
        this(context, null);
    }

    public AdDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_ad_dialog, this);
        bindViews();
        bindClickListeners();
        // Starts hidden; only bind makes it visible.
        setVisibility(GONE);
    }


    private void bindViews() {
        bannerContainer = findViewById(R.id.fl_banner_container);
        shadowView = findViewById(R.id.bg_shadow);
        dialogLayout = findViewById(R.id.layout_dialog);
        bgImage = findViewById(R.id.iv_img_bg);
        contentLayout = findViewById(R.id.rl_content);
        titleView = findViewById(R.id.tv_title);
        subTitleView = findViewById(R.id.tv_subtitle);
        beanAndCashLayout = findViewById(R.id.ll_bean_and_cash);
        beanAndCashView = findViewById(R.id.tv_bean_and_cash);
        buttonView = findViewById(R.id.tv_btn);
        tagView = findViewById(R.id.tv_tag);
        subButtonView = findViewById(R.id.tv_subbtn);
        titleLogoView = findViewById(R.id.iv_title_logo);
        countdownView = findViewById(R.id.tv_countdown);
        closeView = findViewById(R.id.view_close);
        addBeanLayout = findViewById(R.id.ll_add_bean);
        addBeanView = findViewById(R.id.tv_add_bean);
    }

    private void bindClickListeners() {
        // shadow click: consumed
        setOnClickListener(new OnClickListener() {
            // Registering a listener makes the full-screen root clickable, which keeps taps on the
            // shadow from reaching views underneath.
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // close
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Hides before notifying, and reports a StringDecoder string rather than a button
                // label.
                hideDialog();
                if (callback != null) {
                    callback.onButtonClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // top button
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (callback != null) {
                    // Both buttons report their current label and leave hiding the dialog to the
                    // callback.
                    callback.onButtonClick(buttonView.getText().toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // bottom button
        subButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (callback != null) {
                    callback.onButtonClick(subButtonView.getText().toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void attachTo(Activity activity) {
        // Does nothing unless the content view is a ViewGroup; the add is posted to the content
        // view's queue, so it happens after this call returns.
        View contentView = activity.findViewById(android.R.id.content);
        String tag = this.getClass().getName();
        if (contentView instanceof ViewGroup) {
            contentView.post(() -> attachToParent(contentView, tag));
        }
    }

    private void attachToParent(View contentView, String tag) {
        // The class name serves as tag, so one content view holds at most one AdDialogView: the
        // same instance is left in place, and any other one is removed before this one is added.
        AdDialogView previous = contentView.findViewWithTag(tag);
        if (previous != null) {
            if (previous==this){
                return;
            }
            ((ViewGroup) contentView).removeView(previous);
        }
        setTag(tag);
        ((ViewGroup) contentView).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Keeps the overlay above siblings that were added before it.
        bringToFront();
    }

    /**
     * bean must be non-null. Order matters: a non-GOLD logo animation cancels the pulse through
     * stopAnimations, and setTagText afterwards restarts it when a tag is present; close settings
     * and show come last.
     */
    public void bind(AdDialogBean bean, ButtonClickListener callback) {
        this.bean = bean;
        this.callback = callback;
        setTitleLogo(bean.getTitleLogo());
        applyTitleLogoAnim(bean.getTitleLogoAnim());
        setTitle(bean.getTitle());
        setSubTitle(bean.getSubTitle());
        setAddBeanText(bean.getAddGold());
        setGoldText(bean.getCurrentGold(), bean.getCurrentGoldToMoney());
        setButtonText(bean.getBtnTopText());
        setButtonBackground(bean.getBtnTopColor());
        setTagText(bean.getBtnTopTagText());
        setSubButtonText(bean.getBtnBottomText());
        loadAd(bean.getAdPosition());
        applyCloseSettings(bean.getCanClose(), bean.getDelayCloseSecond());
        show();
    }

    private void applyTitleLogoAnim(int anim) {
        // Only the GOLD value shows and spins bgImage; 0 or any other value stops both animations,
        // drops the rotation so the next GOLD builds a new one, and hides bgImage.
        switch (anim) {
            case AdDialogBean.TITLE_LOGO_ANIM.GOLD:
                bgImage.setVisibility(VISIBLE);
                startRotate(bgImage);
                break;
            case 0:
            default:
                stopAnimations();
                if (rotateAnimation != null) {
                    bgImage.clearAnimation();
                    rotateAnimation = null;
                }
                bgImage.setVisibility(GONE);
                break;
        }
    }

    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
    }

    private void setSubTitle(String subTitle) {
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleView.setText(subTitle);
            subTitleView.setVisibility(VISIBLE);
        } else {
            subTitleView.setVisibility(GONE);
        }
    }

    private void setTitleLogo(String titleLogoUrl) {
        if (!TextUtils.isEmpty(titleLogoUrl)) {
            ImageLoadUtils.loadImage(context,titleLogoView, titleLogoUrl);
            titleLogoView.setVisibility(VISIBLE);
        } else {
            titleLogoView.setVisibility(GONE);
        }
    }

    private void setAddBeanText(int addBean) {
        // Zero or negative hides the whole row.
        if (addBean > 0) {
            addBeanView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + addBean);
            addBeanLayout.setVisibility(VISIBLE);
        } else {
            addBeanLayout.setVisibility(GONE);
        }
    }

    private void setGoldText(int goldBean, String goldCash) {
        // A count of zero or less hides the row whatever goldCash holds.
        if (goldBean > 0) {
            // The span covers the last cashText.length characters, so only the cash part and its
            // suffix take the 0xFFFFEF00 color; with goldCash "0.5", the span starts where "0.5"
            // begins and runs to the end.
            String cashText = goldCash + StringDecoder.decode(new byte[]{}, new byte[]{});
            String fullText = goldBean + StringDecoder.decode(new byte[]{}, new byte[]{}) + cashText;
            SpannableString ss = new SpannableString(fullText);
            ss.setSpan(new ForegroundColorSpan(0xFFFFEF00), fullText.length() - cashText.length(), fullText.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            beanAndCashView.setText(ss);
            beanAndCashLayout.setVisibility(VISIBLE);
        } else {
            beanAndCashLayout.setVisibility(GONE);
        }
    }

    private void setButtonText(String topText) {
        if (!TextUtils.isEmpty(topText)) {
            buttonView.setText(topText);
            buttonView.setVisibility(VISIBLE);
        } else {
            buttonView.setVisibility(GONE);
        }
    }

    private void setButtonBackground(String top) {
        // An empty value keeps the button's existing background.
        if (TextUtils.isEmpty(top)) return;
        // When top contains the first StringDecoder string, it is split on the second one and
        // every piece becomes a stop of a left-to-right gradient with 21dp corners; otherwise the
        // whole value is parsed as one solid color. Color.parseColor throws
        // IllegalArgumentException for any piece it cannot parse.
        if (top.contains(StringDecoder.decode(new byte[]{(byte) -46}, new byte[]{}))) {
            String[] arr = top.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int[] colors = new int[arr.length];
            for (int i = 0; i < arr.length; i++) {
                colors[i] = Color.parseColor(arr[i]);
            }
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            gradientDrawable.setCornerRadius(SizeUtils.dp2px(21));
            buttonView.setBackground(gradientDrawable);
        } else {
            int color = Color.parseColor(top);
            buttonView.setBackgroundColor(color);
        }
    }

    private void setTagText(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            tagView.setText(tag);
            tagView.setVisibility(VISIBLE);
            // Each bind that carries a tag starts the pulse again if it is not already running.
            startPulse(tagView);
        } else {
            tagView.setVisibility(GONE);
        }
    }

    private void setSubButtonText(String sub) {
        if (!TextUtils.isEmpty(sub)) {
            subButtonView.setText(sub);
            subButtonView.setVisibility(VISIBLE);
        } else {
            subButtonView.setVisibility(GONE);
        }
    }

    private void applyCloseSettings(int canCloseFlag, int delaySeconds) {
        // canClose is what lets back or the close view dismiss, and only flag 1 allows it. Flag 1
        // with delay 0 shows the close view at once. Flag 1 with delay 5 keeps canClose false and
        // close hidden until the countdown ends. Any other flag leaves the dialog unclosable, so
        // handleBack consumes back without hiding.
        canClose = canCloseFlag == 1;
        if (canClose && delaySeconds > 0) {
            canClose = false;
            startCountdown(delaySeconds);
        }
        if (canClose) {
            closeView.setVisibility(VISIBLE);
        } else {
            closeView.setVisibility(GONE);
        }
    }

    private void startCountdown(int delaySeconds) {
        this.countdownSeconds = delaySeconds;
        closeView.setVisibility(GONE);
        countdownView.setVisibility(View.VISIBLE);
        // The initial value is shown right away and the first decrement comes one second later.
        handler.sendEmptyMessageDelayed(1, 1000);
        countdownView.setText(countdownSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void startPulse(View target) {
        // Built once for the first target and reused afterwards; the infinite repeat and 100ms
        // start delay are set only at creation.
        if (pulseAnimator == null) {
            pulseAnimator = createPulseAnimator(target);
            pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
            pulseAnimator.setStartDelay(100);
        }
        // Starts unless the animator is both started and running.
        if (!pulseAnimator.isStarted() || !pulseAnimator.isRunning()) {
            pulseAnimator.start();
        }
    }

    private void startRotate(View target) {
        // One full turn every 2000ms at constant speed around the view's center, repeated forever;
        // setAnimation attaches it only when it is created.
        if (rotateAnimation == null) {
            rotateAnimation = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            LinearInterpolator lin = new LinearInterpolator();
            rotateAnimation.setInterpolator(lin);
            rotateAnimation.setDuration(2000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setStartOffset(10);
            target.setAnimation(rotateAnimation);
        }
        // Starts it only when it has not begun or has ended, so repeated GOLD binds do not reset a
        // spin in progress.
        if (!rotateAnimation.hasStarted() || rotateAnimation.hasEnded()) {
            rotateAnimation.start();
        }
    }

    private android.animation.ObjectAnimator createPulseAnimator(View target) {
        // Scale holds at 1 until 30%, grows linearly to 1.15 by 70% and returns to 1 at the end;
        // with the 1000ms duration the swell runs from 300ms to 700ms.
        Keyframe kf0 = Keyframe.ofFloat(0, 1);
        Keyframe kf1 = Keyframe.ofFloat(.30f, 1f);
        kf1.setInterpolator(new LinearInterpolator());
        Keyframe kf2 = Keyframe.ofFloat(.70f, 1.15f);
        kf2.setInterpolator(new LinearInterpolator());
        Keyframe kf3 = Keyframe.ofFloat(1, 1);

        android.animation.PropertyValuesHolder scaleX = android.animation.PropertyValuesHolder.ofKeyframe(View.SCALE_X, kf0, kf1, kf2, kf3);
        android.animation.PropertyValuesHolder scaleY = android.animation.PropertyValuesHolder.ofKeyframe(View.SCALE_Y, kf0, kf1, kf2, kf3);
        // Rotation is 0 at both ends, so it adds no visible turning.
        android.animation.PropertyValuesHolder rotation = android.animation.PropertyValuesHolder.ofKeyframe(View.ROTATION, Keyframe.ofFloat(0, 0), Keyframe.ofFloat(1, 0));
        // With the pivot on the left edge, 20dp down, the tag grows rightward and outward from
        // that point.
        target.setPivotX(0f);
        target.setPivotY(SizeUtils.dp2px(20));
        return android.animation.ObjectAnimator.ofPropertyValuesHolder(target, scaleX, scaleY, rotation).setDuration(1000);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    private void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Clears adLoaded and loadedPosition so the next load of the same position is not skipped, and
     * removes pending countdown ticks; canClose and adLoading are left as they are.
     */
    public void hideDialog() {
        adLoaded = false;
        loadedPosition = "";
        setVisibility(GONE);
        stopAnimations();
        handler.removeMessages(1);
    }

    /**
     * Returns true whenever the dialog is visible, so back is consumed even when closing is not
     * allowed; false lets the caller handle back normally.
     */
    public boolean handleBack() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        if (canClose) {
            hideDialog();
        }
        return true;
    }

    private void stopAnimations() {
        if (rotateAnimation != null && rotateAnimation.hasStarted()) {
            rotateAnimation.cancel();
        }
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            pulseAnimator.cancel();
        }
    }

    public void reloadAd(String adPosition) {
        // Runs the same guards as the load in bind, so the position already loaded is skipped
        // unless hideDialog ran in between.
        loadAd(adPosition);
    }

    /**
     * context must be an Activity, since it is cast both when the AdWorker is built and in the
     * loaded callback.
     */
    private void loadAd(String adPosition) {
        // When disabled, the container is left exactly as it was.
        if (AppConfig.getInstance().isDisabled()) {
            return;
        }
        bannerContainer.setVisibility(VISIBLE);
        // The container is made visible before the skip checks, so an already loaded or in-flight
        // ad stays on screen.
        if (adLoaded && loadedPosition.equals(adPosition)) {
            return;
        }
        // Blocks every position, not just the one being requested, until a listener callback
        // clears the flag.
        if (adLoading) {
            return;
        }
        if (TextUtils.isEmpty(adPosition)) {
            bannerContainer.setVisibility(GONE);
            return;
        }
        // Height 0 collapses the emptied container until onAdLoaded sets WRAP_CONTENT on this same
        // params object.
        bannerContainer.removeAllViewsInLayout();
        ViewGroup.LayoutParams layoutParams = bannerContainer.getLayoutParams();
        layoutParams.height = 0;
        AdWorker adWorker = adWorkers.get(adPosition);
        // A cached worker is reused along with the listener and layoutParams it captured when it
        // was created.
        if (adWorker == null) {
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(bannerContainer);
            adWorker = new AdWorker((Activity) context, new SceneAdRequest(adPosition), params, new IAdListener() {
                @Override
                public void onAdLoaded() {
                    // The flags and height change only when a worker for this position is cached,
                    // and C1 is then called on it with the activity.
                    if (adWorkers != null && adWorkers.get(adPosition) != null) {
                        adWorkers.get(adPosition).C1((Activity) context);
                        adLoaded = true;
                        loadedPosition = adPosition;
                        layoutParams.height = LayoutParams.WRAP_CONTENT;
                        adLoading = false;
                    }
                    DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdFailed(String errorInfo) {
                    // Each failure path clears adLoading so a later loadAd can request again,
                    // while adLoaded stays false.
                    adLoading = false;
                    DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo);
                }

                @Override
                public void onStimulateSuccess() {
                    DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onVideoFinish() {
                    DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onSkippedVideo() {
                    DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdShowed() {
                    adLoading = false;
                    DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdClicked() {
                    DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdClosed() {
                    DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{
                    }));
                }

                @Override
                public void onRewardFinish() {
                    DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdShowFailed() {
                    adLoading = false;
                    DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{
                    }));
                }
            });
            if (adWorkers != null) {
                adWorkers.put(adPosition, adWorker);
            }
        }
        // e1 is called on every request that passes the guards; adLoading is set after it returns
        // and stays set until one of the listener callbacks above clears it.
        adWorker.e1();
        adLoading = true;
    }
}
