/*
 * Hosts a one-to-one chat screen opened through ARouter. It takes the peer's sessionId, nick and
 * chat source from the route, builds one Container shared by a MessageListPanelEx and an
 * InputPanel, and feeds the list from NIM observers for incoming messages and read receipts.
 * Channel events refresh the title and cached profile, hand messages to the list, close loading,
 * show gift-failure and wealth dialogs, and close the page when the chat is deleted. Delegate
 * callbacks from the panels, the gift dialog and the UI kit send image and gift messages, play
 * SVGA or VAP full-screen effects and route into the Lorrador game screens. initiate sets every
 * lateinit panel, so it must run before lifecycle or touch methods, and onDestroy unregisters the
 * observers and releases the shared NimUIKit delegate.
 */
package com.elronor.wego_netease.activity.session

import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.drake.channel.receiveEvent
import com.dylanc.longan.doOnBackPressed
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import com.tencent.qgame.animplayer.util.ScaleType
import com.elronor.wego_component.R
import com.elronor.wego_component.dialogX.album.buildAlbumSelector
import com.elronor.wego_component.dialogX.game.GamePlayingOnlineDialogFragment
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.gift.dialog.GiftDialog
import com.elronor.wego_component.gift.dialog.GiftDialogDelegate
import com.elronor.wego_component.media.AlbumInfo
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_component.service.lorrador.LorradorGameServiceProvider
import com.elronor.wego_component.svga.ext.loadNimMsgGift
import com.elronor.wego_component.vap.VapResourceManager
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.gift.bean.GiftInfo
import com.elronor.wego_core.item.BottomItem
import com.elronor.wego_core.item.ItemType
import com.elronor.wego_core.netease.bean.ChatSource
import com.elronor.wego_core.netease.bean.GiveGoodsResult
import com.elronor.wego_core.share.bean.ShareToModel
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.bean.LorradorGameShareInfo
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.elronor.wego_framework.constants.GlobalConfig
import com.elronor.wego_framework.dialog.dismissWaitDialog
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_framework.oss.FileOssFileManager
import com.elronor.wego_netease.cache.uinfo.OfficialSecretaryChecker
import com.elronor.wego_netease.event.PrivacyChatClearEvent
import com.elronor.wego_netease.event.PrivacyChatSessionEvent
import com.elronor.wego_netease.helper.SessionDraftHelper
import com.elronor.wego_netease.helper.SessionHelper
import com.elronor.wego_netease.mvp.INetEaseMvpView
import com.elronor.wego_netease.mvp.NetEaseMvpPresenter
import com.elronor.wego_netease.uikit.NimUIKit
import com.elronor.wego_netease.uikit.delegate.PersonalChatDelegate
import com.elronor.wego_netease.uikit.session.container.Container
import com.elronor.wego_netease.uikit.session.container.ModuleProxy
import com.elronor.wego_netease.uikit.session.module.input.InputPanel
import com.elronor.wego_netease.uikit.session.module.list.MessageListPanelEx
import com.elronor.wego_netease.uikit.session.module.list.MessageListPanelExDelegate
import databinding.PrivacyChatSessionBinding
import com.blankj.utilcode.util.KeyboardUtils
import app.clicklisteners.ArouterNavigator
import java.io.File
import kotlin.jvm.internal.Ref
import mvp.BindPresenter
import androidx.core.content.ContextCompat

/**
 * 私密聊天页面
 *
 * 1、点击头部的标题跳转到他人中心页面；
 * 2、私聊对方如果是官方秘书就不显示输入框和礼物了；
 */
@Route(path = "/netease/activity/privacy/session")
@BindPresenter(value = NetEaseMvpPresenter::class)
class PrivacyChatSessionActivity : Hilt_PrivacyChatSessionActivity<INetEaseMvpView, NetEaseMvpPresenter>(),
    INetEaseMvpView, ModuleProxy, PersonalChatDelegate, GiftDialogDelegate, MessageListPanelExDelegate {

    /**
     * Set in onBindView. Every other member reaches views through it, so nothing may read it
     * before that call.
     */
    private lateinit var _binding: PrivacyChatSessionBinding

    /**
     * Peer account id from the route. It is the NIM P2P session id, the title fallback, and the
     * key compared against uid.toString() in every user event.
     */
    @Autowired
    lateinit var sessionId: String

    /**
     * Display name from the route. When it is empty, the title falls back to sessionId.
     */
    @Autowired
    lateinit var userNick: String

    /**
     * [ChatSource]
     */
    @Autowired(desc = "聊天来源")
    var chatSource = ChatSource.UN_KNOW.source

    @Autowired
    lateinit var _roomFrameServiceImpl: RoomFrameServiceProvider

    /**
     * Read only when a Lorrador game share is chosen, to refuse sharing while the user is in a
     * game's prepare state.
     */
    @Autowired
    lateinit var _lorradorGameServiceImpl: LorradorGameServiceProvider

    /**
     * Peer profile, null until a matching user event or the failure-path sync fills it. It reaches
     * the message list through messageListPanelExDelegateOnRequireUserInfo, so the list must
     * accept null.
     */
    private var _userInfo: UserInfo? = null
    /**
     * True only between the start of an image upload and its callback. onResume reads it to
     * re-show the wait dialog if the page comes back during that window.
     */
    private var isNeedShowWaitDialog = false

    /**
     * Created in initiate with this activity as both context and ModuleProxy. Both panels share
     * it, which is how sends from the input panel come back through sendMessage.
     */
    private lateinit var _container: Container
    private lateinit var _messageListPanel: MessageListPanelEx
    private lateinit var _inputPanel: InputPanel

    /**
     * Registered and removed in registerMessageObserver. It passes each batch whole to the list
     * panel, then asks the panel to send a receipt.
     */
    private val incomingMessageObserver: Observer<List<IMMessage>> = Observer { messages ->
        if (messages.isNullOrEmpty()) {
            // Null or empty batches stop here, so neither the list update nor the receipt call
            // runs.
            return@Observer
        }
        _messageListPanel.onIncomingMessage(messages)
        // for receipt
        _messageListPanel.sendReceipt()
    }

    // 收到已读回执的消息处理
    private val messageReceiptObserver: Observer<List<MessageReceipt>> = Observer { imMessageReceipts ->
        // 交给消息列表刷新
        _messageListPanel.receiveReceipt(imMessageReceipts)
    }

    /**
     * Stores the binding before returning its root, so that initiate and every handler can use
     * _binding.
     */
    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = PrivacyChatSessionBinding.inflate(layoutInflater)
        return _binding.root
    }

    /**
     * Order matters here. The chat source and NimUIKit delegate are set first. The Container must
     * exist before both panels are built. registerMessageObserver comes after the panels because
     * its observers write straight to _messageListPanel.
     */
    override fun initiate(savedInstanceState: Bundle?) {
        // Keeps the layout resizing when the soft keyboard opens, so the input bar stays above it.
        KeyboardUtils.fixAndroidBug5497(this)
        // Copied into a field on SessionHelper, which outlives this page. The value stays until
        // another page overwrites it.
        SessionHelper._chatSource = chatSource
        backBtn(_binding.toolbar)
        // 注册展示接口
        NimUIKit._delegate = this
        // Back presses go through onReceiveBackPressed, so the input panel and the message list
        // get the first chance to consume them.
        doOnBackPressed {
            onReceiveBackPressed()
        }
        _container = Container(this, sessionId, SessionTypeEnum.P2P, this)
        _messageListPanel = MessageListPanelEx(_container, _binding.root).apply {
            this._delegate = this@PrivacyChatSessionActivity
        }
        _inputPanel = InputPanel(_container, _binding.root)

        // For example, userNick = "" and sessionId = "10086" shows 10086 until a matching user
        // event replaces it with the nick.
        val title = userNick.ifEmpty { sessionId }

        _binding.titleTextView.text = title
        _binding.titleTextView.setOnClickListener { navigation() }

        // Only fires the request. The answer arrives later as a UserUpdateEvent handled in
        // onReceiveUserUpdateEvent, not as a return value.
        CoreManager.getCore(IUserCore::class.java).requestUserInfoByPrivacyChatSession(sessionId)

        // 用户信息请求和更新
        receiveEvent<UserUpdateEvent> { onReceiveUserUpdateEvent(it) }
        // [PrivacyChatSessionEvent] handler
        receiveEvent<PrivacyChatSessionEvent> { onReceiveChatSessionEvent(it) }
        // [PrivacyChatClearEvent]
        receiveEvent<PrivacyChatClearEvent> { onReceiveChatClearEvent(it) }

        // True when OfficialSecretaryChecker.isNotRobotUid accepts sessionId. True shows the input
        // bar, sets the list's bottom padding to 0 and shows the right button. False hides both
        // and reserves Dimens.robotSize at the bottom of the list.
        val isOfficialSecretaryUid = OfficialSecretaryChecker.isNotRobotUid(sessionId)

        _binding.inputLayout.inputContainer.visible(isOfficialSecretaryUid)
        _binding.messageListLayout.setPadding(0, 0, 0, if (isOfficialSecretaryUid) 0 else Dimens.robotSize)
        _binding.toolbar.setRightImageBtnVisibility(if (isOfficialSecretaryUid) View.VISIBLE else View.GONE)
        // The right button opens the peer's profile, whose menu blocks and unblocks them.
        _binding.toolbar.setRightBtnImage(R.drawable.icon_more_right)
        _binding.toolbar.setOnRightImgBtnClickListener { navigation() }

        // Observers are registered only now, after both panels exist, because their lambdas
        // dereference _messageListPanel.
        registerMessageObserver()

        // Configures the VAP view once: one loop per startPlay and center-crop scaling.
        // playFullScreenEffect relies on these settings.
        with(_binding.vapAnimView) {
            setLoop(1) //播放循环次数
            setScaleType(ScaleType.CENTER_CROP)
            enableVersion1(true)
        }
    }

    /**
     * [UserUpdateEvent]
     */
    private fun onReceiveUserUpdateEvent(event: UserUpdateEvent) {
        // Each branch first compares the event's uid with sessionId, so events about other users
        // are ignored.
        when (event.type) {
            "USER_INFO_REQUEST",
            "USER_INFO_UPDATE" -> {
                // A matching event with a null userInfo is dropped, leaving the title and
                // _userInfo unchanged.
                val userInfo = event.userInfo ?: return
                if (userInfo.uid.toString() == sessionId) {
                    _userInfo = userInfo
                    _binding.titleTextView.text = userInfo.nick
                }
            }
            // 缓存
            "P2P_USER_CACHE_UPDATE" -> {
                // Only a headwear change for this peer refreshes rows. It rebinds every adapter
                // item, from 0 to itemCount, so each row redraws from the updated cache.
                if (event.uid.toString() == sessionId && event.headwearUpdate) {
                    _messageListPanel.adapter.notifyItemRangeChanged(0, _messageListPanel.adapter.itemCount)
                }
            }
            // 请求失败重新 Sync 一次缓存
            "TYPE_USER_INFO_REQUEST_FAIL" -> {
                if (event.uid.toString() == sessionId) {
                    // Falls back to a synchronous query. sessionId.toLong() throws
                    // NumberFormatException if the id is not numeric.
                    _userInfo = CoreManager.getCore(IUserCore::class.java).syncQueryUsers(sessionId.toLong())
                }
            }
        }
    }

    /**
     * [PrivacyChatSessionEvent] handler
     */
    private fun onReceiveChatSessionEvent(event: PrivacyChatSessionEvent) {
        // 发文本 IM 消息
        when (event.type) {
            "TYPE_SEND_MESSAGE" -> {
                // Passes the message to the list panel through sendIMessage, which ignores null.
                sendIMessage(event.imMessage)
            }

            "TYPE_DISMISS_LOADING" -> {
                dismissDialog()
            }
            // 赠送礼物失败
            "TYPE_SEND_GIFT_FAIL" -> {
                // Closes the gift dialog and shows the balance tip. A missing selectPosition
                // becomes 0.
                onSendPrivacyGiftInsufficientBalance(
                    event.failMessage,
                    event.selectPosition ?: 0)
            }
            // toast event
            "TYPE_TOAST" -> {
                toast(event.failMessage)
            }
            // 跳转到个人财富等级页面
            "TYPE_WEALTH_DIALOG" -> {
                // Back and outside taps cannot close this dialog, so the user must use its
                // buttons.
                CustomDialog.show(showOkCancelDialog(
                    title = getString(R.string.send_success_error),
                    tips = getString(R.string.chat_session_send_fail_content, event.failMessage),
                    ok = getString(R.string.view_wealth_level_page),
                    customView = R.layout.dialog_layout_custom_notice
                )).setMaskColor(ColorUtils.getColor(R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER)
                    .setCancelable(false)
            }
        }
    }

    /**
     * [PrivacyChatClearEvent] handler
     */
    private fun onReceiveChatClearEvent(event: PrivacyChatClearEvent) {
        // Any other clear type is ignored. This one closes the page because its conversation was
        // deleted.
        if (event.type == "PRIVACY_CHAT_DELETE_EVENT") {
            finish()
        }
    }

    /**
     * Shared by the title click and the toolbar right button. For a robot uid both do nothing,
     * because no profile page is opened.
     */
    fun navigation() {
        if (OfficialSecretaryChecker.isRobotUid(sessionId)) {
            return
        }
        ARouter.getInstance().build("/user/activity/info")
            .withString("userId", sessionId)
            .navigation()
    }

    private fun sendIMessage(message: IMMessage?) {
        if (message == null) {
            return
        }
        _messageListPanel.onMsgSend(message)
    }

    /**
     * dispatch event to [InputPanel]
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is inspected, so the input panel checks once per gesture whether the
        // tap was outside and should hide its views. The event still goes to super, so the tap
        // also reaches its target.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            _inputPanel.clickBlankAreaHideViews(currentFocus, ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 返回处理
     */
    private fun onReceiveBackPressed() {
        // Short-circuit order: the input panel tries to collapse first, and only if it had nothing
        // to collapse does the list get the event. finish runs only when neither consumed it.
        if (!_inputPanel.collapse(true) && !_messageListPanel.onBackPressed()) {
            finish()
        }
    }

    /**
     * 注册消息通知监听
     */
    private fun registerMessageObserver(enable: Boolean = true) {
        // One function does both: enable = false in onDestroy removes the same observer instances
        // added in initiate. That is why they are held in fields rather than built per call.
        val service = NIMClient.getService(MsgServiceObserve::class.java)
        service.observeReceiveMessage(incomingMessageObserver, enable)
        service.observeMessageReceipt(messageReceiptObserver, enable)
    }

    override fun onResume() {
        super.onResume()
        // Re-shows the wait dialog when the page resumes while an upload started in
        // createImageMessage is still pending.
        if (isNeedShowWaitDialog) {
            showWaitDialog()
        }
        _messageListPanel.onResume()
        // Marks this P2P chat as the one being viewed in NIM. onPause resets it with
        // MSG_CHATTING_ACCOUNT_NONE and SessionTypeEnum.None, so the two calls must stay paired.
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(sessionId, SessionTypeEnum.P2P)

        // 设置音量键
        volumeControlStream = AudioManager.STREAM_MUSIC

    }

    override fun onPause() {
        super.onPause()
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        _inputPanel.onPause()
        _messageListPanel.onPause()
    }


    override fun onDestroy() {
        // Unregisters before the panels are destroyed, so no later batch or receipt reaches a
        // destroyed panel.
        registerMessageObserver(false)
        _messageListPanel.onDestroy()
        _inputPanel.onDestroy()
        // Reads the edit text after the input panel's onDestroy and hands the unsent text to
        // SessionDraftHelper under sessionId.
        SessionDraftHelper.checkDraft(sessionId, _inputPanel.messageEditText.text.toString())
        // Clears the static delegate only while it still points at this page. A newer chat page
        // may already have replaced it, and clearing that would cut it off.
        if (NimUIKit._delegate === this) {
            NimUIKit._delegate = null
        }

        super.onDestroy()
    }

    /**
     * Every message from the panels and from createImageMessage goes through SessionHelper. true
     * is returned whatever the send outcome.
     */
    override fun sendMessage(message: IMMessage, checkUserOperationContent: String?): Boolean {
        SessionHelper.sendImCommonMessage(message, checkUserOperationContent)
        return true
    }

    override fun shouldCollapseInputPanel() {
        _inputPanel.collapse(false)
    }

    /**
     * Long-press handling on messages is disabled while the input panel is recording.
     */
    override fun isLongClickEnabled(): Boolean {
        return !_inputPanel.isRecording
    }

    override fun onInputPanelExpand() {
        _messageListPanel.scrollToBottom()
    }

    /**
     * Spectators get no dialog. Otherwise the game dialog opens, and isPlayingGame and the play
     * info are passed to its callback.
     */
    override fun onCheckLorradorGamePlayingResult(sudGamePlayInfo: SUDGamePlayInfo) {
        if (sudGamePlayInfo.isLookingGame) {
            return
        }
        val isPlayingGame = sudGamePlayInfo.isPlayingGame
        GamePlayingOnlineDialogFragment.newInstance().apply {
            delegate = lorradorPlayingDelegate(sudGamePlayInfo, isPlayingGame, this@PrivacyChatSessionActivity)
        }.show(supportFragmentManager, "GamePlayingOnlineDialogFragment")
    }


    /**
     * [MessageListPanelExDelegate] class
     */

    override fun messageListPanelExDelegateOnResendIMMessage(message: IMMessage) {
        // 重发消息
        SessionHelper.sendImCommonMessage(message)
    }

    /**
     * Null until a user event or the fallback sync has filled _userInfo.
     */
    override fun messageListPanelExDelegateOnRequireUserInfo(): UserInfo? {
        return _userInfo
    }

    /**
     * [GiftDialogDelegate] methods
     */

    lateinit var _giftDialog: GiftDialog
    override fun giftDialogDelegateOnGiftCanceled() {
        // Only the gift dialog closes; the chat page stays open.
    }

    override fun giftDialogDelegateOnItemSelected(giftInfo: GiftInfo?, targetUid: String, selectPosition: Int) {
        // A null gift returns through the elvis, so no gift message is built.
        SessionHelper.sendImGiftMessage(giftInfo ?: return, targetUid, selectPosition)
    }


    /**
     * [PersonalChatDelegate] methods
     */
    override fun privacyChatSessionDelegateOnLorradorGameSharedSelected(lorradorGameShareInfo: LorradorGameShareInfo) {
        // Sharing is refused with a toast while the user is in a game's prepare state.
        if (_lorradorGameServiceImpl.lorradorGameUserInPrepare()) {
            toast(R.string.lorrador_game_in_room_intercepter)
            return
        }
        val content = getString(R.string.nim_share_room_skip_tips)
        CustomDialog.show(
            showOkCancelDialog(
                tips = content,
                customView = R.layout.dialog_layout_custom_notice,
                activity = this,
                lorradorGameShareInfo = lorradorGameShareInfo)
        ).setMaskColor(ColorUtils.getColor(R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
    }

    override fun privacyChatSessionDelegateOnPicSelected(account: String) {
        // The returned AlbumInfo carries the aspect ratio that the crop engine is given next.
        val albumInfo = buildAlbumSelector(
            false, 1.0f, 1.0f,
            arrayOf(
                BottomItem(getString(R.string.take_pic_upload), ItemType.TakePhoto),
                BottomItem(getString(R.string.local_album), ItemType.LocalAlbum)
            ),
            1, false
        )
        // _imageCropEngine is a top-level shared object, so its ratio is set from albumInfo before
        // each selector opens. Otherwise a ratio left by another screen would apply.
        _imageCropEngine.xAspectRatio = albumInfo.xAspectRatio
        _imageCropEngine.yAspectRatio = albumInfo.yAspectRatio
        // Mutable holder given to both the binder and the dismiss callback so they see the same
        // choice. Invalid marks that nothing has been picked yet.
        val selectedType = Ref.ObjectRef<ItemType>()
        selectedType.element = ItemType.Invalid
        CustomDialog.show(
            buildAlbumSelectorDialog(selectedType, albumInfo, this, R.layout.dialog_layout_bottom_list) {
                createImageMessage(it)
            }
        )
            .setDialogLifecycleCallback(dialogBottomHandler(selectedType))
            .setMaskColor(ContextCompat.getColor(GlobalConfig.appContext, R.color.black40))
            .setAlign(CustomDialog.ALIGN.BOTTOM_CENTER).setCancelable(true)
    }

    /**
     * 创建选中的图片消息
     *
     * @param selectImage 本地图片
     */
    fun createImageMessage(selectImage: LocalMedia) {
        // Prefers the compressed file. If both paths are null, nothing is uploaded and the wait
        // flag stays false.
        val path = selectImage.compressPath ?: selectImage.availablePath ?: return
        // Set before the upload starts, so a pause and resume during it re-shows the wait dialog.
        isNeedShowWaitDialog = true
        FileOssFileManager.uploadFile(File(path)) { code, content ->
            isNeedShowWaitDialog = false
            // Only code 200 sends. The upload's returned content becomes
            // checkUserOperationContent, while the NIM image message is built from the same local
            // file.
            if (code == 200) {
                LogUtil.d(TAG, "createImageMessage uploadFileSuccess, result = $content")
                val imageMessage = MessageBuilder.createImageMessage(sessionId, SessionTypeEnum.P2P, File(path))
                sendMessage(imageMessage, content)
            } else {
                LogUtil.d(TAG, "createImageMessage uploadFileFail, result = $content")
                toast(R.string.upload_failed)
            }
            // Runs after both the success and the failure branch, so the wait dialog is closed
            // whatever the upload code.
            dismissWaitDialog()
        }
    }

    override fun privacyChatSessionDelegateOnGiftSelected(account: String) {
        launchGiftDialog()
    }


    override fun privacyChatSessionDelegateOnGiftEffectPlayed(giftInfo: GiftInfo) {
        LogUtil.d(TAG, "privacyChatSessionDelegateOnGiftEffectPlayed --> giftInfo : $giftInfo.")
        // One effect at a time: while the SVGA view is animating, a toast is shown instead of
        // starting another.
        if (_binding.giftSvgaImageView.isAnimating) {
            toast(com.elronor.wego_component.R.string.playing_special_effects_please_wait)
            return
        }
        // Null URLs become empty strings, which playFullScreenEffect treats as absent.
        playFullScreenEffect(giftInfo.vggUrl ?: "", giftInfo.mp4Url ?: "")
    }

    override fun privacyChatSessionDelegateOnGiftEffectPlayed(vggUrl: String) {
        LogUtil.d(TAG, "privacyChatSessionDelegateOnGiftEffectPlayed --> vggUrl : $vggUrl.")
        if (_binding.giftSvgaImageView.isAnimating) {
            toast(com.elronor.wego_component.R.string.playing_special_effects_please_wait)
            return
        }
    }

    override fun privacyChatSessionDelegateOnDressUpEffectPlayed(giveGoodsResult: GiveGoodsResult) {
        LogUtil.d(TAG, "privacyChatSessionDelegateOnGiftEffectPlayed --> giveGoodsResult : $giveGoodsResult.")
        // Only car dress-up results play. Unlike the gift path, this also checks whether a VAP
        // animation is running.
        if (giveGoodsResult.isNotCarDressUp()) {
            return
        }
        if (_binding.giftSvgaImageView.isAnimating || _binding.vapAnimView.isRunning()) {
            toast(R.string.playing_special_effects_please_wait)
        } else {
            playFullScreenEffect(giveGoodsResult.vggUrl, giveGoodsResult.mp4Url)
        }
    }

    override fun privacyChatSessionDelegateOnRoomSharedSelected(shareToModel: ShareToModel) {
        val content = getString(R.string.nim_share_room_skip_tips)
        CustomDialog.show(
            showOkCancelDialog(
                tips = content,
                customView = R.layout.dialog_layout_custom_notice,
                activity = this,
                shareToModel = shareToModel
            )
        ).setMaskColor(ColorUtils.getColor(R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
    }

    /**
     * Private
     */
    /**
     * Gift dialog
     */
    private fun launchGiftDialog(cancelable: Boolean = true) {
        // The delegate and receiver are rebound on every launch because the same _giftDialog field
        // is shown each time.
        _giftDialog.apply {
            _delegate = this@PrivacyChatSessionActivity
            bindReceiverUid(sessionId)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
        }.run {
            show()
        }
    }

    /**
     * 播放礼物效果
     */
    private fun playFullScreenEffect(vggUrl: String?, mp4Url: String?) {
        // Choice of effect: with no URLs nothing plays, and with only an SVGA URL the VAP view is
        // hidden and SVGA plays. Whenever an MP4 URL exists, VAP is used and the SVGA URL is
        // ignored. Example: vggUrl = "a.svga" with mp4Url = "" plays SVGA, while both set plays
        // VAP.
        if (mp4Url.isNullOrEmpty() && vggUrl.isNullOrEmpty()) {
            return
        }
        if (mp4Url.isNullOrEmpty()) {
            _binding.vapAnimView.setGone()
            // The completion lambda hides the SVGA view and clears its callback, so a finished
            // effect leaves no listener attached.
            _binding.giftSvgaImageView.loadNimMsgGift(vggUrl, {
                _binding.giftSvgaImageView.d()
                _binding.giftSvgaImageView.run {
                    setGone()
                    callback = null
                }
            })
            return
        }
        // The download is asynchronous. The file is then looked up by the original URL, and if
        // none is found, nothing plays and both views keep their state.
        VapResourceManager.downloadVap(mp4Url, { original, file ->
            val vapFile = VapResourceManager.getVapFileByUrl(original) ?: return@downloadVap
            _binding.giftSvgaImageView.setGone()
            _binding.vapAnimView.setVisible()
            _binding.vapAnimView.startPlay(vapFile)
        })
    }

    /**
     * 支付金额不足
     *
     * @param message
     * @param selectPosition
     */
    override fun onSendPrivacyGiftInsufficientBalance(message: String, selectPosition: Int) {
        //Dismiss the _giftDialog
        _giftDialog.dismiss()
        val text = getString(R.string.confirm)
        // Shared between the tips binder and the lifecycle callback. The callback receives it
        // together with selectPosition when the dialog closes.
        val confirmed = Ref.BooleanRef()
        // Built first and then shown against this activity explicitly, unlike the other dialogs
        // here, which use CustomDialog.show.
        CustomDialog.build(
            showTipsDialog(
                tips = message,
                ok = text,
                confirmed = confirmed,
                customView = R.layout.dialog_layout_tips
            )
        ).setDialogLifecycleCallback(tipsDialogHandler(confirmed, selectPosition, this))
            .setMaskColor(ContextCompat.getColor(this, R.color.black60))
            .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(true).show(this@PrivacyChatSessionActivity)
    }

    /**
     * Opens the mini game details with the play info as a parcelable under SUDStartInfo. This chat
     * page stays open.
     */
    override fun onLorradorGamePlayingVisitorJoinSuccess(sudGamePlayInfo: SUDGamePlayInfo) {
        ARouter.getInstance()
            .build("/lorrador/game/activity/details/mini")
            .withParcelable("SUDStartInfo", sudGamePlayInfo)
            .navigation()
    }

    /**
     * Lorrador game entrance
     */
    override fun onLorradorGameJoinSuccess() {
        ArouterNavigator.navigate("/lorrador/game/activity/prepare")
    }

    /**
     * 是否重连游戏房间中
     * @param goPlayDetail
     * @param sudGamePlayInfo
     */
    override fun onUserRejoinLorradorGameInfoSuccess(goPlayDetail: Boolean, sudGamePlayInfo: SUDGamePlayInfo) {
        // goPlayDetail chooses between the details and prepare screens. Unlike the other game
        // routes, this one finishes the chat page afterwards.
        ARouter.getInstance()
            .build(if (goPlayDetail) "/lorrador/game/activity/details/mini" else "/lorrador/game/activity/prepare")
            .withParcelable("SUDStartInfo", sudGamePlayInfo)
            .navigation()
        finish()
    }

    /**
     * 游戏房间内
     */
    override fun onLorradorGamePlaying(lookRoomId: String) {
        // Shared between the visitor dialog binder and its dismiss callback, which also receives
        // lookRoomId to act on after the dialog closes.
        val cancelable = Ref.BooleanRef()
        CustomDialog.show(
            lorradorGamePlayingVisitorDialog(cancelable, R.layout.dialog_layout_lorrador_game_playing_visitor)
        ).setDialogLifecycleCallback(lorradorGamePlayingVisitorDialogHandler(cancelable, this, lookRoomId))
            .setMaskColor(ContextCompat.getColor(this, R.color.black40)).setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
    }

    /**
     * Dialog pieces of this page: each builds the binder or callback class that shows or follows
     * one of its dialogs.
     */
    private fun showOkCancelDialog(
        title: String = getString(R.string.tip_tips),
        tips: String,
        ok: String = getString(R.string.confirm),
        customView: Int
    ): OnBindView<CustomDialog> =
        PrivacyChatSessionActivityOnReceiveChatSessionEventDialog(title, getString(R.string.cancel), ok, tips, customView)

    /**
     * The overloads differ only in their last parameter type. The two share variants pass the same
     * title, cancel and confirm strings to their binders.
     */
    private fun showOkCancelDialog(
        tips: String,
        customView: Int,
        activity: PrivacyChatSessionActivity,
        lorradorGameShareInfo: LorradorGameShareInfo
    ): OnBindView<CustomDialog> = LorradorShareOnBind(
        getString(R.string.tip_tips), getString(R.string.cancel), getString(R.string.confirm), tips, customView, activity, lorradorGameShareInfo
    )

    private fun showOkCancelDialog(
        tips: String,
        customView: Int,
        activity: PrivacyChatSessionActivity,
        shareToModel: ShareToModel
    ): OnBindView<CustomDialog> = RoomShareOnBind(
        getString(R.string.tip_tips), getString(R.string.cancel), getString(R.string.confirm), tips, customView, activity, shareToModel
    )

    private fun showTipsDialog(tips: String, ok: String, confirmed: Ref.BooleanRef, customView: Int): OnBindView<CustomDialog> =
        PrivacyChatSessionActivityOnSendPrivacyGiftTipsDialog(0, tips, ok, "", confirmed, customView)

    private fun tipsDialogHandler(confirmed: Ref.BooleanRef, selectPosition: Int, activity: PrivacyChatSessionActivity): DialogLifecycleCallback<CustomDialog> =
        InsufficientBalanceTipsCallback(confirmed, selectPosition, activity)

    private fun lorradorGamePlayingVisitorDialog(confirmed: Ref.BooleanRef, customView: Int): OnBindView<CustomDialog> =
        VisitorDialogBinder(confirmed, customView)

    private fun lorradorGamePlayingVisitorDialogHandler(confirmed: Ref.BooleanRef, activity: PrivacyChatSessionActivity, lookRoomId: String): DialogLifecycleCallback<CustomDialog> =
        VisitorDialogDismissCallback(confirmed, activity, lookRoomId)

    private fun lorradorPlayingDelegate(sudGamePlayInfo: SUDGamePlayInfo, isPlayingGame: Boolean, activity: PrivacyChatSessionActivity) =
        PrivacyChatSessionActivityOnCheckLorradorGamePlayingResultCallback(sudGamePlayInfo, isPlayingGame, activity)

    /** The picked picture reaches createImageMessage through the picker's result listeners. */
    private fun buildAlbumSelectorDialog(
        selectedType: Ref.ObjectRef<ItemType>,
        albumInfo: AlbumInfo,
        activity: PrivacyChatSessionActivity,
        customView: Int,
        @Suppress("UNUSED_PARAMETER") onPicked: (LocalMedia) -> Unit
    ): OnBindView<CustomDialog> = AlbumSelectorOnBind(selectedType, albumInfo, activity, customView, activity)

    /**
     * Receives the same selectedType holder as the binder, which is what links the tapped item to
     * the dismiss handling.
     */
    private fun dialogBottomHandler(selectedType: Ref.ObjectRef<ItemType>): DialogLifecycleCallback<CustomDialog> =
        AlbumSelectorDismissCallback(selectedType)
}
