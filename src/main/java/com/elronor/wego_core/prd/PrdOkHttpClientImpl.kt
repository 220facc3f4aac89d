/*
 * Adapts an OkHttp call to the downloader library's HttpClient interface so downloads run through
 * OkHttp with Firebase Performance timing. connect builds a ranged GET, executes it and keeps the
 * Response in a field. Every getter reads that stored response, so each returns a sentinel (-1,
 * -1000 or null) until connect succeeds and again after close. Instances are created through init
 * or clone, and close must be called to release the response body.
 */
package com.elronor.wego_core.prd

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.elronor.wego_core.http.client.OkHttpClientProvider
import com.downloader.httpclient.HttpClient
import com.downloader.request.DownloadRequest
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class PrdOkHttpClientImpl private constructor() : HttpClient {
    /**
     * Taken from OkHttpClientProvider once, when the instance is constructed.
     */
    private val client = OkHttpClientProvider.getOkHttpClient()
    /**
     * Set by connect and cleared by close; while null, every getter falls back to its sentinel
     * value.
     */
    private var response: Response? = null

    companion object {
        fun init(): PrdOkHttpClientImpl {
            return PrdOkHttpClientImpl()
        }
    }

    /**
     * Returns a fresh instance without copying the stored response, so the clone starts
     * unconnected.
     */
    override fun clone(): HttpClient {
        return PrdOkHttpClientImpl()
    }


    private fun addHeaders(builder: Request.Builder, request: DownloadRequest) {
    }

    override fun close() {
        // Only the body is closed, since it holds the network stream; a second close sees null and
        // does nothing.
        if (response != null) {
            response!!.body?.close()
        }
        response = null
    }

    @Throws(IOException::class)
    override fun connect(request: DownloadRequest) {
        val requestBuilder = Request.Builder()
        requestBuilder.url(request.getUrl())
        // Open-ended range from the saved offset, e.g. offset 1024 gives "bytes=1024-", which asks
        // for byte 1024 to the end. Locale.ENGLISH keeps the digits ASCII.
        requestBuilder.header("Range", String.format(Locale.ENGLISH, "bytes=%d-", request.getOffset()))
        requestBuilder.header("User-Agent", request.userAgent)
        addHeaders(requestBuilder, request)
        // Blocks until headers arrive; on IOException the field keeps its previous value.
        response = FirebasePerfOkHttpClient.execute(client.newCall(requestBuilder.build()))
    }

    override fun getContentLength(): Long {
        var contentLength: Long = -1
        try {
            if (response != null) {
                // A missing or non-numeric header leaves the value at -1.
                contentLength = response!!.header("Content-Length" )?.toLongOrNull() ?: contentLength
            }
        } catch (ignored: NumberFormatException) {
        }
        return contentLength
    }

    override fun getErrorStream(): InputStream? {
        // isSuccessful covers codes 200 to 299, so the error stream exists only for other codes.
        return if (response != null && !response!!.isSuccessful) {
            response!!.body?.source()?.inputStream()
        } else null
    }

    override fun getHeaderFields(): Map<String, List<String>>? {
        return if (response != null) {
            response!!.headers.toMultimap()
        } else null
    }

    override fun getInputStream(): InputStream? {
        return if (response != null) {
            response!!.body?.source()?.inputStream()
        } else null
    }

    override fun getResponseCode(): Int {
        return if (response != null) {
            response!!.code
        } else -1000
    }

    override fun getResponseHeader(name: String): String? {
        return if (response != null) {
            response!!.header(name)
        } else null
    }
}
