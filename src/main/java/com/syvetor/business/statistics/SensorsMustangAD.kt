/*
 * Counts reward-video ads per day and in total, and reports ad events to AnalyticsHelper. Each
 * public method first checks isRewardVideo, so other ad types are ignored. The counts are kept in
 * companion fields, loaded from MMKV while they are still zero, and written back after each
 * increment. reportAdEcpm sends an order-1 event at once, and reportDelayedAd later sends an
 * order-2 event that also names the current page.
 */
package com.syvetor.business.statistics

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.base.utils.DateUtils
import com.syvetor.business.utils.AnalyticsHelper
import com.syvetor.business.utils.LogUtils
import com.syvetor.vipgift.StringDecoder
import com.telmeno.core.adcore.core.AdWorker
import com.telmeno.core.adcore.global.AdSourceType
import com.tencent.mmkv.MMKV
import org.json.JSONException
import org.json.JSONObject
import unnamed.MainThreadDispatcher

class SensorsMustangAD {
    companion object {

        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val eventName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val dateKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val dailyCountKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val totalCountKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * These live in the companion, so all instances share them. Zero means not loaded yet,
         * which is why the count methods reload from storage whenever the value is zero.
         */
        private var dailyCount = 0
        private var totalCount = 0

        private val instanceInner: SensorsMustangAD by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SensorsMustangAD()
        }

        fun getInstance(): SensorsMustangAD{
            return instanceInner
        }
    }

    fun countDailyAd(adWorker: AdWorker?){
        if(!isRewardVideo(adWorker)){
            return
        }
        // Example: after a restart dailyCount is 0. If the stored date is today and the stored
        // count is 3, loading restores 3 and this call stores 4. If the date differs, the date is
        // reset to today, the count stays 0 and this call stores 1.
        if(dailyCount == 0){
            loadDailyCount()
        }
        dailyCount ++
        MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.encode(dailyCountKey,dailyCount)

        LogUtils.e(TAG,StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dailyCount )
    }

    fun countTotalAd(adWorker: AdWorker?){
        if(!isRewardVideo(adWorker)){
            return
        }
        // Unlike the daily count, there is no date check, so the total keeps growing across days.
        if(totalCount == 0){
            loadTotalCount()
        }
        totalCount ++
        MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.encode(totalCountKey,totalCount)

        LogUtils.e(TAG,StringDecoder.decode(byteArrayOf(), byteArrayOf()) + totalCount )
    }

    // The stored daily count is only restored when the saved date is today
    private fun loadDailyCount(): Int{
        if(dailyCount == 0){
            // If mmkvWithID returns null, nothing is read and 0 is returned, so the next call
            // tries again.
            val kv = MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            kv?.let {
                val lastDate = (kv).decodeString(dateKey,"")
                if(lastDate == DateUtils.getNowDate()){
                    dailyCount = kv.decodeInt(dailyCountKey ,0)
                }else{
                    kv.encode(dateKey,DateUtils.getNowDate())
                }
                LogUtils.e(TAG,StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dailyCount + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastDate  )
            }
        }
        return dailyCount
    }

    private fun loadTotalCount(): Int{
        if(totalCount == 0){
            val kv = MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            kv?.let {
                totalCount = kv.decodeInt(totalCountKey,0)
            }
        }
        return totalCount
    }

    /**
     * This has the same shape as ActivityEventReporter's builder. A JSONException is printed and
     * the partly filled object is returned.
     */
    private fun buildEventObject(activityState:String,activityStateOrder:Int): JSONObject{
        val jsonObject = JSONObject()
        try {
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),activityState)
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),activityStateOrder)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject
    }

    private fun isRewardVideo(adWorker : AdWorker?): Boolean{
        adWorker ?: let {
            return false
        }

        val type = adWorker.U()?.d()?.type
        if(type == AdSourceType.REWARD_VIDEO.type){
            return true
        }
        return false
    }
    fun reportAdEcpm(adWorker: AdWorker?,positionStr : String){

        if(!isRewardVideo(adWorker)){
            return
        }
        // These defaults are sent when a value is missing. A position that does not parse as an
        // Int stays 0, and without ad data the eCPM stays 0.0 and the price stays empty.
        var adPos = 0
        var ecpm = 0.0
        var price = ""
        adWorker?.let {
            try {
                adPos = Integer.parseInt(positionStr)
            } catch (e: Exception) {
            }
            val adInfo: com.telmeno.core.adcore.ad.data.b? = adWorker.U()
            if (adInfo != null) {
                ecpm = adInfo.e()
                price = adInfo.g()
            }
        }
        reportAdEvent(ecpm,adPos,price)
    }

    /**
     * Sends order 1 with the two counts, the eCPM, the position and the source. loadDailyCount and
     * loadTotalCount return the in-memory values and only read storage while those are zero. Any
     * exception from put is swallowed, so the event still goes out with the fields added before
     * it.
     */
    private fun reportAdEvent(adEcpmMumber: Double, adposId: Int, sourceId: String?) {
        val jsonObject = buildEventObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            1
        )
        try {
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), loadDailyCount())
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), loadTotalCount())
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adEcpmMumber)
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adposId)
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), sourceId)
        } catch (e: Exception) {
        }
        AnalyticsHelper.trackEvent(eventName, jsonObject)
    }


    // Reports again after 45 seconds, together with the page shown at that time
    fun reportDelayedAd(adWorker: AdWorker?,mustangAdPos : String){

        if(!isRewardVideo(adWorker)){
            return
        }
        val now = TimeUtils.getNowString()
        now?.let {
            LogUtils.e(TAG,StringDecoder.decode(byteArrayOf(), byteArrayOf()) + now )
        }
        // The lambda reads the ad data, counts and page when it runs, not when reportDelayedAd is
        // called, so they reflect the state 45000 ms later. The worker stays referenced until
        // then.
        MainThreadDispatcher.postMainDelayed({
                          val now = TimeUtils.getNowString()
                          now?.let {
                              LogUtils.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()) + now )
                          }
                          var adPos = 0
                          var ecpm = 0.0
                          var price = ""
                          adWorker?.let {
                              try {
                                  adPos = Integer.parseInt(mustangAdPos)
                              } catch (e: Exception) {
                              }
                              val adInfo: com.telmeno.core.adcore.ad.data.b? = adWorker.U()
                              if (adInfo != null) {
                                  ecpm = adInfo.e()
                                  price = adInfo.g()
                              }
                          }
                          // Order 2 marks this delayed event, against order 1 in reportAdEvent.
                          // The payload adds the page label after the same five fields.
                          val jsonObject = buildEventObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                              2
                          )
                          try {
                              jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), loadDailyCount())
                              jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), loadTotalCount())
                              jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ecpm)
                              jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adPos)
                              jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), price)
                              jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), resolveCurrentPage())
                          } catch (e: Exception) {
                          }
                          AnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonObject)
                      }, 45000L)
    }

    private fun resolveCurrentPage(): String? {
        // Returns one label when the app is in the foreground and the top activity's
        // localClassName contains a given text (case-sensitive, since ignoreCase is false). It
        // returns another label for any other top activity, and a third when the app is in the
        // background or there is no top activity.
        if (AppUtils.isAppForeground()) {
            val activity = ActivityUtils.getTopActivity()
            activity?.let {
                if (it.localClassName.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
                    return StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
