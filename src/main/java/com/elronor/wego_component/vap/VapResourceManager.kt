/*
 * Caches remote vap files on disk, naming each file by the MD5 of its URL under an "effect/"
 * folder in video storage. getVapFileByUrl only looks up a file that already exists. downloadVap
 * either returns the cached path at once or starts a PRDownloader job. downloadingWork holds the
 * URLs of running jobs, so a repeated request for the same URL is dropped until the listener
 * removes that URL on completion or error.
 */
package com.elronor.wego_component.vap

import com.blankj.utilcode.util.EncryptUtils
import android.os.Environment
import com.qualerix.library_utils.log.LogUtil
import com.qualerix.library_utils.storage.StorageType
import com.qualerix.library_utils.storage.StorageUtil
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import java.io.File
import java.util.LinkedList

/*
 *
 * function : vap file download
*/
data object VapResourceManager {

    private const val TAG = "VapResourceManager"

    //本地文件根目录
    private val ROOT_DIR = StorageUtil.getDirectoryByDirType(StorageType.TYPE_VIDEO) + "effect/"

    //doing to download vap resource work manager
    private val downloadingWork by lazy(LazyThreadSafetyMode.NONE) { LinkedList<String>() }

    /**
     * check file exists or not
     * @param filePath
     */
    private fun checkFileExists(filePath: String): Boolean {
        // Any exception from the check counts as a missing file, so the download path runs.
        return try {
            File(filePath).exists()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns true when external storage is not mounted, and downloadVap treats true as a reason
     * to stop.
     */
    private fun checkSdCardValid(): Boolean {
        return Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED
    }

    private fun createVapDownloadDir() {
        try {
            // takeUnless yields null when the folder already exists, so mkdirs runs only for a
            // missing folder.
            val file = File(ROOT_DIR).takeUnless { it.exists() }
            file?.mkdirs()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getVapFileByUrl(vapUrl: String?): File? {
        if (vapUrl.isNullOrEmpty()) {
            return null
        }
        // Uses the same MD5 naming as downloadVap, so a lookup finds exactly the file a download
        // wrote.
        val name = EncryptUtils.encryptMD5ToString(vapUrl)

        val path = ROOT_DIR + name
        val file = File(path)
        if (file.exists()) {
            return file
        }
        return null
    }

    /**
     * Both callbacks receive the URL back. Completion also receives the local path, and failure
     * defaults to a no-op.
     */
    fun downloadVap(vapUrl: String?, onDownloadCompleted: (String, String) -> Unit, onDownloadFailed: (String, Throwable?) -> Unit = { _, _ -> }) {
        if (vapUrl.isNullOrEmpty()) {
            return
        }
        if (checkSdCardValid()) {
            LogUtil.i(TAG, "downloadFile Error, sd card MEDIA_UNMOUNTED ")
            return
        }
        val fileName = EncryptUtils.encryptMD5ToString(vapUrl)
        if (fileName.isEmpty()) {
            LogUtil.d(TAG, "downloadVap >> remote vap file generator file name error !")
            return
        }
        val filePath = ROOT_DIR + fileName
        LogUtil.d(TAG, "downloadVap >> vapUrl $vapUrl")
        LogUtil.d(TAG, "downloadVap >> local vap file path: $filePath.")
        // A cached file returns early, and onDownloadCompleted runs right away on the caller's
        // thread.
        if (checkFileExists(filePath)) {
            LogUtil.d(TAG, "downloadVap >> remote vap file exists !")
            onDownloadCompleted(vapUrl, filePath)
            return
        }
        // A second request for a URL already in flight returns without calling either callback, so
        // only the first caller hears the result.
        if (downloadingWork.contains(vapUrl)) {
            LogUtil.d(TAG, "downloadVap >> remote vap file downloading !")
            return
        }
        downloadVap(vapUrl, fileName, onDownloadCompleted, onDownloadFailed)
    }

    private fun downloadVap(vapUrl: String, fileName: String, onDownloadCompleted: (String, String) -> Unit, onDownloadFailed: (String, Throwable?) -> Unit = { _, _ -> }) {
        createVapDownloadDir()
        // Writes into ROOT_DIR under the hashed name, so later calls find the file through
        // checkFileExists.
        PRDownloader.download(vapUrl, ROOT_DIR, fileName).build().start(object : OnDownloadListener {
            override fun onDownloadComplete() {
                LogUtil.d(TAG, "downloadVap >> onDownloadComplete.")
                onDownloadCompleted(vapUrl, ROOT_DIR + File.separator + fileName)
                downloadingWork.remove(vapUrl)
            }

            override fun onError(error: com.downloader.Error?) {
                LogUtil.d(TAG, "downloadVap >> onError: ${error?.connectionException?.message}.")
                // The throwable passed on is the connection exception, which may be null.
                onDownloadFailed(vapUrl, error?.connectionException)
                downloadingWork.remove(vapUrl)
            }
        })
        // The URL is marked as in flight after start is called, and the listener's remove calls
        // clear it when the job ends.
        downloadingWork.add(vapUrl)
    }

}
