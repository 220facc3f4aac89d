/*
 * Application-level lifecycle hook that configures shared libraries at startup. attachBaseContext
 * gives each process its own WebView data directory. onCreate then sets up the HTTP response cache
 * and the SVGA player's cache directory, memory caches, dispatcher, URL decoder, parser and
 * logger, and installs Firebase App Check in every process. Locale mapping, screen adaptation,
 * analytics and event registration run only in the main process. onLowMemory empties the two SVGA
 * caches that onCreate sized.
 */
package com.elronor.wego_component.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.http.HttpResponseCache
import android.os.Build
import android.webkit.WebView
import com.facebook.appevents.internal.MergedHelpers
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.qualerix.androidx.international.utils.LocaleUtils
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.cache.BitmapCache
import com.opensource.svgaplayer.cache.SVGAMemoryCache
import com.opensource.svgaplayer.coroutine.SVGAInternalDispatchers
import com.elronor.wego_component.log.LogEventManager
import com.elronor.wego_core.firebase.FirebaseStatisticManager
import com.elronor.wego_core.turing.TuringManager
import com.elronor.wego_framework.lifecycle.IApplicationLifecycleCallbacks
import com.elronor.wego_framework.process.SystemProcessKit
import com.elronor.wego_framework.thread.ThreadKit
import language.LanguageConfig
import kotlinx.coroutines.MainScope
import config.EventBus
import app.facebook.profile.BitmapDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import java.io.File
import java.util.Locale

/**
 * Delegating to MainScope makes this object a coroutine scope on the main dispatcher, and onCreate
 * hands that scope to TuringManager.
 */
class ComponentLifecycleCallback : IApplicationLifecycleCallbacks, CoroutineScope by MainScope() {

    companion object {
        private const val TAG = "ComponentLifecycleCallback"
    }

    /**
     * 初始化 Firebase App Check
     */
    private fun initAppCheck(application: Application) {
        FirebaseApp.initializeApp(application)
        FirebaseAppCheck.getInstance()
            .installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
    }

    /**
     * 如果是多进程使用WebView，则需要为每个进程设置单独的数据目录。
     */
    private fun multiProcessWebView() {
        // The per-process WebView directory suffix exists only from Android P (API 28), so older
        // versions return without doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }

        try {
            val processName = SystemProcessKit.getProcessName()
            // This must run before any WebView is created in the process, which is why it is
            // called from attachBaseContext; failures are only printed.
            WebView.setDataDirectorySuffix(processName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun attachBaseContext(context: Context) {
        multiProcessWebView()
    }

    override fun onCreate(application: Application) {

        // SVGA -----start----

        // 日志
        val svgaLogCallBack = SVGALoggerImpl.init()

        // 特殊图片加载
        val svgaUrlDecoder = SVGAUrlDecoder.init()

        // 协程
        val executor = ThreadKit.getThreadPool().executor

        // HTTP 缓存
        try {
            // Installs at most once per process: a cache that is already installed is kept;
            // otherwise up to 256 * 1024 * 1024 = 268,435,456 bytes are stored under
            // cacheDir/http.
            if (HttpResponseCache.getInstalled() == null) {
                HttpResponseCache.install(
                    File(application.cacheDir, "http"),
                    256 * 1024 * 1024L
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // a) 为 SVGA 文件缓冲创建目录。
        if ("/" == MergedHelpers.cacheRoot || !File(MergedHelpers.cacheRoot).exists()) {
            MergedHelpers.cacheRoot = application.cacheDir.absolutePath + "/svga/"
            File(MergedHelpers.cacheRoot).apply {
                if (!exists()) {
                    mkdirs()
                }
            }
        }
        // b) 配置内存缓存的参数。
        SVGAMemoryCache.apply {
            // Both caches are capped at 16 through setMaxSize and are emptied again in
            // onLowMemory.
            setMaxSize(16)
        }
        BitmapCache.apply {
            setMaxSize(16)
        }
        // c) 为 SVGAInternalDispatchers 设置自定义的 CoroutineDispatcher。
        executor?.apply {
            SVGAInternalDispatchers.dispatcher = asCoroutineDispatcher()
        }
        // d) 设置 URL 解码器。
        svgaUrlDecoder.let {
            EventBus.urlDecoder = it
        }
        // e) 启动 SVGAParser。
        SVGAParser.apply {
            // A parser is created only when none exists, so an existing shared instance is kept.
            if (instance == null) {
                instance = SVGAParser(application)
            }
        }

        BitmapDecoder.logEnabled = false
        // f) 设置自定义Logger实现类
        svgaLogCallBack.let {
            BitmapDecoder.logger = it
        }
        // SVGA -----end----

        initAppCheck(application)
        // Everything above runs in every process; the block below runs only in the main one.
        if (SystemProcessKit.isMainProcess(application)) {
            // Firebase统计
            FirebaseStatisticManager.init(application)

            // 国际化处理
            val locale = application.resources.configuration.locale
            LanguageConfig.country = locale.country
            val language = locale.language
            // Maps the system locale to a language code: zh-CN gives "zh", zh-TW gives "tw", any
            // other Chinese country such as HK gives "hk", and other languages keep their own
            // code, so en-US gives "en".
            var lang = "zh"
            if (language == "zh") {
                if (locale.country != "CN") {
                    lang = if (locale.country == "TW") "tw" else "hk"
                }
            } else {
                lang = locale.language
            }
            LanguageConfig.language = lang
            // Registers Persian with Iran as its country in the supported-locale table.
            LocaleUtils.supportedLocales["fa"] = Locale("fa", "IR")

            // 适配
            AutoSizeConfig.getInstance().apply {
                setLog(false)
                // Layouts are scaled against a 375dp design width, and the listener only logs the
                // class name of each adapted target.
                designWidthInDp = 375
                onAdaptListener = object : onAdaptListener {
                    override fun onAdaptAfter(target: Any?, activity: Activity) {
                        LogUtil.d(TAG, "onAdaptAfter --> ${target?.javaClass?.name}")
                    }

                    override fun onAdaptBefore(target: Any?, activity: Activity) {
                        LogUtil.d(TAG, "onAdaptBefore --> ${target?.javaClass?.name}")
                    }
                }
            }

            LorradorGamePlayingOnlineLifecycleCallbacks()

            LogEventManager.register()

            // Passes this callback as the scope, which is delegated to
            // MainScope().
            TuringManager.init(application, this)
        }
    }

    override fun onLowMemory(application: Application) {
        // Evicts every entry from the SVGA memory and bitmap caches to free heap.
        LogUtil.w(TAG, "onLowMemory")
        // 内存优化处理
        SVGAMemoryCache.manager.cache.evictAll()
        BitmapCache.manager.cache.evictAll()
    }

}
