/*
 * Reads and saves UserInfo through the shared database's UsersDao. Async work is launched with
 * launchIo in a MainScope-backed scope, and any error goes to one handler that logs it. Async
 * query results move to Dispatchers.Main before the callback runs.
 */
package com.elronor.wego_core.room.core.users

import com.lanvovo.core.event.AbstractBaseCore
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.ext.launchIo
import com.elronor.wego_core.room.core.helper.RoomDatabaseHelper
import com.elronor.wego_core.room.manager.UsersDao
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.drake.channel.sendEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext

class RoomCoreUsersImpl : AbstractBaseCore(), IRoomUsersCore, CoroutineScope by MainScope() {

  /**
   * Reading _database here builds the lazy database when this core is constructed.
   */
  private val _userDao: UsersDao = RoomDatabaseHelper._database.usersDao()

  private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
    /**
     * 异常处理
     */
    LogUtil.d(TAG, "error msg : ${throwable.message}")
    throwable.printStackTrace()
  }

  override fun asyncQueryUsers(uid: Long, onResult: ((UserInfo?) -> Unit)) {
    launchIo(coroutineExceptionHandler) {
      val userInfo = _userDao.queryUsersByUid(uid)
      withContext(Dispatchers.Main) {
        onResult(userInfo)
      }
    }
  }

  /**
   * Blocks the calling thread; this works on the main thread because the builder allows
   * main-thread queries.
   */
  override fun syncQueryUsers(uid: Long): UserInfo? = _userDao.queryUsersByUid(uid)

  override fun saveDetailUserInfo(userInfo: UserInfo, isUpdate: Boolean) {
    launchIo(coroutineExceptionHandler) {
      val updateResult = _userDao.insert(userInfo)
      LogUtil.d(TAG, "saveDetailUserInfo --> saveDetailUserInfo $updateResult.")
      // For uid 42, an insert result of 42 with isUpdate true sends the event; any other result,
      // or isUpdate false, sends nothing.
      if (isUpdate && updateResult == userInfo.uid) {
        sendEvent(UserUpdateEvent.init("USER_INFO_REQUEST", userInfo), null)
      }
    }
  }

  companion object {
    private const val TAG = "RoomCoreUsersImpl"
  }

}
