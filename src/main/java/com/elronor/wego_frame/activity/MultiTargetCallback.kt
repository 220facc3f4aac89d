/*
 * Routes callbacks from permission requests, menu, action, item, tab-configuration and selection
 * listeners to one of several screens or widgets, picked by casting target to the type that kind
 * implies. Each branching method reads kind, so the pair given at construction must match: the
 * wrong target type for a kind fails with a ClassCastException at the cast. Most branches read
 * state the target already holds (an entity, presenter, binding or list) and then open a DialogX
 * CustomDialog, navigate through an ARouter path or call the target's presenter. onActionClick and
 * onConfigureTab ignore kind and behave the same for every instance.
 */
package com.elronor.wego_frame.activity

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import coil.load

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.qualerix.androidx.widget.OnActionClickListener
import com.qualerix.androidx.widget.OnItemClickListener
import com.qualerix.androidx.widget.OnMenuClickListener
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.elronor.wego_component.R
import com.elronor.wego_component.dialogX.custom.applyBottomStyle
import com.elronor.wego_component.pictureselector.openPreview
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.frame.bean.BannerActivityQuery
import com.elronor.wego_core.item.BottomItem
import com.elronor.wego_core.item.ItemType
import com.elronor.wego_core.main.live.PrivacyChat
import com.elronor.wego_core.main.live.RoomValue
import com.elronor.wego_core.main.live.SkipType
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.elronor.wego_core.lorrador.bean.SUDMode
import com.elronor.wego_core.uri.BaseUrl
import com.elronor.wego_frame.fragment.frame.AudioRoomDetailsFragment
import com.elronor.wego_frame.fragment.frame.RoomFunctionDismissCallback
import com.elronor.wego_frame.widget.games.GamesBannerView
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_main.activity.MainActivity
import com.elronor.wego_user.activity.agency.UserAgencyDetailsActivity
import com.elronor.wego_user.activity.info.UserOperationDialogBinder
import com.elronor.wego_user.activity.info.UserInfoActivity
import com.elronor.wego_user.widget.mine.MineBannerView
import com.elronor.wego_wallet.banner.ProxyBannerView
import com.elronor.wego_wallet.fragment.CoinsDetailsFragment
import com.caltevex.activity.create.LorradorGameCreateRoomActivity
import com.caltevex.activity.ludo.GameLudoRaceCreateActivity
import com.caltevex.activity.prepare.LorradorGamePrepareActivity
import com.caltevex.adapter.ItemSelectAdapter
import com.caltevex.adapter.OnItemSelectedListener

import lorrador.binding.CreateRoomTabViewBinding
import agency.details.scroll.ShareDialogBinder
import com.elronor.wego_core.moshi.manager.MoshiKit

import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef

import com.blankj.utilcode.util.ColorUtils

/**
 * Shared callback implementation: [target] is the object the callback works on and
 * [kind] selects which of the behaviours of an interface method runs.
 */
class MultiTargetCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : OnPermissionCallback, OnMenuClickListener, OnActionClickListener, OnItemClickListener,
    TabLayoutMediator.TabConfigurationStrategy, OnItemSelectedListener {

    /**
     * Kind 2 opens a bottom share sheet for the agency shown by UserAgencyDetailsActivity. Any
     * other kind builds the operation menu for the user shown by UserInfoActivity.
     */
    override fun onMenuClick() {
        when (kind) {
            2 -> {
                val activity = target as UserAgencyDetailsActivity
                val agencyEntity = activity._agency
                // The same IntRef instance goes to both the share binder and the dismiss callback,
                // so whatever the binder writes into it is visible to the callback when the dialog
                // closes.
                val ref = IntRef()
                val layoutResId: Int = R.layout.dialog_layout_share_other_app
                // Here the static show() comes first, and the bottom style, lifecycle callback,
                // mask and cancelable settings are applied to the dialog it returns. The user menu
                // below uses build() and show(activity) instead.
                CustomDialog
                    .show(ShareDialogBinder(ref, layoutResId, 0))
                    .applyBottomStyle()
                    .setDialogLifecycleCallback(
                        RoomFunctionDismissCallback(
                            ref,
                            agencyEntity,
                            activity,
                            1
                        ) as DialogLifecycleCallback<CustomDialog>
                    )
                    .setMaskColor(activity.getColor(R.color.black60))
                    .setCancelable(true)
            }
            else -> {
                val activity = target as UserInfoActivity
                val userInfoUserEntity = activity.userInfo
                // If no user info has been loaded yet, the menu click does nothing.
                if (userInfoUserEntity != null) {
                    // Admins get the moderation list, and everyone else gets only Report plus
                    // Block or CancelBlock. Example: a non-admin viewing a user who is already in
                    // the black list sees two items, Report and CancelBlock.
                    val bottomList: MutableList<BottomItem> = if (activity.mvpPresenter.isUserAdmin) {
                        arrayListOf<BottomItem>().apply {
                            //强制下线
                            add(BottomItem(activity.getString(com.elronor.wego_core.R.string.admin_force_offline), ItemType.ForceOffline, com.calvenor.android.R.color.color_ffff4e71))
                            //重置头像
                            add(BottomItem(activity.getString(com.elronor.wego_core.R.string.admin_reset_avatar), ItemType.ResetAvatar))
                            //重置昵称
                            add(BottomItem(activity.getString(com.elronor.wego_core.R.string.admin_reset_name), ItemType.ResetNickname))
                            //相关信息
                            if (activity.mvpPresenter.isSameCountry(userInfoUserEntity)) {
                                // Related information is added only when the presenter says the
                                // viewed user is in the same country, so the admin list holds
                                // either eight or nine items.
                                add(BottomItem(activity.getString(com.elronor.wego_core.R.string.admin_related_infomation), ItemType.RelatedInformation))
                            }
                            //封禁账号
                            add(BottomItem(activity.getString(com.elronor.wego_core.R.string.admin_ban_account), ItemType.UserBan, com.calvenor.android.R.color.color_ffff4e71))
                            //封禁麦位
                            add(BottomItem(activity.getString(com.elronor.wego_core.R.string.admin_ban_microphone), ItemType.UserBanMicrophone, com.calvenor.android.R.color.color_ffff4e71))
                            //封禁消息
                            add(BottomItem(activity.getString(com.elronor.wego_core.R.string.admin_ban_message), ItemType.UserBanMessage, com.calvenor.android.R.color.color_ffff4e71))
                            //举报
                            add(BottomItem(activity.getString(com.elronor.wego_core.R.string.report_user), ItemType.Report))
                            //拉黑
                            add(
                                if (userInfoUserEntity.inUserBlackList()) {
                                    // The last item follows the black-list state, so the same slot
                                    // either lifts or applies the block.
                                    BottomItem(activity.getString(com.elronor.wego_core.R.string.cancel_back_list), ItemType.CancelBlock)
                                } else {
                                    BottomItem(activity.getString(com.elronor.wego_core.R.string.black_people), ItemType.Block)
                                }
                            )
                        }
                    } else {
                        arrayListOf(
                            //举报
                            BottomItem(activity.getString(com.elronor.wego_core.R.string.report_user), ItemType.Report),
                            //拉黑
                            if (userInfoUserEntity.inUserBlackList()) {
                                BottomItem(activity.getString(com.elronor.wego_core.R.string.cancel_back_list), ItemType.CancelBlock)
                            } else {
                                BottomItem(activity.getString(com.elronor.wego_core.R.string.black_people), ItemType.Block)
                            }
                        )
                    }
                    val layoutResId: Int = R.layout.dialog_layout_bottom_list
                    // build() delays display until show(activity), after bottom alignment, mask
                    // and cancelable have been set. The binder receives the item list, layout,
                    // activity and viewed user entity.
                    CustomDialog
                        .build(
                            UserOperationDialogBinder(
                                bottomList,
                                layoutResId,
                                activity,
                                userInfoUserEntity
                            ) as OnBindView<CustomDialog>
                        )
                        .setMaskColor(ColorUtils.getColor(R.color.black60))
                        .setAlign(CustomDialog.ALIGN.BOTTOM_CENTER)
                        .setCancelable(true)
                        .show(activity)
                }
            }
        }
    }

    /**
     * Opens the common web-view route with the agent-creation URL, whatever kind or target this
     * instance holds.
     */
    override fun onActionClick() {
        ARouter.getInstance().build("/webView/activity/common")
            .withString("webUrl", BaseUrl.USER_AGENT_CREATE)
            .navigation()
    }

    /**
     * Kind 1 opens a banner sheet from the games banner, kind 5 previews personal photos, and any
     * other kind acts on a ProxyBannerView banner according to its skip type.
     */
    override fun onItemClick(position: Int) {
        when (kind) {
            1 -> {
                val view = target as GamesBannerView
                val delegate = view.delegate
                // With no delegate the click is ignored. The delegate is cast to
                // AudioRoomDetailsFragment, and its child fragment manager hosts the sheet.
                if (delegate != null) {
                    val childFragmentManager = (delegate as AudioRoomDetailsFragment).childFragmentManager
                    // The clicked position and the whole banner list from the view pager go into
                    // the route. The result is shown only if it is a DialogFragment, and otherwise
                    // nothing appears.
                    val fragment = ARouter.getInstance().build("/webView/dialog/fragment/common")
                        .withInt("position", position)
                        .withParcelableArray("bannerList", (view.binding.gamesBannerViewPager.data as List<BannerActivityQuery>).toTypedArray())
                        .navigation()
                    (fragment as? DialogFragment)?.show(childFragmentManager, "GamesBottomSheetDialogFragment")
                }
            }
            //个人照片列表
            5 -> {
                val view = target as MineBannerView
                // A null photo list does nothing. Otherwise each photo URL becomes a network
                // LocalMedia and the preview opens at the tapped index, so position 2 opens on the
                // third photo.
                view.bannerList?.let { photos ->
                    val totalData = photos.map { photoInfo ->
                        LocalMedia.generateHttpAsLocalMedia(photoInfo.photoUrl)
                    }
                    view.openPreview(position, totalData)
                }
            }
            else -> {
                val view = target as ProxyBannerView
                // data is indexed directly, so position must lie inside the banner list or this
                // throws.
                view.data[position].let { bannerInfo ->
                    when (bannerInfo.skipType) {
                        // A live-room banner carries a RoomValue as JSON in skipUri. A null or
                        // empty skipUri, a null parse result or a missing delegate each ends the
                        // branch without any action. Otherwise the delegate's room service
                        // launches the room by uid and type.
                        SkipType.SkipLiveRoom -> {
                            //直播房
                            bannerInfo.skipUri?.takeIf { it.isNotEmpty() }?.let {
                                MoshiKit.fromJson(RoomValue::class.java, it)
                            }?.let { roomValue ->
                                view._delegate?.let { delegate ->
                                    (delegate as CoinsDetailsFragment).roomFrameService
                                        .launch(roomValue.roomUid, roomValue.type)
                                }
                            }
                        }
                        // A private-chat banner is parsed the same way, here into PrivacyChat, and
                        // its uid and nick become the session id and nickname for the session
                        // route.
                        SkipType.SkipPrivacyChat -> {
                            //私聊
                            bannerInfo.skipUri?.takeIf { it.isNotEmpty() }?.let {
                                MoshiKit.fromJson(PrivacyChat::class.java, it)
                            }?.let {
                                ARouter.getInstance().build("/netease/activity/privacy/session")
                                    .withString("sessionId", it.uid)
                                    .withString("userNick", it.nick)
                                    .navigation()
                            }
                        }
                        // For web-view banners skipUri is not parsed and is passed as the page
                        // URL.
                        SkipType.SkipWebView -> {
                            //WebView
                            ARouter.getInstance().build("/webView/activity/common")
                                .withString("webUrl", bannerInfo.skipUri).navigation()
                        }
                        else -> {
                            //无操作
                        }
                    }
                }
            }
        }
    }

    /**
     * Kinds 0 and 1 record the chosen position in the activity's index. Any other kind treats
     * target as an ItemSelectAdapter that keeps its own selection.
     */
    override fun onItemSelected(position: Int) {
        when (kind) {
            // The stored index is read later by the kind 3 permission branch to pick a bet when
            // battle mode is on.
            0 -> {
                (target as GameLudoRaceCreateActivity).index = position
            }
            1 -> {
                (target as GameLudoRaceCreateActivity).index = position
            }
            //lorrador 选中样式
            else -> {
                val adapter = target as ItemSelectAdapter
                adapter.selectedPosition = position
                // Every item from 0 to size is notified, so the row that was selected before also
                // redraws as unselected. The payload string reaches onBindViewHolder, which lets a
                // partial bind tell a selection change from a full rebind.
                adapter.notifyItemRangeChanged(0, adapter.items.size, "payload_item_selected")
                // The listener is called after selectedPosition has been updated, so it sees the
                // new selection.
                adapter.onItemSelectedListener.onItemSelected(position)
            }
        }
    }

    /**
     * Each tab gets a custom view showing the name and icon of the game at the same position in
     * lorradorGameList. That list must hold at least as many entries as there are tabs.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = target as LorradorGameCreateRoomActivity
        val binding = CreateRoomTabViewBinding.inflate(activity.layoutInflater)
        binding.gameNameTextView.text = activity.lorradorGameList[position].name
        val gameIconImageView = binding.gameIconImageView
        gameIconImageView.load(activity.lorradorGameList[position].miniIcon) {
            // The icon is requested as a 36dp square converted to pixels, so its decoded size
            // matches the view on any screen density.
            val px = Dimens.dp2px(36f)
            size(px, px)
        }
        tab.setCustomView(binding.root)
    }

    /**
     * Each kind reacts to the permission result for a different screen. Full grants continue that
     * screen's action, and partial or missing grants give a toast, a log or a blocking tips
     * dialog.
     */
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as RoomInviteActivity
                if (allGranted) {
                    // The up-mic request uses the mic position the activity stored before the
                    // permission request. On denial only a toast is shown.
                    activity.mvpPresenter.operateUpMicroAndSwitchAudioState(activity.micPosition)
                } else {
                    activity.toast(com.luck.picture.lib.R.string.ps_audio)
                }
            }
            1 -> {
                val activity = target as MainActivity
                if (allGranted) {
                    LogUtil.d("MainActivity", "requestPermissionX --> allGranted")
                } else {
                    // On a partial grant the main screen only logs each denied permission and
                    // takes no further action.
                    val deniedList = XXPermissions.getDenied(activity, permissions)
                    deniedList.forEach {
                        LogUtil.i("MainActivity", "deniedList: $it")
                    }
                }
            }
            3 -> {
                val activity = target as GameLudoRaceCreateActivity
                if (allGranted) {
                    // Any checked id other than the fast or classic button, including none at all,
                    // falls through to Sports.
                    val mode = when (activity._binding.modeRadioGroup.checkedRadioButtonId) {
                        //快速模式
                        com.calvenor.android.R.id.radio_btn_mode_fast -> SUDMode.Fast
                        //经典模式
                        com.calvenor.android.R.id.radio_btn_mode_classic -> SUDMode.Classic
                        //竞技模式
                        else -> SUDMode.Sports
                    }
                    // The wait dialog is shown before matching starts, and the presenter's
                    // response is what ends it.
                    activity.showWaitDialog()
                    // If no mode code exists for Ludo with this mode, 0 is sent. A bet code is
                    // included only in battle mode, and null otherwise.
                    activity.mvpPresenter.lorradorGameStartMatching(
                        SUDLauncher.initLudo(
                            activity.battleMode, activity.soloType, activity.magicUsed,
                            SUDGamePlayInfo.getModeCodeByGameType(GameType.Ludo, mode) ?: 0,
                            if (activity.battleMode) {
                                // index is set by onItemSelected kinds 0 and 1 and must be a valid
                                // position in bets.
                                activity.bets[activity.index].code
                            } else {
                                null
                            }
                        )
                    )
                } else {
                    // On denial a centered tips dialog opens that cannot be cancelled, so the user
                    // has to respond to it. One BooleanRef is shared by the binder and the dismiss
                    // listener, so the listener can read what the binder recorded.
                    val content = activity.getString(com.elronor.wego_core.R.string.permission_context)
                    val okText = activity.getString(R.string.confirm)
                    val ref = BooleanRef()
                    val layoutResId: Int = R.layout.dialog_layout_tips
                    CustomDialog.build(
                        TipsDialogBinder(content, okText, "", ref, layoutResId, 16)
                    ).setDialogLifecycleCallback(ActionDialogDismissListener(ref, activity, 12))
                        .setMaskColor(ContextCompat.getColor(activity, R.color.black60))
                        .setAlign(CustomDialog.ALIGN.CENTER)
                        .setCancelable(false)
                        .show(activity)
                }
            }
            else -> {
                val activity = target as LorradorGamePrepareActivity
                if (allGranted) {
                    // A team leader can start the game only once everyone is prepared, and
                    // otherwise gets a toast. A member who is not leader instead changes their own
                    // ready state.
                    if (SUDGameDataManager.isTeamLeader()) {
                        if (!SUDGameDataManager.isLorradorAllPrepared()) {
                            activity.toast(com.elronor.wego_core.R.string.lorrador_room_friends_not_ready)
                        } else {
                            activity.showWaitDialog()
                            activity.mvpPresenter.lorradorGameStart()
                        }
                    } else {
                        activity.mvpPresenter.lorradorGameReadyStateChanged()
                    }
                } else {
                    // Denial here opens the same kind of tips dialog as the Ludo branch, but with
                    // its own binder and listener arguments so each screen handles the dismissal
                    // separately.
                    val content = activity.getString(com.elronor.wego_core.R.string.permission_context)
                    val okText = activity.getString(R.string.confirm)
                    val ref = BooleanRef()
                    val layoutResId: Int = R.layout.dialog_layout_tips
                    CustomDialog.build(
                        TipsDialogBinder(content, okText, "", ref, layoutResId, 17)
                    ).setDialogLifecycleCallback(ActionDialogDismissListener(ref, activity, 13))
                        .setMaskColor(ContextCompat.getColor(activity, R.color.black60))
                        .setAlign(CustomDialog.ALIGN.CENTER)
                        .setCancelable(false)
                        .show(activity)
                }
            }
        }
    }
}
