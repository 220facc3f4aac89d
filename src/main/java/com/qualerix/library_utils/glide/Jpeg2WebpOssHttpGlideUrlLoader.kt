/*
 * A Glide model loader that can rewrite an image URL before fetching and picks its fetcher by a
 * debug flag. handles decides which GlideUrl models it takes, and buildLoadData builds the
 * rewritten GlideUrl and the fetcher for it.
 */
package com.qualerix.library_utils.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoader.LoadData
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.qualerix.library_utils.log.LogUtil
import java.io.InputStream

open class Jpeg2WebpOssHttpGlideUrlLoader(
  concreteLoader: ModelLoader<GlideUrl, InputStream>,
  val modelCache: ModelCache<GlideUrl, GlideUrl>,
  val transformUrlFunc:((String) -> String?)? = null,
  val ignoreHandlesGlideUrlFunc:((String) -> Boolean?)? = null,
  val isDebuggable: Boolean = false
):HttpGlideUrlLoader(modelCache) {

  override fun buildLoadData(
    originalGlideUrl: GlideUrl,
    width: Int,
    height: Int,
    options: Options
  ): ModelLoader.LoadData<InputStream> {

    // The model URL is replaced by whatever transformUrlFunc returns, or kept when it returns null.
    val newUrl: String? = transformUrlFunc?.invoke(originalGlideUrl.toStringUrl()) ?: originalGlideUrl.toStringUrl()
    // The rebuilt model carries empty headers, so headers on the original GlideUrl are not sent.
    val headers = LazyHeaders.Builder().build()
    val glideUrl = GlideUrl(newUrl, headers)
    LogUtil.d(TAG, "newUrl:${newUrl}, width:$width, height:$height, isDebuggable: $isDebuggable")
    // Both fetchers get a 20000 ms timeout; the debug one follows redirects itself and logs each
    // connection.
    return if (isDebuggable){
      LoadData(glideUrl, DebugDataFetcher(glideUrl, 20 * 1000))
    } else {
      LoadData(glideUrl, HttpUrlFetcher(glideUrl, 20 * 1000))
    }
  }

  /**
   * With no function, or a null result from it, the loader declines every model.
   */
  override fun handles(model: GlideUrl): Boolean {
    return ignoreHandlesGlideUrlFunc?.run {
      this.invoke(model.toStringUrl())
    } ?: false
  }

  companion object{
    const val TAG = "Jpeg2WebpOssHttpGlideUrlLoader"
  }
}
