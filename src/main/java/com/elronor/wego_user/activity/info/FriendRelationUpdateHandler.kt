/*
 * Reacts to friend-relation events for a UserInfoActivity by changing the followed-notice view and
 * queuing a user-info refresh. The event's type string picks the branch, and each branch works
 * directly on the activity's binding.
 */
package com.elronor.wego_user.activity.info

import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.alarm.RefreshUserInfoManager
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_core.netease.event.FriendRelationUpdateEvent

class FriendRelationUpdateHandler(private val activity: UserInfoActivity) {

    suspend fun onReceiveFriendRelationEvent(event: FriendRelationUpdateEvent) {
        // Types are matched as exact strings, and any other type passes through with no effect.
        when (event.type) {
            "FRIEND_ADDED_OR_UPDATED_CLICKED" -> {
                LogUtil.d("UserInfoActivity.kt-->", "onReceiveFriendRelationEvent -> 339 -> ")
                // The clicked variant only hides the notice and queues no refresh.
                activity._binding.tvFollowedNotify.setGone()
            }

            "FRIEND_ADDED_OR_UPDATED" -> {
                LogUtil.d("UserInfoActivity.kt-->", "onReceiveFriendRelationEvent -> 333 -> ")
                // An addition or update shows the notice and also queues a user-info refresh.
                activity._binding.tvFollowedNotify.setVisible()
                // 个人中心刷新
                RefreshUserInfoManager.addWork()
            }

            "FRIEND_DELETED" -> {
                // A deletion only queues a refresh and leaves the notice's visibility as it was.
                LogUtil.d("UserInfoActivity.kt-->", "onReceiveFriendRelationEvent -> 344 -> ")
                // 个人中心刷新
                RefreshUserInfoManager.addWork()
            }
        }
    }
}
