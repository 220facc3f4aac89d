/*
 * Holds one room's state as parsed from JSON, including mic settings, chat and gift switches,
 * rocket progress and entry-reminder text. Most fields are read-only, but the rocket, rank, title
 * and reminder fields are mutable so they can change in place. Derived properties turn the integer
 * switch codes into booleans.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.prettyno.PrettyNoLevel

/**
 * Moshi generates the adapter for this class. Parameters with a default may be missing from the
 * JSON, while non-null parameters without a default, such as uid or micNum, must be present.
 */
@JsonClass(generateAdapter = true)
data class RoomInfo(
        val uid: Long,
        val roomId: Long,
        val tagId: Int,
        var title: String? = null,
        val type: RoomType,
        val abChannelType: Int,
        val operatorStatus: Int,
        @UserAvatar
        val avatar: String? = null,

        val isPermitRoom: Int,
        var onlineNum: Int,
        val isExceptionClose: Boolean = false,
        val giftEffectSwitch: Int = 0,

        /**
         * 是否关闭公屏
         * 0 为未关闭
         * 1 为关闭
         */
        val publicChatSwitch: Int = 0,
        val charmSwitch: Int = 0,
        val charmOpen: Int = 0,//0,1开通魅力值功能
        val audioChannel: AudioChannel = AudioChannel.ARTC,
        val ban: Int = 0,

        val micNum: Int, // 0:4麦，1:6麦，2:9麦  3:12麦
        val upMicType: Int,

        val erbanNo: Long,
        val countryGroup: String? = null,
        val countryGroupRank: String? = null,
        var dayRank: Int? = 0,//房间内排名
        var dayGold: Long? = 0,//返回小时魅力值
        /**
         *火箭能量
         */
        var rocketWater: Long = 0,
        /**
         * 0：未爆炸  非0 卫星集齐爆炸
         */
        var blastGrade: Int = 0,

        /**
         * 当没有意外情况的时候 返回的值应该是 1 ~2 错误结果应该里面是 -1
         * 0： 无时间，无喷射
         * 1： 准备时间，喷射能量池
         * 2：倒计时时间，喷射能量池
         */
        var rocketTime: Int = 0,

        /**
         * 火箭等级
         */
        var rocketGrade: Int = 0,

        /**
         * 是否显示彩蛋
         */
        var showEgg: Boolean = false,

        /***
         *取消麦的倒计时(s)
         */
        val upmicCountdown: Int = 0,

        /***
         * 房间公告
         */
        val roomNotice: String? = null,

        /***
         * 房间描述
         */
        val roomDesc: String? = null,

        /***
         * 房间密码
         */
        val roomPwd: String? = null,

        /***
         * 背景图
         */
        val backPic: String? = null,

        /***
         *  是否显示进房提醒
         * 1是开启 0是关闭
         */
        val remindSwitch: Int? = 0,

        /***
         * 进房提醒内容
         */
        var playInfo: String? = null,

        /**
         * 嘉宾相关
         */
        var rewardGold: Int? = null,

        /**
         * 靓号级别
         */
        var prettyErbanNoLevel: PrettyNoLevel? = null,

        /**
         * 靓号信息
         */
        var hasPrettyErbanNo: Boolean? = false
) {
    // Resets the rocket state in place: energy goes to 0 and the time, grade and blast fields all
    // go to -1.
    fun clearRoomRocket() {
        rocketWater = 0
        rocketTime = -1
        rocketGrade = -1
        blastGrade = -1
    }

    // Only the value 2 counts as banned; 0 and 1 both read as not banned.
    val isBanned: Boolean get() = ban == 2
    // This is the exact opposite of isClosedPublicChatSwitch, so any value other than 1 (for
    // example 2) counts as open.
    val isOpenPublicChatSwitch: Boolean get() = publicChatSwitch != 1
    val isClosedPublicChatSwitch: Boolean get() = publicChatSwitch == 1
    // Only 1 blocks gift effects; the default 0 allows them.
    val isProhibitGiftEffectSwitch: Boolean get() = giftEffectSwitch == 1

    /**
     * 房间是否显示奖励金币入口：想只看下是否有金币
     */
    val isShowRewardGoldIcon: Boolean get() = rewardGold != null

    /**
     * 获取房间播放信息
     */
    fun getRoomPlayInfo(): String? {
        // remindSwitch can be null, and null is not 1, so it counts as off.
        if (remindSwitch == 1 && !playInfo.isNullOrEmpty()) {
            return playInfo
        }
        // Returns "" instead of null, so callers never get null from this method even though its
        // return type allows it.
        return ""
    }

}
