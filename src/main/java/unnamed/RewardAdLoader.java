/*
 * Loads a reward video ad for a placement, sends four values from the loaded ad's info as a JSON
 * request, and announces the outcome as an UploadEvent on the default EventBus. In debug builds a
 * locally entered ecpm is sent in place of a real ad load. The single instance holds at most one
 * AdWorker: each loadRewardAd releases the previous one before creating and starting a new one.
 * Success and most failure paths end in finishUpload, which posts the event and then reports
 * statistics. The path where the config has a block reason only posts the event.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.business.statistics.StatisticsReporter;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.utils.PreferenceStore;
import com.syvetor.main.debug.InformationEdit;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RewardAdLoader {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created lazily by getInstance; the private constructor leaves that as the only way to get an
     * instance.
     */
    public static RewardAdLoader instance;

    /**
     * Set by loadRewardAd and cleared by releaseAdWorker; onAdLoaded reads this field rather than
     * the worker that fired, so a null here counts as a failed load.
     */
    public AdWorker adWorker;

    /**
     * Calls P() on the current worker and then drops the reference; does nothing when no worker is
     * held.
     */
    private void releaseAdWorker() {
        if (adWorker != null) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            adWorker.P();
            adWorker = null;
        }
    }

    /**
     * The outer check avoids taking the lock once the instance exists, and the inner check keeps
     * two threads that both saw null from each creating one.
     */
    public static RewardAdLoader getInstance() {
        if (instance == null) {
            synchronized (RewardAdLoader.class) {
                if (instance == null) {
                    instance = new RewardAdLoader();
                }
            }
        }
        return instance;
    }

    private RewardAdLoader() {
    }


    /**
     * Success callback of the encrypted request: sets a flag in app preferences and commits it,
     * which writes synchronously, before the success event is posted.
     */
    private void onUploadResponse(JSONObject response) {
        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        PreferenceStore preferenceStore = PreferenceStore.openAppPrefs(AppHelper.getApplication());
        preferenceStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        preferenceStore.commit();
        finishUpload(true, true);

    }

    /**
     * Error callback of the encrypted request; reported as a finished request that failed.
     */
    private void onUploadError(VolleyError error) {
        LogUtils.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
        finishUpload(true, false);
    }


    /**
     * 本地填写了 ecpm 时直接上报该值
     */
    private boolean tryReportLocalEcpm() {
        if (BuildFlags.isDebug()) {
            String newEcpmStr = InformationEdit.getEcpmInput();
            if (!TextUtils.isEmpty(newEcpmStr) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(newEcpmStr)) {
                com.telmeno.core.adcore.ad.data.b adInfo = new com.telmeno.core.adcore.ad.data.b();
                adInfo.s(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adInfo.n(AdSourceType.REWARD_VIDEO);
                adInfo.r(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // For example "12.5" becomes 12.5 and is passed to o(), while "abc" throws and
                    // takes the catch below.
                    double ecpm = Double.parseDouble(newEcpmStr);
                    adInfo.o(ecpm);
                } catch (NumberFormatException e) {
                    LogUtils.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                uploadEcpm(adInfo);
                return true;
            }
        }
        return false;
    }


    /**
     * Copies four values from the ad info into a JSON object and sends it unless the config
     * carries a block reason. Any exception while building or sending is caught and reported as a
     * failed upload.
     */
    private void uploadEcpm(com.telmeno.core.adcore.ad.data.b adInfo) {
        try {

            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.g());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.e());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.d());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.f());

            LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());

            // An empty block reason means the upload may go ahead; otherwise only a failure event
            // is posted, with no statistics call.
            if (TextUtils.isEmpty(CocosBridge.getInstance().getConfig().getBlockReason())) {
                // The response goes to onUploadResponse and the error to onUploadError, and both
                // end in finishUpload.
                GiftApiClient.getInstance().sendEncryptedRequest(data, this::onUploadResponse, this::onUploadError);
            } else {
                LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                postUploadResult(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            finishUpload(true, false);
        }

    }

    /**
     * Posts the UploadEvent first and then reports the request statistic; every call in this class
     * passes true for isRequestLoadEcpm.
     */
    public void finishUpload(boolean isRequestLoadEcpm, boolean upLoadSuccess) {
        postUploadResult(upLoadSuccess);
        StatisticsReporter.reportAdRequest(isRequestLoadEcpm);
    }

    /**
     * Differs from a failed finishUpload by reporting an ad load result instead of an ad request.
     */
    public void onUploadFailed() {
        postUploadResult(false);
        StatisticsReporter.reportAdLoadResult(false);
    }

    /**
     * @param upLoadSuccess 是否上传成功
     */
    public void postUploadResult(boolean upLoadSuccess) {
        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + upLoadSuccess);
        EventBus.getDefault().post(new UploadEvent(upLoadSuccess));
    }

    /**
     * Order matters: the local ecpm check comes first so no worker is released or created when it
     * succeeds, then the old worker is released before the new one replaces it, and e1() is called
     * only after the listener is attached.
     */
    public void loadRewardAd(String placementId) {
        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (tryReportLocalEcpm()) {
            return;
        }
        releaseAdWorker();
        adWorker = new AdWorker(AppHelper.getApplication(), new SceneAdRequest(placementId), null, new IAdListener() {
            @Override
            public void onAdLoaded() {
                LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardAdLoader rewardAdLoader = RewardAdLoader.this;
                if (rewardAdLoader.adWorker == null) {
                    rewardAdLoader.finishUpload(true, false);
                    return;
                }
                // A null result from U() is reported as a failed request rather than sent.
                com.telmeno.core.adcore.ad.data.b adInfo = rewardAdLoader.adWorker.U();
                if (adInfo == null) {
                    RewardAdLoader.this.finishUpload(true, false);
                    return;
                }
                uploadEcpm(adInfo);
            }

            @Override
            public void onStimulateSuccess() {

            }

            @Override
            public void onAdShowed() {

            }

            @Override
            public void onAdShowFailed() {

            }

            @Override
            public void onRewardFinish() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onVideoFinish() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onAdFailed(String s) {
                LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                finishUpload(true, false);
            }
        });
        adWorker.e1();
    }

}
