/*
 * Builds the agency payload string: an ImplicitWeAgent is filled from an Agency and the device's
 * default language code, serialized to JSON with MoshiKit's Moshi instance, and passed through
 * DESKit.ensImplicitData, whose result is returned.
 */
package com.elronor.wego_core.main.implicit

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.agency.Agency
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_framework.des.DESKit
import com.qualerix.androidx.international.utils.LocaleUtils

// 公会
@JsonClass(generateAdapter = true)
data class ImplicitWeAgent(
    val uid: Int? = 0,
    val lang: String,
    val targetType: Int = TargetType.Agency.value,
    val name: String? = "",
    val guildId: Int? = 0,
    val avatar: String? = "",
) {

    companion object {
        fun init(agency: Agency): String {
            // targetType is left at its default, so agency payloads always carry
            // TargetType.Agency, value 2.
            val json = ImplicitWeAgent(
                agency.presidentUid,
                LocaleUtils.getDefaultLanguageCode(),
                name = agency.name,
                guildId = agency.guildId,
                avatar = agency.avatar
            ).run {
                MoshiKit.getMoshi().adapter(ImplicitWeAgent::class.java).toJson(this)
            }

            return json.let { DESKit.ensImplicitData(it) }
        }
    }
}
