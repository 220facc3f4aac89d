/*
 * Keeps the latest mute flags for the current user and refreshes them from the server at most once
 * per five-minute window. checkBanned sends the uid and ticket from IAuthCore to the banned-type
 * endpoint. getSilenceInfo returns what the last successful response stored, or all-false flags
 * before one arrives.
 */
package com.elronor.wego_core.slience.core

import com.lanvovo.core.event.AbstractBaseCore
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.http.manager.OkHttpManager
import com.elronor.wego_core.slience.bean.SilenceInfo
import com.elronor.wego_core.uri.UriProvider
import com.elronor.wego_framework.params.ParamsProvider

class SilenceCoreImpl :AbstractBaseCore(), ISilenceCore {

    /**
     * 获取最新禁言信息
     */
    private var _silenceInfo: SilenceInfo = SilenceInfo()
    private var requestBannedTime:Long=0
    companion object {
        /**
         * 1000 × 60 × 5 = 300000 ms, five minutes.
         */
        private const val TIME_MILLIS = 1000L * 60 * 5
    }


    override fun getSilenceInfo():SilenceInfo{
        return _silenceInfo
    }

    /**
     * 检测禁言
     */
    override fun checkBanned(){
        // The timestamp is set only on success, so a failed request leaves the window open, and
        // calls made while a request is pending each send another.
        if (System.currentTimeMillis() - requestBannedTime<TIME_MILLIS) return
        val param = ParamsProvider.getDefaultParam()
        param.put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
        val ticket: String = CoreManager.getCore(IAuthCore::class.java).ticket
        param.put("ticket", ticket)
        OkHttpManager.getInstance().getRequest(UriProvider.bannedType, param, object : HttpRequestCallBack<SilenceInfo>() {
            override fun onSuccess(message: String?, response: SilenceInfo?) {
                requestBannedTime= System.currentTimeMillis()
                // A successful call with no body resets the flags to all false.
                _silenceInfo=response ?: SilenceInfo()
            }

            override fun onFailure(code: Int, msg: String?) {
            }
        })

    }

    /**
     * 检测禁言
     */
    override fun checkBanned(force : Boolean){
        if (force)
            // With the timestamp at zero, the elapsed time exceeds the window, so the following
            // check sends a request.
            requestBannedTime=0
        checkBanned()
    }
}
