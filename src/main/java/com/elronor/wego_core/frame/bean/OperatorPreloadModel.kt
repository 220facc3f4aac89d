/*
 * Bundles a UserInfo with two flags. init only reorders its arguments, taking the user first, and
 * forwards them to the constructor.
 */
package com.elronor.wego_core.frame.bean

import com.elronor.wego_core.user.bean.UserInfo

data class OperatorPreloadModel(val isSameCountry: Boolean, val isUserAdmin: Boolean, val userInfo: UserInfo) {
  companion object {
    fun init(userInfo: UserInfo, isSameCountry: Boolean, isUserAdmin: Boolean) = OperatorPreloadModel(
        isSameCountry,
        isUserAdmin,
        userInfo
    )
  }
}
