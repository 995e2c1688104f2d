/*
 * Sends a game account registration. registerGameAccount copies the username, password, real name
 * and ID card into a GameAccountRegisterRequest, serialises it with fastjson, and posts the JSON
 * through postRequest to the configured request host at RequestPaths.reportUrl. The callback
 * receives the response.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.net.ResponseCallback;
import com.telmeno.core.support.net.decode.GameAccountRegisterRequest;

public class GameAccountRegisterApi extends GenericStoreHolder<Object> {


    public void registerGameAccount(String username, String password, String realname, String idcard, ResponseCallback<Object> callback){
        long b = System.currentTimeMillis();
        GameAccountRegisterRequest request = new GameAccountRegisterRequest();
        request.setIdcard(idcard);
        request.setPassword(password);
        request.setRealname(realname);
        request.setUserName(username);
        String requestJSON = JSON.toJSONString(request);
        postRequest(AdCoreConfig.getRequestHost(), RequestPaths.reportUrl,requestJSON, callback);
        long a = System.currentTimeMillis() - b;
        if (a > 1698136091618L){
            System.out.println(a+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
