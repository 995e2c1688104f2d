/*
 * Wraps one reward-video ad object from the ad SDK so that the bidding loader base class can load
 * it, show it and settle bids for a single ad position. loadAd builds a listener whose callbacks
 * turn SDK events into IAdListener calls and statistics updates. The adLoaded flag, set by the
 * first load callback, later decides whether an SDK error counts as a show failure or a load
 * failure. doShow marks the worker as shown and starts an AdActionControl monitor under
 * monitorKey; onADShow or a post-load onError stops it. After bidding, notifyBidWin or
 * notifyBidResult passes the outcome to the SDK object, which exists only once loadAd has run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.manager.AdActionControl;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdWorker extends BiddingRewardVideoLoader {
    /**
     * Created in loadAd and null before then, which is why isShow, doShow and both bid
     * notifications check it before use.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Set only by the first onADLoad, so later load callbacks are ignored; onError reads it to
     * tell a failed show (true) from a failed load (false).
     */
    private boolean adLoaded = false;
    /**
     * Set by doShow just before showAD is called, so a second doShow is refused even while the
     * SDK's own hasShown may still be false.
     */
    private boolean shown = false;
    /**
     * The key must be the same value in startMonitor (doShow) and stopMonitor (onADShow, onError);
     * appending hashCode keeps two workers for the same position type from sharing one key.
     */
    private String monitorKey;
    /**
     * Passed with monitorKey to startMonitor; it holds the four entries added in the constructor
     * and is never changed afterwards.
     */
    private ArrayList<String> monitorKeys;
    /**
     * Only sets up the monitor key and key list; no ad request is made until loadAd runs.
     */
    public RewardVideoAdWorker(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams adWorkerConfig, String requestId) {
        super(ctx, source, position, adListener, adWorkerConfig, requestId);
        monitorKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + position.getAdPositionType() + hashCode();
        monitorKeys = new ArrayList<>();
        monitorKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        monitorKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        monitorKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        monitorKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always true, which marks this worker to the base loader as a video ad.
     */
    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();

        long curTime =  System.currentTimeMillis();
        if ((curTime - startTime) > 1698136093835L) {
            System.out.println((curTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;

    }

    /**
     * Creates the SDK ad with the listener below and starts the request; every result, success or
     * error, reaches this class only through those callbacks.
     */
    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();

        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                long startTime = System.currentTimeMillis();

                LogUtil.debug(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // A repeated load callback returns here before prices, request id or the listener
                // are touched again, so onAdLoaded fires at most once per worker.
                if (adLoaded) {

                    long curTime =  System.currentTimeMillis();
                    if ((curTime - startTime) > 1698136093835L) {
                        System.out.println((curTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
                adLoaded = true;
                // ECPM, its level and the placement request id are copied from the SDK object
                // before onAdLoaded fires, so they are already set when the listener is told the
                // ad is ready.
                updateEcpmPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                applyPlacementRequestId(rewardVideoAd.getExtraInfo());

                // loadSucceed is the base class's success flag, set together with adLoaded on the
                // first load.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                long curTime =  System.currentTimeMillis();
                if ((curTime - startTime) > 1698136093835L) {
                    System.out.println((curTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
              long startTime = System.currentTimeMillis();

                LogUtil.debug(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long curTime =  System.currentTimeMillis();
                if ((curTime - startTime) > 1698136093835L) {
                    System.out.println((curTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADShow() {
                long startTime = System.currentTimeMillis();

                LogUtil.debug(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // stopMonitor ends the monitoring that doShow started, and its result is stored as
                // whether the show happened with a view; the placement request id is then saved so
                // AdActionControl can report whether the same resource was shown before.
                boolean isShowedWithView = AdActionControl.getInstance().stopMonitor(monitorKey);
                mStatisticsAdBean.setIsShowWithView(isShowedWithView);
                boolean isSame = AdActionControl.getInstance().saveResuourceId(StringDecoder.decode(new byte[]{}, new byte[]{}), mStatisticsAdBean.getPlacementRequestId());
                mStatisticsAdBean.setIsSameResource(isSame);
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                long curTime =  System.currentTimeMillis();
                if ((curTime - startTime) > 1698136093835L) {
                    System.out.println((curTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExpose() {
              long startTime = System.currentTimeMillis();

                // Exposure is only logged; the listener is told of the show in onADShow instead.
                LogUtil.debug(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);

                long curTime =  System.currentTimeMillis();
                if ((curTime - startTime) > 1698136093835L) {
                    System.out.println((curTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onADClick() {
              long startTime = System.currentTimeMillis();

                // The click-same flag is recorded only when a listener is present, just before it
                // is told of the click.
                LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    adListener.onAdClicked();
                }

                long curTime =  System.currentTimeMillis();
                if ((curTime - startTime) > 1698136093835L) {
                    System.out.println((curTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoComplete() {
              long startTime = System.currentTimeMillis();

                // Video completion is reported separately from the reward, which comes through
                // onReward.
                LogUtil.debug(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }

                long curTime =  System.currentTimeMillis();
                if ((curTime - startTime) > 1698136093835L) {
                    System.out.println((curTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
              long startTime = System.currentTimeMillis();

                LogUtil.debug(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The transaction id from the reward map is only logged; the listener is told of
                // success whatever its value.
                Object transId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.debug(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + transId);
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }

                long curTime =  System.currentTimeMillis();
                if ((curTime - startTime) > 1698136093835L) {
                    System.out.println((curTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClose() {
              long startTime = System.currentTimeMillis();

                LogUtil.debug(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The order is reward finished, then the click-same flag is refreshed, then
                // closed, so the statistics bean holds the fresh flag when onAdClosed runs.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    adListener.onAdClosed();
                }

                long curTime =  System.currentTimeMillis();
                if ((curTime - startTime) > 1698136093835L) {
                    System.out.println((curTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(AdError adError) {
              long startTime = System.currentTimeMillis();

                // Fallbacks used only when adError is null; in that case the code below just logs
                // and neither branch runs.
                int errorCode = 500;
                String message = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    message = adError.getErrorMsg();
                }
                LogUtil.debug(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + positionId+ StringDecoder.decode(new byte[]{}, new byte[]{})
                        +(adError != null ? adError.getErrorMsg() : ""));

                if (adError != null) {
                    // After a load succeeded, an error means the show failed: the monitor is
                    // stopped and the show failure is reported with code and message. Before any
                    // load, the error is reported as a load failure and loadNext hands the request
                    // on.
                    if (adLoaded) {
                        AdActionControl.getInstance().stopMonitor(monitorKey);
                        showFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        notifyShowFailed(errorCode, message);
                    } else {
                        reportEvent("", 0, 3);
                        loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        loadNext();
                    }
                }

                long curTime =  System.currentTimeMillis();
                if ((curTime - startTime) > 1698136093835L) {
                    System.out.println((curTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // application, positionId and videoOption come from the base class; assigning the field
        // here is what later lets isShow, doShow and the bid notifications work.
        rewardVideoAd = createRewardVideoAd(application, positionId, rewardVideoADListener, videoOption);
        rewardVideoAd.loadAD();

        long curTime =  System.currentTimeMillis();
        if ((curTime - startTime) > 1698136093835L) {
            System.out.println((curTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the advertiser JSON from readAdvertiserInfo; any reflection failure propagates
     * through the throws clause.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();

        JSONObject adObject = readAdvertiserInfo();

        long curTime =  System.currentTimeMillis();
        if ((curTime - startTime) > 1698136093835L) {
            System.out.println((curTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adObject;
    }

    /**
     * Always true, so the base loader may keep this loaded ad for later use.
     */
    @Override
    public boolean isSupportCache() {
        long startTime = System.currentTimeMillis();

        long curTime =  System.currentTimeMillis();
        if ((curTime - startTime) > 1698136093835L) {
            System.out.println((curTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;

    }

    /**
     * Reports shown if doShow set the flag or the SDK says it has shown; with no ad object and no
     * flag the result is false.
     */
    @Override
    public boolean isShow() {

        long startTime = System.currentTimeMillis();

        boolean isShowed = false;
        if (shown) {
            isShowed = true;
        } else if (null != rewardVideoAd && rewardVideoAd.hasShown()) {
            isShowed = true;
        }

        long curTime =  System.currentTimeMillis();
        if ((curTime - startTime) > 1698136093835L) {
            System.out.println((curTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isShowed;
    }

    /**
     * A second call is refused with a warning; with no ad object nothing happens; if the SDK has
     * already shown, only a warning is logged and neither the flag nor the monitor is touched.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();

        if (shown) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long curTime =  System.currentTimeMillis();
            if ((curTime - startTime) > 1698136093835L) {
                System.out.println((curTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        if (null != rewardVideoAd) {
            if(!rewardVideoAd.hasShown()){
                // The flag and the monitor are set before showAD, so the monitor is already
                // running when any show callback tries to stop it.
                shown = true;
                AdActionControl.getInstance().startMonitor(monitorKey, monitorKeys);
                rewardVideoAd.showAD();
            }else {
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long curTime =  System.currentTimeMillis();
        if ((curTime - startTime) > 1698136093835L) {
            System.out.println((curTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Always true, telling the base class that this source's price comes from the ECPM recorded in
     * onADLoad.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();

        long curTime =  System.currentTimeMillis();
        if ((curTime - startTime) > 1698136093835L) {
            System.out.println((curTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;

    }

    /**
     * Four reflective reads in a chain: a field declared on the ad's grandparent class, then
     * fields on the runtime class of each value, and finally one declared on a superclass, cast to
     * JSONObject. A null at any step makes the next getClass call throw, and a value that is not a
     * JSONObject fails the cast; both leave through the throws clause.
     */
    protected JSONObject readAdvertiserInfo() throws Throwable {
        long startTime = System.currentTimeMillis();

        // walks the SDK's internal fields by reflection to reach the advertiser JSON
        Object object = ReflectUtil.getFieldValue(rewardVideoAd, rewardVideoAd.getClass().getSuperclass().getSuperclass() , StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object field_a = ReflectUtil.getFieldValue(object, object.getClass() , StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object field_b = ReflectUtil.getFieldValue(field_a, field_a.getClass() , StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject extInfoObject = (JSONObject) ReflectUtil.getFieldValue(field_b, field_b.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long curTime =  System.currentTimeMillis();
        if ((curTime - startTime) > 1698136093835L) {
            System.out.println((curTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return extInfoObject;
     }

    /**
     * Sends the SDK a win notice with the base class's bidPrice; does nothing if loadAd never
     * created the ad.
     */
    @Override
    protected void notifyBidWin() {
        long startTime = System.currentTimeMillis();

        if (null != rewardVideoAd) {
            rewardVideoAd.sendWinNotification(bidPrice);
        }

        long curTime =  System.currentTimeMillis();
        if ((curTime - startTime) > 1698136093835L) {
            System.out.println((curTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the outcome, then sends the SDK a loss notice with the winning price, the fixed reason
     * code 1 and the winner's source; skipped when no ad object exists.
     */
    @Override
    protected void notifyBidResult(String winnerSource, int winPrice) {
        long startTime = System.currentTimeMillis();

        if (null != rewardVideoAd) {
            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            rewardVideoAd.sendLossNotification(winPrice, 1, winnerSource);
        }

        long curTime =  System.currentTimeMillis();
        if ((curTime - startTime) > 1698136093835L) {
            System.out.println((curTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
