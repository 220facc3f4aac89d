/*
 * Narrows Glide's ModelLoaderFactory to factories whose build returns a loader that turns a
 * GlideUrl into an InputStream.
 */
package com.qualerix.library_utils.glide

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

interface IHeaderLoaderFactory: ModelLoaderFactory<GlideUrl,InputStream> {
  override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream>
}
