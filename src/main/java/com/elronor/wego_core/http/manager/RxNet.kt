/*
 * Holds one shared network configuration and, after build(), the Retrofit service made from it.
 * Callers chain the setters on the instance from init(), then call build(). build() hands the
 * headers, params, SSL settings and hostname verifier to OkHttpClientProvider, builds Retrofit on
 * the resulting client, and creates the ServerApi. init() and get() return the same lazily made
 * instance, so settings given before build() are the ones used.
 */
package com.elronor.wego_core.http.manager

import com.elronor.wego_core.http.api.ServerApi
import com.elronor.wego_core.http.client.OkHttpClientProvider
import com.elronor.wego_core.http.model.HttpHeaders
import com.elronor.wego_core.http.model.HttpParams
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_framework.im.ping.HttpsUtils
import com.elronor.wego_framework.im.ping.SSLParams
import android.os.Handler
import android.os.Looper
import java.io.InputStream
import javax.net.ssl.HostnameVerifier
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * 网络框架入口：init() 配置 baseUrl、公共参数、证书与主机名校验，build() 建 OkHttpClient（见
 * OkHttpClientProvider）与 Retrofit；get().serverApi 为 ServerApi 的实现。
 */
class RxNet private constructor() {

    private var baseUrl: String = ""
    private var httpHeaders: HttpHeaders? = null
    private var httpParams: HttpParams? = null
    private var sslParams: SSLParams? = null
    private var hostnameVerifier: HostnameVerifier? = null
    private var retrofit: Retrofit? = null
    private var _serverApi: ServerApi? = null

    /**
     * Until build() has run, reading this throws IllegalArgumentException instead of returning
     * null.
     */
    val serverApi: ServerApi
        get() = _serverApi ?: throw IllegalArgumentException("请在项目中先调用RxNet.init()方法初始化!!!")

    fun setBaseUrl(baseUrl: String): RxNet = apply { this.baseUrl = baseUrl }

    fun setHttpParams(httpParams: HttpParams?): RxNet = apply { this.httpParams = httpParams }

    /**
     * No certificate files: the system's trust store checks the server.
     */
    fun certificates(vararg certificates: InputStream): RxNet = apply {
        sslParams = HttpsUtils.getSslSocketFactory(null, null, arrayOf(*certificates))
    }

    fun hostnameVerifier(hostnameVerifier: HostnameVerifier?): RxNet = apply { this.hostnameVerifier = hostnameVerifier }

    /**
     * Setters called later do not touch the Retrofit already made; calling build() again passes
     * the current fields to OkHttpClientProvider.init and replaces both Retrofit and the service.
     */
    fun build(): RxNet = apply {
        OkHttpClientProvider.init(httpHeaders, httpParams, sslParams, hostnameVerifier)
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClientProvider.getOkHttpClient())
            // Answers reach the callbacks on the main thread, as Retrofit's Android default does.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(MoshiConverterFactory.create(MoshiKit.getMoshi()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        _serverApi = retrofit!!.create(ServerApi::class.java)
    }

    companion object {
        /**
         * by lazy creates the single instance on first access, synchronized by default, so every
         * caller shares its fields.
         */
        private val instance: RxNet by lazy { RxNet() }

        @JvmStatic
        fun init(): RxNet = instance

        @JvmStatic
        fun get(): RxNet = instance
    }
}
