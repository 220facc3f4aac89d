package com.elronor.wego_core.http.interceptor

import com.elronor.wego_core.uri.UriProvider
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

abstract class BaseInterceptor:Interceptor {
    companion object{
        private const val RELEASE = "www.release-host.example"
        private const val BETA = "beta.test-host.example"
    }

    // 只有目标域名的请求才做拦截处理，其余请求原样放行
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = request.url.host
        // The app's own backend too, wherever the base-URL setting points UriProvider.JAVA_WEB_URL (its host and
        // port: pictures, pages and downloads served beside it are not its API).
        val own = UriProvider.JAVA_WEB_URL.toHttpUrlOrNull()
        return if (host.equals(RELEASE, ignoreCase = true) || host.equals(BETA, ignoreCase = true) || (host.equals(own?.host, ignoreCase = true) && request.url.port == own?.port)) {
            doIntercept(chain)
        } else chain.proceed(request.newBuilder()
            .build())
    }
    abstract fun doIntercept(chain: Interceptor.Chain): Response
}
