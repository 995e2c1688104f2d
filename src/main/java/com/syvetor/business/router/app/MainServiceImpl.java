/*
 * Router provider for the main module. requestData sends a WeixinLoginBean and submitAlipayAuth
 * sends an AlipayAuthBean, both through bind(), which merges the bean's fields into the wrapped
 * common parameters, sends them to a path decoded per method and answers through the caller's
 * listeners. showPrivacyDialog shows the ad core's privacy agreement and passes each user action
 * type to the reporter that CocosBridge holds.
 */
package com.syvetor.business.router.app;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.router.account.alipay.AlipayAuthBean;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.privacyAgreement.PrivacyAgreementCallback;

import java.util.Iterator;

import org.json.JSONObject;

import unnamed.CocosBridge;
import unnamed.RequestClient;
import unnamed.WeixinLoginBean;

/**
 * 主模块的服务：绑定微信、支付宝账号，查看隐私协议
 */
@Route(path = "/app/provider/MainServiceImp")
public class MainServiceImpl implements CocosBridge.MainService {
    private Context context;

    @Override
    public void init(Context context) {
        // bind() builds its parameters from this context, so init must run first.
        this.context = context;
    }

    @Override
    public void requestData(WeixinLoginBean bean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        bind(StringDecoder.decode(new byte[]{}, new byte[]{}), bean, listener, errorListener);
    }

    @Override
    public void submitAlipayAuth(AlipayAuthBean bean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        bind(StringDecoder.decode(new byte[]{}, new byte[]{}), bean, listener, errorListener);
    }

    @Override
    public void showPrivacyDialog(Activity activity) {
        AdCoreConfig.showPrivacyAgreement(activity, new PrivacyAgreementCallback() {
            @Override
            public void onAgreed() {
            }

            @Override
            public void onUserAction(int type) {
                CocosBridge.getInstance().getActionReporter().upload(type);
            }
        });
    }

    /**
     * 把授权结果的字段和公共参数一起发给账号服务
     */
    private void bind(String path, Object bean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        try {
            JSONObject body = NetRequestParams.buildWrappedCommonParams(context);
            // fastjson turns the bean into JSON text and org.json parses it again so its
            // properties can be iterated; a bean property with the same name as a common parameter
            // overwrites it.
            JSONObject fields = new JSONObject(JSON.toJSONString(bean));
            for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                String key = keys.next();
                body.put(key, fields.get(key));
            }
            RequestClient.getInstance().request(path, body.toString(), listener, errorListener);
        } catch (Exception e) {
            // Any failure while building or sending is reported as a VolleyError through the error
            // listener.
            errorListener.onErrorResponse(new VolleyError(e));
        }
    }
}
