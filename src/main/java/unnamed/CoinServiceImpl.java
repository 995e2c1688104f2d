/*
 * Wraps the coin, coin-config, record and withdrawal HTTP calls behind CoinService and delivers
 * each result to the caller's listeners. Every interface method first goes through
 * runWhenLoggedIn. A private request method then calls CoinApiClient or WithdrawNetController with
 * two lambdas. The success lambda pulls one field out of the JSON response (an array, a
 * fastjson-parsed bean, or an integer code wrapped in CommonResp) and hands it to dispatchResult,
 * while every error lambda goes to dispatchError. Withdrawals add a binding step: if the needed
 * WeChat or Alipay account is not bound, an authorization flow runs first, and the withdrawal
 * request is sent only when that flow succeeds.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.cache.AdCacheManager;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.beans.ali.AliLoginResult;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;
import com.telmeno.core.support.functions.common.CommonResp;
import com.telmeno.core.support.functions.withdraw.controller.WithdrawNetController;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 和绑定，提现，查询有关的接口
 */
public class CoinServiceImpl implements CoinService
{
    /**
     * Serves the coin endpoints: operate, config, config list, records, user coin info and coin
     * data. Both clients read AdCoreConfig.getContext() once, when the shared instance is built on
     * the first getInstance call.
     */
    private final CoinApiClient     apiClient = new CoinApiClient(AdCoreConfig.getContext());
    /**
     * Serves the withdrawal endpoints: general withdraw, withdraw to WeChat, the option list and
     * the withdrawal records.
     */
    private final WithdrawNetController withdrawNetController = new WithdrawNetController(AdCoreConfig.getContext());

    /**
     * Error branch of the ad-backed operation request. Like every error handler here it only
     * forwards to dispatchError, which converts the VolleyError for the listener.
     */
    private void onOperateCoinWithAdError(final CallBackErrorListener errorListener,
                                          VolleyError volleyError)
    {
        dispatchError(volleyError, errorListener);
    }

    /**
     * Error branch of the plain operation request started by operateCoin.
     */
    private void getOperateCoinError(final CallBackErrorListener errorListener,
                                     VolleyError volleyError)
    {
        dispatchError(volleyError, errorListener);
    }

    /**
     * Sends the coin operation together with ad statistics, either gathered by operateCoinWithAd
     * from the ad cache or passed in by operateCoinWithAdInfo. The response is parsed in
     * onOperateCoinWithAdResponse.
     */
    private void requestOperateCoinWithAd(String code, int operateType, Double coin, String pos, double ecpm,
                                          String positionId, String adPositionType, String sourceId, String adpositionid,
                                          final CallBackErrorListener errorListener,
                                          final CallBackListener<OperateCoinInfo> successListener)
    {
        apiClient.operateCoinWithAd(code, operateType, coin, pos, ecpm, positionId, adPositionType, sourceId, adpositionid,
                response -> onOperateCoinWithAdResponse(errorListener, successListener, response),
                volleyError -> onOperateCoinWithAdError(errorListener, volleyError));
    }

    /**
     * Plain coin operation without ad data, reached from operateCoin after the login check.
     */
    private void requestOperateCoin(String code, int operateType, Double coin,
                                    final CallBackErrorListener errorListener,
                                    final CallBackListener<OperateCoinInfo> successListener)
    {
        apiClient.operateCoin(code, operateType, coin,
                response -> onOperateCoinResponse(errorListener, successListener, response),
                volleyError -> getOperateCoinError(errorListener, volleyError));
    }

    /**
     * Withdrawal to WeChat by user id and batch id. With a bound WeChat account the request goes
     * out at once. Otherwise WeChat authorization runs first, and the request is sent only from
     * its result callback, so the caller's listeners fire after that flow ends.
     */
    private void checkWxBindAndWithdraw(String userId, String batchId, final CallBackListener<CommonResp> successListener,
                                        final CallBackErrorListener errorListener)
    {
        if (ServiceLocator.getService(IUserService.class).hasBindWxInfo()) {
            requestWxWithdraw(userId, batchId, successListener, errorListener);
        } else {
            // loginCallback and onResp are left empty; only onWxLoginAuthorizeResult moves the
            // flow on.
            AdCoreConfig.wxLoginAuthorize(AdCoreConfig.getContext(), new IWxCallback() {
                @Override
                public void loginCallback(WxUserLoginResult wxUserInfo) {

                }

                @Override
                public void onResp(BaseResp baseResp) {

                }

                @Override
                public void onWxLoginAuthorizeResult(WxLoginResult result) {
                    // Result code 0 counts as success. A null result or any other code ends the
                    // flow with an error listener call, and no withdrawal request is sent.
                    if (result != null && result.getResultCode() == 0) {
                        requestWxWithdraw(userId, batchId, successListener, errorListener);
                    } else {
                        dispatchError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener);
                    }
                }
            });
        }
    }

    // type 1 needs a bound WeChat account, type 2 a bound Alipay account; other types do nothing
    private void checkBindAndWithdraw(int type, String token, String adId,
                                      final CallBackListener<CommonResp> successListener,
                                      final CallBackErrorListener errorListener)
    {
        // Same bind-then-withdraw pattern as checkWxBindAndWithdraw, but the request goes to the
        // general withdraw endpoint with the type, token and ad id. The binding check reads the
        // user service each time, so a binding made between calls is picked up.
        IUserService iUserService = ServiceLocator.getService(IUserService.class);
        if (type == 1) {
            if (iUserService.hasBindWxInfo()) {
                requestWithdraw(type, token, adId, successListener, errorListener);
            } else {
                AdCoreConfig.wxLoginAuthorize(AdCoreConfig.getContext(), new IWxCallback() {
                    @Override
                    public void loginCallback(WxUserLoginResult wxUserInfo) {

                    }

                    @Override
                    public void onResp(BaseResp baseResp) {

                    }

                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult result) {
                        // Only result code 0 proceeds. For example, a result with code -1 reports
                        // an error and sends nothing to the server.
                        if (result != null && result.getResultCode() == 0) {
                            requestWithdraw(type, token, adId, successListener, errorListener);
                        } else {
                            dispatchError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener);
                        }
                    }
                });
            }
        } else if (type == 2) {
            if (iUserService.hasBindAliInfo()) {
                requestWithdraw(type, token, adId, successListener, errorListener);
            } else {
                // Alipay authorization is started from an Activity, so with no top Activity the
                // call ends in an error instead of prompting the user.
                if (ActivityUtils.getTopActivity() == null) {
                    dispatchError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener);
                    return;
                }
                AdCoreConfig.aliLoginAuthorize(ActivityUtils.getTopActivity(), new IAliCallback() {

                    @Override
                    public void onLoginSuccessful(AliLoginResult aliLoginResult) {
                        // A successful Alipay login goes straight to the withdrawal; the login
                        // result itself is not read.
                        requestWithdraw(type, token, adId, successListener, errorListener);
                    }

                    @Override
                    public void onLoginFailure(String s) {
                        // The failure text s from the Alipay flow is appended to a decoded prefix,
                        // so the caller sees the reason in the converted error.
                        String errorInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
                        VolleyError volleyError = new VolleyError(errorInfo + s);
                        dispatchError(volleyError, errorListener);
                    }
                });
            }
        }
    }

    /**
     * Passes the whole response object through unchanged, unlike the list handlers, which each
     * extract one array.
     */
    private void onCoinDataResponse(final CallBackErrorListener errorListener,
                                    final CallBackListener<JSONObject> successListener,
                                    JSONObject jsonObject)
    {
        dispatchResult(jsonObject, errorListener, successListener);
    }

    /**
     * General withdrawal request, called only from checkBindAndWithdraw once the binding required
     * by the type is in place.
     */
    private void requestWithdraw(int type, String token, String adId,
                                 final CallBackListener<CommonResp> successListener,
                                 final CallBackErrorListener errorListener)
    {
        withdrawNetController.withdraw(type, token, adId,
                jsonObject -> onWithdrawResponse(errorListener, successListener, jsonObject),
                volleyError -> onWithdrawError(errorListener, volleyError));
    }

    /**
     * WeChat withdrawal request, called only after checkWxBindAndWithdraw has confirmed or
     * obtained the binding.
     */
    private void requestWxWithdraw(String userId, String batchId,
                                   final CallBackListener<CommonResp> successListener,
                                   final CallBackErrorListener errorListener)
    {
        withdrawNetController.withdrawToWx(userId, batchId,
                jsonObject -> onWxWithdrawResponse(errorListener, successListener, jsonObject),
                volleyError -> onWxWithdrawError(errorListener, volleyError));
    }

    private void onCoinDataError(final CallBackErrorListener errorListener,
                                 VolleyError volleyError)
    {
        dispatchError(volleyError, errorListener);
    }

    /**
     * Coin data request keyed by user id and a type; the response goes to the listener as a raw
     * JSONObject.
     */
    private void requestCoinData(String userId, int type, final CallBackErrorListener errorListener,
                                 final CallBackListener<JSONObject> successListener)
    {
        apiClient.getCoinData(userId, type,
                jsonObject -> onCoinDataResponse(errorListener, successListener, jsonObject),
                volleyError -> onCoinDataError(errorListener, volleyError));
    }

    private void onWithdrawOptionListResponse(final CallBackErrorListener errorListener,
                                              final CallBackListener<JSONArray> successListener,
                                              JSONObject jsonObject)
    {
        // Extracts the array under a decoded key. optJSONArray yields null when the key is missing
        // or does not hold an array, and that null reaches the success listener as is.
        dispatchResult(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})),
                errorListener, successListener);
    }

    private void onWithdrawOptionListError(final CallBackErrorListener errorListener,
                                           VolleyError volleyError)
    {
        dispatchError(volleyError, errorListener);
    }

    private void requestWithdrawOptionList(String userId, final CallBackErrorListener errorListener,
                                           final CallBackListener<JSONArray> successListener)
    {
        withdrawNetController.getWithdrawOptionList(userId,
                jsonObject -> onWithdrawOptionListResponse(errorListener, successListener, jsonObject),
                volleyError -> onWithdrawOptionListError(errorListener, volleyError));
    }

    /**
     * The config arrives as a string field and is parsed by fastjson into CoinConfig. The
     * anonymous listeners here do the same job as the lambdas used elsewhere.
     */
    private void requestCoinConfig(final String userId, final CallBackErrorListener errorListener,
                                   final CallBackListener<CoinConfig> successListener)
    {
        apiClient.getCoinConfig(userId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jSONObject)
            {
                CoinConfig o = JSON.parseObject(
                        jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})),
                        CoinConfig.class);
                dispatchResult(o, errorListener, successListener);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dispatchError(volleyError, errorListener);
            }
        });
    }

    private void requestCoinConfigList(final CallBackErrorListener errorListener,
                                       final CallBackListener<List<CoinConfig>> successListener)
    {
        apiClient.getCoinConfigList(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jSONObject)
            {
                // parseArray turns the string field into the list of CoinConfig that
                // getCoinConfigList promises its listener.
                List<CoinConfig> list = JSON
                        .parseArray(
                                jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})),
                                CoinConfig.class);
                dispatchResult(
                        list,
                        errorListener, successListener);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError)
            {
                dispatchError(volleyError, errorListener);
            }
        });
    }

    private void onCoinRecordListResponse(final CallBackErrorListener errorListener,
                                          final CallBackListener<JSONArray> successListener,
                                          JSONObject jsonObject)
    {
        // Same array extraction as the option list: a missing key delivers null to the success
        // listener rather than an error.
        dispatchResult(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})),
                errorListener, successListener);
    }

    private void onCoinRecordListError(final CallBackErrorListener errorListener,
                                       VolleyError volleyError)
    {
        dispatchError(volleyError, errorListener);
    }

    private void requestCoinRecordList(String userId, final CallBackErrorListener errorListener,
                                       final CallBackListener<JSONArray> successListener)
    {
        apiClient.getCoinRecordList(userId,
                jsonObject -> onCoinRecordListResponse(errorListener, successListener, jsonObject),
                volleyError -> onCoinRecordListError(errorListener, volleyError));
    }

    private void onUserCoinInfoResponse(final CallBackErrorListener errorListener,
                                        final CallBackListener<UserCoinInfo> successListener,
                                        JSONObject jsonObject)
    {
    	// The user coin data sits under one key as a JSON string and is parsed into UserCoinInfo
    	// before delivery.
    	UserCoinInfo userCoinInfo = JSON.parseObject(
                jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), UserCoinInfo.class);
        dispatchResult(userCoinInfo, errorListener, successListener);
    }

    private void errorUserCoinInfo(final CallBackErrorListener errorListener,
                                   VolleyError volleyError)
    {
        dispatchError(volleyError, errorListener);
    }

    private void requestUserCoinInfo(String token, final CallBackErrorListener errorListener,
                                     final CallBackListener<UserCoinInfo> successListener)
    {
        // The token is passed through unchanged to the coin API client.
        apiClient.getUserCoinInfo(token,
                jsonObject -> onUserCoinInfoResponse(errorListener, successListener, jsonObject),
                error -> errorUserCoinInfo(errorListener, error));
    }

    private void onWithdrawRecordListResponse(final CallBackErrorListener errorListener,
                                              final CallBackListener<JSONArray> successListener,
                                              JSONObject jsonObject)
    {
        // Withdrawal records come back as one array under a decoded key, with the same
        // null-on-missing behaviour as the other list handlers.
        dispatchResult(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})),
                errorListener, successListener);
    }

    private void onWithdrawRecordListError(final CallBackErrorListener errorListener,
                                           VolleyError volleyError)
    {
        dispatchError(volleyError, errorListener);
    }

    private void requestWithdrawRecordList(String userId, final CallBackErrorListener errorListener,
                                           final CallBackListener<JSONArray> successListener)
    {
        withdrawNetController.getWithdrawRecordList(userId,
                jsonObject -> onWithdrawRecordListResponse(errorListener, successListener, jsonObject),
                volleyError -> onWithdrawRecordListError(errorListener, volleyError));
    }

    private void onWxWithdrawResponse(final CallBackErrorListener errorListener,
                                      final CallBackListener<CommonResp> successListener,
                                      JSONObject jsonObject)
    {
        // A missing or unparseable code field gives -2. So a response without that key reaches the
        // success listener as CommonResp(-2, ""), and the message is always empty here.
        int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
        dispatchResult(new CommonResp(code, ""),
                errorListener, successListener);
    }

    private void onWxWithdrawError(final CallBackErrorListener errorListener,
                                   VolleyError volleyError)
    {
        dispatchError(volleyError, errorListener);
    }

    private void onWithdrawResponse(final CallBackErrorListener errorListener,
                                    final CallBackListener<CommonResp> successListener,
                                    JSONObject jsonObject)
    {
        // Same code extraction as onWxWithdrawResponse. The success listener receives every code,
        // including failure codes, so callers must check the code inside CommonResp.
        int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
        dispatchResult(new CommonResp(code, ""),
                errorListener, successListener);
    }

    private void onWithdrawError(final CallBackErrorListener errorListener,
                                 VolleyError volleyError)
    {
        dispatchError(volleyError, errorListener);
    }

    /**
     * Returns the shared instance. The holder class is initialized on the first call, so
     * construction is lazy and, under JVM class-initialization rules, happens once even with
     * concurrent callers.
     */
    public static CoinServiceImpl getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder
	{
		private static final CoinServiceImpl INSTANCE = new CoinServiceImpl();
	}

    /**
     * Builds OperateCoinInfo from a string field. If a nested data object exists, it then
     * overwrites actualCoin from that object, defaulting to -1.0 when the number is absent. For
     * example, a data object without the number gives actualCoin -1.0, while no data object keeps
     * whatever value the parse produced.
     */
    private void onOperateCoinWithoutAdResponse(final CallBackErrorListener errorListener,
                                                final CallBackListener<OperateCoinInfo> successListener,
                                                JSONObject response)
    {
        OperateCoinInfo info = com.alibaba.fastjson.JSON
                .parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})),
                        OperateCoinInfo.class);
        JSONObject dataJson = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (dataJson != null) {
            info.setActualCoin(dataJson.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0));
        }
        dispatchResult(info, errorListener, successListener);
    }

    private void onOperateCoinWithoutAdError(final CallBackErrorListener errorListener,
                                             VolleyError volleyError)
    {
        dispatchError(volleyError, errorListener);
    }

    private void requestOperateCoinWithoutAd(String code, int operateType, Double coin,
                                             final CallBackErrorListener errorListener,
                                             final CallBackListener<OperateCoinInfo> successListener)
    {
        apiClient.operateCoinWithoutAd(code, operateType, coin,
                response -> onOperateCoinWithoutAdResponse(errorListener, successListener, response),
                volleyError -> onOperateCoinWithoutAdError(errorListener, volleyError));
    }

    /**
     * Same parsing as onOperateCoinWithoutAdResponse, applied to the ad-backed endpoint's
     * response, including the -1.0 default for actualCoin.
     */
    private void onOperateCoinWithAdResponse(final CallBackErrorListener errorListener,
                                             final CallBackListener<OperateCoinInfo> successListener,
                                             JSONObject response)
    {
        OperateCoinInfo info = com.alibaba.fastjson.JSON
                .parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})),
                        OperateCoinInfo.class);
        JSONObject dataJson = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (dataJson != null) {
            info.setActualCoin(dataJson.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0));
        }
        dispatchResult(info, errorListener, successListener);
    }

    /**
     * Same parsing again, for the plain operateCoin endpoint, so all three operation paths deliver
     * OperateCoinInfo in one shape.
     */
    private void onOperateCoinResponse(final CallBackErrorListener errorListener,
                                       final CallBackListener<OperateCoinInfo> successListener,
                                       JSONObject response)
    {
        OperateCoinInfo info = com.alibaba.fastjson.JSON
                .parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})),
                        OperateCoinInfo.class);
        JSONObject dataJson = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (dataJson != null) {
            info.setActualCoin(dataJson.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0));
        }
        dispatchResult(info, errorListener, successListener);
    }

    /**
     * Each interface method defers its request through runWhenLoggedIn, so the server call is made
     * after a user id exists or after a login attempt.
     */
    @Override
    public void operateCoin(String token, int type, Double coinCount, CallBackListener<OperateCoinInfo> successListener,
                            CallBackErrorListener errorListener)
	{
        runWhenLoggedIn(() -> requestOperateCoin(token, type, coinCount, errorListener, successListener));
	}

    @Override
    public void getCoinConfigList(CallBackListener<List<CoinConfig>> successListener, CallBackErrorListener errorListener)
    {
        runWhenLoggedIn(() -> requestCoinConfigList(errorListener, successListener));
    }

    /**
     * The binding check sits inside the deferred action, so it runs after any ad-head login has
     * finished.
     */
    @Override
    public void withdraw(int type, String token, String adId, CallBackListener<CommonResp> successListener,
                         CallBackErrorListener errorListener)
    {
        runWhenLoggedIn(() -> checkBindAndWithdraw(type, token, adId, successListener, errorListener));
    }

    @Override
    public void operateCoinWithAd(String token, int type, Double coinCount, String pos,
                                  CallBackListener<OperateCoinInfo> successListener,
                                  CallBackErrorListener errorListener)
    {
        // Looks up the cached ad statistics for pos. The ad fields are copied into locals now,
        // before runWhenLoggedIn, so the values sent are the ones cached at call time even if the
        // request waits for a login.
        StatisticsAdBean sourceId = AdCacheManager.getInstance().getStatisticsAdBean(pos);
        if (pos != null && sourceId != null) {
            String positionId = sourceId.getPlacementId();
            // The ad position type is sent as its string form; ecpm is the true ecpm from the
            // cached bean.
            String adPositionType = String.valueOf(sourceId.getAdPositionType());
            double ecpm = sourceId.getTrueEcpm();
            String sourceId1 = sourceId.getSourceId();
            String adpositionid = sourceId.getAdPosId();
            runWhenLoggedIn(() -> requestOperateCoinWithAd(token, type, coinCount, pos, ecpm, positionId,
                    adPositionType, sourceId1, adpositionid, errorListener, successListener));
        } else {
            // Without a pos or without cached statistics, the request falls back to the endpoint
            // that takes no ad data.
            runWhenLoggedIn(() -> requestOperateCoinWithoutAd(token, type, coinCount, errorListener, successListener));
        }
    }

    @Override
    public void getUserCoinInfo(String token, CallBackListener<UserCoinInfo> successListener, CallBackErrorListener errorListener)
    {
        runWhenLoggedIn(() -> requestUserCoinInfo(token, errorListener, successListener));
    }

    @Override
    public void getCoinRecordList(String token, CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener)
    {
        runWhenLoggedIn(() -> requestCoinRecordList(token, errorListener, successListener));
    }

    @Override
    public void getWithdrawRecordList(String token, CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener)
    {
        runWhenLoggedIn(() -> requestWithdrawRecordList(token, errorListener, successListener));
    }

    @Override
    public void getWithdrawOptionList(String token, CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener)
    {
        runWhenLoggedIn(() -> requestWithdrawOptionList(token, errorListener, successListener));
    }

    @Override
    public void withdrawToWx(String userId, String batchId, CallBackListener<CommonResp> successListener,
                             CallBackErrorListener errorListener)
    {
        // Both the login check and the WeChat binding check run before the WeChat withdrawal is
        // sent.
        runWhenLoggedIn(() -> checkWxBindAndWithdraw(userId, batchId, successListener, errorListener));
    }

    @Override
    public void getCoinData(String userId, int type, CallBackListener<JSONObject> successListener,
                            CallBackErrorListener errorListener)
    {

        runWhenLoggedIn(() -> requestCoinData(userId, type, errorListener, successListener));

    }

    @Override
    public void getCoinConfig(String userId, CallBackListener<CoinConfig> successListener,
                              CallBackErrorListener errorListener)
    {

        runWhenLoggedIn(() -> requestCoinConfig(userId, errorListener, successListener));

    }

    /**
     * Lets callers that already hold ad statistics send them directly. Unlike the interface
     * methods, it skips runWhenLoggedIn and the ad cache lookup, and the request goes out at once.
     */
    public void operateCoinWithAdInfo(String code, int operateType, Double coin, String pos, double ecpm,
                                      String positionId, String adPositionType, String sourceId, String adpositionid,
                                      CallBackErrorListener errorListener, CallBackListener successListener)
    {
        requestOperateCoinWithAd(code, operateType, coin, pos, ecpm, positionId, adPositionType, sourceId, adpositionid,
                errorListener, successListener);
    }

    private <TResult> void dispatchResult(TResult data, CallBackErrorListener errorListener, CallBackListener<TResult> successListener)
    {
        // Every success is handed to MainThreadDispatcher.postMain as a task instead of calling
        // the listener inside the network callback. A null successListener silently drops the
        // result.
        MainThreadDispatcher.postMain(() -> {
							if (successListener != null)
							{
								successListener.onSuccess(data);
							}
						});

    }

    private void dispatchError(VolleyError volleyError, CallBackErrorListener errorListener)
    {
        // Every failure path, whether network or authorization, ends here. The VolleyError is
        // converted by CommonResp.dealByVolleyError inside the posted task, and a null
        // errorListener drops it.
        MainThreadDispatcher.postMain(() -> {
							if (errorListener != null)
							{
								errorListener.onError(CommonResp.dealByVolleyError(volleyError));
							}
						});
    }

    // Runs the action once a user id is known; without one it logs in by ad head first
    // and runs the action whether that login succeeds or fails.
    private void runWhenLoggedIn(Runnable action)
	{
		IUserService userService = ServiceLocator.getService(IUserService.class);
		if (userService != null)
		{
			// A stored WeChat login result with a user id counts as logged in, and the action then
			// runs right away on the calling thread.
			WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
			if (wxUserInfo != null && wxUserInfo.getUserId() != null)
			{
				action.run();
				return;
			}
			// Both the success and the failure callback run the action, so the request still goes
			// out after a failed ad-head login. Each action therefore runs at most once per call.
			userService.loginByAdHead(result ->
			{
				action.run();
			}, error ->
			{
				action.run();
			});
		}
	}
}
