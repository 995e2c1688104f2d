/*
 * Runs the launch sequence. onCreate may close a duplicate instance, reads a push scheme, then
 * shows the privacy agreement. Agreeing leads to requestPermission, which chooses by channel and
 * config whether MustCheckPermissionActivity opens first. The other branches call
 * handleActivityResult directly, and an OK result from that screen reaches it through
 * onActivityResult. handleActivityResult starts device activation and then either opens
 * MainActivity at once or waits for the activation callback, which may first start an ecpm poll on
 * a background thread, and which shows a relaunch dialog if activation fails.
 */
package com.syvetor.vipgift;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.business.activity.BaseActivity;
import com.syvetor.business.permission.MustCheckPermissionActivity;
import com.syvetor.business.statistics.StatisticsReporter;
import com.syvetor.business.statistics.StepStatistics;
import com.syvetor.business.utils.AppConfig;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.PreferenceStore;
import com.syvetor.main.MainActivity;
import com.syvetor.main.dialog.LaunchAppFailDialog;
import com.syvetor.vipgift.application.MainAppInit;
import com.syvetor.vipgift.application.VipgiftApplication;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.deviceActivate.DeviceActivateManager;
import com.telmeno.core.privacyAgreement.PrivacyAgreementCallback;

import java.util.Objects;

import unnamed.CocosBridge;
import unnamed.RewardAdLoader;
import unnamed.SessionManager;
import unnamed.MainThreadDispatcher;
import unnamed.TaskExecutor;

@Route(path = "/app/LaunchActivity")
public class LaunchActivity extends BaseActivity {
    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Request code that onActivityResult checks to recognise the permission screen's result.
     */
    private static final int REQUEST_PERMISSTION = 0x01;
    /**
     * Set by ARouter injection from the intent extras, then reassigned in onCreate from
     * PushSchemeParser. An empty result from the parser leaves no extra for gotoMainActivity to
     * forward.
     */
    @Autowired(name = "push_key_scheme")
    protected String scheme;

    /**
     * Only onAgreed moves the launch forward. onUserAction just records the action, so none of
     * those actions advances the launch from here.
     */
    private void checkPrivacyAgreement() {
        AdCoreConfig.showPrivacyAgreement(this, new PrivacyAgreementCallback() {
            @Override
            public void onUserAction(int type) {
                // Each handled case uploads its own type, so types 0, 1 and 2 are recorded
                // unchanged and any other type records nothing.
                switch (type) {
                    case 0:
                        upLoadActionRecord(0);
                        break;
                    case 1:
                        upLoadActionRecord(1);
                        break;
                    case 2:
                        upLoadActionRecord(2);
                        break;
                }
            }

            @Override
            public void onAgreed() {
                StatisticsReporter.reportPrivacyChoice(true);
                StepStatistics.launchTracker.report(-4);
                // Permission handling starts only after the choice and the launch step have been
                // reported.
                requestPermission();
            }
        });
    }

    /**
     * Turns the permission check into a state code, 1 when granted and 2 otherwise, and sends that
     * code with the activation request.
     */
    private void deviceActivate(DeviceActivateCallback callback) {
        int permissionState;
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(this, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            permissionState = 1;
        } else {
            permissionState = 2;
        }
        com.syvetor.business.utils.LogUtils.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (permissionState == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        // The application proxy hears of the agreement before activation starts; this is skipped
        // when the proxy is null.
        MainAppInit mainAppInit = VipgiftApplication.vipgiftApplication.getApplicationProxy();
        if (mainAppInit != null) {
            mainAppInit.onAgreed();
        }
        // The result arrives in a callback. Only code 200 counts as success, and it stores
        // channel, natural flag and attribution count before onSuccess runs. With a null callback
        // the state is still stored, but nothing reacts to the outcome.
        AdCoreConfig.deviceActivate(permissionState, deviceActivateBean -> {
            if (deviceActivateBean.code == 200) {
                com.syvetor.business.utils.LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceActivateBean.isNature() + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceActivateBean.activityChannel + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceActivateBean.attributionCount);
                CocosBridge.getInstance().getChannelReporter().setActivityChannel(deviceActivateBean.activityChannel);
                AppConfig.getInstance().setNaturalChannel(deviceActivateBean.isNature());
                AppConfig.getInstance().setAttributionCount(deviceActivateBean.attributionCount);
                if (callback != null) callback.onSuccess();
            } else {
                if (callback != null) callback.onFailure();
            }
        });
        // Runs as soon as the request has been sent, not after its result, so it uses whatever
        // natural-channel state DeviceActivateManager holds at that moment.
        if (isNatureChannel()) {
            SessionManager.getInstance().report();
        }
    }

    /**
     * 跳转到主页
     */
    private void gotoMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // Only a non-empty scheme is forwarded to MainActivity.
        if (!TextUtils.isEmpty(scheme)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), scheme);
        }
        startActivity(intent);
        // The overridden finish also turns off the close animation.
        finish();
    }

    private void handleActivityResult() {
        // With review enabled and attribution disabled, navigation does not wait for activation:
        // deviceActivate gets no callback and MainActivity opens at once, so a failed activation
        // shows no dialog.
        if ((AppConfig.getInstance().isReviewEnabled()) && !AppConfig.getInstance().isAttributionEnabled()) {
            com.syvetor.business.utils.LogUtils.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            deviceActivate(null);
            gotoMainActivity();
        } else {
            deviceActivate(new DeviceActivateCallback() {
                @Override
                public void onFailure() {
                    // Posting to the main thread lets the dialog be shown from whatever thread
                    // delivers the activation result.
                    MainThreadDispatcher.postMain(() -> showFailDialog());
                }

                @Override
                public void onSuccess() {
                    // When ecpm upload is not skipped, the poll runs on TaskExecutor so its sleeps
                    // stay off this thread, and MainActivity opens without waiting for the poll to
                    // finish.
                    if (!AppConfig.getInstance().isEcpmUploadSkipped()) {
                        com.syvetor.business.utils.LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        TaskExecutor.execute(() -> retryUploadEcpm());
                    } else {
                        com.syvetor.business.utils.LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // When the upload is skipped, a decoded preference flag is set to true and
                        // the loader is told the upload result is false.
                        PreferenceStore preferenceStore = PreferenceStore.getInstance(AppHelper.getApplication());
                        preferenceStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                        preferenceStore.apply();
                        RewardAdLoader.getInstance().postUploadResult(false);
                    }
                    gotoMainActivity();
                }

                private void showFailDialog() {
                    Dialog launchAppFailDialog = new LaunchAppFailDialog(LaunchActivity.this, () -> AppUtils.relaunchApp(true));
                    // The dialog is not shown once the activity is finishing, because its window
                    // is going away.
                    if (!isFinishing()) launchAppFailDialog.show();
                }

                private void retryUploadEcpm() {
                    upLoadEcpm();
                }
            });
        }
    }

    private boolean isNatureChannel() {
        return DeviceActivateManager.getInstance().isNatureChannel();
    }

    /**
     * Non-natural and blocked channels go straight to handleActivityResult. Otherwise the
     * permission screen is considered when config forces it or when skipPermission is false, and
     * it opens only if needRequestPermission reports that it is needed. Example: natural channel,
     * not blocked, force off, default channel gives skipPermission true, so the screen is skipped.
     */
    private void requestPermission() {
        if (!isNatureChannel()) {
            com.syvetor.business.utils.LogUtils.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleActivityResult();
        } else if (com.syvetor.business.utils.ChannelUtils.isBlocked(this)) {
            handleActivityResult();
        } else if (AppConfig.getInstance().isForcePermission() || !skipPermission()) {
            com.syvetor.business.utils.LogUtils.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (MustCheckPermissionActivity.needRequestPermission(this)) {
                // The launch resumes only in onActivityResult.
                startActivityForResult(new Intent(this, MustCheckPermissionActivity.class), REQUEST_PERMISSTION);
            } else {
                com.syvetor.business.utils.LogUtils.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                handleActivityResult();
            }
        } else {
            com.syvetor.business.utils.LogUtils.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleActivityResult();
        }
    }

    /**
     * True when any one of four channel checks holds; they are tested in order and stop at the
     * first true one.
     */
    private boolean skipPermission() {
        if (com.syvetor.business.utils.ChannelUtils.isDefaultChannel(this)) return true;
        if (com.syvetor.business.utils.ChannelUtils.checkEligibility(this)) return true;
        if (com.syvetor.business.utils.ChannelUtils.isPermissionSkipVersion(this)) return true;
        if (com.syvetor.business.utils.ChannelUtils.shouldTrackLaunch(this)) return true;
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both resources turns off the enter and exit animations when this activity
        // closes.
        overridePendingTransition(0, 0);
    }

    private void upLoadActionRecord(int status) {
        CocosBridge.getInstance().getActionReporter().upload(status);
    }

    /**
     * Called on a background thread. It waits for a decoded preference to hold an ecpm code, then
     * reports the outcome to RewardAdLoader.
     */
    private void upLoadEcpm() {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(AppHelper.getApplication());
        String ecpmCode = preferenceStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        int sleepTime = 0;
        // sleepTime counts passes, not milliseconds: at most 100 passes of 50 ms, about 5000 ms of
        // waiting. An exception during the wait marks the flag and reports a failed upload, and
        // the loop then goes on.
        while (TextUtils.isEmpty(ecpmCode) && sleepTime < 100) {
            try {
                Thread.sleep(50);
                ecpmCode = preferenceStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                com.syvetor.business.utils.LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sleepTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmCode);
                sleepTime++;
            } catch (Exception e) {
                e.printStackTrace();
                preferenceStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                preferenceStore.apply();
                RewardAdLoader.getInstance().finishUpload(false, false);
            }
        }
        // Three outcomes. A real code loads a reward ad and reports finishUpload(true, false). A
        // code equal to the decoded default sets the flag and reports finishUpload(false, false).
        // A code still empty after the wait sets the flag and calls onUploadFailed.
        boolean isEcmpEmpty = TextUtils.isEmpty(ecpmCode);
        boolean isDefault = ecpmCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!isEcmpEmpty && !isDefault) {
            RewardAdLoader.getInstance().loadRewardAd(ecpmCode);
            com.syvetor.business.utils.LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmCode);
        } else {
            com.syvetor.business.utils.LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmCode);
            preferenceStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            preferenceStore.apply();
        }
        if (isEcmpEmpty) {
            RewardAdLoader.getInstance().onUploadFailed();
        } else {
            RewardAdLoader.getInstance().finishUpload(!isDefault, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the permission request coming back with RESULT_OK resumes the launch; any other
        // result leaves the user on this screen.
        if (requestCode == REQUEST_PERMISSTION && resultCode == RESULT_OK) {
            handleActivityResult();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The quit is reported after the default back handling has run.
        StatisticsReporter.reportAppQuit(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance that is not the task root and whose intent has the decoded category and
        // action closes at once, so the existing task is left as it was.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(StringDecoder.decode(new byte[]{}, new byte[]{})) && Objects.equals(action, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                finish();
                return;
            }
        }
        AdCoreConfig.onLaunch(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The scheme must be read before the agreement flow starts, because gotoMainActivity
        // forwards it at the end of that flow.
        scheme = PushSchemeParser.getInstance().extractScheme(getIntent());
        checkPrivacyAgreement();
    }

}
