/*
 * Base class for models that send HTTP calls through the OkHttpManager singleton with the
 * signed-in user's uid and ticket. Subclasses build a map with getDefaultParams, add request keys,
 * then hand it to get or post with a callback. It also stores a default country selection in
 * DemoCache when none is saved yet.
 */
package com.elronor.wego_core.mvp.model

import android.util.ArrayMap
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.http.manager.OkHttpManager
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGameRecord
import com.elronor.wego_core.uri.UriProvider
import com.elronor.wego_framework.params.ParamsProvider

open class BaseMvpModel {

    fun get(url:String?,params:MutableMap<String,String>,back: HttpRequestCallBack<*>?){
        OkHttpManager.getInstance().getRequest(url,params,back)
    }

    fun post(
        url:String?,
        params:MutableMap<String,String>,
        back: HttpRequestCallBack<*>?
    ){
        OkHttpManager.getInstance().doPostRequest(url,params,back)
    }

    fun getCurrentUserId():Long{
        return CoreManager.getCore(IAuthCore::class.java).currentUid
    }

    /**
     * Each call starts from a fresh ParamsProvider map and then puts uid and ticket, replacing any
     * same-named keys; open so subclasses can add more.
     */
    open fun getDefaultParams(): ArrayMap<String,String>{ //open 关键字
        val params = ParamsProvider.getDefaultParam()
        params.put("uid",CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
        params.put("ticket",CoreManager.getCore(IAuthCore::class.java).ticket)
        return params
    }

    /** getDefaultParams() for the models that read it as a property. */
    val defaultParams: ArrayMap<String, String>
        /**
         * The JvmName is needed because this getter would otherwise compile to getDefaultParams(),
         * clashing with the function above.
         */
        @JvmName("defaultParamsProperty") get() = getDefaultParams()

    /**
     * SUD游戏历史记录
     */
    fun getSUDGameRecord(
        gameType: GameType,
        month: Int,
        year: Int,
        lastRecordId: Long = 0L,
        callBack: HttpRequestCallBack<SUDGameRecord>,
    ) {
        // Paged by cursor: lastRecordId defaults to 0, and the id of the last record received is
        // passed to fetch the next batch of 20.
        val param = getDefaultParams()
        param.put("gameType", gameType.value.toString())
        param.put("pageSize", "20") //每次拉取历史记录的数量
        param.put("lastRecordId", lastRecordId.toString()) //上次拉取的最后一条的ID,用于分页拉取
        param.put("month", month.toString()) //月
        param.put("year", year.toString()) //年
        post(UriProvider.lorradorGameUserRecord(), param, callBack)
    }


    /**
     * 保存并设置 国籍 默认美国
     */
    fun saveUserDefaultCountry(){
        // The default is written only when nothing is stored, so an existing choice is never
        // overwritten.
        val countryInfo = DemoCache.readSelectCountryInfo()
        if (countryInfo != null) {
            return
        }
        buildDefaultCountryInfo()
    }

    //默认时美国的
    private fun buildDefaultCountryInfo(): CountryInfo {
        val countryInfo = CountryInfo()
        countryInfo.countryName = "United States"
        countryInfo.countryNameAr = "أمريكا"
        countryInfo.countryNameCn = "美国"
        countryInfo.countryIcon =
            "https://cdn.example/country/flag/1/ic_US.png?imageslim|imageView2/1/w/102/h/72/format/webp"
        countryInfo.countryShort = "US"
        countryInfo.countryCode = "1"
        // Saving here is the side effect saveUserDefaultCountry relies on; it ignores the returned
        // object.
        DemoCache.saveSelectCountryInfo(countryInfo)
        return countryInfo
    }
}
