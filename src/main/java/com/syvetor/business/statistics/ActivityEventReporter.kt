/*
 * Builds a two-field JSON event holding a state label and an order number, then sends it through
 * AnalyticsHelper.trackEvent with TAG as the event name.
 */
package com.syvetor.business.statistics

import com.syvetor.business.utils.AnalyticsHelper
import com.syvetor.vipgift.StringDecoder
import org.json.JSONException
import org.json.JSONObject

object ActivityEventReporter {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private fun buildEventObject(activityState:String,activityStateOrder:Int): JSONObject {
        val jsonObject = JSONObject()
        // If put throws, the error is printed and the partly filled object is still returned, so
        // the event is still sent.
        try {
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),activityState)
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),activityStateOrder)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject
    }

    fun reportActivityEvent(){
        val jsonObject = buildEventObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 26)
        AnalyticsHelper.trackEvent(TAG,jsonObject)
    }
}
