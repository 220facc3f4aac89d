/*
 * Runs only for requests whose host BaseInterceptor matches, and sets each configured header on
 * the outgoing request.
 */
package com.elronor.wego_core.http.interceptor

import com.elronor.wego_core.http.model.HttpHeaders
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor(private val httpHeaders: HttpHeaders?):BaseInterceptor() {
    override fun doIntercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val build = request.newBuilder()
        if (httpHeaders != null && !httpHeaders.isEmpty) {
            val headersMap = httpHeaders.headersMap
            for (entry in headersMap.entries) {
                // header() replaces any existing value with the same name, so the configured value
                // wins over one the caller set.
                build.header(entry.key, entry.value)
            }
            return chain.proceed(build.build())
        }
        // When the headers are null or empty, the request goes on unchanged.
        return chain.proceed(build.build())
    }

}
