/*
 * Carries the source type and list position for a user request; by default the source is OTHER and
 * the position is -2.
 */
package com.elronor.wego_core.user.bean

data class RequestUserTTParam(
    val userSourceType: UserSourceType = UserSourceType.OTHER,
    val position: Int = -2,
) {

    companion object {

        /**
         * 初始化 P2P 类型的请求参数
         */
        fun initP2PTTParam(position: Int): RequestUserTTParam {
            // P2P requests keep the caller's position instead of -2.
            return RequestUserTTParam(
                UserSourceType.P2P,
                position
            )
        }

    }
}
