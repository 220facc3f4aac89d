/*
 * Describes one sender row in a gift-wall detail list: who sent, how many gifts and their total
 * value. Every property has a default, so missing JSON keys take those values. itemType, from
 * MultiItemEntity, selects the row's layout using the companion's constants.
 */
package com.elronor.wego_core.gift.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.NationalFlag
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.user.bean.Gender

/**
 * 礼物墙送切详情
 */
@JsonClass(generateAdapter = true)
data class SenderUserInfo(

        val uid: Long = 0L,  //用户id
        val erbanNo: Long = 0L, // 靓号
        val nick: String = "",  //用户的昵称
        @UserAvatar
        val avatar: String? = "",  //用户的头像
        val gender: Gender = Gender.Invalid,   // 性别
        val age: Int = 0, //年龄
        val sendCount: Int = 0, // 赠送礼物的总数量
        val currency: Int = 1,  //到底送的金币，还是送的银币。  1 金币 2 银币
        val sendTotalValue: String = "",   //赠送的礼物的总价值
        @NationalFlag
        val countryIcon: String? = "",   //用户国旗的图片
        var senderHeader: SenderHeader? = null,
        override var itemType: Int = 0

) : MultiItemEntity {

    /**
     * 是否是赠送的银币的礼物
     */
    fun isSliverGift() = currency == 2
    /**
     * The three itemType values below; any other number matches none of them.
     */
    companion object {
        /**
         * Also the itemType default, so rows parsed from JSON start as this kind.
         */
        const val ITEM_GIFT_WALL_DETAILS_SENDER_NORMAL = 0
        const val ITEM_GIFT_WALL_DETAILS_SENDER_TOP = 1
        /**
         * A row of this kind can carry its gift summary in senderHeader, which stays mutable so it
         * can be set after construction.
         */
        const val ITEM_GIFT_WALL_DETAILS_SENDER_HEADER = 2
    }


}
