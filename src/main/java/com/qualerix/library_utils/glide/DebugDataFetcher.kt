/*
 * Fetches a Glide image URL as a remote InputStream over HttpURLConnection, following redirects by
 * hand. loadData turns the model into a URL and headers, then loadDataWithRedirects opens each hop
 * through the factory and branches on the status class: 2xx yields the body stream, 3xx recurses
 * on the Location target, and anything else throws HttpException. The latest connection and stream
 * are kept in fields so cleanup can release them, and cancel can stop a load just after connect.
 */
package com.qualerix.library_utils.glide

import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.util.ContentLengthInputStream
import com.bumptech.glide.util.LogTime
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.qualerix.library_utils.log.LogUtil
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URISyntaxException
import java.net.URL
import java.util.Objects

open class DebugDataFetcher(
  private val glideUrl: GlideUrl,
  private val timeout:Int,
  private val connectionFactory: HttpUrlConnectionFactory
) :DataFetcher<InputStream>{

  constructor(glideUrl: GlideUrl, timeout: Int) : this(glideUrl, timeout, DEFAULT_CONNECTION_FACTORY)

  /**
   * Volatile so a cancel from another thread is seen by the loading thread; it is read only once
   * per hop, right after connect().
   */
  @Volatile private var isCancelled = false
  private var urlConnection:HttpURLConnection? = null
  private var stream:InputStream? = null

  /**
   * Any IOException, including HttpException for bad status codes, redirect limits or loops, goes
   * to onLoadFailed; otherwise the result goes to onDataReady, and that result is null when
   * cancelled.
   */
  override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
    val startTime = LogTime.getLogTime()
    LogUtil.e(TAG, "${glideUrl.toStringUrl()}load data for url:")
    val result:InputStream?
    try {
      val url = glideUrl.toURL()
      val headers = glideUrl.headers
      result = loadDataWithRedirects(url, 0, null, headers)
    }catch (e:IOException){
      LogUtil.e(TAG, "${glideUrl.toStringUrl()}Failed to load data for url:", e)
      callback.onLoadFailed(e)
      return
    }
    if (Log.isLoggable(TAG, Log.VERBOSE)){
      LogTime.getElapsedMillis(startTime)
      Objects.toString(result)
    }
    callback.onDataReady(result)
  }

  @Throws(IOException::class)
  private fun loadDataWithRedirects(
    url:URL,
    redirects:Int,
    lastUrl:URL?,
    headers:Map<String, String>
  ):InputStream?{
    // redirects counts hops already taken from 0, so with MAXIMUM_REDIRECTS at 5 four redirects
    // are followed and a fifth 3xx throws before any new connection opens.
    if (redirects >= MAXIMUM_REDIRECTS){
      throw HttpException("Too many (> ${MAXIMUM_REDIRECTS}) redirects!", -1)
    } else {
      try {
        // Catches only a target equal to the previous URL, such as A redirecting to A; a URL that
        // cannot become a URI skips the check.
        if (lastUrl != null && url.toURI() == lastUrl.toURI()){
          throw HttpException("In re-direct loop", -1)
        }
      }catch (e:URISyntaxException){
        //ignore
      }
    }
    // Overwritten on every redirect hop; the previous hop is released before the next is built.
    urlConnection = connectionFactory.build(url)

    for ((key, value) in headers) {
      urlConnection!!.addRequestProperty(key, value)
    }

    urlConnection!!.connectTimeout = timeout
    urlConnection!!.readTimeout = timeout
    urlConnection!!.useCaches = false
    urlConnection!!.doInput = true
    // Redirects are handled here so that each hop is counted, checked for a loop and sent the same
    // headers.
    urlConnection!!.instanceFollowRedirects = false
    urlConnection!!.connect()
    if (isCancelled){
      return null
    }
    val responseCode = urlConnection!!.responseCode
    // Integer division gives the status class: 302 becomes 3, 404 becomes 4, and -1 (no valid HTTP
    // response) becomes 0, which falls to the else branch.
    val statusCode = responseCode / 100
    return when (statusCode){
      2 -> getStreamForSuccessfulRequest(urlConnection!!)
      3 -> {
        val redirectUrlString: String? = urlConnection!!.getHeaderField("Location")
        if (TextUtils.isEmpty(redirectUrlString)){
          throw HttpException("Received empty or null redirect url", responseCode)
        }
        val redirectUrl = URL(url, redirectUrlString)
        cleanup()
        loadDataWithRedirects(redirectUrl, redirects + 1, url, headers)
      }
      else -> {
        if (responseCode == -1){
          throw HttpException(responseCode)
        }
        throw HttpException("${urlConnection!!.responseMessage} $url", responseCode)
      }
    }
  }

  @Throws(IOException::class)
  private fun getStreamForSuccessfulRequest(urlConnection:HttpURLConnection):InputStream{
    // Without a content encoding the body is wrapped with its Content-Length; an encoded body such
    // as gzip is returned raw, because that length counts encoded bytes.
    stream = if (TextUtils.isEmpty(urlConnection.contentEncoding)) {
      ContentLengthInputStream.obtain(urlConnection.inputStream, urlConnection.contentLength.toLong())
    } else{
      if (Log.isLoggable(TAG, Log.DEBUG)){
        "${urlConnection.contentEncoding}Got non empty content encoding: "
      }
      urlConnection.inputStream
    }
    return stream!!
  }

  override fun cleanup() {
      // Closes the stream before disconnecting; a close failure is only logged, so disconnect
      // still runs.
      stream?.run {
        try {
          stream!!.close()
        }catch (e:IOException){
          LogUtil.e(TAG, e)
        }
      }
    urlConnection?.disconnect()
  }

  override fun cancel() {
      isCancelled = true
  }

  override fun getDataClass(): Class<InputStream> {
    return InputStream::class.java
  }

  override fun getDataSource(): DataSource {
    return DataSource.REMOTE
  }

  class DefaultHttpUrlConnectionFactory:HttpUrlConnectionFactory{
    override fun build(url: URL?): HttpURLConnection {
      LogUtil.d(TAG, url?.toString().toString())
      // The cast throws if url is null or the URL does not open an HttpURLConnection.
      return url?.let { FirebasePerfUrlConnection.instrument(it.openConnection()) } as HttpURLConnection
    }
  }

  interface HttpUrlConnectionFactory{
    @Throws(IOException::class) fun build(url:URL?):HttpURLConnection
  }
  companion object{
    val TAG = "DebugDataFetcher"
    /**
     * Mutable and shared, so changing it alters the redirect limit for every fetcher.
     */
    var MAXIMUM_REDIRECTS = 5
    val DEFAULT_CONNECTION_FACTORY: HttpUrlConnectionFactory =
      DefaultHttpUrlConnectionFactory()
  }
}
