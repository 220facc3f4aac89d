package com.caltevex.activity.prepare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.dylanc.longan.doOnBackPressed
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.dialogX.game.GamePlayingOnlineDialogFragment
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.share.dialog.BaseShareSheetDialogDelegate
import com.elronor.wego_component.share.dialog.ShareLorradorSheetDialog
import com.elronor.wego_component.lorrador.ILorraDorGameView
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.im.event.socket.SocketStateEvent
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.share.bean.SharedType
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo
import com.elronor.wego_core.lorrador.event.SUDStateEvent
import com.elronor.wego_core.lorrador.event.LorradorStateEvent
import com.elronor.wego_frame.fragment.frame.RoomFunctionDismissCallback
import com.elronor.wego_frame.fragment.frame.LorradorDialogBinder
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_login.activity.forget.ForgetRouteClickListener
import com.caltevex.activity.details.LorradorExitDialogBinder
import com.caltevex.adapter.GamePrepareHost
import com.caltevex.adapter.LorradorGamePrepareAdapter
import com.caltevex.dialog.LorradorUserInfoDialog
import app.dialog.DialogDismissCallback
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import me.jessyan.autosize.internal.CancelAdapt
import mvp.BindPresenter
import lorrador.binding.LorradorPrepareGameBinding

/**
 * @Description: 组队匹配页
 */
@Route(path = "/lorrador/game/activity/prepare")
@BindPresenter(LorraDorGamePresenter::class)
class LorradorGamePrepareActivity : Hilt_LorradorGamePrepareActivity<ILorraDorGameView, LorraDorGamePresenter>(), ILorraDorGameView, GamePrepareHost, CancelAdapt, BaseShareSheetDialogDelegate {

    private lateinit var binding: LorradorPrepareGameBinding
    lateinit var sudGamePlayInfo: SUDGamePlayInfo
    @Inject
    lateinit var shareDialog: ShareLorradorSheetDialog
    private lateinit var prepareAdapter: LorradorGamePrepareAdapter
    private var allPrepared: Boolean = false
    private var balanceDialog: CustomDialog? = null

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = LorradorPrepareGameBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initiate(savedInstanceState: Bundle?) {
        // Without play info the page cannot render, so it closes before any view setup touches the
        // uninitialized field.
        val sudGamePlayInfo = SUDGameDataManager.getSUDGameData()?.sudGamePlayInfo
        if (null == sudGamePlayInfo) {
            finish()
            return
        }

        // Must be assigned before updateActionButtons, setupAdapter and bindGameInfo, which all
        // read this lateinit field.
        this.sudGamePlayInfo = sudGamePlayInfo

        updateActionButtons()

        binding.toolbar.setOnBackBtnListener(PrepareActionClickListener(this, 1))
        doOnBackPressed { handleExit() }
        binding.gameNotifyMsgView.setOnClickListener(ForgetRouteClickListener(18))

        // A null room id is formatted as an empty string.
        val roomId = StringUtils.getString(R.string.pk_room_id, *arrayOf<Any>(sudGamePlayInfo.lookRoomId ?: ""))
        binding.idTextView.text = roomId
        bindGameInfo()

        // 初始化适配器
        setupAdapter()

        binding.createStartTextView.setOnClickListener(PrepareActionClickListener(this, 2))

        // 组队对局信息变更事件
        receiveEvent<LorradorStateEvent> {
            handleStateEvent(it)
        }

        // 匹配成功
        receiveEvent<SUDStateEvent> {
            // Navigation happens only for the wait type when launch info is present. Other cases
            // are ignored.
            if (it.type == "TYPE_SUD_GAME_WAIT") {
                val sudLaunchInfo = it.sudLaunchInfo
                if (null != sudLaunchInfo) {
                    // Closes every open dialog before leaving, so none stays attached to this
                    // finishing page.
                    BaseDialog.cleanAll()

                    // Reads the field rather than the captured local, because a mode-change event
                    // may have replaced it since this listener was registered.
                    val gameType = this@LorradorGamePrepareActivity.sudGamePlayInfo.gameType
                    val matchedRoute =
                        if (gameType == GameType.Ludo) "/lorrador/game/activity/matched" else "/lorrador/game/activity/matched/mini"
                    ARouter.getInstance().build(matchedRoute).withParcelable("SUDLaunchInfo", sudLaunchInfo).navigation()
                    // Finishes so that back navigation from the match page does not return to this
                    // page.
                    finish()
                }
            }
        }

        // IM重连成功后重新检查游戏状态
        receiveEvent<SocketStateEvent> {
            if (it.type == "IM_RECONNECT_LOGIN_SUCCESS") {
                // After an IM reconnect, events may have been missed, so the playing state is
                // fetched again.
                mvpPresenter.lorradorGamePlayingCheck()
            }
        }
    }

    fun handleExit() {
        // Re-reads from the manager instead of the field, so the leader/member decision uses the
        // latest state.
        val sudGamePlayInfo = SUDGameDataManager.getSUDGameData()?.sudGamePlayInfo
        if (null == sudGamePlayInfo) {
            toast("Lorrador game info is null or empty, please try again later.")
            finish()
            return
        }

        if (sudGamePlayInfo.isTeamLeader()) {
            // A mutable holder shared by the binder and the dismiss callback, so the callback sees
            // the checkbox state the dialog left behind.
            val isCheck = Ref.BooleanRef()
            CustomDialog.build(LorradorExitDialogBinder(this, R.string.lorrador_game_prepare_anchor_exit_tips, isCheck, 1))
                .setDialogLifecycleCallback(RoomFunctionDismissCallback(isCheck, sudGamePlayInfo, this, 5) as DialogLifecycleCallback<CustomDialog>)
                .setMaskColor(ContextCompat.getColor(this, R.color.black40)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false).show(this)
        } else {
            showWaitDialog()
            // A prepared member cannot leave alone and must be removed by the leader. The wait
            // dialog is closed right away on this path only.
            if (SUDGameDataManager.isLorradorPrepared()) {
                // 已准备，自己不能直接退，要通知队长T除
                dismissDialog()
                toast(R.string.lorrador_game_prepared_exit_tips)
            } else {
                // 调用接口退出
                mvpPresenter.lorradorGameCreateExit(sudGamePlayInfo.lookRoomId ?: "")
            }
        }
    }

    private fun updatePrepareState(isPrepared: Boolean, isTeamAllPrepared: Boolean) {
        // Refreshes only the first playerCount / 2 rows. With integer division, 4 players refresh
        // positions 0 and 1, and 5 players also refresh 2 rows.
        prepareAdapter.notifyItemRangeChanged(0, prepareAdapter.playerCount / 2)
        updateActionButtons()
        // Only the leader's label stays the create text. A member's label follows their own ready
        // state.
        if (SUDGameDataManager.isTeamLeader()) {
            binding.createStartTextView.text = getString(R.string.tv_truntable_create)
            // The leader's flag comes from the event here, not from the manager as in
            // updateActionButtons, which runs just above.
            allPrepared = isTeamAllPrepared
        } else {
            binding.createStartTextView.text = getString(if (isPrepared) R.string.lorrador_game_prepared else R.string.lorrador_game_prepare)
        }
    }

    private fun setupAdapter() {
        val gameType = sudGamePlayInfo.gameType
        prepareAdapter = LorradorGamePrepareAdapter(sudGamePlayInfo.vsPeople, SUDGameDataManager.isGroupGame(gameType))
        prepareAdapter._delegate = this

        binding.recyclerList.apply {
            (this.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            adapter = prepareAdapter
        }
    }

    private fun updateActionButtons() {
        if (sudGamePlayInfo.isTeamLeader()) {
            // Recomputed on every refresh, so a later join or leave cannot leave the flag stale.
            allPrepared = SUDGameDataManager.isLorradorAllPrepared()
            binding.createStartTextView.text = getString(R.string.tv_truntable_create)
            // The leader can start only once every seat is filled.
            binding.createStartTextView.isEnabled = SUDGameDataManager.isLorradorFullPlayers()

            // 邀请分享按钮 - 展示在导航右侧
            binding.toolbar.setRightImageBtnVisibility(View.VISIBLE)
            binding.toolbar.setOnRightBtnClickListener(PrepareActionClickListener(this, 0))
        } else {
            binding.createStartTextView.text = getString(if (SUDGameDataManager.isLorradorPrepared()) R.string.lorrador_game_prepared else R.string.lorrador_game_prepare)
            binding.createStartTextView.isEnabled = true
            // INVISIBLE keeps the slot's layout space, unlike GONE.
            binding.toolbar.setRightImageBtnVisibility(View.INVISIBLE)
        }
    }

    // 显示牌桌中用户的信息
    override fun showUserInfoDialog(lorradorUserInfo: LorradorUserInfo) {
        CustomDialog.build(LorradorDialogBinder(this, lorradorUserInfo, this, lorradorUserInfo))
            .setDialogLifecycleCallback(DialogDismissCallback(2) as DialogLifecycleCallback<CustomDialog>).setMaskColor(ContextCompat.getColor(this, R.color.black80))
            .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false).show(this)
    }

    /** 组队对局信息变更 */
    private fun handleStateEvent(stateEvent: LorradorStateEvent) {
        when (stateEvent.type) {
            "TYPE_LORRADOR_GAME_PREPARE" -> {
                // 准备 | 取消准备
                updatePrepareState(stateEvent.isPlayerReady, stateEvent.isFullReady)
            }

            "TYPE_LORRADOR_GAME_OUT" -> {
                // 有玩家退出
                val sudGamePlayInfo = SUDGameDataManager.getSUDGameData()?.sudGamePlayInfo
                if (null == sudGamePlayInfo) {
                    LogUtil.i(TAG, "processLorradorGameOut --> sudGamePlayInfo is null or empty.")
                    finish()
                    return
                }
                this.sudGamePlayInfo = sudGamePlayInfo
                // When the manager reports no player state for this user, the page closes.
                if (null == SUDGameDataManager.isLorradorGamePlayer()) {
                    toast("")
                    finish()
                    return
                }
                prepareAdapter.notifyItemRangeChanged(0, prepareAdapter.playerCount / 2)
                updateActionButtons()
            }

            "TYPE_LORRADOR_GAME_JOIN" -> {
                // 有玩家加入
                prepareAdapter.notifyItemRangeChanged(0, prepareAdapter.playerCount / 2)
                updateActionButtons()
            }

            "TYPE_LORRADOR_GAME_MODE_CHANGE" -> {
                // 队长更换了事件
                val sudGamePlayInfo = SUDGameDataManager.getSUDGameData()?.sudGamePlayInfo
                if (null == sudGamePlayInfo) {
                    finish()
                    return
                }
                this.sudGamePlayInfo = sudGamePlayInfo
                LogUtil.i(
                    TAG,
                    "processLorradorGameModeChange --> gameType = ${sudGamePlayInfo.gameType} ; mode = ${sudGamePlayInfo.mode} ; item = ${sudGamePlayInfo.item} ; goldName = ${sudGamePlayInfo.goldName} ; vsPeople = ${sudGamePlayInfo.vsPeople} ; masterUid = ${sudGamePlayInfo.masterUid}"
                )
                bindGameInfo()
                // The adapter is rebuilt because a mode change can alter vsPeople and whether the
                // game is a group game.
                setupAdapter()
                updateActionButtons()
            }

            "TYPE_LORRADOR_GAME_USER_BALANCE_INSUFFICIENT" -> {
                // 用户余额不足
                val isHaveTarget = stateEvent.targetUids?.any { SUDGameDataManager.isMySelf(it) } ?: false
                onLorradorGameUserBalanceInsufficient(isHaveTarget)
            }
        }
    }

    override fun showShareDialog() {
        shareDialog._delegate = this
        shareDialog.bindShareType(SharedType.ShareLorrador)
        shareDialog.show()
    }

    override fun showInviteDialog(lorradorUserInfo: LorradorUserInfo) {
        val uid = lorradorUserInfo.uid
        LorradorUserInfoDialog(this).apply {
            if (!isShowing) {
                userId = uid
                show()
            }
        }
    }

    private fun bindGameInfo() {
        val gameInfo = mvpPresenter.getSUDGameInfoByType(sudGamePlayInfo.gameType)
        if (null != gameInfo) {
            // 加载游戏图标
            binding.prepareGameIconImageView.load(gameInfo.miniIcon)
            binding.nameTextView.text = gameInfo.name
        }

        // 显示游戏模式（如果有）
        val gameMode = sudGamePlayInfo.mode
        if (null != gameMode) {
            binding.modeGroup.setVisible()
            // The mode text is resolved from both game type and mode, since the same mode value
            // can map differently per game.
            val modeText = StringUtils.getString(SUDGamePlayInfo.getSUDModeByGameType(sudGamePlayInfo.gameType, gameMode).detailsStr)
            binding.modeTextView.text = modeText
        } else {
            binding.modeGroup.setGone()
        }

        // 显示是否使用道具（如果有）
        val gameItem = sudGamePlayInfo.item
        if (null != gameItem) {
            binding.magicGroup.setVisible()

            val text = StringUtils.getString(
                    if (sudGamePlayInfo.isUsedMagic()) R.string.lorrador_game_prepare_prop_has
                else R.string.lorrador_game_prepare_prop_no)
            binding.magicTextView.text = text
        } else {
            binding.magicGroup.setGone()
        }

        // 设置赏金
        binding.betsTextView.text = sudGamePlayInfo.goldName ?: "0"

        // 2v2游戏标识
        val gameType = sudGamePlayInfo.gameType
        binding.game2v2IconImageView.visibility = if (SUDGameDataManager.isGroupGame(gameType)) View.VISIBLE else View.GONE
    }

    override fun onCheckLorradorGamePlayingResult(sudGamePlayInfo: SUDGamePlayInfo) {
        // 正在观看的游戏、不处理
        if (sudGamePlayInfo.isLookingGame) return

        val isPlayingGame = sudGamePlayInfo.isPlayingGame
        GamePlayingOnlineDialogFragment.newInstance().apply {
            this.delegate = GamePrepareDialogDelegate(sudGamePlayInfo, isPlayingGame, this@LorradorGamePrepareActivity, this)
            show(this@LorradorGamePrepareActivity.supportFragmentManager, "GamePlayingOnlineDialogFragment")
        }
    }

    override fun onLorradorGameReadyStatechanged(isPlayerReady: Boolean, isFullReady: Boolean) {
        updatePrepareState(isPlayerReady, isFullReady)
    }

    override fun onLorradorGameUserBalanceInsufficient(isShowRecharge: Boolean, message: String?) {
        // Skips the call while a balance dialog is still showing, so repeated events do not stack
        // dialogs.
        if (balanceDialog?.isShow == true) return
        // isShowRecharge picks the layout: a recharge prompt for the current user, otherwise a
        // notice with a confirm button.
        balanceDialog = if (isShowRecharge) {
            CustomDialog.build(GameTipsDialogBinder(StringUtils.getString(R.string.tip_tips), 0, getString(R.string.wallet_insufficient_tips), getString(R.string.to_recharge)) as OnBindView<CustomDialog>)
                .setMaskColor(ContextCompat.getColor(this, R.color.black80)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false).show(this)
        } else {
            CustomDialog.build(
                GameTipsDialogBinder(
                    StringUtils.getString(R.string.tip_tips), 1, getString(R.string.lorrador_room_user_balance_insufficient),
                    StringUtils.getString(R.string.confirm)
                ) as OnBindView<CustomDialog>
            )
                .setMaskColor(ContextCompat.getColor(this, R.color.black80)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false).show(this)
        }
    }

    override fun shareSheetDialogDelegateOnItemSelected(userId: Long) {
        LorradorUserInfoDialog(this).apply {
            if (!isShowing) {
                this.userId = userId
                show()
            }
        }
    }
}
