/*
 * For matched hosts, replaces a GET query or a form body with one encrypted "ed" parameter, and
 * signs every request with "t" and "sn" headers. For GET, the query parameters plus the common URL
 * parameters are joined as key=value& and encrypted. A form body is handled the same way with
 * URL-encoded values and re-posted. Any other body is left as it is but still signed. The
 * signature is an MD5 over the sorted parameters, the timestamp and JniAesKit.desKey. On the way
 * back, a JSON response with an "ed" field is decrypted into a plain JSON body.
 */
package com.elronor.wego_core.http.interceptor

import com.elronor.wego_core.http.model.HttpParams
import com.elronor.wego_framework.aes.JniAesKit
import com.elronor.wego_framework.parse.Json
import com.elronor.wego_framework.sign.SignKit
import java.net.URLEncoder
import java.util.TreeMap
import kotlin.LazyThreadSafetyMode
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

class ParamsInterceptor(private val httpParams: HttpParams?) : BaseInterceptor() {

    override fun doIntercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // Sorting by natural String order makes the signature independent of parameter order. A
        // later put with the same key overwrites the earlier one, so a common parameter named like
        // a request parameter replaces it in the signature.
        val map = TreeMap<String, String> { o1, o2 ->
            o1.compareTo(o2)
        }
        // The method is compared case-insensitively. A non-GET request is rewritten only if it has
        // a non-empty FormBody.
        if (METHOD_GET.equals(request.method, ignoreCase = true)) {
            val httpUrl = request.url
            val newBuilder = httpUrl.newBuilder()
            val sb = StringBuilder()
            // queryParameterNames gives each name once, and queryParameter returns only the first
            // value of a repeated name.
            val paramNames = httpUrl.queryParameterNames
            val iterator: Iterator<String> = paramNames.iterator()
            while (iterator.hasNext()) {
                val paramName = iterator.next()
                var paramValue = httpUrl.queryParameter(paramName)
                // A name without a value, as in "?a", yields null. It is treated as empty, so the
                // text gets "a=".
                if (paramValue == null) paramValue = ""
                map[paramName] = paramValue.toString()
                // GET values go into the encrypted text decoded and not URL-encoded, unlike the
                // form branch.
                sb.append(paramName).append("=").append(paramValue)
                // 原参数从url中移除，只保留加密后的ed参数
                newBuilder.removeAllQueryParameters(paramName)
                sb.append("&")
            }

            // 处理请求url的公共参数
            val urlParamsMap: Map<String, String>? = httpParams?.urlParamsMap
            if (urlParamsMap != null && urlParamsMap.size > 0) {
                for (entry in urlParamsMap.entries) {
                    map[entry.key] = entry.value
                    sb.append(entry.key).append("=").append(entry.value).append("&")
                }
            }
            // removeSuffix drops the trailing separator, so "a=1&b=2&" becomes "a=1&b=2". With no
            // parameters at all, an empty string is encrypted.
            newBuilder.addQueryParameter("ed", JniAesKit.netEncryptAes(sb.toString().removeSuffix("&")))
            builder.url(newBuilder.build())

        } else if (request.body != null && request.body!!.contentLength() > 0 && request.body is FormBody) {
            val sb = StringBuilder()
            val oldFormBody = request.body as FormBody?
            for (i in 0 until oldFormBody!!.size) {
                val key = oldFormBody.name(i)
                val v = oldFormBody.value(i)
                // The encrypted text gets the URL-encoded value, while the signature map gets the
                // raw value.
                val uv = URLEncoder.encode(v, "utf-8")
                map[key] = v.toString()
                sb.append(key).append("=").append(uv).append("&")
            }

            // 处理请求url的公共参数
            val urlParamsMap: Map<String, String>? = httpParams?.urlParamsMap
            if (urlParamsMap != null && urlParamsMap.size > 0) {
                for (entry in urlParamsMap.entries) {
                    map[entry.key] = entry.value
                    sb.append(entry.key).append("=").append(
                        URLEncoder.encode(
                            entry.value,
                            "utf-8"
                        )
                    ).append("&")
                }
            }
            // This branch needs contentLength > 0, so at least one field was appended and the last
            // "&" can be cut.
            val s = sb.substring(0, sb.length - 1)
            // 将数据包持有的公共参数进行加密
            val encrypt = JniAesKit.netEncryptAes(s)

            //4、将新的body对象拼接到新的Request对象
            val formBodyBuilder: FormBody.Builder = FormBody.Builder()
            formBodyBuilder.add("ed", encrypt)
            // post() replaces the body and also sets the method to POST, whatever the original
            // method was.
            builder.post(formBodyBuilder.build())
        }

        //处理公共请求参数
        // 实时更新的请求头数据
        val t = System.currentTimeMillis().toString()
        // "t" overwrites any parameter of that name in the signature and is sent again as a header
        // of the same value.
        map["t"] = t
        val sb = StringBuilder()
        // Entries are joined with no separator between pairs. For example, {a=1, b=2, t=100} gives
        // "a=1b=2t=100", and the key is appended before hashing.
        for (entry in map) {
            sb.append(entry.key)
            sb.append("=")
            sb.append(entry.value)
        }
        // 对排序后的参数拼接密钥后签名
        val signRequest = sb.append(JniAesKit.desKey).toString()
        val sn = SignKit.getStringMd5(signRequest)
        // addHeader appends, so a request that already has "t" or "sn" ends up carrying two
        // values.
        builder.addHeader("t", t)
        builder.addHeader("sn", sn)
        val response = chain.proceed(builder.build())
        val responseBody = response.body
        // string() reads the whole body and closes it, so the original body cannot be passed on. A
        // new one is built below.
        val bodyStr = responseBody?.string() ?: ""
        var respBody: ResponseBody
        // An absent or empty body becomes a shared empty body with the JSON content type.
        respBody = if (bodyStr.isEmpty()) {
            DEFAULT_RESPONSE_BODY
        } else {
            val jsonObject = Json.parse(bodyStr)
            // Only a top-level "ed" field is unwrapped. Its decrypted text becomes the whole body;
            // without it, the original text passes through, re-labelled as JSON.
            if (jsonObject.has("ed")) {
                val decrypted =
                    JniAesKit.netDecryptAes(jsonObject.getString("ed"))
                decrypted.toResponseBody(CONTENT_TYPE.toMediaTypeOrNull())
            } else {
                bodyStr.toResponseBody(CONTENT_TYPE.toMediaTypeOrNull())
            }
        }
        // Status and headers are kept, and only the body is swapped.
        return response.newBuilder()
            .body(respBody)
            .build()
    }

    companion object {
        /**
         * Every body this interceptor rebuilds is labelled with this type.
         */
        private const val CONTENT_TYPE = "application/json;charset=UTF-8"
        private const val METHOD_GET = "GET"
        private const val METHOD_POST = "POST"
        /**
         * 响应内容为空时使用的默认响应体
         */
        private val DEFAULT_RESPONSE_BODY: ResponseBody by lazy(LazyThreadSafetyMode.NONE) {
            "".toResponseBody(
                CONTENT_TYPE.toMediaTypeOrNull()
            )
        }
    }
}
