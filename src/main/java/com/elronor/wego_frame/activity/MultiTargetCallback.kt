package com.elronor.wego_frame.activity

import androidx.core.content.ContextCompat
import android.content.ClipData
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.Pair
import android.view.View

import androidx.core.view.h1
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.b2_2

import coil.load

import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.longan.activityresult.BluetoothScope
import com.dylanc.longan.activityresult.EnableBluetoothKt
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.appcheck.internal.DefaultTokenRefresher
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.qualerix.androidx.widget.OnActionClickListener
import com.qualerix.androidx.widget.OnItemClickListener
import com.qualerix.androidx.widget.OnMenuClickListener
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.network.NetworkBroadcastReceiver
import com.netease.nimlib.network.a_2
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption
import com.netease.nimlib.sdk.msg.model.SessionAckInfo
import com.obdarel.sdk.pri_mini.x1_2
import com.elronor.wego_component.R
import com.elronor.wego_component.dialogX.custom.applyBottomStyle
import com.elronor.wego_component.pictureselector.openPreview
import com.elronor.wego_core.dimens.Dimens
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
import com.elronor.wego_frame.fragment.frame.FrameDialogLifecycleCallback
import com.elronor.wego_frame.widget.games.GamesBannerView
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_main.activity.MainActivity
import com.elronor.wego_netease.uikit.session.module.input.InputPanel
import com.elronor.wego_user.activity.agency.UserAgencyDetailsActivity
import com.elronor.wego_user.activity.info.MessageQueueIdleHandler
import com.elronor.wego_user.activity.info.UserInfoActivity
import com.elronor.wego_user.widget.mine.MineBannerView
import com.elronor.wego_wallet.banner.ProxyBannerView
import com.elronor.wego_wallet.fragment.CoinsDetailsFragment
import com.caltevex.activity.create.LorradorGameCreateRoomActivity
import com.caltevex.activity.ludo.GameLudoRaceCreateActivity
import com.caltevex.activity.prepare.LorradorGamePrepareActivity
import com.caltevex.adapter.ItemSelectAdapter
import com.caltevex.adapter.OnItemSelectedListener

import databinding.ItemGameTabBinding
import dialog.CustomLayoutBindView
import json.GsonUtil

import for_.do_.new_.try_.do_.if_.this_

import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef

import okhttp3.Call
import okhttp3.EventListener

import tech.sud.mgp.core.GameInfo
import tech.sud.mgp.logger.SudLogger

import java.util.concurrent.CountDownLatch
import com.blankj.utilcode.util.ColorUtils

/**
 * Shared callback implementation: [target] is the object the callback works on and
 * [kind] selects which of the behaviours of an interface method runs.
 */
class MultiTargetCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : OnPermissionCallback, OnMenuClickListener, o7.b_2, OnActionClickListener, OnItemClickListener,
    TabLayoutMediator.TabConfigurationStrategy, p9.b_2, EventListener.Factory, OnItemSelectedListener,
    androidx.core.os.d_2, BluetoothScope, com.facebook.login.v_2, SynchronizationGuard.CriticalSection<Any?>,
    e0.z_2, CanvasCompat.CanvasOperation, SuccessContinuation<Any?, Any?>, OnFailureListener,
    Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, Transformer<Any?, Any?>,
    com.netease.nimlib.net.a.d.b_2.a, com.netease.nimlib.r.e_2.a<Any?, Any?>, NetworkBroadcastReceiver.a {

    /**
     * Every call gets the same listener instance, target, not a new one per call. For all methods
     * here, target must have the type the chosen kind expects or the cast throws
     * ClassCastException.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    override fun apply(o: Any?): Any? {
        return EventGDTLogger.a(target as EventGDTLogger, o as SessionEvent)
    }

    override fun onMenuClick() {
        when (kind) {
            2 -> {
                val activity = target as UserAgencyDetailsActivity
                val agencyEntity = activity.getAgencyEntity()
                // The same IntRef goes to the bind view and the lifecycle callback, so both work
                // on one shared value.
                val ref = IntRef()
                val layoutResId: Int = R.layout.dialog_layout_share_other_app
                CustomDialog
                    .show(CustomLayoutBindView(ref, layoutResId, 0))
                    .applyBottomStyle()
                    .setDialogLifecycleCallback(
                        FrameDialogLifecycleCallback(
                            ref,
                            agencyEntity,
                            activity,
                            1
                        )
                    )
                    .setMaskColor(activity.getColor(R.color.black60))
                    .setCancelable(true)
            }
            else -> {
                val activity = target as UserInfoActivity
                val userInfoUserEntity = activity.userInfoEntity
                // With no loaded user entity, no menu is shown.
                if (userInfoUserEntity != null) {
                    // Admins get the moderation entries. Related information appears only for a
                    // user in the same country, and the last entry is block or unblock depending
                    // on the current blacklist state.
                    val bottomList: MutableList<BottomItem> = if (activity.mvpPresenter.isUserAdmin()) {
                        arrayListOf<BottomItem>().apply {
                            //强制下线
                            add(BottomItem(activity.getString(com.elronor.wego_core.R.string.admin_force_offline), ItemType.ForceOffline, com.calvenor.android.R.color.color_ffff4e71))
                            //重置头像
                            add(BottomItem(activity.getString(com.elronor.wego_core.R.string.admin_reset_avatar), ItemType.ResetAvatar))
                            //重置昵称
                            add(BottomItem(activity.getString(com.elronor.wego_core.R.string.admin_reset_name), ItemType.ResetNickname))
                            //相关信息
                            if (activity.mvpPresenter.isSameCountry(userInfoUserEntity)) {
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
                                    BottomItem(activity.getString(com.elronor.wego_core.R.string.cancel_back_list), ItemType.CancelBlock)
                                } else {
                                    BottomItem(activity.getString(com.elronor.wego_core.R.string.black_people), ItemType.Block)
                                }
                            )
                        }
                    } else {
                        // Non-admins get only report plus block or unblock.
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
                    CustomDialog
                        .build(
                            MessageQueueIdleHandler(
                                bottomList,
                                layoutResId,
                                activity,
                                userInfoUserEntity
                            )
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
     * Uses neither target nor kind; it always opens the agent-creation page.
     */
    override fun onActionClick() {
        ARouter.getInstance().build("/webView/activity/common")
            .withString("webUrl", BaseUrl.USER_AGENT_CREATE)
            .navigation()
    }

    override fun onItemClick(position: Int) {
        when (kind) {
            1 -> {
                val view = target as GamesBannerView
                val delegate = view.delegate
                // With no delegate, no dialog is shown. The delegate must be an
                // AudioRoomDetailsFragment, and its child fragment manager ties the dialog to that
                // fragment.
                if (delegate != null) {
                    val childFragmentManager = (delegate as AudioRoomDetailsFragment).childFragmentManager
                    // A null banner list passes a null array. If the route does not yield a
                    // DialogFragment, the as? cast drops it silently.
                    val fragment = ARouter.getInstance().build("/webView/dialog/fragment/common")
                        .withInt("position", position)
                        .withParcelableArray("bannerList", view.bannerList?.toTypedArray())
                        .navigation()
                    (fragment as? DialogFragment)?.show(childFragmentManager, "GamesBottomSheetDialogFragment")
                }
            }
            //个人照片列表
            5 -> {
                val view = target as MineBannerView
                // A null photo list does nothing. Each URL is wrapped as LocalMedia in list order,
                // so position points at the same photo in the preview.
                view.photoList?.let { photos ->
                    val totalData = photos.map { photoInfo ->
                        LocalMedia.generateHttpAsLocalMedia(photoInfo.photoUrl)
                    }
                    view.openPreview(position, totalData)
                }
            }
            else -> {
                val view = target as ProxyBannerView
                // position indexes view.data directly, so an out-of-range position throws.
                view.data[position].let { bannerInfo ->
                    when (bannerInfo.skipType) {
                        SkipType.SkipLiveRoom -> {
                            //直播房
                            bannerInfo.skipUri?.takeIf { it.isNotEmpty() }?.let {
                                GsonUtil.fromJson(RoomValue::class.java, it)
                            }?.let { roomValue ->
                                view._delegate?.let { delegate ->
                                    (delegate as CoinsDetailsFragment)._roomFrameServiceImpl
                                        .launch(roomValue.roomUid, roomValue.type)
                                }
                            }
                        }
                        // Same rule as the live-room case: no usable skipUri means no navigation.
                        SkipType.SkipPrivacyChat -> {
                            //私聊
                            bannerInfo.skipUri?.takeIf { it.isNotEmpty() }?.let {
                                GsonUtil.fromJson(PrivacyChat::class.java, it)
                            }?.let {
                                ARouter.getInstance().build("/netease/activity/privacy/session")
                                    .withString("sessionId", it.getUid())
                                    .withString("userNick", it.getNick())
                                    .navigation()
                            }
                        }
                        // skipUri is passed as is, so it may be null or empty here.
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

    override fun onItemSelected(position: Int) {
        when (kind) {
            // Kinds 0 and 1 do the same thing; both only record the chosen index for later use as
            // goldList's index.
            0 -> {
                (target as GameLudoRaceCreateActivity).goldIndex = position
            }
            1 -> {
                (target as GameLudoRaceCreateActivity).goldIndex = position
            }
            //lorrador 选中样式
            else -> {
                val adapter = target as ItemSelectAdapter
                // Stored before the notify so rows rebinding from it read the new position.
                adapter.selectedPosition = position
                // Every row is notified, not just the new one, so the previously selected row also
                // rebinds and drops its selected style. The payload lets rows update only that
                // state instead of rebinding fully.
                adapter.notifyItemRangeChanged(0, adapter.items.size, "payload_item_selected")
                // The adapter's own listener is told last, after the rows have been asked to
                // refresh.
                adapter.onItemSelectedListener.onItemSelected(position)
            }
        }
    }

    override fun enableBluetooth() {
        EnableBluetoothKt.a(target as ObjectRef<*>)
    }

    /**
     * Kinds 5, 6 and 7 pick the store or uploader action; every other kind runs the
     * WorkInitializer path.
     */
    override fun execute(): Any? {
        return when (kind) {
            5 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            6 -> (target as EventStore).cleanUp()
            7 -> Uploader.i(target as Uploader)
            else -> WorkInitializer.a(target as WorkInitializer)
        }
    }

    override fun f(gamePath: String?, isInstalled: Boolean, skipInstalled: Boolean) {
        val holder = target as x1_2
        SudLogger.i(ba.b_2.f, "isGameInstalled isInstalled=$isInstalled")
        // When skipInstalled is set and both flags hold, the game is marked not installed and
        // gamePath keeps its old value. Otherwise both the path and the reported state are stored.
        if (skipInstalled && z9.a.a && a9.a.e == 4) {
            (holder.b as ba.b_2).d.isInstalled = false
        } else {
            val gameInfo: GameInfo = (holder.b as ba.b_2).d
            gameInfo.gamePath = gamePath
            gameInfo.isInstalled = isInstalled
        }
        ((holder.b as ba.b_2).a_3 as ba.g_2).a(this_.GetMGInfo)
    }

    override fun g(inputContentInfo: androidx.appcompat.app.t0_2, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        val sdkInt = Build.VERSION.SDK_INT
        var extras = opts
        // On API 25 and later, when bit 1 of flags is set, read permission is requested before
        // anything else; if that request throws, the content is not delivered and false is
        // returned.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.b as i0.f_2).h()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (inputContentInfo.b as i0.f_2).e() as Parcelable
            // The caller's opts bundle is left as passed: a new Bundle (or a copy of opts)
            // receives the extra, so null opts also works.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            // This extra is added only on the permission path above; otherwise the extras go out
            // exactly as passed, possibly null.
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val data = ClipData(
            (inputContentInfo.b as i0.f_2).description,
            ClipData.Item((inputContentInfo.b as i0.f_2).g())
        )
        // API 31 and later uses one builder type and older levels the other; both get the same
        // clip and the same second argument, 2.
        val builder: androidx.core.view.f_2 = if (sdkInt >= 31) {
            androidx.core.view.e_2(data, 2)
        } else {
            androidx.core.view.g_2(data, 2)
        }
        builder.a((inputContentInfo.b as i0.f_2).i())
        builder.setExtras(extras)
        // Returns true only when h1.k gives back null, and false for any non-null result.
        return h1.k(view, builder.build()) == null
    }

    /**
     * Kind 14 feeds the native component proxy; every other kind feeds the remote config proxy.
     */
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            14 -> CrashlyticsNativeComponentDeferredProxy.a(target as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    override fun onCancel() {
        (target as b2_2).a()
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = target as LorradorGameCreateRoomActivity
        val binding = ItemGameTabBinding.inflate(activity.layoutInflater)
        // position must be within getGameList(), which is read again for the icon below.
        binding.gameNameTextView.text = activity.getGameList()[position].name
        val gameIconImageView = binding.gameIconImageView
        // The icon request is sized from 36dp in pixels, so the image is decoded at that size
        // rather than the view's.
        gameIconImageView.load(activity.getGameList()[position].miniIcon) {
            val px = Dimens.dp2px(36f)
            size(px, px)
        }
        tab.setCustomView(binding.root)
    }

    override fun onFailure(e: Exception) {
        DefaultTokenRefresher.b(target as DefaultTokenRefresher, e)
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        when (kind) {
            0 -> {
                // Kind 0: moving up to the mic and switching audio go ahead only when every
                // permission was granted; otherwise a toast is shown.
                val activity = target as RoomInviteActivity
                if (allGranted) {
                    activity.mvpPresenter.operateUpMicroAndSwitchAudioState(activity.clickUpMicroPos)
                } else {
                    activity.toast(com.luck.picture.lib.R.string.ps_audio)
                }
            }
            1 -> {
                val activity = target as MainActivity
                if (allGranted) {
                    LogUtil.d("MainActivity", "requestPermissionX --> allGranted")
                } else {
                    // Denied permissions are only logged here; nothing asks again.
                    val deniedList = XXPermissions.getDenied(activity, permissions)
                    deniedList.forEach {
                        LogUtil.i("MainActivity", "deniedList: $it")
                    }
                }
            }
            2 -> {
                InputPanel.onPermissionResult(target as InputPanel, permissions, allGranted)
            }
            3 -> {
                val activity = target as GameLudoRaceCreateActivity
                if (allGranted) {
                    // Any checked id other than fast or classic, including none checked, falls
                    // through to Sports.
                    val mode = when (activity._binding.modeRadioGroup.checkedRadioButtonId) {
                        //快速模式
                        com.calvenor.android.R.id.radio_btn_mode_fast -> SUDMode.Fast
                        //经典模式
                        com.calvenor.android.R.id.radio_btn_mode_classic -> SUDMode.Classic
                        //竞技模式
                        else -> SUDMode.Sports
                    }
                    // The wait dialog is shown before the matching request so the user sees
                    // progress while it runs.
                    activity.showWaitDialog()
                    activity.mvpPresenter.lorradorGameStartMatching(
                        SUDLauncher.initLudo(
                            activity.isGoldMode, activity.ludoFlag, activity.ludoExtraFlag,
                            SUDGamePlayInfo.getModeCodeByGameType(GameType.Ludo, mode) ?: 0,
                            if (activity.isGoldMode) {
                                // goldIndex must be a valid index into goldList or this throws; a
                                // gold code is sent only in gold mode, otherwise null.
                                activity.goldList[activity.goldIndex].code
                            } else {
                                null
                            }
                        )
                    )
                } else {
                    val content = activity.getString(com.elronor.wego_core.R.string.permission_context)
                    val okText = activity.getString(R.string.confirm)
                    val ref = BooleanRef()
                    val layoutResId: Int = R.layout.dialog_layout_tips
                    // Denied permission shows a tips dialog that cannot be cancelled. The two
                    // denial branches differ only in the numbers passed to the bind view and the
                    // callback, 16/12 here and 17/13 below.
                    CustomDialog.build(
                        TipsDialogBindView(content, okText, "", ref, layoutResId, 16)
                    ).setDialogLifecycleCallback(TipsDialogLifecycleCallback(ref, activity, 12))
                        .setMaskColor(ContextCompat.getColor(activity, R.color.black60))
                        .setAlign(CustomDialog.ALIGN.CENTER)
                        .setCancelable(false)
                        .show(activity)
                }
            }
            else -> {
                val activity = target as LorradorGamePrepareActivity
                if (allGranted) {
                    // Only a team leader can start, and only once friends are ready; other members
                    // just toggle their ready state.
                    if (SUDGameDataManager.isTeamLeader()) {
                        if (!activity.isFriendsReady) {
                            activity.toast(com.elronor.wego_core.R.string.lorrador_room_friends_not_ready)
                        } else {
                            activity.showWaitDialog()
                            activity.mvpPresenter.lorradorGameStart()
                        }
                    } else {
                        activity.mvpPresenter.lorradorGameReadyStateChanged()
                    }
                } else {
                    val content = activity.getString(com.elronor.wego_core.R.string.permission_context)
                    val okText = activity.getString(R.string.confirm)
                    val ref = BooleanRef()
                    val layoutResId: Int = R.layout.dialog_layout_tips
                    CustomDialog.build(
                        TipsDialogBindView(content, okText, "", ref, layoutResId, 17)
                    ).setDialogLifecycleCallback(TipsDialogLifecycleCallback(ref, activity, 13))
                        .setMaskColor(ContextCompat.getColor(activity, R.color.black60))
                        .setAlign(CustomDialog.ALIGN.CENTER)
                        .setCancelable(false)
                        .show(activity)
                }
            }
        }
    }

    override fun onNetworkBroadcastCallback(connected: Boolean, networkInfo: com.netease.nimlib.network.a.a?) {
        a_2.b(target as a_2, connected, networkInfo)
    }

    override fun onResponse(content: String?, code: Int, throwable: Throwable?) {
        com.netease.nimlib.c.b_2.a(target as com.netease.nimlib.c.b_2, content, code, throwable)
    }

    override fun perform(view: View, arguments: e0.r_2?): Boolean {
        return BottomSheetDragHandleView.c(target as BottomSheetDragHandleView, view)
    }

    /**
     * Kind 10 draws for MaskableFrameLayout; every other kind draws for NavigationView.
     */
    override fun run(canvas: Canvas) {
        when (kind) {
            10 -> MaskableFrameLayout.a(target as MaskableFrameLayout, canvas)
            else -> NavigationView.a(target as NavigationView, canvas)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(o: Any?): Task<Any?> {
        // Kind 12 handles an AppCheckToken; every other kind treats o as a ConfigContainer.
        return when (kind) {
            12 -> DefaultFirebaseAppCheck.d(target as DefaultFirebaseAppCheck, o as AppCheckToken) as Task<Any?>
            else -> ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, o as ConfigContainer) as Task<Any?>
        }
    }

    override fun transform(o: Any?): Any? {
        // Kinds 24 to 27 each expect their own target and argument types; any other kind expects a
        // Pair target and an IMMessage.
        return when (kind) {
            24 -> com.netease.nimlib.d.b.h.c_2.e(target as com.netease.nimlib.d.b.h.c_2, o as MsgDeleteSelfOption)
            25 -> com.netease.nimlib.d.b.h.k_2.d(target as ArrayList<*>, o as com.netease.nimlib.push.packet.b.c_2)
            26 -> com.netease.nimlib.d.c.g.a.d(target as com.netease.nimlib.d.c.g.a, o as Pair<*, *>)
            27 -> com.netease.nimlib.m.b_2.c(target as com.netease.nimlib.m.b_2, o as SessionAckInfo)
            else -> com.netease.nimlib.session.j_2.c(target as Pair<*, *>, o as IMMessage)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Kinds 16 to 19 select the Crashlytics handlers; every other kind expects target to be a
        // Task.
        return when (kind) {
            16 -> SessionReportingCoordinator.a(target as SessionReportingCoordinator, task)
            17 -> Utils.a(target as CountDownLatch, task)
            18 -> CrashlyticsWorker.a(target as Runnable, task)
            19 -> CrashlyticsWorker.d(target as SuccessContinuation<*, *>, task)
            else -> FirebaseRemoteConfig.h(target as Task<*>, task)
        }
    }
}
