/*
 * Carries a user-info change as a type string plus a uid, with optional payload fields whose
 * meaning depends on the type. The companion factories fix which fields each case fills: a full
 * UserInfo, an error message, a P2P cache refresh marked by headwearUpdate or draftChange, a
 * gift-wall list, or reset data. Subscribers branch on type first and then on the flags.
 */
package com.elronor.wego_core.user.event

import com.elronor.wego_core.gift.bean.UserGiftWallsGift
import com.elronor.wego_core.im.bean.user.UserResetInfo
import com.elronor.wego_core.user.bean.RequestUserTTParam
import com.elronor.wego_core.user.bean.UserInfo

/**
 * 用户信息更新
 */
data class UserUpdateEvent(
        val type: String,
        val uid: Long,
        val userInfo: UserInfo? = null,
        val errorMessage: String? = null,
        var requestUserTTParam: RequestUserTTParam? = null,
        var headwearUpdate: Boolean = false,
        var draftChange:Boolean = false,
        val displayGiftVoArrays: MutableList<UserGiftWallsGift>? = null,
        val userResetInfo: UserResetInfo? = null
) {

    /**
     * 仅仅是请求
     *
     * @return whether is request only, which doesn't has [userInfo].
     */
    fun isUserInfoRequest(): Boolean {
        return TYPE_USER_INFO_REQUEST == type
    }

    /**
     * Compare type against these constants, not against literals, because several values differ
     * from their constant names; for example, TYPE_USER_INFO_REQUEST_FAIL keeps the TYPE_ prefix
     * in its value, while TYPE_USER_INFO_UPDATE does not.
     */
    companion object {
        const val TYPE_USER_INFO_UPDATE_ERROR = "USER_INFO_UPDATE_ERROR"//用户信息更新失败error
        const val TYPE_USER_INFO_REQUEST = "USER_INFO_REQUEST"
        const val TYPE_USER_INFO_REQUEST_FAIL = "TYPE_USER_INFO_REQUEST_FAIL"
        const val TYPE_USER_INFO_UPDATE = "USER_INFO_UPDATE"
        const val TYPE_USER_INFO_RESET_UPDATE = "TYPE_USER_INFO_RESET_UPDATE"//用户信息被重置,通知更新必须完善资料的标签
        const val TYPE_P2P_USER_CACHE_UPDATE = "P2P_USER_CACHE_UPDATE"
        const val TYPE_USER_GIFT_WALL_EDIT_UPDATE = "USER_GIFT_WALL_EDIT_UPDATE"
        /**
         * When called with only two arguments, Kotlin picks this overload over the next one,
         * because this one needs no default value.
         */
        fun init(
                type: String,
                userInfo: UserInfo
        ): UserUpdateEvent {
            return UserUpdateEvent(
                    type, userInfo.uid, userInfo
            )
        }

        fun init(
                type: String,
                userInfo: UserInfo,
                requestUserTTParam: RequestUserTTParam? = null
        ): UserUpdateEvent {
            // Same as the two-argument init, but it also attaches requestUserTTParam; all the
            // flags stay false.
            return UserUpdateEvent(
                    type, userInfo.uid, userInfo, null, requestUserTTParam,headwearUpdate = false,
                draftChange = false,displayGiftVoArrays = null,userResetInfo = null
            )
        }

        fun initP2PCacheUser(
                type: String,
                uid: Long,
                requestUserTTParam: RequestUserTTParam? = null
        ): UserUpdateEvent {
            // userInfo stays null here, so the event only signals that the cached entry for uid
            // changed; headwearUpdate is true for every event this factory builds.
            return UserUpdateEvent(
                    type, uid, null, null, requestUserTTParam,headwearUpdate = true
                , draftChange = false,displayGiftVoArrays = null,userResetInfo = null
            )
        }

        fun initUserDraftChange(
                uid: Long
        ): UserUpdateEvent {
            // This reuses TYPE_P2P_USER_CACHE_UPDATE, so only draftChange = true, with
            // headwearUpdate = false, tells this case apart from initP2PCacheUser.
            return UserUpdateEvent(
                    TYPE_P2P_USER_CACHE_UPDATE, uid, null, null, RequestUserTTParam.initP2PTTParam(-1),headwearUpdate = false,draftChange = true,displayGiftVoArrays = null,userResetInfo = null
            )
        }

        fun userGiftWallEditUpdate(
                userId: Long,
                displayGiftVoArrays: MutableList<UserGiftWallsGift>?=null
        ): UserUpdateEvent {
            // displayGiftVoArrays is stored by reference, so later changes to the list are seen by
            // whoever holds the event.
            return UserUpdateEvent(
                TYPE_USER_GIFT_WALL_EDIT_UPDATE, userId, null, null, null,headwearUpdate = false,draftChange = false,displayGiftVoArrays = displayGiftVoArrays,userResetInfo = null
            )
        }

        fun init(
                type: String,
                uid: Long,
                errorMessage: String?
        ): UserUpdateEvent {
            // In the error case userInfo is null, and errorMessage is nullable too, so an error
            // event may carry no text.
            return UserUpdateEvent(
                    type, uid, null, errorMessage, null,headwearUpdate = false,draftChange = false,displayGiftVoArrays = null,userResetInfo = null
            )
        }

        /**
         * uid falls back to 0 because userResetInfo, and so userResetInfo?.uid, may be null,
         * while the event's uid must be a non-null Long.
         */
        fun init(
                type: String,
                userResetInfo: UserResetInfo?

        ): UserUpdateEvent {
            return UserUpdateEvent(
                type, (userResetInfo?.uid ?: 0L), null, null, null,headwearUpdate = false,
                draftChange = false,displayGiftVoArrays = null,userResetInfo = userResetInfo
            )
        }
    }


}
