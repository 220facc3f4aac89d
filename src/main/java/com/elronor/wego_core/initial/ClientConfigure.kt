/*
 * Describes the client configuration payload that Moshi decodes into one immutable value. Most
 * settings arrive as nullable strings, even ones that hold numbers. The @Json annotations bind
 * properties to JSON keys with different names, such as the game gold-code lists. The companion
 * object holds fallback values: three serve as constructor defaults, while the list defaults are
 * kept apart from the constructor.
 */
package com.elronor.wego_core.initial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter applies a Kotlin default only when the key is absent. A missing
 * isExchangeAwards has neither a nullable type nor a default, so decoding fails with a
 * JsonDataException.
 */
@JsonClass(generateAdapter = true)
data class ClientConfigure(
    val isExchangeAwards: String,
    val timestamps: String?,
    val micInListOption: String?,
    @Json(name = "lottery_box_option")
    val lotteryBoxOption: String?,
    val greenRoomIndex: String?,
    val lotteryBoxBigGift: String?,
    val roomLuckyBagGolds: List<String>?,
    val allRoomLuckyBagGolds: List<String>?,
    val luckyBagNum: List<String>?,
    @Json(name = "word_draw_niu_dan_enable_option")
    val wordDrawNiuDanEnableOption: String?,
    val mcoinOption: String?,
    val liveDataDisplay: String?,
    val neteaseSwitch: String?,
    val latestIcon: String?,
    val liveChannel: String?,
    val giftDrawRule: String?,
    val giftDrawProbability: String?,
    val cpGiftId: String?,
    val customRoomBgGoldNumber: String?,
    val customRoomBgExpireTime: String?,
    val blastRocket: BlastRocket?,
    val isCanUpdateMicNum: String?,
    val cpBackGround: String?,
    val defaultRoomTagPic: String?,
    @Json(name = "digital_roulette_switch")
    val digitalRouletteSwitch: String?,
    val countryVersion: Int = 1,
    val roomBeautyVersion: Int = 1,
    val ludoGold: String? = null,
    val giftEffectOne: String? = giftEffectOneDefalutValue,
    val giftEffectTwo: String? = giftEffectTwoDefalutValue,
    val giftEffectThree: String? = giftEffectThreeDefalutValue,
    val giftEffectAll: String?,
    val blockReasonDTOS: List<BlockReason>? = ArrayList(),
    @Json(name = "ludoGoldCodes")
    val ludoGameGolds: List<GameGold>?,
    @Json(name = "bumperGoldCodes")
    val bumperGameGolds: List<GameGold>?,
    @Json(name = "tableGoldCodes")
    val ballGameGolds: List<GameGold>?,
    @Json(name = "dominoesGoldCodes")
    val dominoesGameGolds: List<GameGold>?,
    @Json(name = "jackarooGoldCodes")
    val jackarooGameGolds: List<GameGold>?,
    @Json(name = "umoGoldCodes")
    val umoGameGolds: List<GameGold>?,
    @Json(name = "balootGoldCodes")
    val balootGameGolds: List<GameGold>?,

) {
    companion object {

        /**
         * Used as the constructor defaults for giftEffectOne, giftEffectTwo and giftEffectThree;
         * giftEffectAll has no default.
         */
        const val giftEffectOneDefalutValue = "999"
        const val giftEffectTwoDefalutValue = "1999"
        const val giftEffectThreeDefalutValue = "4999"

        /**
         * These lists are not constructor defaults, so a payload without luckyBagNum,
         * roomLuckyBagGolds or allRoomLuckyBagGolds leaves those properties null.
         */
        val luckyBagNumDefaults: ArrayList<String> =
            arrayListOf("5", "10", "20", "30")
        val roomLuckyBagGoldsDefaults: ArrayList<String> =
            arrayListOf("2000", "5000", "12000", "50000")
        val allRoomLuckyBagGoldsDefaults: ArrayList<String> =
            arrayListOf("20000", "80000", "280000", "1200000")
    }
}
