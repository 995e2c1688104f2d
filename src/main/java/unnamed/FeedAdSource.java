/*
 * Loads a single feed ad through a recycler mix ad loader and exposes it to the shared loader base
 * as nativeAdData. loadAfterInit checks for an activity context, then builds a listener and starts
 * the load. A non-empty result wraps its first ad, updates eCPM and statistics ids, and notifies
 * adListener. Errors or an empty result move on through loadNext and record a failure. doShow
 * depends on a successful load having set nativeAdData, and destroy releases both the loader and
 * the loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import cn.haorui.sdk.core.ad.recycler.RecyclerAdData;
import cn.haorui.sdk.core.ad.recycler.RecyclerMixAdListener;
import cn.haorui.sdk.core.ad.recycler.RecyclerMixAdLoader;
import cn.haorui.sdk.core.loader.AdPlatformError;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.List;

public class FeedAdSource extends ActivityAdLoader {

    /**
     * First ad from the last successful load; null until onAdReady, and read by isVideo and
     * destroy.
     */
    private RecyclerAdData mRecyclereSoure;
    private RecyclerMixAdLoader recyclerMixLoader;

    public FeedAdSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String s) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams,s);
    }

    @Override
    public void destroy() {
        // Base cleanup runs first; the loader and the ad are each released only if they were
        // created.
        super.destroy();
        if (recyclerMixLoader != null) {
            recyclerMixLoader.destroy();
        }
        if(mRecyclereSoure != null) {
            mRecyclereSoure.destroy();
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean isVideo() {
        return mRecyclereSoure != null && mRecyclereSoure.getAdPatternType() == 2;
    }

    /**
     * Must follow a successful load, because nativeAdData is cast to RecyclerAdWrapper, which only
     * onAdReady assigns here.
     */
    @Override
    public void doShow(Activity activity) {
        ((RecyclerAdWrapper) nativeAdData).setActivity(activity);
        renderNativeView();
    }

    @Override
    public void loadAfterInit() {

        // Without an activity context no load starts and no listener callback follows.
        if (!checkActivityContext()) {
            return;
        }
        RecyclerMixAdListener iAdListener = new RecyclerMixAdListener() {
            @Override
            public void onAdError() {
                loadNext();
                loadFailStat(b, String.format("", b, c));
            }

            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
                // Keeps the platform error code and message in b and c, which onAdError passes to
                // loadFailStat.
                b = adPlatformError.getCode();
                c = adPlatformError.getMessage();
            }

            @Override
            public void onAdReady(List<RecyclerAdData> list) {
                // Only the first ad of the list is used.
                if (list != null && !list.isEmpty()) {
                    mRecyclereSoure = list.get(0);
                    nativeAdData = new RecyclerAdWrapper(mRecyclereSoure, adListener);
                    updateEcpm(recyclerMixLoader.eCPM());
                    if( mRecyclereSoure.getData() != null) {
                        // Any failure reading the ids is swallowed, so the loaded callback still
                        // fires.
                        try {
                            mStatisticsAdBean.setAderIds(mRecyclereSoure.getData().getAderId());
                            mStatisticsAdBean.setAdFromId(mRecyclereSoure.getData().getFromId());
                        } catch (Throwable e) {
                        }
                    }
                    if(adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // A null or empty list counts as a failed load.
                    loadNext();
                    loadFailStat("");
                }
            }

            @Override
            public void onAdLoaded(List<RecyclerAdData> list) {

            }

            @Override
            public void onAdRenderFail(String adid, int msg) {
                notifyShowFailed(msg, adid);
            }

            @Override
            public void onAdExposure() {
                if(adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdClosed() {

            }
        };

        // The loader is kept in a field so onAdReady can read its eCPM and destroy can release it.
        recyclerMixLoader = new RecyclerMixAdLoader(context,positionId,1,iAdListener);
        recyclerMixLoader.loadAd();
    }
}
