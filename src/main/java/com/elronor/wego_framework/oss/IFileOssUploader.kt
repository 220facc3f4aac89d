/*
 * Declares the two upload operations, each reporting its outcome through an AgencyBoolCallback.
 */
package com.elronor.wego_framework.oss

import java.io.File
import callback.AgencyBoolCallback

interface IFileOssUploader {
    fun syncUploadFile(file: File?, callback: AgencyBoolCallback)

    fun uploadFile(file: File?, callback: AgencyBoolCallback)
}
