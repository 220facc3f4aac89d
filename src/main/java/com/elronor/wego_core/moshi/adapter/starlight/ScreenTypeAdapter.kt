/*
 * Maps the integer screen code to StatusType for Moshi: 2 is StatusView and 3 is StatusScreen.
 */
package com.elronor.wego_core.moshi.adapter.starlight

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.im.bean.luckygift.StatusType

class ScreenTypeAdapter {

    @FromJson
    fun fromJson(value: Int?): StatusType {
        return when (value) {
            2 -> {
                StatusType.StatusView
            }
            3 -> {
                StatusType.StatusScreen
            }
            else -> {
                // All other values, including 1 and a JSON null, give StatusAll.
                StatusType.StatusAll
            }
        }
    }

    @ToJson
    fun toJson(screenType: StatusType?): Int {
        // A null status type writes StatusAll's value.
        return (screenType ?: StatusType.StatusAll).value
    }
}
