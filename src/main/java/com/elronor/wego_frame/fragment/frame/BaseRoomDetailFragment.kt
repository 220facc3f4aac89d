/*
 * Base fragment for a voice-room screen: subclasses supply every room widget through the abstract
 * getters, and this class wires those widgets to the presenter, to app-wide channel events and to
 * the room's dialogs. onInitArguments reads the preload model from the arguments, and initiate
 * then subscribes to channel events, sets itself as delegate on the input bar, bottom bar, mic
 * grid, combo, rocket and red-packet views, and refills the chat channels from the IM message
 * cache. User actions on the bottom bar, gift dialog and mic seats go to the presenter. The
 * presenter answers through the IRoomDetailView callbacks, which show result dialogs or refresh
 * the mic buttons. Room-level events arrive as RoomEvent objects and are dispatched by their
 * string type in onRoomEvent. The soft-input listener registered in initiate is removed in
 * onDestroyView.
 */
package com.elronor.wego_frame.fragment.frame

import androidx.core.content.ContextCompat
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewStub
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.drake.channel.receiveEvent
import com.dylanc.longan.isPermissionGranted
import com.hjq.permissions.XXPermissions
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.qiniu.android.utils.ContextGetter
import com.elronor.common_base.base.fragment.BaseMvpFragment
import com.elronor.wego_component.dialogX.custom.applyCenterStyle
import com.elronor.wego_component.dialogX.custom.showOkCancelWithCheckDialog
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.showKeyBoard
import com.elronor.wego_component.face.dialog.DynamicFaceDialog
import com.elronor.wego_component.face.dialog.DynamicFaceSelectedDialogDelegate
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IRoomDetailView
import com.elronor.wego_component.gift.constants.GiftRvModel
import com.elronor.wego_component.gift.dialog.FrameGiftDialog
import com.elronor.wego_component.gift.dialog.FrameGiftDialogDelegate
import com.elronor.wego_component.gift.dialog.LaunchModel
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_core.R
import com.elronor.wego_core.auth.bean.AccountBanInfo
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.ext.launchMain
import com.elronor.wego_core.face.bean.FaceInfo
import com.elronor.wego_core.face.core.IFaceCore
import com.elronor.wego_core.frame.bean.MicroMemberInfo
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.frame.bean.RoomInfoPreloadModel
import com.elronor.wego_core.frame.bean.barrage.State
import com.elronor.wego_core.frame.bean.external.BandStatusDetailInfo
import com.elronor.wego_core.frame.bean.external.BandStatusInfo
import com.elronor.wego_core.frame.bean.rocket.RoomRocketGiftModel
import com.elronor.wego_core.frame.micro.RoomMicInfo
import com.elronor.wego_core.frame.micro.RoomQueueInfo
import com.elronor.wego_core.gift.bean.GiftInfo
import com.elronor.wego_core.gift.core.ComboGiftManager
import com.elronor.wego_core.gift.core.IGiftCore
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.event.room.LiveStateEvent
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.kit.TimeKit
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.room.IMNetEaseManager
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import com.elronor.wego_core.player.core.IPlayerCore
import com.elronor.wego_core.redpacket.RedPackageInfo
import com.elronor.wego_core.socket.controller.ReUsedSocketFactory
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.vip.VipLevel
import com.elronor.wego_frame.activity.DialogDismissCallback
import com.elronor.wego_frame.activity.RoomDialogBinder
import com.elronor.wego_frame.activity.TipsDialogBinder
import com.elronor.wego_frame.ait.RoomAitTextWatcher
import com.elronor.wego_frame.dialog.bottomlist.BottomListHost
import com.elronor.wego_frame.dialog.bottomlist.UserOperatorBottomDialog
import com.elronor.wego_frame.dialog.effects.SoundEffectsDialog
import com.elronor.wego_frame.dialog.func.AldeViaEnum
import com.elronor.wego_frame.dialog.user.RoomUserInfoDialog
import com.elronor.wego_frame.dialog.user.UserCardHost
import com.elronor.wego_frame.widget.bottom.AudioBottomView
import com.elronor.wego_frame.widget.bottom.BaseBottomViewDelegate
import com.elronor.wego_frame.widget.channel.view.ChatMessageActionListener
import com.elronor.wego_frame.widget.channel.view.MessageChannelView
import com.elronor.wego_frame.widget.combo.ComboView
import com.elronor.wego_frame.widget.entrance.EntranceCallback
import com.elronor.wego_frame.widget.entrance.UserVipEntranceView
import com.elronor.wego_frame.widget.gift.center.GiftLazyView
import com.elronor.wego_frame.widget.input.InputMsgView
import com.elronor.wego_frame.widget.lucky.StarLightGiftBannerView
import com.elronor.wego_frame.widget.lucky.StarLightGiftProportionView
import com.elronor.wego_frame.widget.micro.AudioMicroView
import com.elronor.wego_frame.widget.micro.MicroItemClickListener
import com.elronor.wego_frame.widget.redpacket.RedPacketCallback
import com.elronor.wego_frame.widget.redpacket.RoomLuckyRedPacketView
import com.elronor.wego_frame.widget.reward.RewardIconImageView
import com.elronor.wego_frame.widget.rocket.RocketCallback
import com.elronor.wego_frame.widget.rocket.RoomRocketView
import com.elronor.wego_framework.dialog.dismissWaitDialog
import com.caltevex.activity.details.LorradorExitDialogBinder
import app.dialog.RewardEmptyBinder
import app.ui.countdown.RoomEventDelegate
import editoraction.InputMsgDelegate
import shared.MusicPlayerContainer
import shared.StarLightGiftBannerContainer
import shared.StarLightGiftProportionContainer
import java.util.LinkedList
import kotlin.jvm.internal.Ref
import com.blankj.utilcode.util.StringUtils
import androidx.lifecycle.lifecycleScope

/**
 * Implements the presenter's view interface plus many widget and dialog delegate interfaces, so
 * each child widget calls back into this one fragment instead of into separate listener objects.
 */
abstract class BaseRoomDetailFragment<V : IRoomDetailView, P : BaseRoomDetailsPresenter<V>> :
    BaseMvpFragment<V, P>(), IRoomDetailView, BaseBottomViewDelegate, MicroItemClickListener,
    InputMsgDelegate, KeyboardUtils.OnSoftInputChangedListener, FrameGiftDialogDelegate, UserCardHost,
    RoomEventDelegate, ChatMessageActionListener, BottomListHost, DynamicFaceSelectedDialogDelegate,
    EntranceCallback, RocketCallback, RedPacketCallback {


    /**
     * Set from the "PreloadModel" argument in onInitArguments. It supplies the gift dialog's
     * target in onShareClick, and its roomId is overwritten when an EFFECTIVELY_ENTER_ROOM event
     * arrives.
     */
    lateinit var _preloadModel: RoomInfoPreloadModel

    /**
     * Created and handed to the input bar in initiate; null until then.
     */
    var _aitHelper: RoomAitTextWatcher? = null

    /** The @-mention watcher of the input bar, read by the room views and dialogs. */
    val aitHelper: RoomAitTextWatcher?
        get() = _aitHelper

    /**
     * Like the other lateinit fields below, reading it before a value is set throws
     * UninitializedPropertyAccessException; the code here only reads these fields and sets their
     * delegates.
     */
    lateinit var _dynamicFaceDialog: DynamicFaceDialog

    lateinit var _frameGiftDialog: FrameGiftDialog

    internal lateinit var _soundEffectsDialog: SoundEffectsDialog

    lateinit var _musicPlayerContainer: MusicPlayerContainer

    lateinit var _roomFrameServiceProvider: RoomFrameServiceProvider

    lateinit var _bottomListDialog: UserOperatorBottomDialog

    lateinit var _starLightGiftProportionContainer: StarLightGiftProportionContainer

    lateinit var _starLightGiftBannerContainer: StarLightGiftBannerContainer

    /**
     * 消息频道
     */
    abstract fun getMessageChannelView(): MessageChannelView?

    /**
     * 输入栏
     */
    abstract fun getInputMsgView(): InputMsgView?

    /**
     * 礼物打赏 入口
     */
    abstract fun getRewardIconView(): RewardIconImageView

    /**
     * 礼物打赏 懒加载
     */
    abstract fun getRewardStub(): androidx.databinding.ViewStubProxy

    /**
     * 传送门 懒加载
     */
    abstract fun getRedPacketStub(): androidx.databinding.ViewStubProxy

    /**
     * 背景
     */
    abstract fun getRoomBackgroundView(): AppCompatImageView

    /**
     * 麦克风位置
     */
    abstract fun getAudioMicroView(): AudioMicroView

    /**
     * 底部按钮
     */
    abstract fun getAudioBottomView(): AudioBottomView

    /**
     * Nullable, so onGetGiftView and the pause/resume live-state updates all skip silently when a
     * subclass has no gift view.
     */
    abstract fun getGiftLazyView(): GiftLazyView?

    /**
     * 用户进入
     */
    abstract fun getUserVipEntranceView(): UserVipEntranceView

    /**
     * 连续礼物
     *
     */
    abstract fun getComboView(): ComboView?

    abstract fun getLuckyRedPacketView(): RoomLuckyRedPacketView?

    abstract fun getRoomRocketView(): RoomRocketView
    /**
     * Answers the gift dialog's request for an anchor view with the lazily loaded gift view, which
     * may be null.
     */
    override fun onGetGiftView(): View? {
        return getGiftLazyView()
    }

    /**
     * Both star-light stubs are nullable; onRoomEvent returns early from the matching event when
     * the stub is null.
     */
    abstract fun getStarLightGiftBannerStub(): androidx.databinding.ViewStubProxy?

    abstract fun getStarLightGiftProportionStub(): androidx.databinding.ViewStubProxy?

    override fun onInitArguments(bundle: Bundle) {
        // API 33 added the typed getParcelable overload and deprecated the untyped one, so the SDK
        // level picks which call reads the model.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("PreloadModel", RoomInfoPreloadModel::class.java)
        } else {
            bundle.getParcelable("PreloadModel")
        }
        // A missing "PreloadModel" argument makes !! throw NullPointerException, and a different
        // Parcelable type makes the cast throw, so the fragment must always be created with this
        // key set.
        _preloadModel = parcelable!! as RoomInfoPreloadModel
    }

    /**
     * Runs the one-time wiring. The channel subscriptions come first, then the @-mention helper,
     * the delegates, the keyboard listener and finally the restore of cached chat messages into
     * each channel view.
     */
    override fun initiate() {
        // Each receiveEvent block routes one event type to the handler that also serves the
        // presenter path; a RoomInfo event, for example, only redraws the background.
        receiveEvent<RoomEvent> {
            onRoomEvent(it)
        }
        receiveEvent<RoomMicInfo> {
            // checkMicUnlocked returns null for a locked seat after toasting, so ?.let goes up on
            // the seat only when it is unlocked.
            checkMicUnlocked(it)?.let { _ -> operateUpMicro(it.position) }
        }
        receiveEvent<UserInfo> {
            showUserInfoDialog(it.uid)
        }
        receiveEvent<RoomInfo> {
            updateRoomBackground(it)
        }
        receiveEvent<RedPackageInfo> {
            onInitRoomLuckyBagResult(it)
        }
        // The watcher and the input bar are linked both ways: the watcher gets the input view
        // here, and the next lines hand the watcher to the input view.
        val aitHelper = RoomAitTextWatcher()
        aitHelper.inputMsgView = getInputMsgView()
        _aitHelper = aitHelper
        getInputMsgView()?.setAitManager(_aitHelper)
        getAudioBottomView().setDelegate(this)
        getAudioMicroView().setMicroItemClickListener(this)
        getInputMsgView()?.setInputDelegate(this)
        getRoomRocketView().roomDetailFragment = this
        // Paired with KeyboardUtils.unregisterSoftInputChangedListener on the same window in onDestroyView.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity().window, this)
        getComboView()?._delegate = this
        getMessageChannelView()?.let {
            // Each channel view is first emptied, so messages from an earlier fill of the same
            // adapter never stay behind ahead of the restored ones.
            for (messageView in it.channelViews) {
                messageView.adapter.setList(emptyList())
                // Cached messages are restored only while a current room is set; with no room the
                // channels stay empty but still get this fragment as delegate.
                if (AvRoomDataManager.get().currentRoomInfo != null) {
                    val cacheMessages = IMNetEaseManager.get().cacheMessages
                    if (cacheMessages != null && cacheMessages.isNotEmpty()) {
                        //获取上次退出房间后缓存的部分房间聊天信息
                        val dataList = LinkedList<ChatRoomMessage>()
                        for (cacheMessage in cacheMessages) {
                            // filterMessage decides per channel which cached messages belong
                            // there; a null result skips that message for this channel only.
                            val messageData: ChatRoomMessage = messageView.filterMessage(cacheMessage!!) ?: continue
                            dataList.add(messageData)
                        }
                        if (dataList.isNotEmpty()) {
                            messageView.adapter.addData(dataList)
                            // The adapter holds only the restored list, so size - 1 is its last
                            // row; with 3 restored messages the list scrolls to position 2, the
                            // newest one.
                            messageView.recyclerView.scrollToPosition(dataList.size - 1)
                        }
                    }
                }
                messageView.adapter.delegate = this
            }
        }
        // Receives the lucky red-packet callbacks (onGrabRoomLuckyBag... and
        // onInitRoomLuckyBagResult).
        getLuckyRedPacketView()?.delegate = this
    }

    /**
     * Works as a nullable gate rather than a Boolean so callers can chain ?.let: null means locked
     * and the toast is already shown, Unit means the caller may go on.
     */
    fun checkMicUnlocked(info: RoomMicInfo): Unit? {
        if (info.isMicLock) {
            toast(R.string.mic_has_locked)
            return null
        }
        return Unit
    }

    /**
     * The mic and iv_filp (face) buttons show only while the presenter reports this user on a mic.
     * The mic button state and speaker icon are then refreshed on either path.
     */
    fun refreshMicButtons() {
        if (mvpPresenter.isOnMicByMyself()) {
            getAudioBottomView().binding.let {
                it.ivMic.setVisible()
                it.ivFilp.setVisible()
            }
        } else {
            getAudioBottomView().binding.let {
                it.ivMic.setGone()
                it.ivFilp.setGone()
            }
        }
        updateMicButtonState()
        // The speaker icon shows as open when remote audio is not muted for this user, so the flag
        // is inverted before it is passed on.
        getAudioBottomView().setRemoteMuteOpen(!mvpPresenter.isRemoteMuteByMyself())


    }

    /**
     * The branch order sets priority: an audience role disables the button whatever the mute flags
     * say; otherwise a manual mute or a general mute leaves it enabled but closed, and only an
     * unmuted broadcaster sees it open.
     */
    fun updateMicButtonState() {
        val audioBottomView = getAudioBottomView()
        if (RtcEngineManager.get().isAudienceRole) {
            audioBottomView.setMicBtnEnable(false)
            audioBottomView.setMicBtnOpen(false)
        } else if (RtcEngineManager.get().isManualMuted) {
            audioBottomView.setMicBtnEnable(true)
            audioBottomView.setMicBtnOpen(false)
        } else if (RtcEngineManager.get().isMute) {
            audioBottomView.setMicBtnEnable(true)
            audioBottomView.setMicBtnOpen(false)
        } else {
            audioBottomView.setMicBtnEnable(true)
            audioBottomView.setMicBtnOpen(true)
        }
    }

    /**
     * RECORD_AUDIO is checked first; if it is missing, the presenter's up-mic call is deferred
     * into the permission callback instead of running now.
     */
    fun operateUpMicro(position: Int) {
        val context = requireContext()
        if (context.isPermissionGranted("android.permission.RECORD_AUDIO")) {
            mvpPresenter.operateUpMicro(position)
        } else {
            requestAudioPermission {
                mvpPresenter.operateUpMicro(position)
            }
        }
    }

    /**
     * AudioPermissionCallback receives the block and this fragment; requestAudioPermission itself
     * only builds the single-permission request.
     */
    fun requestAudioPermission(block: () -> Unit) {
        val permissions = arrayOf("android.permission.RECORD_AUDIO")
        XXPermissions.with(this).permission(permissions).request(AudioPermissionCallback(block, this))
    }

    fun openUserInfoPage(userInfo: UserInfo) {
        // The target activity reads the uid as a String extra under "userId", so the Long is
        // converted first.
        ARouter.getInstance().build("/user/activity/info").withString("userId", userInfo.uid.toString())
            .navigation()
    }

    fun roomUserInfoDialogDelegateOnRequestAgencyInfo(uid: Long) {
        // lifecycleScope ties the request coroutine to this fragment's lifecycle, so it is
        // cancelled when the fragment is destroyed.
        this.lifecycleScope.launchMain {
            AgencyInfoRequest(uid, this@BaseRoomDetailFragment).request()
        }
    }

    fun updateRoomBackground(roomInfo: RoomInfo) {
        val backPic = roomInfo.backPic
        // A null or empty backPic uses the bundled default; otherwise Coil loads the URL and shows
        // the same default while loading and on failure.
        if (backPic.isNullOrEmpty()) {
            getRoomBackgroundView().setImageResource(com.calvenor.android.R.drawable.ic_audio_room_background_default)
        } else {
            getRoomBackgroundView().load(roomInfo.backPic) {
                placeholder(com.calvenor.android.R.drawable.ic_audio_room_background_default)
                error(com.calvenor.android.R.drawable.ic_audio_room_background_default)
            }
        }
    }

    /**
     * Each call builds a new dialog; the dialog calls back here through the UserCardHost delegate.
     */
    fun showUserInfoDialog(uid: Long) {
        val dialog = RoomUserInfoDialog(requireActivity())
        dialog.userId = uid
        dialog._delegate = this
        dialog.show()
    }

    override fun onMessageRetry(message: ChatRoomMessage, position: Int) {


    }

    override fun onMessageClick(message: ChatRoomMessage, position: Int) {}

    override fun onMessageLongClick(message: ChatRoomMessage, position: Int) {}

    /**
     * Keeps the input bar and chat list above the keyboard: height is the soft-input height in
     * pixels, and 0 means the keyboard has closed.
     */
    override fun onSoftInputChanged(height: Int) {
        getInputMsgView()?.updateBottomMargin(height)
        getMessageChannelView()?.let {
            // The cast requires the channel view to sit in a ConstraintLayout; any other parent
            // makes it throw ClassCastException.
            if (height > 0) {
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                LogUtil.d(
                    "MessageChannelView",
                    "keyBoardShow --> height : $height ; screen : ${Dimens.screenHeight}"
                )
                // The bottom margin is set to the keyboard height itself, so an 800 px keyboard
                // lifts the chat list by 800 px; assigning layoutParams again makes the view
                // relayout.
                params.bottomMargin = height
                it.layoutParams = params
            } else {
                // A closed keyboard puts the margin back to 0 so the list returns to its resting
                // place.
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = 0
                it.layoutParams = params
            }
        }

    }

    /** The bottom bar's fourth button (iv_filp): the face picker. */
    override fun onMoreClick() {
        // The face picker opens for a user on a mic or the room owner; anyone else gets the on-mic
        // tip.
        if (AvRoomDataManager.get().isOwnerOnMic || AvRoomDataManager.get().isRoomOwner) {
            // Shows the dialog only while the context is still a usable activity, so a tap after
            // the activity is finishing does nothing.
            if (ActivityCompatHelper.assertValidRequest(requireContext())) {
                _dynamicFaceDialog._delegate = this
                _dynamicFaceDialog.show()
            }
        } else {
            toast(R.string.speak_must_on_mic_tip)
        }
    }

    override fun dynamicFaceDialogDelegateOnFaceSelected(faceInfo: FaceInfo) {
        // Sending needs isOwnerOnMic, which is stricter than the open check: an owner who is not
        // on a mic can open the picker but gets the tip on selecting a face.
        if (AvRoomDataManager.get().isOwnerOnMic) {
            CoreManager.getCore(IFaceCore::class.java).sendFace(faceInfo) {
                _dynamicFaceDialog.dismiss()
            }
        } else {
            toast(R.string.speak_must_on_mic_tip)
        }
    }

    /**
     * Flips remote playback on the RTC engine, then reads the result back through the presenter so
     * the icon matches the engine's state.
     */
    override fun onSpeakerClick() {
        // 开启关闭远端音频播放
        RtcEngineManager.get().setRemoteMute(!RtcEngineManager.get().isRemoteMute)
        getAudioBottomView().setRemoteMuteOpen(!mvpPresenter.isRemoteMuteByMyself())
        LogUtil.i(
            TAG,
            "baseBottomViewDelegateRemoteMuteBtnClick: isMute = ${RtcEngineManager.get()
                .isRemoteMute}"
        )
    }

    /**
     * Toggles this user's own mic mute, but only with a live socket and while this user holds a
     * mic seat.
     */
    override fun onInviteClick() {
        LogUtil.i(
            TAG,
            "baseBottomViewDelegateOpenMicBtnClick before set: isMute = ${RtcEngineManager.get()
                .isMute}, isBeMute = ${RtcEngineManager.get().isBeMuted}"
        )
        // A dropped socket stops the toggle before any state changes, with a network toast.
        if (ReUsedSocketFactory.isDisConnect()) {
            toast(R.string.network_bad)
            return
        }
        // Null when this user is on no mic seat, and then nothing is toggled.
        val itemInfo: RoomQueueInfo? = mvpPresenter.getMicQueueInfoByMicPositionByMyself()
        if (itemInfo != null) {
            val micInfo: RoomMicInfo = itemInfo.micInfo
            //打开音以及关闭音操作
            if (!micInfo.isMicMute && !mvpPresenter.isAudienceRoleByMyself()) {
                LogUtil.i("room_log--->IM", "switchMicroMuteStatus --")
                mvpPresenter.switchMicroMuteStatus()
                updateMicButtonState()
                // Only this seat's row is redrawn, and "micState" is passed to
                // notifyMicItemChanged as a partial payload rather than "item".
                getAudioMicroView().notifyMicItemChanged(micInfo.position, "micState")
            }
            LogUtil.i(
                TAG,
                "baseBottomViewDelegateOpenMicBtnClick after set: isMute = ${RtcEngineManager.get()
                    .isMute}, isBeMute = ${RtcEngineManager.get().isBeMuted}"
            )
        }
    }

    /** The bottom bar's gift button (iv_gift). */
    override fun onShareClick() {
        // The dialog opens on the room target from the preload model in multi-target mode; the
        // chosen gift comes back through giftDialogDelegateOnItemSelected or
        // giftDialogDelegateOnItemMultiSelected.
        _frameGiftDialog.bindMicroMemberInfo(
            MicroMemberInfo.init(_preloadModel), LaunchModel.MultiModel
        )
        _frameGiftDialog._delegate = this
        _frameGiftDialog.show()
    }

    /** The bottom bar's fifth button (iv_room_more): the room function panel. */
    override fun onGiftClick() = onFunctionClick()

    /** The bottom bar's first button (iv_room_chat, after BaseBottomView's silence check): the message input. */
    override fun onMicClick() = onInputClick()

    /**
     * Clears any leftover text before showing the bar, then asks for the keyboard with no delay.
     */
    override fun onInputClick() {
        getInputMsgView()?.let {
            it.setVisible()
            it.setInputText("")
            it.binding.inputEditText.showKeyBoard(0L)
        }
    }

    /**
     * Opens the room function list as a bottom sheet; layout and dismissal are handled by
     * RoomDialogBinder and RoomFunctionDismissCallback.
     */
    override fun onFunctionClick() {
        // The same two Ref objects are given to both the binder and the dismiss callback, so a
        // value written by one is what the other reads; the selection starts at RoomInvalid and
        // funcSelected starts false.
        val funcSelected = Ref.BooleanRef()
        val selectedFunc = Ref.ObjectRef<AldeViaEnum>()
        selectedFunc.element = AldeViaEnum.RoomInvalid
        BottomDialog.show(
            RoomDialogBinder(
                com.calvenor.android.R.layout.dialog_layout_room_function_list,
                2, this, selectedFunc, funcSelected
            ) as OnBindView<BottomDialog>
        ).setBackgroundColor(ColorUtils.getColor(com.calvenor.android.R.color.black_transparent_0))
            .setDialogLifecycleCallback(RoomFunctionDismissCallback(funcSelected, selectedFunc, this, 0) as DialogLifecycleCallback<BottomDialog>)
            .setAllowInterceptTouch(false)
            .setCancelable(true)
    }


    /**
     * A null gift is ignored. A relationship-bound gift goes to the presenter's relationship check
     * first, and its answer comes back in onCheckRelationGiftResult; any other gift is sent at
     * once.
     */
    override fun giftDialogDelegateOnItemSelected(giftInfo: GiftInfo?, targetUid: Long, type: Int) {
        giftInfo ?: return
        if (giftInfo.isRelationshipBindGift) {
            val list = LinkedList<Long>()
            list.add(targetUid)
            mvpPresenter.checkRelationshipGiftBeforeSend(giftInfo, list, type)
        } else {
            val list = LinkedList<Long>()
            list.add(targetUid)
            performSendGift(giftInfo, list, type)
        }
    }

    /**
     * Same routing as the single-target case, but passes the caller's target list on without
     * copying it.
     */
    override fun giftDialogDelegateOnItemMultiSelected(
        giftInfo: GiftInfo?,
        targetUids: MutableList<Long>,
        type: Int,
    ) {
        giftInfo ?: return
        if (giftInfo.isRelationshipBindGift) {
            mvpPresenter.checkRelationshipGiftBeforeSend(giftInfo, targetUids, type)
        } else {
            performSendGift(giftInfo, targetUids, type)
        }
    }

    /**
     * One target and several targets take different paths: a single target goes through a mic-seat
     * lookup, while several targets also restart the combo view.
     */
    fun performSendGift(giftInfo: GiftInfo, targetUids: List<Long>, type: Int) {
        // For a single target the uid is turned into a String and back to Long; the gift is sent
        // only when GiftRvModel has a mic-member entry for that uid, otherwise nothing happens.
        if (targetUids.size == 1) {
            //判断是否在麦位
            val targetUid = targetUids[0].toString()
            val memberInfo: MicroMemberInfo? =
                GiftRvModel.getMicMemberInfo(targetUid.toLong())
            val successBlock = {
                mvpPresenter.sendGift(giftInfo, type, false, targetUid.toLong())
            }
            if (memberInfo != null) {
                successBlock()
            }
        } else {
            // For a multi-target send the combo view is shown and its autoHideTask is cancelled
            // and started again, so its countdown begins afresh on each send.
            getComboView()?.let {
                it.setVisible()
                val countDownTimer = it.autoHideTask
                //重置倒计时
                countDownTimer.cancel()
                countDownTimer.start()
            }
            // The list is spread into the vararg of sendGift; this path passes true as the third
            // argument where the single-target path passes false.
            mvpPresenter.sendGift(giftInfo, type, true, *targetUids.toTypedArray())
        }
    }

    override fun onPairChanged(pair: Pair<*, *>) {
    }

    /**
     * Dispatches room events by their string type; unknown types fall into the empty else branch.
     * A return inside a branch leaves the whole method.
     */
    @SuppressLint("StringFormatInvalid")
    override fun onRoomEvent(roomEvent: RoomEvent) {
        when (val type = roomEvent.type) {
            "DOWN_MIC", "UP_MIC", "SWITCH_MIC" -> {
                // The bottom-bar mic buttons change only when the event's account passes isOwner,
                // but the affected seat is always redrawn.
                if (AvRoomDataManager.get().isOwner(roomEvent.account)) {
                    refreshMicButtons()
                }
                getAudioMicroView().notifyMicItemChanged(roomEvent.micPosition, "item")
            }
            "ROOM_RECONNECT" -> {
                // After a reconnect the presenter is asked to rejoin the mic, refresh the rocket
                // and reload the lucky bag, and the buttons are synced to the restored state.
                mvpPresenter.checkAndAutoUpMic()
                mvpPresenter.requestRefreshRocketReEnterRoom()
                mvpPresenter.initRoomLuckyBag()
                refreshMicButtons()
            }
            "KICK_OUT_ROOM" -> {
                // With no kick reason the toast text is empty, and the fragment still finishes.
                val message: String =
                    roomEvent.memberKickedWrapper?.memberKicked?.reasonMsg ?: ""
                toast(message)
                finish()
            }
            "ROOM_MANAGER_ADD",
            "ROOM_MANAGER_REMOVE",
            -> {
                // The manager toasts appear only when the event's account is this user; manager
                // changes for others are ignored here.
                if (mvpPresenter.isMyself(roomEvent.account)) {
                    toast(
                        if (type == "ROOM_MANAGER_ADD") {
                            R.string.set_room_manager
                        } else {
                            R.string.remove_room_manager
                        }
                    )
                }
            }
            "INVITE_UP_MIC" -> {
                // Both the current room and the invite queue message must be present; if either is
                // missing the invite is dropped without a dialog.
                val currentRoomInfo= mvpPresenter.currRoomInfo
                if(currentRoomInfo==null){
                    return
                }
                // 获取邀请队列消息
                val roomQueueMsg = roomEvent.roomQueueMsg
                if(roomQueueMsg==null){
                    return
                }
                val message: String = StringUtils.getString(R.string.invite_you_to_the_microphone, roomQueueMsg.inviteNick)
                val acceptStr = getString(R.string.accept)
                val rejectStr = getString(R.string.reject)
                val title = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips)
                // The dialog cannot be cancelled by tapping outside, so the user must pick one of
                // its two buttons.
                CustomDialog.show(
                    RoomEventNoticeBindView(
                        title, rejectStr, acceptStr, message,
                        com.elronor.wego_component.R.layout.dialog_layout_custom_notice,
                        roomQueueMsg, this, roomEvent, currentRoomInfo
                    ) as OnBindView<CustomDialog>
                ).setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                    .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
            }

            "ROOM_MEMBER_IN" -> {
                // The entrance view calls back through EntranceCallback, so the delegate is set
                // before each show.
                getUserVipEntranceView().let {
                    it._delegate = this
                    it.showVipEntrance()
                }
            }
            "ROOM_INFO_UPDATE" -> {
                roomEvent.roomInfo?.let {
                    updateRoomBackground(it)
                }
            }
            "ROOM_RTC_SWITCH_FAILED" -> {
                finish()
            }
            "EFFECTIVELY_ENTER_ROOM" -> {
                CoreManager.getCore(IGiftCore::class.java).requestPackageGiftList()
                // roomInfo!! throws if this event has no room info; the preload model's roomId is
                // replaced before the background, mic buttons, rocket and lucky bag are refreshed.
                _preloadModel.roomId=roomEvent.roomInfo!!.roomId
                roomEvent.roomInfo?.let {
                    updateRoomBackground(it)
                }
                refreshMicButtons()
                mvpPresenter.requestRefreshRocketReEnterRoom()
                mvpPresenter.initRoomLuckyBag()

            }
            "STAR_LIGHT_GIFT_REFUND_CURRENCY_PROPORTION" -> {
                // The container keeps the inflated proportion view between events, because a
                // ViewStub can be inflated only once.
                val container = _starLightGiftProportionContainer
                val stub = getStarLightGiftProportionStub()
                val luckyGift = roomEvent.luckyGiftInfo
                if (stub == null) {
                    return
                }
                // 首次使用时加载 ViewStub
                if (stub.root == null) {
                    // The ViewStub is inflated only while stub.root is null. The inflated view is
                    // kept in the container, and later events reuse it from there.
                    val view = (stub.viewStub as ViewStub?)?.inflate() as? StarLightGiftProportionView
                    if (view != null) {
                        container.proportionView = view
                    }
                }
                // The progress updates only for a gift whose uid passes isOwner; a null uid is
                // checked as 0L.
                val proportionView = container.proportionView
                //只展示房主对应礼物的进度值
                if (proportionView != null && luckyGift != null &&
                    AvRoomDataManager.get().isOwner(luckyGift.uid ?: 0L)
                ) {
                    proportionView.setupLuckyGiftView(luckyGift)
                }
            }
            "STAR_LIGHT_GIFT_REFUND_CURRENCY_BANNER" -> {
                // Same lazy inflate as the proportion branch, but also gated by the room banner
                // switch in DemoCache.
                val container = _starLightGiftBannerContainer
                val stub = getStarLightGiftBannerStub()
                val luckyGift = roomEvent.luckyGiftInfo
                if (stub == null) {
                    return
                }
                // With the banner switch off the event is dropped before the stub is inflated, so
                // the banner view is never created.
                if (!DemoCache.getRoomFunBannerSwitch()) {
                    return
                }
                // 首次使用时加载 ViewStub
                if (stub.root == null) {
                    val view = (stub.viewStub as ViewStub?)?.inflate() as? StarLightGiftBannerView
                    if (view != null) {
                        container.bannerView = view
                    }
                }
                // luckyGift is passed through even when null; setupSvgAView receives it as is.
                container.bannerView?.setupSvgAView(luckyGift)

            }
            else -> {}
        }

    }

    /**
     * On a failed send the combo is hidden, its countdown is stopped and ComboGiftManager is
     * cleared.
     */
    override fun sendGiftError() {
        getComboView()?.apply {
            setGone()
            this.autoHideTask.cancel()
            ComboGiftManager.clear()
        }
    }

    /**
     * Compared with the rocket draw result type in onRequestRoomRocketDrawResult.
     */
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Hides and resets the combo in the same way as sendGiftError before showing a non-cancelable
     * tip; type is passed through to TipsDialogBinder.
     */
    override fun showRechargeDialog(message: String, type: Int) {
        getComboView()?.let {
            it.setGone()
            it.autoHideTask.cancel()
            ComboGiftManager.clear()
        }
        val title = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips)
        val sureStr = StringUtils.getString(com.elronor.wego_component.R.string.confirm)
        val cancelStr = StringUtils.getString(com.elronor.wego_component.R.string.cancel)
        CustomDialog.show(
            TipsDialogBinder(
                title,
                cancelStr,
                sureStr,
                message,
                com.elronor.wego_component.R.layout.dialog_layout_custom_notice, type
            )
        ).setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
            .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
    }

    /**
     * Shows a non-cancelable dialog with the become-VIP label on its confirm button; vipLevel is
     * passed into DialogContentBinder.
     */
    override fun showRechargeVipDialog(message: String, vipLevel: VipLevel) {
        val sureStr = getString(R.string.become_vip)
        val titleStr = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips)
        val cancelStr = StringUtils.getString(com.elronor.wego_component.R.string.cancel)

        CustomDialog.show(
            DialogContentBinder(
                titleStr,
                cancelStr,
                sureStr,
                message,
                com.elronor.wego_component.R.layout.dialog_layout_custom_notice, vipLevel, 1
            ) as OnBindView<CustomDialog>
        ).setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
            .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
    }

    /**
     * Nothing is shown if the fragment is no longer attached to an activity.
     */
    override fun onRequestRoomRocketDrawResult(
        remainDupNum: Int,
        roomRocketGiftModel: RoomRocketGiftModel,
    ) {
        val activity = activity ?: return
        val type = roomRocketGiftModel.type
        // This reads as (type != null && type == 0) || type == 1, so types 0 and 1 get the exit
        // binder. Type 2 or null gets the empty-reward dialog.
        if (type != null && type == DEFAULT_VALUE || type == 1) {
            CustomDialog.show(
                LorradorExitDialogBinder(
                    roomRocketGiftModel,
                    remainDupNum,
                    activity
                )
            ).applyCenterStyle().setCancelable(true)
        } else {
            CustomDialog.show(
                RewardEmptyBinder(
                    remainDupNum
                ) as OnBindView<CustomDialog>
            ).applyCenterStyle().setCancelable(true)
        }

        // Only type 0 reloads the package gift list; type 1 shows the same dialog without the
        // reload.
        if (roomRocketGiftModel.type == DEFAULT_VALUE) {
            //抽中道具，将道具添加到背包
            CoreManager.getCore(IGiftCore::class.java).requestPackageGiftList()
        }
    }

    /**
     * The presenter's answer to the relationship check. A bound relation with the tip enabled
     * shows a confirm dialog first; every other case sends at once.
     */
    override fun onCheckRelationGiftResult(
        giftInfo: GiftInfo,
        targetUids: List<Long>,
        type: Int,
        isBoundRelation: Boolean,
        tipMsg: String?,
    ) {
        // Sending then waits for the confirm button; cancelling the dialog sends nothing.
        if (isBoundRelation && DemoCache.getRelationSendGiftBindCountLimitTipEnable()) {
            //送绑定礼物进行弹框
            if (DemoCache.getRelationSendGiftBindCountLimitTipEnable()) {
                val tipMessage = tipMsg ?: ""
                val title = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips)
                val sureStr = StringUtils.getString(com.elronor.wego_component.R.string.confirm)
                val cancelStr = StringUtils.getString(com.elronor.wego_component.R.string.cancel)
                // The ticked box turns this tip off for later bound-gift sends; confirm sends.
                showOkCancelWithCheckDialog(title, tipMessage, sureStr, cancelStr, confirm = { isChecked ->
                    if (isChecked) DemoCache.saveRelationSendGiftBindCountLimitTipEnable(false)
                    performSendGift(giftInfo, targetUids, type)
                })
                return
            }
        }
        // Reached when the relation is not bound or the tip is turned off.
        performSendGift(giftInfo, targetUids, type)
    }

    /**
     * Unregistering runs before super so the activity window is still reached through an attached
     * fragment.
     */
    override fun onDestroyView() {
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        super.onDestroyView()
    }

    override fun onGrabRoomLuckyBagAlreadyReceived() {
        getLuckyRedPacketView()?.stopShakeAnimation()
    }

    override fun onGrabRoomLuckyBagResult(result: Int, redPackageInfo: RedPackageInfo) {
        // Fully qualified because the imported RoomDialogBinder from the activity package has the
        // same simple name; this one takes the grab result and the red packet.
        val dialog = CustomDialog.show(com.elronor.wego_frame.fragment.frame.RoomDialogBinder(result, redPackageInfo, this, redPackageInfo))
        dialog.applyCenterStyle().setCancelable(true)
        getLuckyRedPacketView()?.stopShakeAnimation()
    }

    override fun onInitRoomLuckyBagResult(redPackageInfo: RedPackageInfo) {
        getLuckyRedPacketView()?.initLuckyRedPacket(redPackageInfo)
    }

    /**
     * Sends a background live-state event on the channel whenever the fragment goes out of view.
     */
    override fun onInvisible() {
        super.onInvisible()
        com.drake.channel.sendEvent(LiveStateEvent.background())
    }

    /**
     * The first time the fragment becomes visible sends no foreground event; only later returns
     * do.
     */
    override fun onVisibleExceptFirst() {
        super.onVisibleExceptFirst()
        com.drake.channel.sendEvent(LiveStateEvent.foreground())
    }

    /**
     * The gift view's live animation is stopped while paused and resumed in onResume.
     */
    override fun onPause() {
        super.onPause()
        getGiftLazyView()?.setLiveState(State.Stop)
    }

    override fun onResume() {
        super.onResume()
        getGiftLazyView()?.setLiveState(State.Resume)
        val container = _musicPlayerContainer
        LogUtil.d("MusicPlayerContainer", "updateVoiceValue --> " + (container.getPlayerView() == null))
        // When the music player view exists, its seek bar is set to the player core's current
        // volume, which may have changed while paused.
        container.getPlayerView()?.let {
            it.binding.voiceSeekBar.progress = CoreManager.getCore(IPlayerCore::class.java).currentVolume
        }
    }

    /**
     * Re-sends the last combo gift from ComboGiftManager's stored state. Each required value is
     * checked in turn, and the method logs and returns at the first one missing.
     */
    fun comboViewDelegateOnSelected() {
        val manager = ComboGiftManager
        val targetUid = manager.requireTargetUid()
        val targetUids = manager.requireTargetUids()
        // It stops only when both the single target and the target list are empty; either one
        // alone is enough to go on.
        if (targetUid.isNullOrEmpty() && targetUids.isNullOrEmpty()) {
            LogUtil.d(TAG, "comboViewDelegateOnSelected --> requireTargetUid == null && requireTargetUids == null.")
            return
        }
        val giftNumber = manager.requireGiftNumber()
        // A zero or negative count stops the resend, so a cleared count never sends.
        if (giftNumber <= 0) {
            LogUtil.d(TAG, "comboViewDelegateOnSelected --> giftNumber <= 0.")
            return
        }
        val giftInfo = manager.requireGift()
        if (giftInfo == null) {
            LogUtil.d(TAG, "comboViewDelegateOnSelected --> giftInfo is null or empty.")
            return
        }
        // A single target wins over the list: with targetUid "123" and a list [4, 5] only 123 is
        // sent to. A uid that is not a number becomes null through toLongOrNull.
        if (!targetUid.isNullOrEmpty()) {
            mvpPresenter.sendGift(giftInfo, giftNumber, false, targetUid.toLongOrNull())
            return
        }
        if (!targetUids.isNullOrEmpty()) {
            mvpPresenter.sendGift(giftInfo, giftNumber, false, *targetUids.toTypedArray())
        }
    }

    /**
     * A null ban info only logs; no dialog appears and the wait dialog is not dismissed.
     */
    override fun onGetUpMicBanResult(accountBanInfo: AccountBanInfo?) {
        LogUtil.i(TAG, "onGetUpMicBanResult --> accountBanInfo: $accountBanInfo")
        accountBanInfo?.let {
            // A missing blockEndTime is formatted as an empty string.
            val startTime = getString(R.string.admin_related_info_time_value, it.blockEndTime ?: "")
            val stringBuilder = StringBuilder()
            stringBuilder.append(StringUtils.getString(R.string.admin_user_be_baned_microphone_tips) + "\n\n")
                .append(
                    StringUtils.getString(R.string.admin_user_be_baned_type, StringUtils.getString(R.string.admin_ban_microphone)) + "\n"
                )
                .append(
                    StringUtils.getString(R.string.admin_user_be_baned_account, it.erbanNo) + "\n"
                )
                .append(
                    StringUtils.getString(R.string.admin_user_be_baned_id, it.id) + "\n"
                )
                .append(
                    StringUtils.getString(R.string.admin_related_info_block_reason, it.blockDesc) + "\n"
                )
                .append(
                    StringUtils.getString(R.string.admin_related_info_block_end_time, startTime) + "\n"
                )
            val title = StringUtils.getString(R.string.tip_tips)
            val sureStr = getString(com.elronor.wego_component.R.string.confirm)
            val checked = Ref.BooleanRef()

            // The tips dialog cannot be cancelled by tapping outside; the checked flag is shared
            // between the binder and DialogDismissCallback.
            CustomDialog.show(
                LorradorDialogBinder(
                    com.elronor.wego_component.R.layout.dialog_layout_tips,
                    stringBuilder.toString(),
                    sureStr,
                    title,
                    checked,
                    1
                )
            ).setDialogLifecycleCallback(DialogDismissCallback(checked, 5))
                .setMaskColor(ContextCompat.getColor(requireContext(), com.elronor.wego_component.R.color.black60))
                .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
            // The wait dialog is dismissed after the ban dialog has been shown.
            dismissWaitDialog()
        }
    }

    /**
     * Builds the account status text: one block per ban or mute record, then the IP line.
     */
    override fun onCheckBandStatusResult(bandStatusInfo: BandStatusInfo?) {
        // True when the info itself is null or its record list is empty; either case shows the
        // normal-status text.
        val nullInfo: Boolean = bandStatusInfo?.informationVos.isNullOrEmpty()
        val ip = StringUtils.getString(R.string.admin_related_info_ip_address, bandStatusInfo?.ipAddress)

        val stringBuilder = StringBuilder()

        // The normal case shows just the status and IP lines in the scrollable tips layout.
        if (nullInfo) {
            stringBuilder
                .append(
                    StringUtils.getString(R.string.admin_related_info_status, StringUtils.getString(R.string.admin_related_info_status_normal))
                )
                .append("\n")
                .append(ip)
                .append("\n")
            val title = StringUtils.getString(R.string.admin_related_info_title)
            val content = stringBuilder.toString()
            val sureStr = StringUtils.getString(com.elronor.wego_component.R.string.confirm)
            val checked = Ref.BooleanRef()

            CustomDialog.show(
                TipsDialogBinder(
                    content,
                    sureStr,
                    title,
                    checked,
                    com.elronor.wego_component.R.layout.dialog_scroll_layout_tips, 2
                )
            ).setDialogLifecycleCallback(DialogDismissCallback(checked, 3))
                .setMaskColor(
                    ContextCompat.getColor(ContextGetter.applicationContext(), com.elronor.wego_component.R.color.black60)
                ).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
        } else {
            // Each record adds status, reason and end time followed by a blank line, so two
            // records give two blocks before the IP line.
            bandStatusInfo?.informationVos?.let {
                for (bandStatusDetailInfo: BandStatusDetailInfo in it) {
                    val pwfxStatusStr = StringUtils.getString(R.string.admin_related_info_status, bandStatusDetailInfo.getBanStatueStr(
                            context
                        ))

                    // A null blockEndTime is formatted as epoch 0 in yyyy-MM-dd HH:mm:ss form.
                    val startTime = getString(
                        R.string.admin_related_info_time_value,
                        TimeKit.getDateTimeString(
                            (bandStatusDetailInfo.blockEndTime ?: 0L),
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    )
                    // isBanAccount picks the block wording for both reason and end time; otherwise
                    // the mute wording is used.
                    val reasonStr = if (bandStatusDetailInfo.isBanAccount) R.string
                        .admin_related_info_block_reason else R.string.admin_related_info_mute_reason
                    val timeStr = if (bandStatusDetailInfo.isBanAccount) R.string
                    .admin_related_info_block_end_time else R.string
                        .admin_related_info_mute_end_time
                    stringBuilder.append(pwfxStatusStr).append("\n")
                        .append(StringUtils.getString(reasonStr, bandStatusDetailInfo.reason))
                        .append("\n")
                        .append(StringUtils.getString(timeStr, startTime))
                        .append("\n\n")
                }
            }

            // The IP line always comes last, after every record block.
            stringBuilder.append(ip)
                .append("\n")
            val title = StringUtils.getString(R.string.admin_related_info_title)
            val content = stringBuilder.toString()
            val sureStr = StringUtils.getString(com.elronor.wego_component.R.string.confirm)
            val checked = Ref.BooleanRef()
            CustomDialog.show(
                TipsDialogBinder(
                    content,
                    sureStr,
                    title,
                    checked,
                    com.elronor.wego_component.R.layout.dialog_scroll_layout_tips, 3
                )
            ).setDialogLifecycleCallback(DialogDismissCallback(checked, 4))
                .setMaskColor(
                    ContextCompat.getColor(ContextGetter.applicationContext(), com.elronor.wego_component.R.color.black60)
                ).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)

        }
    }

}
