/*
 * Holds what an SVGA animation needs to be filled in at runtime: its vggUrl plus lists of image
 * and text slots. Each slot is a flat string map keyed by the companion's constants, and Moshi
 * generates the JSON adapter. generateImageMap and generateTextMap turn typed values into those
 * maps. The to… builders combine the maps into fixed layouts, drawing user values from UserInfo,
 * ImChatRoomMember or plain strings. The headwear, car and medal builders all end in
 * toCommonSVGADynamicBean, so they share one layout and differ only in the vggUrl passed.
 */
package com.elronor.wego_component.svga.ext

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.user.bean.UserInfo

@JsonClass(generateAdapter = true)
data class SVGADynamicBean(
    val vggUrl: String? = null,
    val images: List<Map<String, String?>>? = null,
    val texts: List<Map<String, String?>>? = null
) {
    companion object {
        /**
         * Keys of each map built by generateImageMap; every value under them is stored as a
         * string.
         */
        const val IMAGE_KEY_KEY_NAME = "imageKey"
        const val IMAGE_KEY_URL = "imageUrl"
        const val IMAGE_KEY_HEIGHT = "imageHeight"
        const val IMAGE_KEY_WIDTH = "imageWidth"
        const val IMAGE_KEY_IS_CIRCLE = "imageIsCircle"

        /**
         * Keys of each map built by generateTextMap; in the builders shown, TEXT_KEY_STYLE holds
         * one of the two TEXT_VALUE_STYLE constants.
         */
        const val TEXT_KEY_KEY_NAME = "textKey"
        const val TEXT_KEY_STR = "textStr"
        const val TEXT_KEY_SIZE = "textSize"
        const val TEXT_KEY_COLOR = "textColor"
        const val TEXT_KEY_STYLE = "textStyle"
        const val TEXT_VALUE_STYLE_DEFAULT = "textStyleDefault"
        const val TEXT_VALUE_STYLE_BOLD = "textStyleBold"

        /**
         * Numbers and flags are stored with toString; for example, width 100, height 100 and
         * isCircle true become "100", "100" and "true".
         */
        fun generateImageMap(
            key: String,
            url: String,
            width: Int,
            height: Int,
            isCircle: Boolean
        ): Map<String, String> {
            return mapOf(
                IMAGE_KEY_KEY_NAME to key,
                IMAGE_KEY_URL to url,
                IMAGE_KEY_WIDTH to width.toString(),
                IMAGE_KEY_HEIGHT to height.toString(),
                IMAGE_KEY_IS_CIRCLE to isCircle.toString()
            )
        }

        /**
         * The defaults give size 23.0F, stored as "23.0", colour "#FFFFFFFF" and the default
         * style, so callers pass only what differs.
         */
        fun generateTextMap(
            key: String,
            textStr: String,
            textSize: Float = 23.0F,
            textColor: String = "#FFFFFFFF",
            textStyle: String = TEXT_VALUE_STYLE_DEFAULT
        ): Map<String, String> {
            return mapOf(
                TEXT_KEY_KEY_NAME to key,
                TEXT_KEY_STR to textStr,
                TEXT_KEY_SIZE to textSize.toString(),
                TEXT_KEY_COLOR to textColor,
                TEXT_KEY_STYLE to textStyle
            )
        }

        /**
         * A null userInfo yields an empty vggUrl, avatar and nick. The id always comes from
         * erbanNo (0 when null), converted with toString.
         */
        fun toHeadWearSVGADynamicBean(userInfo: UserInfo?): SVGADynamicBean {
            val vggUrl = userInfo?.headwearVggUrl ?: ""
            val avatar = userInfo?.avatar ?: ""
            val userId = (userInfo?.erbanNo ?: 0L).toString()
            val userName = userInfo?.nick ?: ""
            return toHeadWearSVGADynamicBean(
                vggUrl = vggUrl,
                avatarUrl = avatar,
                uerId = userId,
                userName = userName
            )
        }

        /**
         * Follows the same mapping as the UserInfo headwear builder but reads carVggUrl; a null
         * userInfo gives an empty vggUrl, avatar and nick, and the id "0".
         */
        fun toCommonSVGADynamicBean(userInfo: UserInfo?): SVGADynamicBean {
            val vggUrl = userInfo?.carVggUrl ?: ""
            val avatar = userInfo?.avatar ?: ""
            val userId = (userInfo?.erbanNo ?: 0L).toString()
            val userName = userInfo?.nick ?: ""
            return toCommonSVGADynamicBean(
                vggUrl = vggUrl,
                avatarUrl = avatar,
                uerId = userId,
                userName = userName
            )
        }

        /**
         * Chat-room counterpart of the UserInfo headwear builder, with the same fields and
         * fallbacks; erbanNo 12345 becomes the text "12345", and a null member gives "0".
         */
        fun toHeadWearSVGADynamicBean(chatRoomMember: ImChatRoomMember?): SVGADynamicBean {
            val vggUrl = chatRoomMember?.headwearVggUrl ?: ""
            val avatar = chatRoomMember?.avatar ?: ""
            val userId = (chatRoomMember?.erbanNo ?: 0L).toString()
            val userName = chatRoomMember?.nick ?: ""
            return toHeadWearSVGADynamicBean(
                vggUrl = vggUrl,
                avatarUrl = avatar,
                uerId = userId,
                userName = userName
            )
        }

        /**
         * 构造 头饰
         * @param vggUrl
         * @param avatarUrl
         * @param uerId
         * @param userName
         * @return SVGADynamicBean
         */
        fun toHeadWearSVGADynamicBean(
            vggUrl: String,
            avatarUrl: String,
            uerId: String,
            userName: String
        ): SVGADynamicBean {
            // Delegates unchanged, so a headwear bean is laid out exactly like a car bean.
            return toCommonSVGADynamicBean(vggUrl, avatarUrl, uerId, userName)
        }

        /**
         * 构造 座驾
         * @param vggUrl
         * @param avatarUrl
         * @param uerId
         * @param userName
         * @return SVGADynamicBean
         */
        fun toCommonSVGADynamicBean(
            vggUrl: String,
            avatarUrl: String,
            uerId: String,
            userName: String
        ): SVGADynamicBean {
            // Layout: one circular 100 by 100 image under "user_avatar" and two texts, "user_id"
            // then "user_name", both using the generateTextMap defaults.
            return SVGADynamicBean(
                vggUrl = vggUrl,
                images = listOf(
                    generateImageMap(
                        key = "user_avatar",
                        url = avatarUrl,
                        width = 100,
                        height = 100,
                        isCircle = true
                    )
                ),
                texts = listOf(
                    generateTextMap(key = "user_id", textStr = uerId),
                    generateTextMap(key = "user_name", textStr = userName)
                )
            )
        }

        /**
         * 构造 勋章
         * @param vggUrl
         * @param avatarUrl
         * @param uerId
         * @param userName
         * @return SVGADynamicBean
         */
        fun toMedalSVGADynamicBean(
            vggUrl: String,
            avatarUrl: String,
            uerId: String,
            userName: String
        ): SVGADynamicBean {
            // Also delegates to the common layout; only the vggUrl passed sets a medal apart.
            return toCommonSVGADynamicBean(vggUrl, avatarUrl, uerId, userName)
        }

        /**
         * 构造 关系
         * @param vggUrl
         * @param leftAvatarUrl
         * @param rightAvatarUrl
         * @param titleStr
         * @param textStr
         * @return SVGADynamicBean
         */
        fun toRelationshipBannerSVGADynamicBean(
            vggUrl: String,
            leftAvatarUrl: String,
            rightAvatarUrl: String,
            titleStr: String,
            textStr: String
        ): SVGADynamicBean {
            // Two circular 100 by 100 avatars, the left under "avatar_1" and the right under
            // "avatar_2"; the title is bold at 23.0 in "#FFFFFF", and the second line uses the
            // default style at 21.0 in "#FFD600".
            return SVGADynamicBean(
                vggUrl = vggUrl,
                images = listOf(
                    generateImageMap(key = "avatar_1", url = leftAvatarUrl, width = 100, height = 100, isCircle = true),
                    generateImageMap(key = "avatar_2", url = rightAvatarUrl, width = 100, height = 100, isCircle = true)
                ),
                texts = listOf(
                    generateTextMap(
                        key = "text_1",
                        textStr = titleStr,
                        textSize = 23.0F,
                        textColor = "#FFFFFF",
                        textStyle = TEXT_VALUE_STYLE_BOLD
                    ),
                    generateTextMap(
                        key = "text_2",
                        textStr = textStr,
                        textSize = 21.0F,
                        textColor = "#FFD600"
                    )
                )
            )
        }

        /**
         * 构造 砸蛋
         * @param vggUrl
         * @param avatarUrl
         * @param giftUrl
         * @param textStr
         * @return SVGADynamicBean
         */
        fun toSmashEggBannerSVGADynamicBean(
            vggUrl: String,
            avatarUrl: String,
            giftUrl: String,
            textStr: String
        ): SVGADynamicBean {
            // The gift image comes first under "gift", then the avatar under "avatar", both
            // circular at 100 by 100; the single "text" slot is bold at 23.0 in "#FFAB18".
            return SVGADynamicBean(
                vggUrl = vggUrl,
                images = listOf(
                    generateImageMap(key = "gift", url = giftUrl, width = 100, height = 100, isCircle = true),
                    generateImageMap(key = "avatar", url = avatarUrl, width = 100, height = 100, isCircle = true)
                ),
                texts = listOf(
                    generateTextMap(
                        key = "text",
                        textStr = textStr,
                        textSize = 23.0F,
                        textColor = "#FFAB18",
                        textStyle = TEXT_VALUE_STYLE_BOLD
                    )
                )
            )
        }
    }
}
