/*
 * Builds and queues a JSON statistics request that carries one state value. A single shared
 * instance comes from getInstance. createStatisticRequest builds the URL from getBaseUrl, adds the
 * state to the common parameters, wraps the payload, queues the request and returns a
 * RequestWrapper around it.
 */
package com.syvetor.business.statistics

import com.android.volley.Response
import com.syvetor.business.net.NetRequestManager
import com.syvetor.business.net.NetRequestParams
import com.syvetor.business.net.RequestWrapper
import com.syvetor.business.net.VipGiftJsonRequest
import com.syvetor.business.utils.AppHelper
import com.syvetor.vipgift.StringDecoder
import org.json.JSONObject
import unnamed.BuildFlags

class StatisticNetModel : NetRequestManager(AppHelper.getApplication()) {


    companion object {
        private val instanceInner: StatisticNetModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            StatisticNetModel()
        }

        fun getInstance(): StatisticNetModel {
            return instanceInner
        }
    }

    override fun getBaseUrl(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun createStatisticRequest(
        state: Int,
        responseListener: Response.Listener<JSONObject>?,
        errorListener: Response.ErrorListener?
    ): RequestWrapper {
        val url = NetRequestParams.buildUrlByFunction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getBaseUrl(), BuildFlags.isDebug()
        )
        // The state is put after the common parameters, so it replaces any common field with the
        // same key.
        val jsonObject: JSONObject = NetRequestParams.buildWrappedCommonParams(context)
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), state)

        val statisticRequest = VipGiftJsonRequest(
            url,
            NetRequestParams.wrapJsonPayload(jsonObject, BuildFlags.isDebug()),
            responseListener,
            errorListener
        )
        statisticRequest.setJsonRequest(true)
        // The request is queued before returning, so callers get the wrapper of a request that is
        // already queued. Results arrive only through the two listeners, which may be null.
        requestQueue.add(statisticRequest)
        return RequestWrapper.wrap(statisticRequest)
    }

}
