/*
 * Plays a gift sound effect from a URL and caches the file on external storage for later plays.
 * playGiftEffect first calls parseDownloadWork, which starts a PRDownloader job unless the file is
 * already cached or already downloading. It then calls playGiftMusic, which plays the cached copy
 * if it exists and streams the URL otherwise. Both steps name the cache file by the MD5 string of
 * the URL under ROOT_DIR, so a finished download is found on the next play. One shared MediaPlayer
 * is reused across calls and reset before each new source.
 */
package com.elronor.wego_component.svga

import com.blankj.utilcode.util.EncryptUtils
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Environment
import com.qualerix.library_utils.log.LogUtil
import com.qualerix.library_utils.storage.StorageType
import com.qualerix.library_utils.storage.StorageUtil
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import java.io.File
import java.util.LinkedList

data object GiftVoiceManager {

    private const val TAG = "GiftVoiceManager"

    /**
     * Created on first use by playGiftMusic, with its listeners attached once; only releaseAndStop
     * sets it back to null, and the next play then builds a new player.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Set true once prepareAsync has been issued and false whenever stopGiftVoice resets the
     * player.
     */
    private var isPlaying = false

    /**
     * Evaluated once, when the object is first used; each file in this folder is named by the MD5
     * string of its URL.
     */
    private val ROOT_DIR = StorageUtil.getDirectoryByDirType(StorageType.TYPE_AUDIO) + "effect/"

    /**
     * URLs with a download in flight: added after start and removed by either listener callback,
     * so a repeat request for the same URL is skipped while it downloads.
     */
    private val _downloadingWork = LinkedList<String>()

    /**
     * An exception while probing the path is printed and reported as false, the same as a missing
     * file.
     */
    private fun checkFileExists(filePath: String): Boolean {
        var result = false
        try {
            val file = File(filePath)
            result = file.exists()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Returns true when external storage is not in the MEDIA_MOUNTED state; parseDownloadWork
     * treats true as a reason to skip the download.
     */
    private fun checkSdCardValid(): Boolean {
        return !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
    }


    /**
     * 创建缓存目录
     */
    private fun createMusicDownloadDir() {
        try {
            File(ROOT_DIR).takeIf { !it.exists() }?.mkdirs()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 开始文件下载任务
     */
    private fun fileDownloadDoWork(voiceUrl: String, fileName: String) {
        createMusicDownloadDir()
        // Target is ROOT_DIR plus the MD5 name, the same path generatorFilePath builds for
        // playback.
        val downRequest = PRDownloader.download(voiceUrl, ROOT_DIR, fileName).build()
        downRequest.start(object : OnDownloadListener {
            override fun onDownloadComplete() {
                LogUtil.d(TAG, "fileDownloadDoWork >> onDownloadComplete.")
                // Removing the URL on both success and error lets a failed download be retried on
                // the next playGiftEffect call.
                _downloadingWork.remove(voiceUrl)
            }

            override fun onError(error: Error?) {
                LogUtil.d(TAG, "fileDownloadDoWork >> onError.")
                _downloadingWork.remove(voiceUrl)
            }
        })

        _downloadingWork.add(voiceUrl)
    }

    /**
     * 根据远程语音地址生成本地文件位置
     *
     * @param remoteBackgroundUrl 远程语音地址
     * @return 本地文件位置
     */
    private fun generatorFilePath(remoteBackgroundUrl: String): String {
        // An empty name from encryptMD5ToString yields an empty path, which playGiftMusic treats as "do not
        // play".
        val fileName = EncryptUtils.encryptMD5ToString(remoteBackgroundUrl)
        return if (fileName.isEmpty()) "" else ROOT_DIR + fileName
    }

    private fun parseDownloadWork(voiceUrl: String) {
        // Only the download is skipped here; playGiftMusic still runs and streams the URL.
        if (checkSdCardValid()) {
            LogUtil.i(TAG, "downloadFile Error, sd card MEDIA_UNMOUNTED ")
            return
        }
        // Step 2: fileName
        val fileName = EncryptUtils.encryptMD5ToString(voiceUrl)
        if (fileName.isEmpty()) {
            LogUtil.d(TAG, "parseDownloadWork >> remoteBackgroundFile generator file name error !")
            return
        }

        // Step 3: 判断本地是否存在
        val localBackgroundFile = ROOT_DIR + fileName
        LogUtil.d(TAG, "parseDownloadWork >> voiceUrl $voiceUrl")
        LogUtil.d(TAG, "parseDownloadWork >> localBackgroundFile $localBackgroundFile")

        if (checkFileExists(localBackgroundFile)) {
            LogUtil.d(TAG, "parseDownloadWork >> remoteBackgroundFile exists !")
            return
        }

        // Step 4: 判断是否正在下载
        if (_downloadingWork.contains(voiceUrl)) {
            LogUtil.d(TAG, "parseDownloadWork >> remoteBackgroundFile downloading !")
            return
        }
        // Step 5: 开启下载任务
        fileDownloadDoWork(voiceUrl, fileName)
    }

    @JvmStatic
    fun playGiftEffect(voiceUrl: String?) {
        // Null and empty URLs stop here, so the private helpers receive a non-null String.
        if (voiceUrl.isNullOrEmpty()) {
            LogUtil.d(TAG, "playGiftEffect voiceUrl is null or empty!")
            return
        }

        // The download is only started, not awaited, so on a first call the file is usually absent
        // and playback streams the remote URL.
        parseDownloadWork(voiceUrl)
        playGiftMusic(voiceUrl)
    }

    private fun playGiftMusic(voiceUrl: String) {
        try {
            // Reset returns the player to its idle state, which setDataSource requires before a
            // new source is set; any sound still playing is cut off.
            stopGiftVoice()
            // 如果已经缓存则播放缓存后的语音
            val path = generatorFilePath(voiceUrl)
            if (path.isEmpty()) {
                stopGiftVoice()
                return
            }
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
                // 不循环播放
                mediaPlayer?.setLooping(false)
                mediaPlayer?.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
                )

                // Sound starts only after asynchronous preparation finishes, so playGiftMusic
                // returns before anything is heard.
                mediaPlayer?.setOnPreparedListener { player ->
                    LogUtil.d(TAG, "operatorPlayMusic play download music onPrepared")
                    player.start()
                }
                // Resetting on completion leaves the player idle and ready for the next call.
                mediaPlayer?.setOnCompletionListener {
                    stopGiftVoice()
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                mediaPlayer?.setOnErrorListener { _, what, extra ->
                    LogUtil.d(TAG, "what : $what ; extra : $extra")
                    true
                }
            }

            // Example: URL u with MD5 name h plays ROOT_DIR + h if that file exists; otherwise the
            // player reads u over the network.
            if (checkFileExists(path)) {
                LogUtil.d(
                    TAG,
                    "operatorPlayMusic play download music"
                )
                mediaPlayer?.setDataSource(path)
            } else {
                LogUtil.d(TAG, "operatorPlayMusic play remote music")
                mediaPlayer?.setDataSource(voiceUrl)
            }
            mediaPlayer?.prepareAsync()
            isPlaying = true
            LogUtil.d(TAG, "playGiftMusic : voiceUrl : $voiceUrl")
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.i(TAG, "playGiftMusic error")
        }
    }

    @JvmStatic
    fun releaseAndStop() {
        stopGiftVoice()
        mediaPlayer?.setOnCompletionListener(null)
        mediaPlayer?.setOnPreparedListener(null)
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Public so callers can cut off the current sound while the player is kept for reuse.
     */
    fun stopGiftVoice() {
        mediaPlayer?.reset()
        isPlaying = false
    }
}
