/*
 * Runs the audio room screen on top of its generated Hilt base fragment and the bound
 * AudioRoomDetailsPresenter. The view binding is created in onBindView and cleared in
 * onDestroyView. The getters hand its views to the base class: the nullable ones return null when
 * there is no view, and the others require one to exist. Room events pass through onRoomEvent into
 * showRoomInfo and refreshMicCount, which initiate also calls when the room returns from being
 * minimized. Dialogs get this fragment or shared Ref holders as their link back, and initiate
 * collects the combo gift flow while resumed to drive the combo gold label.
 */
package com.elronor.wego_frame.fragment.frame

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewStubProxy
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setTextColorRes
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.frame.fragment.AudioRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IAudioRoomDetailsView
import com.elronor.wego_component.pictureselector.openPreview
import com.luck.picture.lib.entity.LocalMedia
import com.elronor.wego_component.share.dialog.ShareSheetDialog
import com.elronor.wego_component.share.dialog.ShareSheetDialogDelegate
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.frame.bean.MicrophoneSeatsType
import com.elronor.wego_core.frame.bean.OnlineMember
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.gift.core.ComboGiftManager
import com.elronor.wego_core.im.attachment.custom.RoomAttentionAttachment
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import com.elronor.wego_frame.activity.DialogDismissCallback
import com.elronor.wego_frame.dialog.effects.SoundEffectsConfig
import com.elronor.wego_frame.dialog.exit.ExitDialogHost
import com.elronor.wego_frame.dialog.exit.ExitRoomFrameDialog
import com.elronor.wego_frame.dialog.online.OnlineDialogCallback
import com.elronor.wego_frame.dialog.online.RoomOnlineUserListDialogDelegate
import com.elronor.wego_frame.dialog.online.RoomOnlineUserListDialog
import com.elronor.wego_frame.widget.bottom.AudioBottomView
import com.elronor.wego_frame.widget.channel.view.ChannelType
import com.elronor.wego_frame.widget.channel.view.ChatMessageMarker
import com.elronor.wego_frame.widget.channel.view.MessageChannelView
import com.elronor.wego_frame.widget.channel.view.MessageView
import com.elronor.wego_frame.widget.channel.view.ViewSizeSyncListener
import com.elronor.wego_frame.widget.combo.ComboView
import com.elronor.wego_frame.widget.cover.CoverCallback
import com.elronor.wego_frame.widget.entrance.UserVipEntranceView
import com.elronor.wego_frame.widget.games.GamesCallback
import com.elronor.wego_frame.widget.gift.center.GiftLazyView
import com.elronor.wego_frame.widget.input.InputMsgView
import com.elronor.wego_frame.widget.micro.AudioMicroView
import com.elronor.wego_frame.widget.online.OnlineActionCallback
import com.elronor.wego_frame.widget.redpacket.RoomLuckyRedPacketView
import com.elronor.wego_frame.widget.reward.RewardIconImageView
import com.elronor.wego_frame.widget.rocket.RoomRocketView
import com.elronor.wego_framework.dialog.showWaitDialog
import com.calvenor.android.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.AudioRoomDetailsBinding
import app.dialog.InputDialogBinder
import app.pagehost.ContributionPageHost
import indicator.IndicatorCallback
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mvp.BindPresenter
import com.blankj.utilcode.util.StringUtils

/**
 * Audio room screen. Hands the views of AudioRoomDetailsBinding to the base room frame,
 * reacts to room events, and drives the message, exit, share and combo gold displays.
 */
@AndroidEntryPoint
@BindPresenter(AudioRoomDetailsPresenter::class)
class AudioRoomDetailsFragment : Hilt_AudioRoomDetailsFragment<IAudioRoomDetailsView, AudioRoomDetailsPresenter>(),
    IAudioRoomDetailsView,
    CoverCallback,
    OnlineActionCallback, OnlineDialogCallback, RoomOnlineUserListDialogDelegate, ContributionPageHost,
    IndicatorCallback,
    ExitDialogHost,
    GamesCallback,
    ShareSheetDialogDelegate,
    ChatMessageMarker {

    companion object {
        /**
         * Flag passed to the click listeners of the close button and the mask view; the other room
         * menu buttons get 1 and 2.
         */
        const val defaultFlag = 0
    }

    /**
     * Non-null only between onBindView and onDestroyView. Getters that use !! throw outside that
     * window, so the base class must only call them while the view exists.
     */
    var binding: AudioRoomDetailsBinding? = null

    /**
     * Injected by Hilt, so it can only be used after injection has run; onMessageRetry shows it
     * for owners and for admins.
     */
    @Inject
    lateinit var _shareDialog: ShareSheetDialog

    /**
     * Shown by the back callback in initiate. This fragment is set as its delegate just before
     * each show.
     */
    @Inject
    lateinit var _roomFrameExitDialog: ExitRoomFrameDialog

    override fun getComboView(): ComboView? = binding?.comboView

    override fun getAudioBottomView(): AudioBottomView = binding!!.bottomView

    override fun getGiftLazyView(): GiftLazyView? = binding?.giftView

    override fun getInputMsgView(): InputMsgView? = binding?.inputLayout

    override fun getMessageChannelView(): MessageChannelView? = binding?.messageChannelView

    override fun getAudioMicroView(): AudioMicroView = binding!!.microContainer

    override fun getRewardStub(): ViewStubProxy = binding!!.musicPlayerViewStub

    override fun getRewardIconView(): RewardIconImageView = binding!!.rewardIconSvgaImageView

    override fun getRoomBackgroundView(): AppCompatImageView = binding!!.backgroundImageView

    override fun getRedPacketStub(): ViewStubProxy = binding!!.viewStubLuckBagReceive

    override fun getLuckyRedPacketView(): RoomLuckyRedPacketView = binding!!.roomLuckyRedPacketView

    override fun getRoomRocketView(): RoomRocketView = binding!!.roomRocketView

    override fun getStarLightGiftBannerStub(): ViewStubProxy = binding!!.viewStubStarLightGiftBanner

    override fun getStarLightGiftProportionStub(): ViewStubProxy = binding!!.viewStubStarLightGiftProportion

    override fun getUserVipEntranceView(): UserVipEntranceView = binding!!.userEntranceView

    /**
     * The base handling runs first, then the type string picks a room-specific update; types not
     * listed here get only the base handling.
     */
    override fun onRoomEvent(roomEvent: RoomEvent) {
        super.onRoomEvent(roomEvent)
        when (roomEvent.type) {
            "MIC_QUEUE_STATE_CHANGED" -> {
                // Redraws only the seat at micPosition with a "micState" payload, then lets the
                // base class resync the mic button.
                getAudioMicroView().notifyMicItemChanged(roomEvent.micPosition, "micState")
                updateMicButtonState()
            }
            "ROOM_CHARM_RANK_CHANGED" -> {
                // A null room or null dayGold shows "0", the same fallback showRoomInfo uses.
                binding!!.contributionListTextView.text =
                    roomEvent.roomInfo?.dayGold?.toString() ?: 0.toString()
            }
            "MICRO_COUNT_CHANGED" -> {
                refreshMicCount(roomEvent.roomInfo?.micNum)
            }
            "EFFECTIVELY_ENTER_ROOM" -> {
                showRoomInfo(roomEvent.roomInfo)
            }
        }
    }

    // 20 麦位时显示消息频道的展开按钮
    fun refreshMicCount(micCount: Int?) {
        // Returns without changes when the base class has no message channel view.
        val messageChannelView = getMessageChannelView() ?: return
        val binding = binding!!
        // Only an exact match with the 20-seat count shows the icon. A null count, or any other
        // seat count, hides it.
        val isShowExpand = micCount == MicrophoneSeatsType.SeatsOf20.seatCount
        val isExpanded = mvpPresenter.isRoomMsgChannelExpanded()
        val expandImageView = messageChannelView.expandIcon
        expandImageView.visibility = if (isShowExpand) View.VISIBLE else View.GONE
        // The arrow follows the presenter's stored expand state: down when expanded, up otherwise.
        // The channel view gets the same state.
        expandImageView.setImageResource(
            if (isExpanded) R.drawable.icon_room_message_channel_down
            else R.drawable.icon_room_message_channel_up
        )
        messageChannelView.expanded = isExpanded
        // The space view may be absent from the binding. When it is present, a
        // ViewSizeSyncListener is registered on every call so the space tracks the channel view's
        // size after layout.
        binding.messageChannelViewSpace?.let { space ->
            messageChannelView.viewTreeObserver.addOnGlobalLayoutListener(
                ViewSizeSyncListener(0, space, messageChannelView)
            )
        }
    }

    /**
     * 展示房间信息：消息频道、顶部贡献值、打赏与游戏图标、房间背景及上锁状态
     * - Parameter roomInfo
     */
    fun showRoomInfo(roomInfo: RoomInfo?) {
        // A null room logs and stops, so none of the header, icons or background are touched.
        if (roomInfo == null) {
            LogUtil.d(TAG, "onEffectivelyEnterRoom --> roomInfo is null")
            return
        }
        refreshMicCount(roomInfo.micNum)
        getMessageChannelView()?.setMessageChannelViewDelegate(this)
        // 顶部展示状态刷新
        binding!!.contributionListTextView.text = roomInfo.dayGold?.toString() ?: 0.toString()
        binding!!.rewardIconSvgaImageView.setupData(roomInfo)
        binding!!.gameIconView.setupData(roomInfo)
        mvpPresenter.sendRoomAttentionStateMessage(roomInfo)
        updateRoomBackground(roomInfo)
        // The lock icon reads the manager's current room rather than the roomInfo argument. It is
        // only ever made visible here, never hidden.
        val roomInfo1 = AvRoomDataManager.get().currentRoomInfo
        if (!roomInfo1?.roomPwd.isNullOrEmpty()) {
            binding!!.roomCoverView._binding.lockImageView.visibility = View.VISIBLE
        }
    }

    /**
     * A null member opens the full online list with this fragment as its delegate. Otherwise the
     * tapped member's profile dialog opens.
     */
    override fun showOnlineMember(onlineMember: OnlineMember?) {
        if (onlineMember == null) {
            RoomOnlineUserListDialog(requireActivity()).apply {
                _delegate = this@AudioRoomDetailsFragment
            }.show()
        } else {
            showUserInfoDialog(onlineMember.uid)
        }
    }

    override fun messageViewDelegateOnChatMemberInOperateSelected(chatRoomMessage: ChatRoomMessage, position: Int) {
        // 发送欢迎消息，成功后播放音效并标记为已操作
        mvpPresenter.sendWelcomeImMessage(chatRoomMessage) {
            // 播放音效
            val effectsInfos = SoundEffectsConfig.soundEffectsInfos
            // The effect at index 6 is played only when the configured list holds at least 8
            // entries. Shorter lists skip the sound, but the message is still marked.
            if (effectsInfos.isNotEmpty() && effectsInfos.size >= 8) {
                RtcEngineManager.get().playEffects(effectsInfos[6])
            }
            // Marking the result before the refresh makes the redrawn item show its operated
            // state.
            chatRoomMessage.chatMemberInResult.hasOperate = true
            onRefreshMessageViewItemData(chatRoomMessage, position)
        }
    }

    override fun onMessageLongClick(message: ChatRoomMessage, position: Int) {
        // The input starts with the room description, or the fallback string when the room has
        // none.
        val roomDesc = AvRoomDataManager.get().currentRoomInfo?.roomDesc
        val context = requireActivity()
        // These two Ref holders are the same objects given to both the binder and
        // RoomMessageDismissCallback. Whatever the dialog stores in them is what the callback
        // reads when the dialog closes, along with this message and position.
        val announcementChanged = Ref.BooleanRef()
        val content = Ref.ObjectRef<Any>().apply {
            element = roomDesc ?: context.getString(R.string.chat_and_have_fun_together)
        }
        CustomDialog.show(
            InputDialogBinder(
                content,
                announcementChanged,
                R.layout.dialog_layout_announce_input,
                0,
            )
        )
            .setDialogLifecycleCallback(
                RoomMessageDismissCallback(announcementChanged, content, this@AudioRoomDetailsFragment, message, position)
            )
            .setMaskColor(ContextCompat.getColor(context, com.elronor.wego_core.R.color.black40))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(true)
    }

    fun updateRoomAnnouncement2(announcement: String?, message: ChatRoomMessage?, position: Int) {
        // Null or empty text only shows a toast; neither the wait dialog nor the presenter request
        // happens.
        if (announcement.isNullOrEmpty()) {
            toast(com.elronor.wego_core.R.string.please_input_content)
            return
        }
        // The wait dialog is shown before the request so the screen stays blocked while the
        // presenter updates the announcement.
        showWaitDialog()
        mvpPresenter.updateRoomAnnouncement(announcement, message, position)
    }

    fun showCloseRoomDialog() {
        val dialogText = getString(com.elronor.wego_core.R.string.are_you_sure_want_to_close_the_room)
        val dialogTitle = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips)
        val okText = StringUtils.getString(com.elronor.wego_component.R.string.confirm)
        val cancelText = StringUtils.getString(com.elronor.wego_component.R.string.cancel)
        val dialogLayout = com.elronor.wego_component.R.layout.dialog_layout_custom_notice
        // The binder receives this fragment and the flag 2. It is cast to OnBindView<CustomDialog>
        // to match CustomDialog.show.
        CustomDialog.show(
            AudioNoticeDialogBinder(
                dialogTitle,
                cancelText,
                okText,
                dialogText,
                dialogLayout,
                this,
                2,
            ) as OnBindView<CustomDialog>
        )
            .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
    }

    override fun showTipsDialog(msg: String) {
        val title = StringUtils.getString(com.elronor.wego_core.R.string.tip_tips)
        val okText = getString(com.elronor.wego_component.R.string.confirm)
        // Shared by the binder and DialogDismissCallback, so the value set inside the dialog is
        // seen when it is dismissed.
        val dialogTag = Ref.BooleanRef()
        val dialogLayout = com.elronor.wego_component.R.layout.dialog_layout_tips
        CustomDialog.show(
            LorradorDialogBinder(
                dialogLayout,
                msg,
                okText,
                title,
                dialogTag,
                0,
            )
        )
            .setDialogLifecycleCallback(
                DialogDismissCallback(
                    dialogTag,
                    2,
                )
            )
            .setMaskColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.elronor.wego_component.R.color.black60,
                )
            )
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
    }

    override fun initiate() {
        super.initiate()
        // Registered with this fragment as lifecycle owner, so it only handles back presses while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // An open gift dialog takes priority and is only dismissed while the fragment is
            // resumed. Otherwise the exit dialog opens, unless it is already showing, so repeated
            // presses do not stack it.
            if (isResumed && _frameGiftDialog.isShowing) {
                _frameGiftDialog.dismiss()
            } else if (!_roomFrameExitDialog.isShowing) {
                _roomFrameExitDialog._delegate = this@AudioRoomDetailsFragment
                _roomFrameExitDialog.show()
            }
        }
        // 生命周期重新回来绘制界面
        if (AvRoomDataManager.get().isMinimize) {
            val roomInfo = AvRoomDataManager.get().currentRoomInfo
            if (roomInfo != null) {
                showRoomInfo(roomInfo)
                mvpPresenter.requestRefreshRocketReEnterRoom()
                mvpPresenter.initRoomLuckyBag()
                refreshMicButtons()
            }
        }
        // Cleared whether or not the redraw ran, so the next initiate treats the room as freshly
        // opened.
        AvRoomDataManager.get().isMinimize = false
        val roomOnlineView = binding!!.roomOnlineView
        // Posted so that the online view has been measured and its width is known.
        roomOnlineView.post {
            // Once the online view is measured, the room cover may take the width left beside it.
            binding?.roomCoverView?.maxWidth = Dimens.screenWidth - roomOnlineView.width
        }
        // repeatOnLifecycle collects only while the fragment is resumed; it cancels on pause and
        // starts again on resume. collectLatest drops an unfinished update when a newer value
        // arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                ComboGiftManager.giftGoldInfoStateFlow.collectLatest {
                    // No combo view means the value is skipped; the flow keeps being collected.
                    val comboView = getComboView() ?: return@collectLatest
                    // Game gifts show silverNum and other gifts show goldNum. For example, a game
                    // gift with silverNum 120 shows "120" with the game currency icon and game
                    // colors, while a gold gift with goldNum 50 shows "50" with the gold icon.
                    val amount = if (it.isGameGift) it.silverNum else it.goldNum
                    val isShowGold = it.isShowGold
                    val isGameGift = it.isGameGift
                    comboView.binding.goldTextView.apply {
                        // When isShowGold is false, the label is hidden and keeps its previous
                        // text and styling until a visible value arrives.
                        if (isShowGold.not()) {
                            setGone()
                        } else {
                            setVisible()
                            // A null amount shows the network error string instead of a number.
                            text = amount?.toString()
                                ?: StringUtils.getString(com.elronor.wego_core.R.string.state_network_error)
                            setTextColorRes(if (isGameGift) R.color.color_ff3aff00 else R.color.color_ffffc300)
                            val icon = ContextCompat.getDrawable(
                                context,
                                if (isGameGift) {
                                    R.drawable.ic_game_currency_new
                                } else {
                                    R.drawable.ic_gold_currency_new
                                },
                            )
                            // The icon is sized to 24dp by 24dp in pixels, whatever the drawable's
                            // own size.
                            setDrawableStart(
                                icon,
                                Dimens.dp2px(24f),
                                Dimens.dp2px(24f),
                            )
                            // The stroke color follows the gift type like the text color, but gold
                            // gifts use a different resource for the stroke than for the text.
                            changeStrikeColor(if (isGameGift) R.color.color_ff3aff00 else R.color.color_ffffa800)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every listener is attached through the non-null binding, so this must run after onBindView.
     */
    override fun onSetListener() {
        binding!!.apply {
            // The close, menu and contribution views share one listener class. Only the flag (0, 1
            // or 2) tells them apart.
            operateCloseImageView.setOnClickListener(
                RoomMenuClickListener(
                    this@AudioRoomDetailsFragment,
                    defaultFlag,
                ),
            )
            operateMenuImageView.setOnClickListener(
                RoomMenuClickListener(
                    this@AudioRoomDetailsFragment,
                    1,
                ),
            )
            contributionListTextView.setOnClickListener(
                RoomMenuClickListener(
                    this@AudioRoomDetailsFragment,
                    2,
                ),
            )
            // The mask view may be missing from the binding; it gets a listener only when present.
            maskView?.let { view ->
                view.setOnClickListener(
                    NavigationClickListener(
                        defaultFlag,
                        view,
                    ),
                )
            }
            // These assignments make this fragment receive the cover, online list, combo and games
            // banner callbacks through the interfaces it implements.
            roomCoverView._delegate = this@AudioRoomDetailsFragment
            roomOnlineView._delegate = this@AudioRoomDetailsFragment
            comboView._delegate = this@AudioRoomDetailsFragment
            gamesBannerView.delegate = this@AudioRoomDetailsFragment
        }
    }

    /**
     * Only the ALL channel's adapter is updated. Its view is found by the enum ordinal and cast to
     * MessageView.
     */
    override fun onRefreshMessageViewItemData(chatRoomMessage: ChatRoomMessage, position: Int) {
        val messageChannelView = getMessageChannelView() ?: return
        (messageChannelView.channelViews[ChannelType.ALL.ordinal] as MessageView).adapter.setData(
            position,
            chatRoomMessage,
        )
    }

    /**
     * The first element must be the Int index and the second a list of LocalMedia or null. Other
     * types throw ClassCastException at the cast.
     */
    override fun onPairChanged(pair: Pair<*, *>) {
        @Suppress("UNCHECKED_CAST")
        openPreview(pair.first as Int, pair.second as List<LocalMedia>?)
    }

    override fun onMessageRetry(message: ChatRoomMessage, position: Int) {
        // Messages without a RoomAttentionAttachment, or with a null roomAttention, are ignored.
        val attachment = message.attachment as? RoomAttentionAttachment ?: return
        val roomAttention = attachment.roomAttention ?: return
        // The owner always gets the share sheet. An admin gets it only when the attention message
        // allows sharing. Everyone else toggles their like state for this message.
        if (AvRoomDataManager.get().isRoomOwner || (AvRoomDataManager.get().isOwnerAdmin && roomAttention.isShowShare)) {
            _shareDialog.show()
        } else {
            mvpPresenter.modifyUserLikeState(message, position)
        }
    }

    override fun shareSheetDialogDelegateOnItemSelected(userId: Long) {
        // The user id is passed as a string extra to the user info route.
        ARouter.getInstance()
            .build("/user/activity/info")
            .withString("userId", "$userId")
            .navigation()
    }

    override fun shareSheetDialogDelegateOnThirdMethodSelected(shareLive: Boolean) {
        // Passes the host activity so the presenter can start the outside share; shareLive is
        // forwarded unchanged.
        mvpPresenter.shareLiveToOtherApp(requireActivity(), shareLive)
    }

    override fun onBindView(inflater: LayoutInflater, group: ViewGroup?): View {
        // The binding is inflated with attachToParent set to false, because the fragment framework
        // adds the returned root to the container itself.
        binding = AudioRoomDetailsBinding.inflate(inflater, group, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the base teardown. From then on the nullable getters return null, and the
        // posted width update in initiate does nothing.
        binding = null
    }

}
