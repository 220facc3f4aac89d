/*
 * Keeps one shared OkHttpClient that init builds and getOkHttpClient hands out, so init must run
 * before any request code asks for the client. init sets the timeouts, then adds interceptors in a
 * fixed order: logging, then headers, then encrypted parameters. It also applies TLS settings and
 * a hostname verifier when they are given. Calling init again replaces the stored client, but
 * callers that already fetched the old one keep using it.
 */
package com.elronor.wego_core.http.client

import com.elronor.wego_core.http.interceptor.HeaderInterceptor
import com.elronor.wego_core.http.interceptor.ParamsInterceptor
import com.elronor.wego_core.http.model.HttpHeaders
import com.elronor.wego_core.http.model.HttpParams
import com.elronor.wego_framework.im.ping.SSLParams
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object OkHttpClientProvider {

    // kotlin的单例模式 access  修饰符为private  不可被其他代码访问  kotlin默认public
    private var _okHttpClient: OkHttpClient? = null

    /**
     * 返回已初始化的客户端，未调用init时抛出异常
     */
    @JvmStatic
    fun getOkHttpClient(): OkHttpClient {
        // Until init has run, the field is null and every caller gets this exception instead of a
        // client.
        if (_okHttpClient == null) {
            throw IllegalArgumentException("请在项目中先调用RxNet.init()方法初始化!!!")
        }
        return _okHttpClient!!
    }

    /**
     * The value is in seconds, and the same 20 is used separately for the connect, read and write
     * timeouts.
     */
    private const val DEFAULT_CONNECT_TIME_OUT: Long = 20

    @JvmStatic
    fun init(
        headers: HttpHeaders?,
        httpParams: HttpParams?,
        sslParams: SSLParams?,
        hostnameVerifier: HostnameVerifier?
    ) {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        val level: HttpLoggingInterceptor.Level =
            HttpLoggingInterceptor.Level.NONE
        httpLoggingInterceptor.level = level
        // OkHttp runs application interceptors in the order they are added. So ParamsInterceptor
        // signs a request that already carries the fixed headers, and it decrypts the response
        // before HeaderInterceptor and the logger see it.
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(DEFAULT_CONNECT_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_CONNECT_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_CONNECT_TIME_OUT, TimeUnit.SECONDS).addInterceptor(
                httpLoggingInterceptor  //添加日志拦截器
            ).addInterceptor(HeaderInterceptor(headers)) //添加Header拦截器
            .addInterceptor(ParamsInterceptor(httpParams)) //添加参数拦截器
        /**
         * sslParams包含sSLSocketFactory和trustManager
         */
        if (sslParams != null) {
            val sslSocketFactory = sslParams.sSLSocketFactory
            val trustManager = sslParams.trustManager
            // The socket factory and trust manager are applied together as a pair, and only when
            // sslParams is given; otherwise OkHttp's default TLS setup applies.
            builder.sslSocketFactory(sslSocketFactory, trustManager)
        }

        //设置主机名校验
        if (hostnameVerifier != null) {
            builder.hostnameVerifier(hostnameVerifier)
        }
        // The client is published only after the whole builder is configured.
        _okHttpClient = builder.build()
    }
}
