/*
 * Declares the coin operations callers use apart from the network layer. They operate on coins
 * with or without an ad position, read one or all coin configurations, user coin info and coin
 * data, list coin, withdrawal and withdrawal-option records, and withdraw. Every call returns
 * nothing and reports through a success listener typed with its result and a shared error listener
 * type. Record lists come back as raw JSONArray values and coin data as a JSONObject, so callers
 * parse those themselves.
 */
package unnamed;

import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;
import com.telmeno.core.support.functions.common.CommonResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Coins: earning, records, configuration and withdrawal.
 */
public interface CoinService {

    void operateCoin(String token, int type, Double coinCount, CallBackListener<OperateCoinInfo> successListener,
                     CallBackErrorListener errorListener);

    /**
     * Works like operateCoin but also carries the ad position pos.
     */
    void operateCoinWithAd(String token, int type, Double coinCount, String pos,
                           CallBackListener<OperateCoinInfo> successListener, CallBackErrorListener errorListener);

    void getCoinConfigList(CallBackListener<List<CoinConfig>> successListener, CallBackErrorListener errorListener);

    void getCoinConfig(String userId, CallBackListener<CoinConfig> successListener, CallBackErrorListener errorListener);

    void withdraw(int type, String token, String adId, CallBackListener<CommonResp> successListener,
                  CallBackErrorListener errorListener);

    void withdrawToWx(String userId, String batchId, CallBackListener<CommonResp> successListener,
                      CallBackErrorListener errorListener);

    void getUserCoinInfo(String token, CallBackListener<UserCoinInfo> successListener, CallBackErrorListener errorListener);

    void getCoinRecordList(String token, CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener);

    void getWithdrawRecordList(String token, CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener);

    void getWithdrawOptionList(String token, CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener);

    void getCoinData(String userId, int type, CallBackListener<JSONObject> successListener, CallBackErrorListener errorListener);
}
