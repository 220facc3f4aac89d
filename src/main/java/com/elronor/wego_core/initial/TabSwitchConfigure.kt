/*
 * Holds three tab switches read from JSON, where 0 disables a tab. A missing field defaults to 1,
 * and a null value counts as enabled.
 */
package com.elronor.wego_core.initial

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabSwitchConfigure(
    var ludoGameSwitch: Int? = 1, //1 正常 0禁止
    var luckyGiftTabSwitch: Int? = 1, //1 正常 0禁止
    var starlightTabSwitch: Int? = 1, //1 正常 0禁止
) {
    fun isLudoGameDisable() = (ludoGameSwitch ?: 1) == 0
    fun isLuckyGiftTabDisable() = (luckyGiftTabSwitch ?: 1) == 0
    fun isStarlightTabDisable() = (starlightTabSwitch ?: 1) == 0
}
