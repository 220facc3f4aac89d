/*
 * Shows a user's profile page, opened on the route "/user/activity/info" with a "userId" string,
 * and serves both the signed-in user's own page and other users' pages. initiate decides whether
 * the page is the user's own, asks the cores for user and relationship data, subscribes to events,
 * and asks the presenter for gift walls, gift ranking, game records, agency and medals. Results
 * come back through the IUserMvpView overrides, which fill the child views in the binding.
 * userInfo is the shared state: a matching UserInfo event sets it, and the follow, chat, room,
 * avatar and block handlers do nothing until it is set. onBindView must run before initiate,
 * because initiate and every later callback read the lateinit _binding.
 */
package com.elronor.wego_user.activity.info

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import banner.BannerDelegate
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.lanvovo.core.event.CoreManager
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.opensource.svgaplayer.SVGACallback
import com.qiniu.android.utils.ContextGetter
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.release
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setSimpleListener
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_component.service.netease.NetEaseServiceProvider
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_component.widget.agency.UserAgencyViewDelegate
import com.elronor.wego_component.widget.relationship.UserRelationAvatarViewDelegate
import com.elronor.wego_core.R
import com.elronor.wego_core.agency.Agency
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.frame.bean.RoomRankingItemInfo
import com.elronor.wego_core.frame.bean.external.BandStatusInfo
import com.elronor.wego_core.lorrador.bean.SUDGameRecord
import com.elronor.wego_core.gift.bean.UserGiftWalls
import com.elronor.wego_core.kit.TimeKit
import com.elronor.wego_core.medal.MedalDetailInfo
import com.elronor.wego_core.relationship.core.IRelationshipCore
import com.elronor.wego_core.relationship.event.RelationshipEvent
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_frame.activity.MultiTargetCallback
import com.elronor.wego_user.widget.medal.MedalActionDelegate
import com.elronor.wego_user.widget.mine.MineDelegate
import com.elronor.wego_user.widget.mine.MineBannerViewDelegate
import com.elronor.wego_user.widget.medal.UserCenterMedalsViewDelegate
import com.elronor.wego_user.widget.state.UserStateViewDelegate
import com.elronor.wego_user.widget.track.RoomTrackViewDelegate
import com.elronor.wego_core.netease.bean.ChatSource
import ranking.ContributionListViewDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ActivityUserInfoBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import medals.MedalsDelegate
import mvp.BindPresenter
import rank.RankViewDelegate

/**
 * The class is reached on the same route that userRelationAvatarViewDelegateOnItemSelected uses to
 * open a friend's profile, so pages for different users stack as separate instances of this
 * activity.
 */
@AndroidEntryPoint
@BindPresenter(UserPresenter::class)
@Route(path = "/user/activity/info")
class UserInfoActivity : Hilt_UserInfoActivity<IUserMvpView, UserPresenter>(), IUserMvpView, BannerDelegate, MineDelegate, UserAgencyViewDelegate, RankViewDelegate, MedalActionDelegate,
    MedalsDelegate, MineBannerViewDelegate, ContributionListViewDelegate, UserCenterMedalsViewDelegate,
    UserRelationAvatarViewDelegate, UserStateViewDelegate, RoomTrackViewDelegate {

    /**
     * Declared for ARouter injection under the key "userId". It is read with toLong() in several
     * places, so a value that is not numeric throws NumberFormatException there, and reading it
     * before injection throws because it is lateinit.
     */
    @Autowired(name = "userId")
    lateinit var _userId: String

    val userId: String
        get() = _userId

    /**
     * Set once in initiate and never recomputed. It switches the follow-notice subscriptions, the
     * state view and the report menu button.
     */
    var isSelf: Boolean = false
    /**
     * Stays null until a UserInfo event whose uid matches userId arrives. onFollow, onChat,
     * onClicked, the avatar click and onUserBlackChange all return early while it is null.
     */
    var userInfo: UserInfo? = null

    /**
     * Used only on the user's own page, to decide whether the followed-notice label is visible.
     */
    @Inject
    lateinit var _netEaseService: NetEaseServiceProvider

    /**
     * Used only by onClicked, to enter the room the viewed user is in.
     */
    @Inject
    lateinit var roomFrameService: RoomFrameServiceProvider

    /**
     * Assigned in onBindView, and every view access goes through it.
     */
    lateinit var _binding: ActivityUserInfoBinding
    val binding: ActivityUserInfoBinding get() = _binding

    /**
     * Sets up the page: computes isSelf, sends data requests, registers event receivers, wires
     * view delegates and prepares the two full-screen animation players.
     */
    override fun initiate(bundle: Bundle?) {
        // This is a string comparison. For example, a currentUid of 1001 becomes "1001", which
        // matches a userId of "1001", so the page is the user's own.
        isSelf = userId == CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
        // Nothing is read back from these three calls. The page updates only from the events
        // subscribed below and from the presenter callbacks.
        CoreManager.getCore(IUserCore::class.java).requestUserInfoByVisitors(userId.toLong())
        CoreManager.getCore(IRelationshipCore::class.java).getRelationshipCache(userId.toLong(), true)
        CoreManager.getCore(IRelationshipCore::class.java).getRelationshipListCache(userId.toLong(), true)
        receiveEvent<UserInfo> { info ->
            if (info.uid.toString() != userId) return@receiveEvent
            userInfo = info
            _binding.userStateView.setupUserStateView(info)
        }
        // Each event builds a new handler bound to this activity and invokes it with the event, so
        // the handlers keep no state between events.
        receiveEvent<UserUpdateEvent> { UserInfoUpdateHandler(this@UserInfoActivity)(it) }
        receiveEvent<RelationshipEvent> { RelationshipUpdateHandler(this@UserInfoActivity)(it) }
        receiveEvent<UserGiftWalls> { walls ->
            onGetUserGiftWallsResult(walls)
        }
        // Only the user's own page listens for String and Boolean events. Any String event
        // refreshes the relationship list, and any Boolean event re-checks the followed notice.
        if (isSelf) {
            LogUtil.d("UserInfoActivity.kt-->", "initiate -> 108 -> ")
            receiveEvent<String> {
                CoreManager.getCore(IRelationshipCore::class.java).getRelationshipListCache(userId.toLong(), true)
            }
            receiveEvent<Boolean> {
                _binding.tvFollowedNotify.visible(_netEaseService.onAddedOrUpdatedFriends())
            }
            // Shows the current state right away, so the label is correct before the first Boolean
            // event arrives.
            _binding.tvFollowedNotify.visible(_netEaseService.onAddedOrUpdatedFriends())
        }

        _binding.mineBannerView.delegate = this
        // The follow and chat state view is shown only when viewing someone else.
        _binding.userStateView.visible(!isSelf)
        _binding.userStateView._delegate = this
        // Each request's result arrives later through the matching on...Result override in this
        // class.
        mvpPresenter.getUserGiftWalls(flag = true, queryUid = userId)
        mvpPresenter.getUserReceiveGiftRanking("2", userId)
        mvpPresenter.getLorradorGameRecordDetails(userId)
        mvpPresenter.getUserAgencyInfo(userId)
        mvpPresenter.getMedalDetailListInfo(userId, 1, 100)
        _binding.userGiftWallView.userId = userId
        _binding.userRankView._delegate = this
        backBtn(_binding.toolbar)
        // The menu of report / block (and, for an admin, the moderation entries, whose related
        // information runs the band-status check).
        _binding.toolbar.setOnRightImgBtnClickListener { MultiTargetCallback(this, 0).onMenuClick() }
        // The button is hidden on the user's own profile, so the menu only opens for other users.
        _binding.toolbar.setRightImageBtnVisibility(if (isSelf) View.GONE else View.VISIBLE)
        // The click handler is attached only when the binding exposes this view.
        _binding.avatarImageView?.let { avatarView ->
            avatarView.setOnClickListener {
                val avatarSmall = userInfo?.avatar
                // Nothing opens until userInfo has loaded with a non-empty avatar.
                if (!avatarSmall.isNullOrEmpty()) {
                    val rect = Rect()
                    // Records the thumbnail's on-screen bounds so BigAvatarActivity receives where
                    // the small avatar sits.
                    avatarView.getGlobalVisibleRect(rect)
                    BigAvatarActivity.startActivity(this, rect, avatarSmall)
                }
            }
        }
        _binding.userAgencyView._delegate = this
        _binding.userMedalsGridView._delegate = this
        // Of the four SVGA callbacks, only onFinished acts: it hides the player once playback
        // ends, so it does not cover the page.
        _binding.fullScreenSvgaImageView.callback = object : SVGACallback {
            override fun onStep(frame: Int, percentage: Double) {

            }

            override fun onPause() {

            }

            override fun onFinished() {
                if (_binding.fullScreenSvgaImageView.visibility != View.GONE) {
                    _binding.fullScreenSvgaImageView.setGone()
                }
            }

            override fun onRepeat() {

            }

        }
        val animView = _binding.fullScreenVapImageView
        // Plays each animation once, cropped to fill the view.
        animView.setLoop(1)
        animView.setScaleType(ScaleType.CENTER_CROP)
        animView.enableVersion1(true)
        // The player reports from its own thread, so visibility changes go through the UI thread
        animView.setAnimListener(object : IAnimListener {
            // Returning true accepts the configuration the player read, so playback goes on.
            override fun onVideoConfigReady(config: AnimConfig): Boolean {
                return true
            }

            override fun onVideoStart() {
                runOnUiThread { animView.setVisible() }
            }

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

            }

            override fun onVideoComplete() {
                runOnUiThread { animView.setGone() }
            }

            override fun onVideoDestroy() {

            }

            // Failures are only logged, and the view's visibility is left as it was.
            override fun onFailed(errorType: Int, errorMsg: String?) {
                LogUtil.d("UserInfoActivity.kt-->", "[onFailed] :: errorType -> $errorType, errorMsg -> $errorMsg")
            }
        })
        // Both full-screen players start hidden. The listeners above show the VAP player when a
        // video starts and hide either player when its playback ends.
        lifecycleScope.launch {
            _binding.fullScreenSvgaImageView.setGone()
            _binding.fullScreenVapImageView.setGone()
        }
        val tabSwitchConfigure = DemoCache.readTabSwitchConfigure()
        // A missing configuration counts as "not disabled", so the game view is shown.
        if (tabSwitchConfigure?.isLudoGameDisable() ?: false) {
            _binding.mineGameView.setGone()
        } else {
            _binding.mineGameView.setVisible()
        }
    }

    /**
     * Inflates the layout and stores the binding. Everything else in the class depends on this
     * running first.
     */
    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = ActivityUserInfoBinding.inflate(layoutInflater)
        return _binding.root
    }

// 用户拉黑状态改变
override fun onUserBlackChange(inBooked: Boolean, sessionId: Int) {
    // Returns silently if the user or the blacklist info is not loaded yet.
    val target = userInfo ?: return
    val blackListInfo = target.blackListInfo ?: return
    blackListInfo.inBlacklist = inBooked
    // Writes the changed blacklist flag back to the user cache.
    CoreManager.getCore(IUserCore::class.java).saveUserInfoCache(target, true)
    // Blocking a user who is followed reuses onModifyUserAttentionStateResult, which flips
    // attention from true to false and redraws the state view. The userId argument there is not
    // read.
    if (inBooked && userInfo?.attention == true) {
        onModifyUserAttentionStateResult(userId)
    }
}

    override fun onGetUserGiftWallsResult(userGiftWalls: UserGiftWalls?) {
        // The list is copied into a new ArrayList for the view, and a null wall or a null array
        // reaches the view as null.
        _binding.userGiftWallView.setupUserCenterGiftWallView(
            userGiftWalls?.displayGiftVoArrays?.let { it ->
                ArrayList(it)
            }
        )
    }

    override fun onGetUserMedalDetailListInfoResult(list: List<MedalDetailInfo>?) {
        // A null or empty list leaves the grid as it was, rather than clearing it.
        if (list.isNullOrEmpty()) {
            return
        }
        _binding.userMedalsGridView.setupUserCenterMedalsView(list)
    }

    override fun onGetLorradorGameRecordDetailsResult(list: List<SUDGameRecord>?) {
        // Entries are sorted by game type value, ascending. A null list is passed on as null.
        _binding.mineGameView.setupMineGameView(list?.sortedBy { it.type.value })
    }

    /**
     * This does not read the server's answer. It inverts the local flag, so a value of true
     * becomes false, and then redraws the state view. Calling it twice restores the original
     * state.
     */
    override fun onModifyUserAttentionStateResult(sessionId: String) {
        userInfo?.run {
            // 切换关注状态
            attention = !attention
            _binding.userStateView.setupUserStateView(this)
        }
    }

    /**
     * Shows a modal tips dialog that only its confirm button can close, because setCancelable is
     * false.
     */
    override fun showTipsDialog(msg: String) {
        val title = getString(R.string.tip_tips)
        val sureText = getString(com.elronor.wego_component.R.string.confirm)
        // Guards against dismissing the dialog twice
        var isDismissed = false
        // build prepares the dialog and show(this) displays it over this activity.
        CustomDialog.build(object : OnBindView<CustomDialog>(com.elronor.wego_component.R.layout.dialog_layout_tips) {
            override fun onBind(dialog: CustomDialog, v: View) {
                v.findViewById<TextView>(com.elronor.wego_component.R.id.tv_title)?.text = title
                v.findViewById<TextView>(com.elronor.wego_component.R.id.tv_content)?.text = msg
                v.findViewById<TextView>(com.elronor.wego_component.R.id.tv_sure)?.run {
                    text = sureText
                    setOnClickListener {
                        if (!isDismissed) {
                            isDismissed = true
                            dialog.dismiss()
                        }
                    }
                }
            }
        })
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                // A dismissal from any path sets the flag, so a later confirm click does nothing.
                override fun onDismiss(dialog: CustomDialog) {
                    isDismissed = true
                }
            })
            .setMaskColor(ContextCompat.getColor(this, com.elronor.wego_component.R.color.black60))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
            .show(this)
    }

    override fun onGetUserAgencyInfoResult(agency: Agency?, isTransfer: Boolean) {
        // The agency view is refreshed on every result. Navigation to the details page happens
        // only when isTransfer is true and an agency exists.
        _binding.userAgencyView.setupUserAgencyView(agency)
        if (isTransfer && agency != null) {
            ARouter.getInstance()
                .build("/user/activity/agency/details")
                .withParcelable("agency", agency)
                .navigation()
        }
    }

    override fun onGetContributionSupporterListResult(list: List<RoomRankingItemInfo>?) {
        // Only the first ranking entry's weekTopList is shown. An empty or null list gives
        // getOrNull(0) a null, which is passed to the view.
        _binding.userRankView.setupContributionListView(
            list?.getOrNull(0)?.weekTopList
        )
    }

    // region -> UserAgencyViewDelegate
    override fun userAgencyViewDelegateOnSelected() {
        // The wait dialog is shown before the request, and this call passes true as an extra
        // argument that the initial request in initiate leaves out.
        showWaitDialog()
        mvpPresenter.getUserAgencyInfo(userId, true)
    }
    // endregion

    // region -> 「UserRelationAvatarViewDelegate」

    override fun userRelationAvatarViewDelegateOnItemSelected(friendId: Long?) {
        // Opens a new instance of this same profile route with the friend's id as userId.
        ARouter.getInstance().build("/user/activity/info")
            .withString("userId", friendId.toString())
            .navigation()
    }
// endregion

    override fun onCheckBandStatusResult(bandStatusInfo: BandStatusInfo?) {
        // isClear is true when the info is null, the list is null or the list is empty. For
        // example, an informationVos of [] gives the "normal" status text.
        val isClear = bandStatusInfo?.informationVos?.isNotEmpty() != true
        // The IP address is formatted even when it is null, and it is always the last line of the
        // message.
        val related_ip_address = getString(
            R.string.admin_related_info_ip_address,
            bandStatusInfo?.ipAddress
        )
        val content = StringBuilder()
        if (isClear) {
            content
                .append(
                    getString(
                        R.string.admin_related_info_status,
                        getString(R.string.admin_related_info_status_normal)
                    )
                )
                .append("\n")
                .append(related_ip_address)
                .append("\n")
            val title = getString(R.string.admin_related_info_title)
            val message = content.toString()
            val sureText = getString(com.elronor.wego_component.R.string.confirm)
            // Guards against dismissing the dialog twice
            var isDismissed = false
            // This CustomDialog.show overload takes only the view binder, and the settings after
            // it are chained onto the returned dialog.
            CustomDialog.show(object : OnBindView<CustomDialog>(com.elronor.wego_component.R.layout.dialog_scroll_layout_tips) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    v.findViewById<TextView>(com.elronor.wego_component.R.id.tv_title)?.text = title
                    v.findViewById<TextView>(com.elronor.wego_component.R.id.tv_content)?.text = message
                    v.findViewById<TextView>(com.elronor.wego_component.R.id.tv_sure)?.run {
                        text = sureText
                        setOnClickListener {
                            if (!isDismissed) {
                                isDismissed = true
                                dialog.dismiss()
                            }
                        }
                    }
                }
            })
                .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                    override fun onDismiss(dialog: CustomDialog) {
                        isDismissed = true
                    }
                })
                .setMaskColor(ContextCompat.getColor(ContextGetter.applicationContext(), com.elronor.wego_component.R.color.black60))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
        } else {
            // Each ban or mute record adds a status line, a reason line and an end-time line, and
            // a blank line separates the records. For example, two records give two three-line
            // blocks before the IP line.
            bandStatusInfo?.informationVos?.forEach {
                val status = getString(
                    R.string.admin_related_info_status,
                    it.getBanStatueStr(this@UserInfoActivity)
                )
                // A missing blockEndTime is formatted as 0L with the pattern "yyyy-MM-dd
                // HH:mm:ss".
                val blockEndTime = getString(
                    R.string.admin_related_info_time_value,
                    TimeKit.getDateTimeStrByMoscow(
                        it.blockEndTime ?: 0L,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                )
                // isBanAccount picks the block wording for the reason and end-time strings, and
                // false picks the mute wording.
                val s = if (it.isBanAccount)
                    R.string.admin_related_info_block_reason
                else
                    R.string.admin_related_info_mute_reason
                val s1 = if (it.isBanAccount)
                    R.string.admin_related_info_block_end_time
                else
                    R.string.admin_related_info_mute_end_time
                content.append(status)
                    .append("\n")
                    .append(
                        getString(
                            s,
                            it.reason
                        )
                    )
                    .append("\n")
                    .append(
                        getString(
                            s1,
                            blockEndTime
                        )
                    )
                    .append("\n\n")
            }

            // The IP line is appended after all records, so it comes last, as in the clear case.
            val message = content
                .append(related_ip_address)
                .append("\n").toString()
            val title = getString(R.string.admin_related_info_title)
            val sureText = getString(com.elronor.wego_component.R.string.confirm)
            // Guards against dismissing the dialog twice
            var isDismissed = false
            CustomDialog.show(object : OnBindView<CustomDialog>(com.elronor.wego_component.R.layout.dialog_scroll_layout_tips) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    v.findViewById<TextView>(com.elronor.wego_component.R.id.tv_title)?.text = title
                    v.findViewById<TextView>(com.elronor.wego_component.R.id.tv_content)?.text = message
                    v.findViewById<TextView>(com.elronor.wego_component.R.id.tv_sure)?.run {
                        text = sureText
                        setOnClickListener {
                            if (!isDismissed) {
                                isDismissed = true
                                dialog.dismiss()
                            }
                        }
                    }
                }
            })
                .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                    override fun onDismiss(dialog: CustomDialog) {
                        isDismissed = true
                    }
                })
                .setMaskColor(ContextCompat.getColor(ContextGetter.applicationContext(), com.elronor.wego_component.R.color.black60))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
        }
    }

    /**
     * The state view's follow button: follows, or unfollows when already following;
     * onModifyUserAttentionStateResult then flips the shown state.
     */
    override fun onFollow() {
        // Nothing happens before userInfo loads. The current attention value is sent so the
        // presenter can tell whether to follow or unfollow.
        val info = userInfo ?: return
        showWaitDialog()
        mvpPresenter.modifyUserAttentionState(userId, info.attention)
    }

    /**
     * The room-track view (shown while the user is in a room) enters that room.
     */
    override fun onClicked() {
        val info = userInfo ?: return
        // All three room fields must be present. If any is null, the click is ignored.
        val roomUid = info.inRoomUid ?: return
        val roomType = info.inRoomType ?: return
        roomFrameService.launch(roomUid, roomType)
    }

    /**
     * The state view's chat button opens the private chat with this user.
     */
    override fun onChat() {
        val info = userInfo ?: return
        // The chat opens with this user's id as sessionId, their nickname, and the UN_KNOW chat
        // source.
        ARouter.getInstance().build("/netease/activity/privacy/session")
            .withString("sessionId", userId)
            .withString("userNick", info.nick)
            .withInt("chatSource", ChatSource.UN_KNOW.source)
            .navigation()
    }

override fun onDestroy() {
    super.onDestroy()
    // Detaching the callback and the listener before releasing and stopping keeps the players from
    // calling back into this destroyed activity.
    _binding.fullScreenSvgaImageView.callback = null
    _binding.fullScreenSvgaImageView.release()
    _binding.fullScreenVapImageView.setAnimListener(null)
    _binding.fullScreenVapImageView.stopPlay()
}

override fun onResume() {
    super.onResume()
    // The medals list is told it is visible only while the activity is resumed, and onPause
    // reverses this.
    _binding.userMedalsListView.onVisibleStateChanged(true)
}

override fun onPause() {
    super.onPause()
    _binding.userMedalsListView.onVisibleStateChanged(false)
}
}
