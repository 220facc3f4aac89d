/*
 * Holds one gift-sending event decoded by Moshi with a generated adapter, and is Serializable for
 * Java serialization. Most fields have defaults, so missing keys take those values, and the server
 * key comboRangEnd maps to comboCount. The methods only read state and classify the gift by target
 * count, currency, type and price. Two of them also read DemoCache, for client configuration or a
 * room effect switch.
 */
package com.elronor.wego_core.gift.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_core.R
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.moshi.anno.GiftImage
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.relationship.bean.RelationshipType
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GiftReceiveInfo(

    val uid: Long,
    val targetUid: Long? = null,
    val giftId: Int,
    val giftNum: Int,
    val targetNick: String? = null,
    @UserAvatar val targetAvatar: String? = null,
    val nick: String? = null,
    @UserAvatar val avatar: String? = null,
    var personCount: Int = 0,
    var roomId: String? = null,
    var roomUid: String? = null,
    val roomType: RoomType = RoomType.VOICE,
    val userNo: String? = null,
    val giftType: Int = 0,
    @GiftImage
    val giftUrl: String,
    val goldPrice: Int = 0,
    val giftName: String? = null,
    val hasVggPic: Boolean = false,
    val vggUrl: String? = null,
    val voiceUrl: String? = null,
    val comboId: Long = 0,
    @Json(name = "comboRangEnd") val comboCount: Long = 0,
    // 多人礼物时有值
    val targetUids: List<Long>? = null,
    val useGiftPurseGold: Int = 0,
    // 货币类型，2 为水晶礼物
    val currency: Int = 1,
    var apiRequest: Boolean? = false,
    // 是否超级礼物 0 不是 1 是
    var bigGift: Int? = 0,
    // 0, 正常; 1, 不连击
    val ignoreComboCount: Int? = 0,
    val userGiftPurseNum: Int? = 0,

    /*服务器下发的完整的mp4效果 url 地址*/
    val mp4Url: String? = null,
    val relationshipType: RelationshipType? = RelationshipType.RelationshipEmpty,
    // 用户余额
    val goldNum: Long? = null,
    // 用户余额
    val silverNum: Long? = null
) : Serializable {
    /**
     * 是否有特效（vgg 或 mp4）
     */
    fun isEffectGift() = !vggUrl.isNullOrEmpty() || !mp4Url.isNullOrEmpty()

    /**
     * 是否复合礼物
     */
    fun isMultiGift(): Boolean {
        // isNullOrEmpty smart-casts targetUids to non-null, so size is read directly, and a single
        // listed target still counts as not multi.
        return !targetUids.isNullOrEmpty() && targetUids.size > 1
    }


    /**
     * 是否一级礼物特效
     */
    fun isReachTheGiftFirstLevel(totalCoin: Int): Boolean {
        var reach = false
        val clientConfigure = DemoCache.readClientConfigure()
        try {
            // The threshold comes from the cached client configuration's giftEffectOne string, or
            // "999" when the configuration or field is null. For example, threshold "1000" with
            // totalCoin 1200 gives true, and with 999 gives false.
            if(totalCoin >= (clientConfigure?.giftEffectOne?:"999").toInt()) {
                reach = true
            }
        } catch (e: Exception) {
            // Runs only when the threshold string is not a valid Int, so toInt throws. This path
            // ignores totalCoin and compares this gift's goldPrice against 600.
            if(goldPrice >= 600) {
                reach = true
            }
        }

        return reach
    }

    /**
     * 是否全麦礼物
     */
    fun isAllMic(): Boolean {
        // Gives the same result as isMultiGift, using an empty list when targetUids is null.
        return (targetUids ?: emptyList()).size > 1
    }

    /**
     * Same currency test as isCrystalGift. In isCanShowEffect it selects the 50000 price threshold
     * instead of 2500.
     */
    private fun isGameGift(): Boolean = currency == 2


    /**
     * 水晶礼物
     */
    fun isCrystalGift(): Boolean = (currency == 2)


    /**
     * Treats a missing ignoreComboCount as 0, the normal combo case in the field's note.
     */
    fun ignoreComboCountOrZero(): Int = ignoreComboCount ?: 0

    /**
     * 是否显示效果
     */
    fun isCanShowEffect(): Boolean = DemoCache.getRoomFunGiftEffectSwitch() || goldPrice >= if (isGameGift()) 50000 else 2500

    /**
     * 最终要展示的 targetNick
     */
    fun buildTargetNick():String? {
        // A non-empty list whose size isn't 1 has two or more targets and shows the shared
        // multi-user string. A null, empty or single-entry list falls back to targetNick.
        return if (!targetUids.isNullOrEmpty() && targetUids.size != 1) {
            StringUtils.getString(R.string.multi_user)
        } else {
            targetNick
        }
    }

    // 是否关系礼物
    fun isRelationshipGift() = giftType == GiftType.Relation.value

    /**
     * Both a null and a 0 bigGift yield false.
     */
    fun isRoomSuperGift() = bigGift == 1

}
