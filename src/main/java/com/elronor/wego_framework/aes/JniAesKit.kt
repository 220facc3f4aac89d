/*
 * Wraps JniUtils string encryption and decryption; null or empty input and any exception all give
 * an empty string.
 */
package com.elronor.wego_framework.aes

import com.qualerix.jni.JniUtils
import com.elronor.wego_framework.constants.GlobalConfig

data object JniAesKit {

    /**
     * Read when the object is first used, so GlobalConfig.appContext must already be set or
     * initialisation throws.
     */
    val desKey: String = JniUtils.getDk(GlobalConfig.appContext)

    @JvmStatic
    fun netDecryptAes(content: String? = null): String {
        if (content.isNullOrEmpty()) {
            return ""
        }
        return try {
            JniUtils.decrypt(GlobalConfig.appContext, content)
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun netEncryptAes(content: String? = null): String {
        if (content.isNullOrEmpty()) {
            return ""
        }
        return try {
            JniUtils.encrypt(GlobalConfig.appContext, content)!!
        } catch (e: Exception) {
            ""
        }
    }
}
