/*
 * Holds a user's level details as parsed from JSON and passed between Android components, plus
 * static helpers that turn an integer level into drawable resource ids. A private helper groups
 * levels into eleven tiers of ten. Four lookup functions turn that tier into a wealth or charm
 * background or flag drawable. generateLocalRewardList builds a fixed per-tier table for either
 * level type using the same background drawables, held in the nested reward type that the
 * server-provided rewardList also uses.
 */
package com.elronor.wego_core.level

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.R
import com.elronor.wego_core.moshi.anno.UserAvatar
import kotlinx.parcelize.Parcelize

/**
 * Moshi generates the JSON adapter at compile time and Parcelize generates the Parcelable code;
 * under Moshi codegen a missing key takes the constructor default, a missing avatar, uid,
 * experience or needMax fails parsing, and nullable fields without a default (taskNumList,
 * rewardList, leftGoldNum) become null when absent.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class UserLevelDetailsInfo(
    @UserAvatar val avatar: String, // 头像
    val level: Int? = 0, // 用户整数等级
    val levelName: String? = "", // 等级名称
    val levelPercent: Double? = 0.0,// 财富等级进度百分比
    val levelPic: String? = "", // 等级图标
    val nick: String? = "",// 用户昵称
    val uid: Long, // 用户id
    val experience: String, // 当前经验值
    val needMax: String, // 下一等级需要的经验值
    val taskNumList: Array<Int>?, // 一周内任务信息
    val rewardList: List<UserLevelRewardInfo>?, // 等级奖励说明列表
    val leftGoldNum: Long?, // 离充值金额,单位:分
    val lvMax: Boolean? = false // 是否是等级上限
) : Parcelable {
    /**
     * TYPE_WEALTH and TYPE_CHARM are the only type values generateLocalRewardList recognises; any
     * other value yields an empty list.
     */
    companion object {
        /////////////////// static function /////////////////////
        /**
         * 充值等级
         */
        const val TYPE_WEALTH = 1
        /**
         * 魅力等级
         */
        const val TYPE_CHARM = 2

        /**
         * 按每 10 级一档映射到资源序号 0-10
         */
        private fun getLevelResourceTag(level: Int): Int {
            // Integer division by ten for levels 1 to 109, e.g. level 37 gives tier 3 and 105
            // gives tier 10; level 0, negative levels and levels of 110 or more fall to the else
            // branch and share tier 0 with levels 1 to 9.
            return when (level) {
                in 1..9-> 0
                in 10..19-> 1
                in 20..29-> 2
                in 30..39-> 3
                in 40..49-> 4
                in 50..59-> 5
                in 60..69-> 6
                in 70..79-> 7
                in 80..89-> 8
                in 90..99-> 9
                in 100..109-> 10
                else -> 0
            }
        }

        /**
         * 获取用户等级的充值背景
         */
        fun getLevelWealthBg(level: Int): Int {
            // Tier index picks the numbered wealth background, e.g. level 25 gives tier 2 and so
            // ic_user_level_wealth_bg_2.
            return when (getLevelResourceTag(level)) {
               0-> R.drawable.ic_user_level_wealth_bg_0
                1->R.drawable.ic_user_level_wealth_bg_1
                2->R.drawable.ic_user_level_wealth_bg_2
                3->R.drawable.ic_user_level_wealth_bg_3
                4->R.drawable.ic_user_level_wealth_bg_4
                5->R.drawable.ic_user_level_wealth_bg_5
                6->R.drawable.ic_user_level_wealth_bg_6
                7->R.drawable.ic_user_level_wealth_bg_7
                8->R.drawable.ic_user_level_wealth_bg_8
                9->R.drawable.ic_user_level_wealth_bg_9
                10->R.drawable.ic_user_level_wealth_bg_10
                else -> R.drawable.ic_user_level_wealth_bg_0
            }
        }

        /**
         * Same tiering as getLevelWealthBg but returns the wealth flag drawable, e.g. level 100
         * gives tier 10 and so ic_user_level_wealth_flag_10.
         */
        fun getLevelWealthSmallBg(level: Int): Int {
            return when(getLevelResourceTag(level)){
               0-> R.drawable.ic_user_level_wealth_flag_0
                1-> R.drawable.ic_user_level_wealth_flag_1
                2-> R.drawable.ic_user_level_wealth_flag_2
                3-> R.drawable.ic_user_level_wealth_flag_3
                4-> R.drawable.ic_user_level_wealth_flag_4
                5-> R.drawable.ic_user_level_wealth_flag_5
                6-> R.drawable.ic_user_level_wealth_flag_6
                7-> R.drawable.ic_user_level_wealth_flag_7
                8-> R.drawable.ic_user_level_wealth_flag_8
                9-> R.drawable.ic_user_level_wealth_flag_9
                10-> R.drawable.ic_user_level_wealth_flag_10
                else -> R.drawable.ic_user_level_wealth_flag_0
            }
        }

        /**
         * Builds a fixed table with one row per tier in tier order, so list index equals the tier
         * from getLevelResourceTag; the second field is display text with K, M or B suffixes, coin
         * and levelPic are empty strings, and the icon is the same background the matching
         * getLevel*Bg call returns.
         */
        fun generateLocalRewardList(type: Int): List<UserLevelRewardInfo> {
            return when (type) {
                TYPE_WEALTH -> {
                    arrayOf(
                        UserLevelRewardInfo("Lv1-Lv9", "36K-13.1M", "", "", R.drawable.ic_user_level_wealth_bg_0),
                        UserLevelRewardInfo("Lv10-Lv19", "13.1M-133.8M", "", "", R.drawable.ic_user_level_wealth_bg_1),
                        UserLevelRewardInfo("Lv20-Lv29", "133.8M-709.8M", "", "", R.drawable.ic_user_level_wealth_bg_2),
                        UserLevelRewardInfo("Lv30-Lv39", "709.8M-2.4B", "", "", R.drawable.ic_user_level_wealth_bg_3),
                        UserLevelRewardInfo("Lv40-Lv49", "2.4B-6.8B", "", "", R.drawable.ic_user_level_wealth_bg_4),
                        UserLevelRewardInfo("LV50-Lv59", "6.8B-15.6B", "", "", R.drawable.ic_user_level_wealth_bg_5),
                        UserLevelRewardInfo("Lv60-Lv69", "15.6B-31.6B", "", "", R.drawable.ic_user_level_wealth_bg_6),
                        UserLevelRewardInfo("Lv70-Lv79", "31.6B-49.2B", "", "", R.drawable.ic_user_level_wealth_bg_7),
                        UserLevelRewardInfo("Lv80-Lv89", "49.2B-87.6B", "", "", R.drawable.ic_user_level_wealth_bg_8),
                        UserLevelRewardInfo("Lv90-Lv99", "87.6B-183.6B", "", "", R.drawable.ic_user_level_wealth_bg_9),
                        UserLevelRewardInfo("Lv100", "183.6B", "", "", R.drawable.ic_user_level_wealth_bg_10)
                    ).toList()
                }
                // Charm rows follow the same layout as the wealth rows, with charm background
                // drawables in place of wealth ones.
                TYPE_CHARM -> {
                    arrayOf(
                        UserLevelRewardInfo("Lv1-Lv9", "20K-1.4M", "", "", R.drawable.ic_user_level_charm_bg_0),
                        UserLevelRewardInfo("Lv10-Lv19", "1.4M-9.4M", "", "", R.drawable.ic_user_level_charm_bg_1),
                        UserLevelRewardInfo("Lv20-Lv29", "9.4M-161.4M", "", "", R.drawable.ic_user_level_charm_bg_2),
                        UserLevelRewardInfo("Lv30-Lv39", "161.4M-1.2B", "", "", R.drawable.ic_user_level_charm_bg_3),
                        UserLevelRewardInfo("Lv40-Lv49", "1.2B-3.8B", "", "", R.drawable.ic_user_level_charm_bg_4),
                        UserLevelRewardInfo("LV50-Lv59", "1.2B-3.8B", "", "", R.drawable.ic_user_level_charm_bg_5),
                        UserLevelRewardInfo("Lv60-Lv69", "3.8B-9.1B", "", "", R.drawable.ic_user_level_charm_bg_6),
                        UserLevelRewardInfo("Lv70-Lv79", "9.1B-18.9B", "", "", R.drawable.ic_user_level_charm_bg_7),
                        UserLevelRewardInfo("Lv80-Lv89", "18.9B-30.9B", "", "", R.drawable.ic_user_level_charm_bg_8),
                        UserLevelRewardInfo("Lv90-Lv99", "30.9B-184.1B", "", "", R.drawable.ic_user_level_charm_bg_9),
                        UserLevelRewardInfo("Lv100", "184.1B", "", "", R.drawable.ic_user_level_charm_bg_10)
                    ).toList()
                }
                else -> ArrayList()
            }
        }

        /**
         * Charm counterpart of getLevelWealthBg, e.g. level 64 gives tier 6 and so
         * ic_user_level_charm_bg_6.
         */
        fun getLevelCharmBg(level: Int): Int {
            return when (getLevelResourceTag(level)) {
                0-> R.drawable.ic_user_level_charm_bg_0
                1->R.drawable.ic_user_level_charm_bg_1
                2->R.drawable.ic_user_level_charm_bg_2
                3->R.drawable.ic_user_level_charm_bg_3
                4->R.drawable.ic_user_level_charm_bg_4
                5->R.drawable.ic_user_level_charm_bg_5
                6->R.drawable.ic_user_level_charm_bg_6
                7->R.drawable.ic_user_level_charm_bg_7
                8->R.drawable.ic_user_level_charm_bg_8
                9->R.drawable.ic_user_level_charm_bg_9
                10->R.drawable.ic_user_level_charm_bg_10
                else -> R.drawable.ic_user_level_charm_bg_0
            }
        }

        /**
         * Charm counterpart of getLevelWealthSmallBg, returning the charm flag drawable for the
         * level's tier.
         */
        fun getLevelCharmSmallBg(level: Int): Int {
            return when (getLevelResourceTag(level)) {
                0-> R.drawable.ic_user_level_charm_flag_0
                1-> R.drawable.ic_user_level_charm_flag_1
                2-> R.drawable.ic_user_level_charm_flag_2
                3-> R.drawable.ic_user_level_charm_flag_3
                4-> R.drawable.ic_user_level_charm_flag_4
                5-> R.drawable.ic_user_level_charm_flag_5
                6-> R.drawable.ic_user_level_charm_flag_6
                7-> R.drawable.ic_user_level_charm_flag_7
                8-> R.drawable.ic_user_level_charm_flag_8
                9-> R.drawable.ic_user_level_charm_flag_9
                10-> R.drawable.ic_user_level_charm_flag_10
                else -> R.drawable.ic_user_level_charm_flag_0
            }
        }

    }

    /**
     * One row of the level reward explanation, used both for the rewardList read from JSON and for
     * rows built by generateLocalRewardList; localLevelIconRes carries a drawable id in local
     * rows, and since every field is nullable without a default, any missing JSON key parses as
     * null.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    class UserLevelRewardInfo(
        val lv: String?,
        val gold: String?,
        val coin: String?,
        val levelPic: String?,
        val localLevelIconRes: Int?
    ) : Parcelable

    /**
     * Computed on each read with no backing field, turning a null lvMax into false so callers get
     * a plain Boolean.
     */
    val isLevelMax: Boolean
        get() = lvMax ?: false
}
