/*
 * Sets a chat bubble background either from a drawable resource or from a remote image cached in
 * the app cache dir under its file name. applyBubble picks the source. setupBubble decodes a
 * cached file on the calling thread, or else downloads it on the IO scheduler and applies it on
 * the main thread. Nine-patch data becomes a NinePatchDrawable, and failures fall back to
 * defBackgroundDrawResID. The CompositeDisposable is cleared before every new bubble and on
 * detach, so an older download never delivers into the view.
 */
package com.elronor.wego_frame.widget.bubblelayout

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.calvenor.android.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import app.resources.ids.AttrIds

/**
 * A general bubble layout.
 * Need to set the model bubbleUrl or bubbleDrawRes, see [applyBubble].
 * [defBackgroundDrawResID] is the fallback background, read from the layout attribute.
 */
class ChatMessageBubbleLayout(
    context: Context, attrs: AttributeSet?
) : RelativeLayout(context, attrs, DEFAULT_MODE) {
    /**
     * Fallback background, replaced in init by attribute index 0 of AttrIds.attrIdsFirst when
     * attrs exist.
     */
    var defBackgroundDrawResID = R.drawable.shape_room_chat_message_background
    private val disposables = CompositeDisposable()

    companion object {
        const val DEFAULT_MODE = 0
    }

    init {
        if (attrs != null) {
            val a = this.context.obtainStyledAttributes(attrs, AttrIds.attrIdsFirst)
            defBackgroundDrawResID = a.getResourceId(0, R.drawable.shape_room_chat_message_background)
            a.recycle()
        }
    }

    private fun setupBubble(url: String) {
        // The cache name is the last path segment, including any query string. For example,
        // "a/b/bubble.png" becomes "bubble.png", so different URLs with the same last segment
        // share one file.
        val cacheDir = url.split("/").last()
        val cacheFile = File("${context.applicationContext.cacheDir.absoluteFile}${File.separator}${cacheDir}")
        if (cacheFile.exists()) {
            // Cancels a pending download so it cannot overwrite the cached background set here.
            disposables.clear()
            FileInputStream(cacheFile).use {
                val decodeStream = BitmapFactory.decodeStream(it)
                val background: Drawable = if (decodeStream != null) {
                    try {
                        val chunk = decodeStream.ninePatchChunk
                        if (NinePatch.isNinePatchChunk(chunk)) {
                            NinePatchDrawable(decodeStream, chunk, Rect(), null)
                        } else {
                            BitmapDrawable(resources, decodeStream)
                        }
                    } catch (e: Exception) {
                        // If building the NinePatchDrawable throws, the bitmap is still shown as a
                        // plain drawable.
                        BitmapDrawable(resources, decodeStream)
                    }
                } else {
                    // This return leaves setupBubble from inside the inline use, which still
                    // closes the stream.
                    setBackgroundResource(defBackgroundDrawResID)
                    return
                }
                setBackground(background)
            }
        } else {
            disposables.clear()
            // Emissions whose file is null, such as progress updates, leave the background
            // unchanged.
            val onNext: (DownloadProgressModel) -> Unit = { resource ->
                resource.file?.let {  download ->
                    FileInputStream(download).use { stream ->
                        val decodeStream = BitmapFactory.decodeStream(stream)
                        // The chunk is null when decoding fails.
                        val chunk: ByteArray? = decodeStream?.ninePatchChunk
                        // Unlike the cached path, a downloaded image without a nine-patch chunk
                        // gets the default background instead of a plain bitmap.
                        if (NinePatch.isNinePatchChunk(chunk)) {
                            setBackground(
                                NinePatchDrawable(
                                    resources,
                                    decodeStream,
                                    chunk,
                                    Rect(),
                                    download.name
                                )
                            )
                        } else {
                            setBackgroundResource(defBackgroundDrawResID)
                        }
                    }
                }
            }

            val onError: (Throwable) -> Unit = { setBackgroundResource(defBackgroundDrawResID) }
            // 在IO线程下载气泡文件，回到主线程设置背景
            disposables.add(
                Observable.create(IOUtils.download(cacheFile, url))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onNext, onError)
            )
        }
    }

    /**
     * [ChatMessageBubbleUIModel.bubbleUrl]为空时显示bubbleDrawRes，否则使用url初始化气泡
     */
    fun applyBubble(message: ChatMessageBubbleUIModel) {
        message.run {
            val bubleUrlValue = message.bubbleUrl
            val bubleDrawResValue = message.bubbleDrawRes
            if (bubleUrlValue.isNullOrEmpty()) {
                disposables.clear()
                // When bubbleUrl is null or empty, bubbleDrawRes must be non-null or this throws
                // NullPointerException. The clear above stops a pending download from replacing
                // it.
                setBackgroundResource(bubleDrawResValue!!)
            } else {
                setupBubble(bubleUrlValue)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear, unlike dispose, keeps the container usable if the view is attached and bound
        // again.
        disposables.clear()
    }

}
