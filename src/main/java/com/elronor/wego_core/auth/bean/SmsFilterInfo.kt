/*
 * Holds an SMS type number, and only type 1 counts as Google SMS.
 */
package com.elronor.wego_core.auth.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmsFilterInfo(val smsType:Int) {
    val isGoogleSms:Boolean
        get() {
            return smsType == 1
        }
}
