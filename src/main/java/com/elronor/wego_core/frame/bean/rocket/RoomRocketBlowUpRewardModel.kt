/*
 * Holds one rocket-launch broadcast read from JSON. Its getters replace a missing grade, room uid,
 * time or timestamp with zero. It can turn itself into a gift entry in the receive state, and it
 * reports banner type 1 to the banner queue.
 */
package com.elronor.wego_core.frame.bean.rocket

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.frame.inter.IBannerQueueInfo
import com.elronor.wego_core.moshi.anno.UserAvatar

/**
 *  火箭起飞广播
 */
@JsonClass(generateAdapter = true)
data class RoomRocketBlowUpRewardModel(
        @UserAvatar val avatar: String? = null,

        val grade: Int? = null, // 房间等级
        val roomId: String? = null, // 房间id
        val roomType: RoomType = RoomType.VOICE, // 房间类型
        val roomUid: String? = null, // 主播uid
        val time: Long? = null,
        val title: String? = null, // 房间标题
        val type: Int? = 0,

        val uid: Long? = null, // 广播	发送用户id
        val nick: String? = null, // 广播	发送用户昵称
        val giftName: String? = null, // 广播	礼物名称
        val url: String? = null, // 广播	礼物图片

        ) : IBannerQueueInfo {

    val grade2Int: Int
        get() = grade ?: 0

    /**
     * A null roomUid becomes "0" and so 0. A non-numeric string throws NumberFormatException when
     * this getter is read.
     */
    val roomUid2Long: Long
        get() = (roomUid ?: "0").toLong()

    val timeNotNull: Long
        get() = time ?: 0

    /**
     * Declared in the body, not the constructor, so the JSON adapter assigns it after the object
     * is built.
     */
    var timestamp: Long? = 0
    val timeStampNotNull: Long
        get() = timestamp ?: 0


    /**
     * 转换
     */
    fun toRoomRocketGiftModel(): RoomRocketGiftModel = RoomRocketGiftModel(
            url,
            giftName,
            "1",
            type = RoomRocketGiftModel.TYPE_RECEIVE
    )

    override fun getBannerType(): Int {
        return 1;
    }
}
