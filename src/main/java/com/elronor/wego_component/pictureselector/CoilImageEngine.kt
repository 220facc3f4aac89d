/*
 * Loads images for the picture selector through Coil. Each load method first returns early if
 * ActivityCompatHelper.assertValidRequest rejects the context, then builds an ImageRequest aimed
 * at the given ImageView and enqueues it on the context's shared Coil image loader. Every request
 * disables Coil's memory cache, so nothing is read from or stored in memory between loads. The
 * engine holds no state, and pausing or resuming requests has no effect.
 */
package com.elronor.wego_component.pictureselector

import android.content.Context
import android.widget.ImageView
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.elronor.wego_component.R
import coil.transform.RoundedCornersTransformation

class CoilImageEngine : ImageEngine{


    override fun loadAlbumCover(
        context: Context,
        url: String?,
        imageView: ImageView
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // CENTER_CROP makes the image fill the square area and trims the overflow instead of
        // leaving empty bands.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Album covers are requested at 180x180, smaller than the 270x270 grid cells, and are drawn with
        // rounded corners.
        val request = ImageRequest.Builder(context)
            .data(url)
            .transformations(
                RoundedCornersTransformation(8f)
            )
            .size(180, 180)
            .placeholder(R.drawable.ps_image_placeholder)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .target(imageView).build()
        context.imageLoader.enqueue(request)
    }

    override fun loadGridImage(
        context: Context,
        url: String?,
        imageView: ImageView
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Grid thumbnails use the same square crop as album covers but are larger and have square
        // corners.
        val request = ImageRequest.Builder(context)
            .data(url)
            .size(270, 270)
            .placeholder(R.drawable.ps_image_placeholder)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .target(imageView).build()
        context.imageLoader.enqueue(request)
    }

    /**
     * No size is set, so Coil sizes the image from the target view, and the view keeps whatever
     * scale type it already has.
     */
    override fun loadImage(
        context: Context,
        url: String?,
        imageView: ImageView
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(imageView)
            .memoryCachePolicy(CachePolicy.DISABLED).build()
        context.imageLoader.enqueue(request)
    }


    override fun loadImage(
        context: Context?,
        imageView: ImageView?,
        url: String?,
        maxWidth: Int,
        maxHeight: Int
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // This null check lets the compiler treat context as non-null, which Builder and
        // imageLoader require.
        if (context == null) return
        val builder = ImageRequest.Builder(context)
        // A size is applied only when both limits are positive: 800x600 is used as is, but 0x600
        // sets no limit at all.
        if (maxWidth > 0 && maxHeight > 0)
            builder.size(maxWidth, maxHeight)

        // The data and target are attached only when a view is given.
        imageView?.let {
            builder
                .data(url)
                .target(it)
        }
        builder.memoryCachePolicy(CachePolicy.DISABLED)
        context.imageLoader.enqueue(builder.build())
    }

    /**
     * Both methods are left empty, so requests keep running while the selector's list scrolls.
     */
    override fun pauseRequests(context: Context?) {
    }

    override fun resumeRequests(context: Context?) {
    }

    companion object{
        fun create():CoilImageEngine{
            return CoilImageEngine()
        }
    }

}
