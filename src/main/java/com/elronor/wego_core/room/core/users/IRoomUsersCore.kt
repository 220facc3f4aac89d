/*
 * Declares uid-keyed UserInfo lookups, in callback and blocking forms, plus a save operation.
 */
package com.elronor.wego_core.room.core.users

import com.lanvovo.core.event.IBaseCore
import com.elronor.wego_core.user.bean.UserInfo

interface IRoomUsersCore : IBaseCore {

  fun asyncQueryUsers(uid: Long, onResult: ((info: UserInfo?) -> Unit) = {})

  fun saveDetailUserInfo(info: UserInfo, isNotify: Boolean = false)

  fun syncQueryUsers(uid: Long): UserInfo?

}
