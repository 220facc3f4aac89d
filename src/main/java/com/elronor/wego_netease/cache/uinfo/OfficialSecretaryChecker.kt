/*
 * Classifies a uid by exact string match against two fixed account ids, so padded or zero-prefixed
 * forms such as " 1012" do not match; for any input, including null or empty, the two methods
 * return opposite results, with empty input counting as not a robot.
 */
package com.elronor.wego_netease.cache.uinfo

import android.text.TextUtils

/**
 * <p>公申校验器</p>
 * <p>专门用于屏蔽
 *  <code>1012 &lt;官方小秘书-Debug模式uid&gt;</code>
 *  以及
 *  <code>100000 &lt;官方小秘书-Release模式uid&gt;</code>
 *  </p>
 */
object OfficialSecretaryChecker {
    private const val UID_SYS_MSG_DEBUG = "1012"
    private const val UID_SYS_MSG = "100000"

    /**
     * 是否是机器人uid
     */
    @JvmStatic
    fun isRobotUid(uid: String?): Boolean {
        if (TextUtils.isEmpty(uid)) {
            return false
        }
        return UID_SYS_MSG_DEBUG == uid || UID_SYS_MSG == uid
    }

    /**
     * 不是机器人uid
     */
    fun isNotRobotUid(uid: String?): Boolean {
        if (TextUtils.isEmpty(uid)) {
            return true
        }
        return !(UID_SYS_MSG_DEBUG == uid || UID_SYS_MSG == uid)
    }
}
