/*
 * Uploads a local file to Qiniu storage in two steps: fetch an upload token from the server with
 * the signed-in user's uid and ticket, then put the file under a timestamped key. uploadFile runs
 * both steps asynchronously through OkHttpManager and a Qiniu callback. syncUploadFile blocks the
 * calling thread on a Retrofit call and then on syncPut. Results go to the AgencyBoolCallback: 200
 * with an H5_WEB_URL-prefixed key, or an error code and message.
 */
package com.elronor.wego_core.oss

import callback.AgencyBoolCallback
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.http.manager.OkHttpManager
import com.elronor.wego_core.http.manager.RxNet
import com.elronor.wego_core.uri.UriProvider
import com.elronor.wego_framework.oss.IFileOssUploader
import com.elronor.wego_framework.params.ParamsProvider
import com.lanvovo.core.event.CoreManager
import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import java.io.File
import org.json.JSONObject

/**
 * 七牛云上传：先向服务端取上传 token（UriProvider.getQiNiuRequestToken），再上传文件；
 * 成功时回调 200 与文件地址（H5_WEB_URL + key）。
 */
class QiNiuOssUploader private constructor() : IFileOssUploader {

    /**
     * Built once, on first upload, and then reused for every later upload by this instance.
     */
    private val uploadManager: UploadManager by lazy {
        // Setting: wego.upHost points uploads at another upload host (e.g. the stand-in on this machine).
        val host = System.getProperty("wego.upHost") ?: return@lazy UploadManager()
        UploadManager(Configuration.Builder().zone(FixedZone(arrayOf(host))).useHttps(false).build())
    }

    override fun uploadFile(file: File?, callback: AgencyBoolCallback) {
        // A null or missing file fails with -1 before any network request is made.
        if (file == null || !file.exists()) {
            callback.invoke(-1, OkHttpManager.DEFAULT_MSG_ERROR)
            return
        }
        OkHttpManager.getInstance().getRequest(UriProvider.getQiNiuRequestToken(), tokenParams(),
            object : HttpRequestCallBack<String>() {
                override fun onSuccess(baseData: String?, data: String?) {
                    // A put without a token cannot be authorized, so an empty reply fails with -1
                    // and Qiniu is never called.
                    if (data.isNullOrEmpty()) {
                        callback.invoke(-1, OkHttpManager.DEFAULT_MSG_ERROR)
                        return
                    }
                    uploadManager.put(file, keyOf(file), data, QiNiuUploadCallback(callback, false, this@QiNiuOssUploader, file), null)
                }

                override fun onFailure(errorCode: Int, errorMessage: String?) {
                    callback.invoke(errorCode, errorMessage)
                }
            })
    }

    override fun syncUploadFile(file: File?, callback: AgencyBoolCallback) {
        if (file == null || !file.exists()) {
            callback.invoke(-1, OkHttpManager.DEFAULT_MSG_ERROR)
            return
        }
        // execute() blocks the calling thread. Any exception, including a body that is not valid
        // JSON, yields a null token.
        val token = try {
            val body = RxNet.get().serverApi.getCallAddHeader(UriProvider.getQiNiuRequestToken(),
                ParamsProvider.getDefaultHeaders(), tokenParams()).execute().body()?.string()
            // optString returns an empty string when data is absent, and the check below treats
            // that as failure.
            body?.let { JSONObject(it).optString("data") }
        } catch (e: Exception) {
            null
        }
        if (token.isNullOrEmpty()) {
            callback.invoke(-1, OkHttpManager.DEFAULT_MSG_ERROR)
            return
        }
        val key = keyOf(file)
        // syncPut blocks until Qiniu answers and returns the ResponseInfo that onUploadResponse
        // reads.
        val info = uploadManager.syncPut(file, key, token, null)
        onUploadResponse(false, this, file, callback, key, info, info.response)
    }

    /** The signed-in user's params, as the app's models send them (BaseMvpModel.getDefaultParams). */
    private fun tokenParams() = ParamsProvider.getDefaultParam().apply {
        // Uid and ticket are read from the auth core on each call, so every token request carries
        // the user signed in at that moment.
        val auth = CoreManager.getCore(IAuthCore::class.java)
        put("uid", auth.currentUid.toString())
        put("ticket", auth.ticket)
    }

    /**
     * Example: at millis 1700000000000 a file named photo.jpg gets the key
     * 1700000000000_photo.jpg.
     */
    private fun keyOf(file: File): String = "${System.currentTimeMillis()}_${file.name}"

    companion object {

        @JvmStatic
        fun init(): QiNiuOssUploader = QiNiuOssUploader()

        @JvmStatic
        fun onUploadResponse(deleteSourceOnSuccess: Boolean, uploader: QiNiuOssUploader?, file: File?,
                             completionListener: AgencyBoolCallback?, key: String?, info: ResponseInfo?,
                             response: JSONObject?) {
            // Success needs a non-null info reporting isOK. optString yields an empty string for a
            // missing key, so the requested key is used only when response itself is null. On
            // failure the status code is passed, or -1 when info is null, along with info's error
            // text.
            if (info != null && info.isOK) {
                if (deleteSourceOnSuccess) {
                    file?.delete()
                }
                completionListener?.invoke(200, UriProvider.H5_WEB_URL + (response?.optString("key") ?: key))
            } else {
                completionListener?.invoke(info?.statusCode ?: -1, info?.error)
            }
        }
    }
}
