/*
 * Applies user update events to the views of the given UserInfoActivity, and only when the event
 * belongs to the user that screen shows. invoke switches on the event's type string. A full info
 * update redraws the profile, banner, state, medals and room track. A request result redraws a
 * smaller set of views. A reset event asks IUserCore to fetch the user again. A gift wall edit
 * redraws the wall or asks the presenter to reload it. Both info branches store the new UserInfo
 * in activity.userInfo, which later events read again.
 */
package com.elronor.wego_user.activity.info

import coil.load
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.widget.vip.bindUserName
import com.elronor.wego_core.user.bean.PrivatePhoto
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.user.event.UserUpdateEvent

class UserInfoUpdateHandler(private val activity: UserInfoActivity) {
    suspend operator fun invoke(event: UserUpdateEvent) {
        when (event.type) {
            "USER_INFO_UPDATE" -> {
                // A null userInfo gives the string "null" here, which does not match a numeric
                // userId, so such events also return early.
                val userInfo: UserInfo = event.userInfo.takeIf { it?.uid.toString() == activity.userId } ?: return
                activity.binding.run {
                    // This call receives the previous activity.userInfo and the new one. It must
                    // run before the next line replaces the stored value.
                    userAvatarImageView.loadUserHeaderWear(activity.userInfo, userInfo)

                    activity.userInfo = userInfo
                    tvNickname.bindUserName(userInfo.vipLevel.vipGrade, userInfo.nick)

                    tvId.setupData(userInfo)

                    tvVisitorsCount.text = userInfo.visitors.toString()
                    tvFollowingCount.text = userInfo.followNum.toString()
                    tvFollowedCount.text = userInfo.fansNum.toString()

                    nationalFlagImageView.load(userInfo.countryInfo?.countryIcon)

                    userGenderBackgroundTextView.setupUserGenderView(userInfo.gender, userInfo.age)

                    // Without private photos the avatar is shown as the only banner item
                    mineBannerView.bannerList = if (userInfo.privatePhoto.isNullOrEmpty()) {
                        // The banner gets a single item built from the avatar.
                        mutableListOf(PrivatePhoto(1, userInfo.avatar))
                    } else {
                        userInfo.privatePhoto
                    }
                    // The list is read now, but refreshData is queued with post, so it runs on the
                    // view's message queue after this block ends.
                    val bannerList = mineBannerView.bannerList
                    mineBannerView.post {
                        mineBannerView.refreshData(bannerList)
                    }

                    userStateView.setupUserStateView(userInfo)

                    userDescContentTextView.text = userInfo.userDesc
                    userDescContentTextView.visible(!userInfo.userDesc.isNullOrEmpty())

                    vipLevelImageView.setupVipIconImageView(userInfo.vipDetailsInfo)

                    wealthLevelIconImageView.setupData(userInfo.experLevelPic)

                    charmLevelIconImageView.setupData(userInfo.charmLevelPic)

                    userVipShouldersImageView.load(userInfo.vipDetailsInfo?.personalHomepageShouldersUrlNew)
                    userVipBackgroundImageView.load(userInfo.vipDetailsInfo?.personalHomepageUrlNew)

                    userMedalsListView.setupMedalWearsInfo(userInfo)

                    // The room track view is updated only on another user's profile.
                    if (!activity.isSelf) {
                        roomTrackView.apply {
                            // A null allowTrack counts as allowed. A user in a room with
                            // allowTrack null shows the view, and one with allowTrack false hides
                            // it.
                            val isBound = userInfo.isUserInRoom() && (userInfo.allowTrack ?: true)
                            this.visible(isBound)

                            // The delegate is set whenever the view is updated, even when it is
                            // hidden.
                            delegate = activity
                        }
                    }
                }
            }

            "USER_INFO_REQUEST" -> {
                // Same uid check as above. This branch leaves the banner, state view, medals and
                // room track as they are.
                val userInfo = event.userInfo.takeIf { it?.uid.toString() == activity.userId } ?: return

                activity.binding.run {
                    // As above, the old userInfo is passed before it is replaced two lines below.
                    userAvatarImageView.loadUserHeaderWear(activity.userInfo, userInfo)

                    activity.userInfo = userInfo
                    tvNickname.bindUserName(userInfo.vipLevel.vipGrade, userInfo.nick)

                    tvId.setupData(userInfo)

                    tvVisitorsCount.text = userInfo.visitors.toString()
                    tvFollowingCount.text = userInfo.followNum.toString()
                    tvFollowedCount.text = userInfo.fansNum.toString()

                    nationalFlagImageView.load(userInfo.countryInfo?.countryIcon)

                    userGenderBackgroundTextView.setupUserGenderView(userInfo.gender, userInfo.age)

                    userDescContentTextView.text = userInfo.userDesc
                    userDescContentTextView.visible(!userInfo.userDesc.isNullOrEmpty())

                    vipLevelImageView.setupVipIconImageView(userInfo.vipDetailsInfo)

                    wealthLevelIconImageView.setupData(userInfo.experLevelPic)
                    charmLevelIconImageView.setupData(userInfo.charmLevelPic)

                    userVipShouldersImageView.load(userInfo.vipDetailsInfo?.personalHomepageShouldersUrlNew)
                    userVipBackgroundImageView.load(userInfo.vipDetailsInfo?.personalHomepageUrlNew)
                }
            }

            "TYPE_USER_INFO_RESET_UPDATE" -> {
                val userResetInfo = event.userResetInfo
                // The reset is acted on only when it has a uid and that uid matches this profile.
                if (userResetInfo != null && userResetInfo.uid.toString() == activity.userId) {
                    val core = CoreManager.getCore(IUserCore::class.java)
                    // Asks for fresh data for this profile's user.
                    core.requestUserInfo(activity.userId.toLong())
                }
            }
            "USER_GIFT_WALL_EDIT_UPDATE" -> {
                // Another user's gift wall leaves this profile's wall as it is.
                if (event.uid.toString() != activity.userId) return
                LogUtil.d("UserInfoActivity.kt-->", "onReceiveUserUpdateEvent -> 183 -> ")
                this.activity.binding.run {
                    // The event's list is shown first, even when it is null or empty.
                    userGiftWallView.setupUserCenterGiftWallView(list = event.displayGiftVoArrays)
                    val displayGiftVoArrays = event.displayGiftVoArrays;

                    // With no gift data in the event, the presenter is asked to load the walls for
                    // this profile's user instead.
                    if (displayGiftVoArrays.isNullOrEmpty()) {
                        this@UserInfoUpdateHandler.activity.mvpPresenter.getUserGiftWalls(
                            flag = true, queryUid = this@UserInfoUpdateHandler.activity.userId
                        )
                    } else {
                        // When the event has gift data, the wall is set from that list.
                        userGiftWallView.setupUserCenterGiftWallView(displayGiftVoArrays)
                    }
                }
            }
        }
    }
}
