/*
 * Pairs the role values that each RTC platform uses for one logical role, with fixed anchor and
 * audience instances.
 */
package com.elronor.wego_core.manager.rtc.bean

data class RtcRole(
    /**
     * 声网平台的角色值.
     */
    val agoraRole: Int,

    /**
     * 腾讯平台的角色值.
     */
    val tencentRole: Int
) {

    companion object {
        /**
         * 主播连麦.
         */
        @JvmStatic
        val anchor = RtcRole(1, 20)

        /**
         * 观众身份.
         */
        @JvmStatic
        val audience = RtcRole(2, 21)
    }

}
