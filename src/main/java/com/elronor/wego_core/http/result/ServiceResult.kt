package com.elronor.wego_core.http.result

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * 封装请求结果的实体类
 * 泛型： 主要针对实体类对象进行操作，实现数据类型的统一
 * 解析json编程实体类对象 Gson  Moshi，使用 Moshi ，封装出一个通用的ServiceResult,进行json字符串解析
 *
 */
@JsonClass(generateAdapter = true)
data class ServiceResult<T>(
    val code: Int? = -1,
    val message: String? = "",
    val data: T? = null
) : Serializable {

    /**
     * code == 200 表示用户操作成功
     */
    val isSuccess: Boolean
        get() = code != null && code == SC_SUCCESS

    /**
     * code == 0 或 200 均表示成功
     */
    val isCustomSuccess: Boolean
        get() = code != null && (code == 0 || code == SC_SUCCESS)

    /**
     * code 为 null 时返回 -1
     */
    fun getCodeOrDefault(): Int = code ?: -1

    companion object {
        /**
         * This is fixed for Serializable. Changing it stops instances serialized earlier from
         * being read back.
         */
        private const val serialVersionUID = -1954065564856833013L

        /**
         * This is negative, like the -1 default used when code is absent.
         */
        const val UPLOAD_FILE_ERROR = -102                      //上传文件错误

        /**
         * isSuccess accepts only this value. isCustomSuccess and the OkHttp callbacks also accept
         * 0.
         */
        const val SC_SUCCESS = 200                              //成功

        //余额不足
        const val USER_INSUFFICIENT_BALANCE = 10049
        /**
         * This is a separate code from USER_INSUFFICIENT_BALANCE, so callers must check each one.
         */
        const val USER_VIP_INSUFFICIENT_BALANCE = 10192

        //账号密码不正确
        const val LOGIN_PASSWORD_NOT_CORRECT = 10231

        //达到关系上限
        const val RELATIONSHIP_COUNT_LIMIT = 10881

        //达到关系上限提醒
        const val RELATIONSHIP_COUNT_LIMIT_ALMOST = 10887

        //用户账号被禁麦
        const val EXTERNAL_USER_BE_MUTED = 10170

        //发送验证码时的请求限制
        const val GET_SMS_CODE_LIMIT = 100900

        //用户未完成登录中的验证码验证
        const val USER_LOGIN_COUNT_OVER_THIRD = 11001        // 当用户输入的验证码到达第三次错误时，返回此错误

        //开始游戏时参数错误
        const val LORRADOR_GAME_PARAM_ERROR = 40001             // 参数错误

        //游戏已关闭
        const val LORRADOR_GAME_CLOSE = 40006

        //房间人数不足无法开始游戏
        const val LORRADOR_GAME_PLAYER_NOT_ENOUGH = 40008

        //用户已经在房间中，并已经进麦，无需再点击
        const val LORRADOR_GAME_USER_IN_ROOM = 10027

        //user not agreed to join room
        const val LORRADOR_GAME_SHOULD_JOIN = 10641

        //welfare_game_room_has_be_full
        const val LORRADOR_GAME_FULL_PLAYER = 10400

        //welfare_game_room_has_be_in
        const val LORRADOR_GAME_PLAYING = 10399

        /**
         * Codes are matched against code by equality, so every value in this object must stay
         * unique.
         */
        const val LORRADOR_GAME_PLAYER_NOT_READY = 40007         //房间人数未就绪，无法使用游戏

        //already in game,cannot join.
        const val LORRADOR_GAME_PLAYER_IN_GAME = 10640
        /**
         * The two blacklist codes below differ in value and must not be merged.
         */
        const val USER_HAS_IN_BLACK_LIST = 10157
        const val USER_HAS_BE_IN_BLACK_LIST = 10161
        const val ROOM_LUCKY_BAG_GRAD_FAILED = 10436
        const val ROOM_LUCKY_BAG_GRADED = 10438
        const val ROOM_ROCKET_RECEIVER_FAIL = 10757

        // 用户操作失败的内部状态
        // 重置房间信息 12 个小时内限制操作的状态码
        const val EXTERNAL_RESET_ROOM_INFO_LIMIT_IN_12_HOURS = 10910

        // 重置资料 12 个小时内限制操作的状态码
        const val EXTERNAL_RESET_USER_INFO_LIMIT_IN_12_HOURS = 10920

        //禁言已到达次数上限
        const val EXTERNAL_BAN_USER_TIMES_LIMIT = 10940

        //禁麦已到达次数上限
        const val EXTERNAL_BAN_USER_MICROPHONE_TIMES_LIMIT = 10941

        /**
         * Level 5 maps to 10951 and level 6 maps to 10950. The values do not follow level order,
         * so neither can be derived from the other.
         */
        const val EXTERNAL_BAN_USER_VIP_LEVEL_MORE_THEN_5 = 10951
        const val EXTERNAL_BAN_USER_VIP_LEVEL_MORE_THEN_6 = 10950
        const val EXTERNAL_USER_KICK_OUT_FAILED_CAUSE_ROOM_OWNER_OR_MANAGER = 10960
        const val EXTERNAL_USER_OPERATION_FAILED_CAUSE_EXTERNAL_USER = 10961

        /**
         * The VIP-level and charm-level ban codes are consecutive, but each is separate.
         */
        const val EXTERNAL_BAN_USER_VIP_LEVEL_MORE_THEN_3 = 10962
        const val EXTERNAL_BAN_USER_CHARM_LEVEL_MORE_THEN_20 = 10963

        //外来用户与自己 VIP等级大于3 禁言
        const val EXTERNAL_USER_BE_BANED = 10166

        //外来用户与自己 VIP 4级及4级以上禁麦
        const val EXTERNAL_USER_BE_BANED_MICROPHONE = 10990

        //用户VIP 4级及4级以上 无法再添加黑名单
        const val EXTERNAL_USER_ADD_BLACK_LIST_FAILED_CAUSE_VIP4 = 10735

        //商品已下架
        const val REMOVED_FROM_SHELVES = 10706

        //用户勋章等级不够
        const val USER_MEDALS_USER_VIP_EXPIRED = 10748

        //用户勋章已经过期
        const val USER_MEDALS_EXPIRED = 10749

        //富豪等级不足无法执行操作
        const val USER_WEALTH_LEVEL_DOES_NOT_MEET = 11002

        //用户的 VIP 等级不符合要求
        const val USER_VIP_LEVEL_DOES_NOT_MATCH = 10741

        //未完成禁止追踪，无法完成追踪
        const val USER_VIP_NOT_ENOUGH_TO_FORBID_TRACKING = 10742

        //工会加入主播满
        const val USER_JOIN_AGENCY_MEMBER_FULL = 10708

        const val LORRADOR_GAME_USER_HAS_GAME_RUNNING = 40004     //用户已开始游戏

        const val LORRADOR_GAME_MODE_OR_PARAM_NOT_CONFIG_ERROR = 40005         //游戏未配置

        /**
         * A game that has ended can come back as this code or as LORRADOR_GAME_OVER (10030). Both
         * need handling.
         */
        const val LORRADOR_GAME_IS_OVER = 40002                   //游戏已结束

        const val LORRADOR_GAME_TYPE_NOT_FOUND = 40000                        //游戏未开放

        const val LORRADOR_GAME_NOT_IN_GAME = 40010                           //用户未在游戏开始时所在的麦位

        /**
         * The player count here can drop to 1 or 0.
         */
        const val LORRADOR_GAME_PLAYERS_INVALID = 40013                       //游戏人数无效，有房间人数变成1人，或0人

        const val LORRADOR_GAME_APP_VERSION_INVALID = 40014                   //游戏中的用户版本过低，游戏无法开始

        //动态匹配参数错误
        const val LORRADOR_GAME_MATCH_GOLD_MISMATCH = 10642

        const val LORRADOR_GAME_OVER = 10030

        // 余额不足返回错误码
        const val USER_INSUFFICIENT_BALANCE_CRYSTAL = 10645

        // 房间开始游戏时 房主与房间内人数不足
        const val LORRADOR_ROOM_PLAYERS_INSUFFICIENT_BALANCE_CRYSTAL = 40016

        //匹配失败
        const val LORRADOR_GAME_MATCH_OPERATION_FAILED = 11575

        // 用户钻石不足
        const val LORRADOR_ROOM_USER_INSUFFICIENT_BALANCE_CRYSTAL = 40017

        // IM 接口请求成功关键字
        const val IM_SUCCESS = 0
    }
}
