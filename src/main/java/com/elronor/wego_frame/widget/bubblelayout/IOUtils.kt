package com.elronor.wego_frame.widget.bubblelayout

import com.elronor.wego_core.http.client.OkHttpClientProvider
import io.reactivex.ObservableOnSubscribe
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.Request

/**
 * Downloads of chat bubble images (ChatMessageBubbleLayout subscribes on the IO scheduler).
 */
object IOUtils {

    /**
     * Fetches [url] into [file] (through a ".tmp" file, so a broken download never looks cached)
     * and emits it once. A dispose stops the copy between chunks.
     */
    fun download(file: File, url: String): ObservableOnSubscribe<DownloadProgressModel> =
        ObservableOnSubscribe { emitter ->
            val cancelled = Ref.BooleanRef()
            emitter.setCancellable(BooleanRefHolder(cancelled))
            try {
                val tmp = File(file.path + ".tmp")
                OkHttpClientProvider.getOkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code}: $url")
                    body.byteStream().use { input ->
                        tmp.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var read = input.read(buffer)
                            while (read >= 0 && !cancelled.element) {
                                output.write(buffer, 0, read)
                                read = input.read(buffer)
                            }
                        }
                    }
                }
                if (cancelled.element || !tmp.renameTo(file)) {
                    tmp.delete()
                    return@ObservableOnSubscribe
                }
                emitter.onNext(DownloadProgressModel(file))
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }
}
