/*
 * Gathers log file paths, has LogHelper pack them into one file, uploads that file through
 * FileOssFileManager, then posts the returned URL and log id to the server. Each uploadLog call
 * raises a shared counter and runs on IO in a lazily made MainScope. Every exit of the chain calls
 * onUploadFinish, which cancels that scope once the counter reaches zero.
 */
package com.elronor.wego_component.log

import android.util.ArrayMap
import com.qualerix.library_utils.log.LogHelper
import com.qualerix.library_utils.storage.StorageType
import com.qualerix.library_utils.storage.StorageUtil
import com.elronor.wego_core.ext.launchIo
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.mvp.model.BaseMvpModel
import com.elronor.wego_core.uri.UriProvider
import com.elronor.wego_framework.oss.FileOssFileManager
import java.io.File
import java.util.LinkedList
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class LogModels : BaseMvpModel() {

    private var _mainScope: CoroutineScope? = null

    private var _pendingUploads = 0

    private fun onUploadFinish() {
        synchronized(this) {
            // Pre-decrement: with two uploads running, the first to finish drops the count to 1
            // and returns, and the second drops it to 0 and tears the scope down.
            if (--_pendingUploads > 0) return
            _mainScope?.cancel()
            _mainScope = null
        }
    }

    fun uploadLog(day: Int = DAYS, logId: Int = 0) {
        // Shared by running uploads; onUploadFinish cancels it once the last upload and report
        // end, whatever the outcome.
        val mainScope = synchronized(this) {
            _pendingUploads++
            _mainScope ?: MainScope().also { _mainScope = it }
        }
        mainScope.launchIo {
            uploadLogFile(day, logId)
        }
    }

    private fun uploadLogFile(days: Int, logId: Int = 0) {
        val logFiles = LinkedList<String>()
        // Days in 1..7 go to getLogFilePath; 0, negative values or a value such as 10 use the
        // default path list instead.
        if (days in 1..DAYS) {
            logFiles.addAll(LogHelper.getLogFilePath(days))
        } else {
            logFiles.addAll(LogHelper.getDefaultLogFilePath())
        }
        val file =
            File(StorageUtil.getDirectoryByDirType(StorageType.TYPE_LOG)).takeIf { it.exists() && it.isDirectory }
        // Collect the Tencent RTC and Agora SDK logs kept in the log directory
        file?.listFiles()?.forEach { log ->
            if (log.isDirectory && log.name.contains("tencent_rtc_log")) {
                // Only entries directly inside a matching directory are added; the contents of its
                // subdirectories are not walked.
                log.listFiles().takeIf { !it.isNullOrEmpty() }?.forEach { logFile ->
                    logFiles.add(logFile.absolutePath)
                }
            }
            // Matching entries are added whether they are files or directories.
            if (log.name.contains("agora-rtc") || log.name.contains("agoraapi")) {
                logFiles.add(log.absolutePath)
            }
        }
        val dir = Utils.getApp().getExternalFilesDir("LorraDorLogs/")?.path?.let {
            File(it).takeIf { f ->
                f.exists() && f.isDirectory
            }
        }
        dir?.listFiles()?.forEach { file->
            logFiles.add(file.absolutePath)
        }

        // The gathered paths go to LogHelper as one list; a null or missing result still ends the
        // upload, so the counter drops.
        val logFile = LogHelper.getInstance().getLogFile(false, logFiles)
        if (logFile != null && logFile.exists()) {
            FileOssFileManager.uploadFile(logFile) { resultCode, result ->
                if (resultCode == 200) {
                    uploadLogFilePath(result, logId)
                } else {
                    onUploadFinish()
                }
            }
        } else {
            onUploadFinish()
        }
    }

    private fun uploadLogFilePath(path: String?, logId: Int) {
        // Starts from the model's default parameters and adds the uploaded URL, the log id and an
        // empty sn.
        val params = defaultParams
        params["url"] = path
        params["logId"] = logId.toString()
        params["sn"] = ""
        post(
            UriProvider.uploadLogFile(),
            params,
            object : HttpRequestCallBack<Any?>() {
                override fun onSuccess(msg: String, data: Any?) {
                    onUploadFinish()
                }

                override fun onFailure(code: Int, msg: String?) {
                    onUploadFinish()
                }
            })
    }

    companion object {
        /**
         * Upper bound for explicit day counts and the default day for uploadLog.
         */
        const val DAYS = 7
    }
}
