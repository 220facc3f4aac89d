/*
 * Wraps Coil's global image loader in a Context extension and several nullable ImageView
 * extensions. One suspend call fetches a URL into a Bitmap. The other extensions enqueue
 * asynchronous requests into a view and return at once, and each of them first returns silently on
 * a null view. Network paths whose text contains "res.images.example" (any case) get a slimming
 * query and a square webp resize spec appended before loading, and buildUserAvtarPath builds the
 * same kind of string without loading it.
 */
package com.elronor.wego_core.coil

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.elronor.wego_core.R
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

/**
 * 1.获取一个上下文, 2.把全局的imageLoad拿出来， 3.创建一个请求对象， 4.给请求对象设置所需信息， 5.执行请求对象
 */

/// 从网络获取bitmap
suspend fun Context.getImageBitmapByUrl(url: String, builder: ((it: ImageRequest.Builder) -> Unit)? = null) = kotlin.run {
    // Any failure other than cancellation yields null, while CancellationException is rethrown so
    // the calling coroutine still cancels properly.
    try {
        ImageRequest.Builder(this).apply {
            data(url)
            // Hardware bitmaps cannot be read back in software, so they are turned off to let
            // toBitmap return a usable Bitmap.
            allowHardware(false)
            if (builder != null) {
                // The caller's block runs after the defaults, so it can override the URL or the
                // hardware setting.
                builder.invoke(this)
            }
        }.build().let {
            Coil.imageLoader(this).execute(it)
        }.let {
            // Any result other than a SuccessResult gives null.
            if (it is SuccessResult) {
                it.drawable?.toBitmap()
            } else {
                null
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}

fun ImageView?.loadAsResource(@DrawableRes drawableResId: Int) {
    if (this == null) {
        return
    }
    // Both caches are off, so every call decodes the resource again.
    Coil.imageLoader(context)
        .enqueue(
            ImageRequest.Builder(context)
                .data(drawableResId)
                .target(this)
                .diskCachePolicy(CachePolicy.DISABLED)
                .memoryCachePolicy(CachePolicy.DISABLED)
                .build()
        )
}

fun ImageView?.loadAvatar(path: String?, size: Int = 200, @DrawableRes default_head: Int = R.drawable.nim_avatar_default) {
    if (this == null) {
        return
    }
    // A null or empty path becomes an empty string, yet a request is still enqueued, leaving the
    // placeholder and error drawables to show.
    val realpath = if (path == null || path.isEmpty()) {
        ""
    } else {
        val stringBuilder = StringBuilder(path)
        if (path.contains("res.images.example", true)) {
            if (!path.contains("?")) {
                stringBuilder.append("?imageslim")
            }
            stringBuilder.append("|imageView2/1/w/${size}/h/${size}/format/webp")
        }
        stringBuilder.toString()
    }
    Coil.imageLoader(context)
        .enqueue(
            ImageRequest.Builder(context)
                .data(realpath)
                .target(this)
                .error(default_head)           // 加载失败时的占位图片
                .placeholder(default_head)     // 加载过程中的占位图片
                .build()
        )
}

fun ImageView?.loadImageFile(filePath: String, @DrawableRes placeholderRes: Int, width: Int, height: Int) {
    if (this == null) {
        return
    }
    val file: File = File(filePath)
    // Both caches are off, so every call reads the file again, and the image is decoded at width
    // by height.
    Coil.imageLoader(context)
        .enqueue(
            ImageRequest.Builder(context)
                .data(file)
                .target(this)
                .diskCachePolicy(CachePolicy.DISABLED)
                .memoryCachePolicy(CachePolicy.DISABLED)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .size(width, height)      // 指定尺寸
                .build()
        )
}


/**
 * 加载图片文件，固定尺寸 100x100
 */
fun ImageView?.loadImageFile(filePath: String, @DrawableRes placeholderRes: Int) {
    if (this == null) {
        return
    }
    val file: File = File(filePath)
    // Only the disk cache is off here, so a repeated path may be served from the memory cache at
    // 100 by 100.
    Coil.imageLoader(context)
        .enqueue(
            ImageRequest.Builder(context)
                .data(file)
                .target(this)
                .diskCachePolicy(CachePolicy.DISABLED)
                .error(placeholderRes)
                .placeholder(placeholderRes)
                .size(100, 100)
                .build()
        )
}

/*
 * 加载贴纸
 * */
fun ImageView?.loadSticker(sticker: String?, @DrawableRes drawableResId: Int) {
    if (this == null) {
        return
    }
    // No error drawable is set here, unlike the avatar and file loaders, and the disk cache is
    // off.
    Coil.imageLoader(context)
        .enqueue(
            ImageRequest.Builder(context)
                .data(sticker)
                .target(this)
                .diskCachePolicy(CachePolicy.DISABLED)
                .placeholder(drawableResId)
                .build()
        )
}

/// 为用户头像地址追加 200x200 的缩放参数
fun buildUserAvtarPath(path: String?): String {
    // Null gives an empty string, and an existing "|imageView2" spec is not appended twice, so
    // calling this on its own output returns it unchanged.
    if (path == null) {
        return "";
    }
    val stringBuilder = StringBuilder(path)
    if (path.contains("res.images.example", true)) {
        if (!path.contains("?")) {
            stringBuilder.append("?imageslim")
        }
        if (!path.contains("|imageView2")) {
            stringBuilder.append("|imageView2/1/w/${200}/h/${200}/format/webp")
        }
    }
    return stringBuilder.toString()
}

/*
 * loadWebClientImage 按 200x200 缩放参数加载网络图片
 * */
fun ImageView?.loadWebClientImage(httpUrl: String?) {
    if (this == null) {
        return
    }
    // A null URL returns without a request, so the view keeps whatever it showed before.
    if (httpUrl == null) {
        return
    }
    val stringBuilder = StringBuilder(httpUrl)
    if (httpUrl.contains("res.images.example", true)) {
        if (!httpUrl.contains("?")) {
            stringBuilder.append("?imageslim")
        }
        // The resize spec is always 200 by 200, and no placeholder or error drawable is set for
        // this request.
        stringBuilder.append("|imageView2/1/w/${200}/h/${200}/format/webp")
    }

    Coil.imageLoader(context)
        .enqueue(
            ImageRequest.Builder(context)
                .data(stringBuilder.toString())
                .target(this)
                .build()
        )
}
