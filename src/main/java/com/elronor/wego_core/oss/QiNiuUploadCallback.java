/*
 * Adapts the Qiniu upload completion interface. It keeps the context of one upload, and when the
 * SDK reports completion it passes that context to the static QiNiuOssUploader.onUploadResponse,
 * along with the key, response info and JSON body.
 */
package com.elronor.wego_core.oss;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;

import callback.AgencyBoolCallback;

import org.json.JSONObject;

/**
 * 七牛云存储上传结果回调
 */
public final class QiNiuUploadCallback implements UpCompletionHandler {
    /**
     * Passed through unchanged to onUploadResponse, which decides what the flag does.
     */
    public final boolean deleteSourceOnSuccess;
    public final QiNiuOssUploader uploader;
    public final File file;
    public final AgencyBoolCallback completionListener;

    public QiNiuUploadCallback(AgencyBoolCallback completionListener, boolean deleteSourceOnSuccess, QiNiuOssUploader uploader, File file) {
        this.deleteSourceOnSuccess = deleteSourceOnSuccess;
        this.uploader = uploader;
        this.file = file;
        this.completionListener = completionListener;
    }

    /**
     * 上传结果回调
     *
     * @param key      上传的 key
     * @param info     info
     * @param response 响应结果
     */
    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        // All result handling lives in the single static method, so this callback holds no logic
        // of its own.
        QiNiuOssUploader.onUploadResponse(deleteSourceOnSuccess, uploader, file, completionListener, key, info, response);
    }
}
