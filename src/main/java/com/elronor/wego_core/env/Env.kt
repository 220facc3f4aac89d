/*
 * Holds process-wide environment state behind one lazily built instance. init points the URI
 * provider and the IM socket factory at the Release setting. transformEnvUriSettings works out
 * which setting to switch to from the cached one.
 */
package com.elronor.wego_core.env

import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.socket.controller.ReUsedSocketFactory
import com.elronor.wego_core.uri.UriProvider
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.LazyThreadSafetyMode

class Env {

    companion object {

        /**
         * Built on first access under a lock, so concurrent first calls share one object.
         */
        private val _instance: Env by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { Env() }

        val instance: Env
            get() = _instance
    }

    val currentContext: String
        get() {
            return "线上环境"
        }

    /**
     * There is no replay and one slot that drops the oldest value, so tryEmit always succeeds.
     * Values emitted while nothing collects are lost.
     */
    val pairFlow: MutableSharedFlow<Any> by lazy {
        MutableSharedFlow(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    fun init() {
        val setting = UriSetting.Release
        UriProvider.init(setting)
        // Setting: wego.javaWebUrl / wego.h5WebUrl point the backend at another server (e.g. the stand-in on this machine).
        System.getProperty("wego.javaWebUrl")?.let { UriProvider.JAVA_WEB_URL = it }
        System.getProperty("wego.h5WebUrl")?.let { UriProvider.H5_WEB_URL = it }
        ReUsedSocketFactory.initIMSocket(setting)
    }

    fun transformEnvUriSettings(): UriSetting {
        val readEnvConfig = DemoCache.readEnvConfig()
        // Returns the opposite of the cached setting: a cached Release gives Test, any other value
        // gives Release, and no cache gives Test.
        return if (readEnvConfig == null) {
            //app初次安装默认为 测试环境
            UriSetting.Test
        } else {
            when (readEnvConfig.env) {
                UriSetting.Release -> {
                    UriSetting.Test
                }
                else -> {
                    UriSetting.Release
                }
            }
        }
    }


}
