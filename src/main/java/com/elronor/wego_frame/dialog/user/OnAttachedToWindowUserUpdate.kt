/*
 * Refreshes the room user info dialog when this user's profile is requested or updated, then
 * decides which action views the viewer may see. It filters events to the dialog's user and stores
 * the info on the dialog. It then binds the profile views and derives mic and admin permissions
 * from AvRoomDataManager and the logged-in user. For anyone other than the owner, it also starts a
 * follow-state request whose callbacks update the follow button.
 */
package com.elronor.wego_frame.dialog.user

import coil.load
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.widget.vip.bindUserName
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.http.manager.RxNet
import com.elronor.wego_core.kit.addTo
import com.elronor.wego_core.kit.observeOnMainThread
import com.elronor.wego_core.kit.unwrap
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.elronor.wego_framework.params.ParamsProvider
import com.calvenor.android.R
import kotlinx.coroutines.CoroutineScope

/**
 * 用户信息更新 or 用户信息请求成功
 */
internal suspend fun RoomUserInfoDialog.onUpdate(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope, event: UserUpdateEvent) {
    // Other event types are ignored, and a null userInfo or another user's info returns before
    // anything is bound.
    if (event.type != "USER_INFO_REQUEST" && event.type != "USER_INFO_UPDATE") return
    val userInfo = event.userInfo ?: return
    if (userInfo.uid != userId) return
    // This is assigned before any binding, so even the early return further down leaves the dialog
    // holding this info.
    this.userInfo = userInfo

    // Both branches set the avatar and medal list, and hide the loading view.
    if (event.isUserInfoRequest()) {
        binding.userAvatarView.loadUserHeaderWear(null, userInfo)
        binding.userNameTextView.bindUserName(userInfo.vipLevel.vipGrade, userInfo.nick)
        binding.userGenderView.setupUserGenderView(gender = userInfo.gender, number = userInfo.age)
        binding.userCountryFlagImageView.load(userInfo.countryInfo?.countryIcon)
        binding.userIdTextView.setupData(userInfo, 14f)
        binding.vipIconImageView.setupVipIconImageView(item = userInfo.vipDetailsInfo)
        binding.shoulderImageView.setupShoulderImageView(userInfo = userInfo)
        binding.vipBackgroundImageView.load(userInfo.vipDetailsInfo?.personalDataCardUrlNew)
        // Missing experience or charm levels fall back to 0.
        binding.experLevelView.setupData(level = (userInfo.experLevel ?: 0))
        binding.charmLevelView.setupData(level = (userInfo.charmLevel ?: 0))
        binding.loadingView.visible(false)
        binding.medalListView.setupMedalWearsInfo(userInfo, take = 8)

    } else {
        binding.userAvatarView.loadUserHeaderWear(null, userInfo)
        binding.userNameTextView.bindUserName(userInfo.vipLevel.vipGrade, userInfo.nick)
        binding.userGenderView.setupUserGenderView(gender = userInfo.gender, number = userInfo.age)
        binding.userCountryFlagImageView.load(userInfo.countryInfo?.countryIcon)
        binding.userIdTextView.setupData(userInfo, 14f)
        binding.loadingView.visible(false)
        binding.vipIconImageView.setupVipIconImageView(item = userInfo.vipDetailsInfo)
        binding.shoulderImageView.setupShoulderImageView(userInfo = userInfo)
        binding.vipBackgroundImageView.load(userInfo.vipDetailsInfo?.personalDataCardUrlNew)
        binding.medalListView.setupMedalWearsInfo(userInfo, take = 8)
        binding.experLevelView.setupData(level = (userInfo.experLevel ?: 0))
        binding.charmLevelView.setupData(level = (userInfo.charmLevel ?: 0))
    }

    val isOwner = AvRoomDataManager.get().isOwner(userId)

    // 在麦位上且有管理权
    val loginUserInfo = CoreManager.getCore(IUserCore::class.java).syncLoginUserInfo()
    // This is true only when the target is on mic and one of these holds: the target is the owner,
    // the viewer owns the room, the viewer is a room admin and the target is neither room owner
    // nor room manager, or a non-admin viewer is a global or super admin. For example, an admin
    // viewing an on-mic room manager gets false.
    val isOnMic = AvRoomDataManager.get().isOnMic(userId) && (AvRoomDataManager.get().isOwner(userId)
            || AvRoomDataManager.get().isRoomOwner()
            || (if (AvRoomDataManager.get().isRoomAdmin()) {
                !AvRoomDataManager.get().isRoomOwner(userId) && !userInfo.isRoomManager()
            } else {
                (loginUserInfo?.isGlobalAdmin ?: false) || (loginUserInfo?.isSuperAdmin ?: false)
            }))

    // For the owner, only the album divider, the on-mic actions and the admin layout depend on
    // isOnMic; the other action views are hidden.
    if (isOwner) {
        // 是房主
        binding.userActionView.setGone()
        binding.adminActionView.setGone()
        binding.userAlbumView.setupUserAlbumViewDivider(isOnMic)
        binding.onMicActionView.visible(isOnMic)
        binding.muteMicImageView.setGone()
        binding.userExtraActionView.setGone()
        binding.adminActionsLayout.visible(isOnMic)
    } else {
        // 禁言权
        val micAdminLoginUserInfo = CoreManager.getCore(IUserCore::class.java).syncLoginUserInfo()
        // Built with the same expression as isOnMic.
        val isMicAdmin = AvRoomDataManager.get().isOnMic(userId) && (AvRoomDataManager.get().isOwner(userId)
                || AvRoomDataManager.get().isRoomOwner()
                || (if (AvRoomDataManager.get().isRoomAdmin()) {
                    !AvRoomDataManager.get().isRoomOwner(userId) && !userInfo.isRoomManager()
                } else {
                    (micAdminLoginUserInfo?.isGlobalAdmin ?: false) || (micAdminLoginUserInfo?.isSuperAdmin ?: false)
                }))

        // 是否是管理员
        val roomAdminLoginUserInfo = CoreManager.getCore(IUserCore::class.java).syncLoginUserInfo()
        // This is like isOnMic without the on-mic and target-is-owner conditions, so a viewer who
        // owns the room is always treated as an admin here.
        val isRoomAdmin = AvRoomDataManager.get().isRoomOwner()
                || (if (AvRoomDataManager.get().isRoomAdmin()) {
                    !AvRoomDataManager.get().isRoomOwner(userId) && !userInfo.isRoomManager()
                } else {
                    (roomAdminLoginUserInfo?.isGlobalAdmin ?: false) || (roomAdminLoginUserInfo?.isSuperAdmin ?: false)
                })

        binding.userExtraActionView.setVisible()
        binding.userActionView.setVisible()
        binding.userAlbumView.setupUserAlbumViewDivider(true)
        binding.muteMicImageView.visible(isMicAdmin)
        binding.onMicActionView.visible(isOnMic)
        binding.adminActionView.visible(isRoomAdmin)
        // The admin layout shows when any of the three permissions holds.
        binding.adminActionsLayout.visible(isRoomAdmin || isOnMic || isMicAdmin)
        if (isMicAdmin) {
            // 是否禁麦
            val queueInfo =
                AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(userId.toString()) ?: return
            if (queueInfo.micInfo.isMicMute) {
                binding.muteMicImageView.setImageResource(R.drawable.ic_room_user_info_muted)
            } else {
                binding.muteMicImageView.setImageResource(R.drawable.ic_room_user_info_mute)
            }
        }
        // Asks the server whether the logged-in uid follows userId. Results are handled on the
        // main thread, and the subscription is added to the dialog's _compositeDisposable.
        RxNet.get().serverApi.fetchUserLikeStateGet(
                params = ParamsProvider.getDefaultParam().also {
                    it["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
                    it["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
                    it["isLikeUid"] = userId.toString()
                }
        ).unwrap().observeOnMainThread(
                RequestedUserLikeStateOnSuccess(this@onUpdate),
                RequestedUserLikeStateOnError(this@onUpdate)
        ).addTo(_compositeDisposable)
    }
}
