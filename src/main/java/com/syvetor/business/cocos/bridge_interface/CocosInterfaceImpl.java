/*
 * Implements the methods the game calls by name, mostly forwarding each to JsBridgeApi helpers or
 * app config, and posting UI work to the main thread. Two ad loaders are created lazily on their
 * first load call and released in destroy; loader results are wrapped in decoded text and sent
 * back to the game through launchGame on the GL thread. The loading dialog field carries state
 * from showLoading to hideLoading. Methods that use mGamePage without a null check assume destroy
 * has not yet run.
 */
package com.syvetor.business.cocos.bridge_interface;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.syvetor.business.cocos.feed_display_support.FeedAdLoader;
import com.syvetor.business.cocos.feed_display_support.VideoAdLoader;
import com.syvetor.business.dialog.LoadingV2Dialog;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.router.cocos.ICocosService;
import com.syvetor.business.utils.AppConfig;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackPressCallback;
import unnamed.BuildFlags;
import unnamed.CocosBridge;
import unnamed.LaunchStatusEvent;
import unnamed.MainThreadDispatcher;

import wendu.dsbridge.CompletionHandler;

@Keep
public class CocosInterfaceImpl extends BaseCocosInterface implements ICocosBridgeHandle {
    private FeedAdLoader mFeedAdDisplaySupport;
    private VideoAdLoader mVideoAdSupport;
    private LoadingV2Dialog loadingV2Dialog;
    /**
     * Fetched once at construction from the CocosBridge singleton and reused for every result sent
     * back to the game.
     */
    private final ICocosService cocosService = CocosBridge.getInstance().getCocosService();

    public CocosInterfaceImpl(BackPressCallback gamePage) {
        super(gamePage);
    }


    @Override
    public void destroy() {
        super.destroy();
        if (mFeedAdDisplaySupport != null) {
            mFeedAdDisplaySupport.release();
        }
        if (mVideoAdSupport != null) {
            mVideoAdSupport.release();
        }
    }

    @Override
    public void getLaunchStatus(JSONObject arg, final CompletionHandler<String> completionHandler) {
        // Nothing completes the handler here; it is passed on inside the posted event.
        EventBus.getDefault().post(new LaunchStatusEvent(completionHandler));
    }

    @Override
    public void close(JSONObject param) {
        // mGamePage is read when the posted task runs, not when close is called.
        MainThreadDispatcher.postMain(() -> mGamePage.getActivity().finish());
    }


    @Override
    public String userInfo(JSONObject arg) {
        return JsBridgeApi.getUserInfoJson();
    }


    public String getHost(JSONObject arg) {
        // The host returned depends on whether the build's debug flag is set.
        return NetRequestParams.getBaseHost(BuildFlags.isDebug());
    }


    @Override
    public String getPheadString(JSONObject param) {
        return NetRequestParams.buildCommonParamsWithPhoneId(AppHelper.getApplication(), true).toString();
    }


    @Override
    public String getNetworkState(JSONObject param) {
        return JsBridgeApi.getNetworkType();
    }

    @Override
    public void getNetworkStateCompletionHandler(JSONObject param, CompletionHandler<String> completionHandler) {
        // Completes at once with the same value that getNetworkState returns directly.
        completionHandler.complete(JsBridgeApi.getNetworkType());
    }


    @Override
    public double notchHeight(JSONObject param) {
        return JsBridgeApi.getStatusBarHeightDp(mGamePage.getActivity());
    }


    @Override
    public void loadAdView(JSONObject adConfig) {
        // Returns quietly when there is no config or after destroy has cleared the page.
        if (adConfig == null || mGamePage == null) {
            return;
        }
        MainThreadDispatcher.postMain(() -> {
            // Created once on the main thread and reused afterwards. showAdView and hideAdView
            // check this field before posting, so a call made before this task runs does nothing.
            if (mFeedAdDisplaySupport == null) {
                mFeedAdDisplaySupport = new FeedAdLoader(mGamePage.getFeedAdContainer(), getActivity());
            }
            try {
                mFeedAdDisplaySupport.loadAd(adConfig, s -> {
                    // Checked again when the result arrives, because the page may have been
                    // destroyed since loading began.
                    if (mGamePage != null) {
                        mGamePage.runOnGLThread(() -> CocosInterfaceImpl.this.cocosService.launchGame(
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + s
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                });
            } catch (Exception e) {

            }
        });
    }

    @Override
    public void showAdView(JSONObject adConfig) {
        if (mFeedAdDisplaySupport != null && adConfig != null) {
            MainThreadDispatcher.postMain(() -> mFeedAdDisplaySupport.updateLayout(adConfig));
        }
    }

    @Override
    public void hideAdView(JSONObject adConfig) {
        if (mFeedAdDisplaySupport != null && adConfig != null) {
            MainThreadDispatcher.postMain(() -> {
                try {
                    mFeedAdDisplaySupport.refresh(adConfig);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }


    @Override
    public boolean setItem(JSONObject arg) {
        return JsBridgeApi.saveStorageValue(arg);
    }


    @Override
    public String getItem(JSONObject arg) {
        return JsBridgeApi.getStorageValue(arg);
    }


    @Override
    public void removeItem(JSONObject arg) {
        JsBridgeApi.removeStorageValue(arg);
    }


    @Override
    public String saveDateForCompress(JSONObject arg) {
        return JsBridgeApi.encodeSignedPayload(arg);
    }

    @Override
    public void loadAdSdk(JSONObject arg, CompletionHandler<String> completionHandler) {
        // Uses getActivity, which returns null once destroy has run, rather than checking
        // mGamePage directly.
        if (getActivity() == null || arg == null) {
            return;
        }
        MainThreadDispatcher.postMain(() -> {
            //初始化广告sdk
            if (mVideoAdSupport == null) {
                // Created lazily on the main thread and reused by later loads and by showAd.
                mVideoAdSupport = new VideoAdLoader(getActivity());
            }
            try {
                mVideoAdSupport.loadAd(arg, s -> {
                    if (mGamePage != null) {
                        mGamePage.runOnGLThread(() -> CocosInterfaceImpl.this.cocosService.launchGame(
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + s
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                });
            } catch (JSONException e) {

            }
        });
    }

    @Override
    public void showAd(JSONObject arg) {
        // Does nothing until a loadAdSdk task has created the loader.
        if (mVideoAdSupport != null && arg != null) {
            MainThreadDispatcher.postMain(() -> {
                try {
                    mVideoAdSupport.showCachedAd(arg);
                } catch (JSONException e) {

                }
            });
        }
    }


    @Override
    public void toast(JSONObject arg) {
        JsBridgeApi.showToast(arg);
    }


    @Override
    public void launch(JSONObject arg) {
        JsBridgeApi.openRoute(arg, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                // Once navigation arrives, the game page is finished through close, which posts
                // the finish to the main thread.
                CocosInterfaceImpl.this.close(null);
            }
        });
    }


    @Override
    public void downloadApk(JSONObject arg) {
        JsBridgeApi.downloadUpdate(arg);
    }


    @Override
    public void openByBrowser(JSONObject arg, CompletionHandler<String> completionHandler) {
        JsBridgeApi.checkAppInstalled(mGamePage.getActivity(), arg, completionHandler);
    }


    @Override
    public void vibrate(JSONObject arg) {
        JsBridgeApi.vibrate(arg);
    }


    @Override
    public void showLoading(JSONObject arg) {
        MainThreadDispatcher.postMain(() -> {
            // The returned dialog is kept so the helper can reuse it on the next call and
            // hideLoading can dismiss it; both tasks run on the main thread.
            loadingV2Dialog = JsBridgeApi.showLoading(mGamePage.getActivity(), loadingV2Dialog, arg);
        });
    }

    @Override
    public void hideLoading(JSONObject arg) {
        MainThreadDispatcher.postMain(() -> {
            JsBridgeApi.dismissLoading(loadingV2Dialog);
        });
    }


    @Override
    public void downloadApkByProgressRate(JSONObject arg,
                                          CompletionHandler<String> completionHandler) {
        JsBridgeApi.downloadWithProgress(arg, completionHandler);
    }


    public void track(JSONObject arg) {
        // Event name and properties come from two decoded keys; if the properties key is missing,
        // optJSONObject gives null.
        SensorsDataAPI.sharedInstance().track(arg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                , arg.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    @Override
    public void enableOnBackpressed(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing value, or one that cannot be read as a boolean, counts as false.
        boolean enable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        MainThreadDispatcher.runOnMainThread(() -> {
            mGamePage.enableOnBackPressed(enable);
        }, false);
    }


    @Override
    public void enableOnResumeOnPause(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Same rule as enableOnBackpressed: a missing or unreadable value counts as false.
        boolean enable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        MainThreadDispatcher.runOnMainThread(() -> {
            mGamePage.callbackWhenResumAndPause(enable);
        }, false);
    }

    @Override
    public boolean isCloseAd(JSONObject jsonObject) {
        // Ignores the argument; the answer comes only from app config.
        return AppConfig.getInstance().isCloseAdEnabled();
    }


    @Override
    public boolean isAppInstall(JSONObject jsonObject) {
        return JsBridgeApi.isAppAvailable(jsonObject);
    }

    @Override
    public void downloadedApkFileList(JSONObject jsonObject, final CompletionHandler<String> completionHandler) {
        JsBridgeApi.listDownloadedFiles(jsonObject, completionHandler);
    }

    @Override
    public void showNoNetworkDialog(JSONObject jsonObject, final CompletionHandler<String> completionHandler) {
        MainThreadDispatcher.postMain(() -> {
            // The completion handler is passed on, so when it completes depends on JsBridgeApi.
            JsBridgeApi.logoutAccount(mGamePage.getActivity(), completionHandler);
        });
    }
}
