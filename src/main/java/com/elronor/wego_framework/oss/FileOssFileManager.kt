/*
 * Forwards both upload calls to whichever uploader was registered last. Until one is registered,
 * or after null is passed, calls do nothing and the callback is never invoked.
 */
package com.elronor.wego_framework.oss

import java.io.File
import callback.AgencyBoolCallback

object FileOssFileManager : IFileOssUploader {
    private var _fielUploader: IFileOssUploader?=null

    fun registerUploader(uploader: IFileOssUploader?) {
        _fielUploader = uploader
    }

    override fun syncUploadFile(file: File?, callback: AgencyBoolCallback) {
        _fielUploader?.syncUploadFile(file, callback)
    }

    override fun uploadFile(file: File?, callback: AgencyBoolCallback) {
        _fielUploader?.uploadFile(file, callback)
    }

}
