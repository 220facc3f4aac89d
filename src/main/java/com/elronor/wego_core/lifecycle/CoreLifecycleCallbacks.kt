/*
 * Sets up app-wide services when the application starts in its main process, and acts as the
 * factory Coil uses to build its shared image loader. onCreate stores the global context, then
 * brings up crash handling, MMKV storage, the environment, the RxNet HTTP client, PRDownloader,
 * core registrations, the IMNetEaseManager callback listener and the QiNiuOssUploader, in that
 * order. newImageLoader reads GlobalConfig.appContext, so it depends on onCreate having stored
 * that context first. The remaining lifecycle hooks only pass through to the interface defaults.
 */
package com.elronor.wego_core.lifecycle

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import coil.Coil
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.ImageDecoderDecoder
import coil.decode.GifDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.lanvovo.core.event.CoreEventLogger
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import com.elronor.wego_core.coil.ReleaseCoilLogger
import com.elronor.wego_core.crash.CrashUncaughtHandler
import com.elronor.wego_core.env.Env
import com.elronor.wego_core.http.client.OkHttpClientProvider
import com.elronor.wego_core.http.manager.RxNet
import com.elronor.wego_core.http.model.HttpParams

import com.elronor.wego_core.manager.room.IMNetEaseManager
import com.elronor.wego_core.oss.QiNiuOssUploader
import com.elronor.wego_core.prd.PrdOkHttpClientImpl
import com.elronor.wego_core.register.CoreRegisterCenter
import com.elronor.wego_core.uri.UriProvider
import com.elronor.wego_framework.constants.GlobalConfig
import com.elronor.wego_framework.lifecycle.IApplicationLifecycleCallbacks
import com.elronor.wego_framework.oss.FileOssFileManager
import com.elronor.wego_framework.process.SystemProcessKit
import storage.KeyValueStore
import javax.net.ssl.HttpsURLConnection

class CoreLifecycleCallbacks : IApplicationLifecycleCallbacks, ImageLoaderFactory {


    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
    }


    override fun onCreate(application: Application) {
        // Everything below runs only in the main process, so any other process of the app gets
        // none of these services, including the Coil factory.
        if (SystemProcessKit.isMainProcess(application)) {
            //设置Coil全局图片加载器工厂
            Coil.setImageLoader(this)
            GlobalConfig.channel = "google_play"
            //获取全局上下文
            GlobalConfig.appContext = application
            //捕获Java异常
            CrashUncaughtHandler.instance.init()
            /// 初始化MMKV
            initMMKV(application)
            //初始化环境
            Env.instance.init()
            //初始化网络框架
            RxNet.init()
                .setBaseUrl(UriProvider.JAVA_WEB_URL)
                .setHttpParams(HttpParams())
                .certificates()
                .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                .build()
            // 初始化下载框架
            PrdOkHttpClientImpl.init().also {
                // The OkHttp client returned by PrdOkHttpClientImpl.init() is passed into
                // PRDownloader's config, so downloads run through that client.
                PRDownloader.initialize(
                    application,
                    PRDownloaderConfig.newBuilder()
                        .setHttpClient(it)
                        .build()
                )
            }
            //关闭事件日志
            CoreEventLogger.setLogEnabled(false)
            //注册核心组件
            CoreRegisterCenter.registerCore()

            //注册网易云信回调监听
            IMNetEaseManager.get().registerCallbackListener()


            //初始化七牛云图片上传
            FileOssFileManager.registerUploader(QiNiuOssUploader.init())
        }
    }


    /**
     * Builds the shared loader with memory and disk caches, animated-image decoding and networking
     * around GlobalConfig.appContext; a call made before onCreate has set that context cannot
     * work.
     */
    override fun newImageLoader(): ImageLoader {
        // 内存缓存大小为最大堆内存的1/16
        val memoryCacheSize = Runtime.getRuntime().maxMemory().toInt() / 16
        val globalContext = GlobalConfig.appContext
        // RGB_565 uses half the memory of ARGB_8888.
        return ImageLoader.Builder(globalContext)
            .memoryCache {
                MemoryCache.Builder(globalContext)
                    .maxSizeBytes(memoryCacheSize)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(globalContext.cacheDir.normalize())
                    .maxSizeBytes(MAX_DISK_CACHE_SIZE)
                    .build()
            }
            .components {
                // ImageDecoder exists only from API 28; older devices get GifDecoder instead.
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .bitmapConfig(Bitmap.Config.RGB_565).okHttpClient(OkHttpClientProvider.getOkHttpClient())
            .networkObserverEnabled(true)
            .logger(ReleaseCoilLogger(Log.ERROR)).crossfade(400)
            .allowHardware(true)
            .build()
    }

    override fun onTrimMemory(application: Application, level: Int) {
        super.onTrimMemory(application, level)
    }

    override fun onLowMemory(application: Application) {
        super.onLowMemory(application)
    }

    override fun onTerminate(application: Application) {
        super.onTerminate(application)
    }


    //***************************私有方法放下面

    /**
     * MMKV setting
     */
    private fun initMMKV(context: Context) {
        val oldName = KeyValueStore.pdKey
        // MMKV keeps its files in an mmkv folder under the app's private files directory, and it
        // must be initialized before any MMKV instance is opened.
        MMKV.initialize(context.filesDir.absolutePath + "/mmkv")
        MMKV.setLogLevel(MMKVLogLevel.LevelNone)
        KeyValueStore.pdKey = "YOUR_KEY_VALUE_STORE_KEY"
    }

    companion object {
        private const val ONE_MEGABYTE: Long = 1024 * 1024
        /**
         * 512 * 1048576 = 536870912 bytes, a 512 MB disk cache.
         */
        private const val MAX_DISK_CACHE_SIZE = (512 * ONE_MEGABYTE)
    }
}
