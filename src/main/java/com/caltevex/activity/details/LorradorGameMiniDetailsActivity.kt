/*
 * Runs one Sud game inside a room screen. initiate takes the play info from the intent or from the
 * stored game data, fills the header, and sets this activity as the delegate of the bottom,
 * message and input views. It then asks the SudGameViewModel to switch to that game; each view the
 * model publishes is placed in the container and, for a player, marked in, ready and playing. A
 * settle event opens the result screen and closes this one, and a back press goes through a
 * confirmation dialog whose lifecycle callback receives the shared confirmed flag.
 */
package com.caltevex.activity.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.dylanc.longan.doOnBackPressed
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.face.dialog.DynamicFaceDialog
import com.elronor.wego_component.face.dialog.DynamicFaceSelectedDialogDelegate
import com.elronor.wego_component.lorrador.ILorraDorGameView
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.face.bean.FaceInfo
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.event.LorradorStateEvent
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.caltevex.kit.model.AppCommonGameMusicVolume
import com.caltevex.kit.model.SudGameViewModel
import com.caltevex.widget.bottom.LorradorGameBottomViewDelegate
import com.caltevex.widget.msg.LorradorGameInputMsgViewDelegate
import com.caltevex.widget.msg.LorradorGameMessageViewDelegate
import com.calvenor.android.R
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import lorrador.binding.ActivityLorradorGameMiniDetailsBinding
import mvp.BindPresenter
import org.json.JSONObject

/**
 * The game screen: the Sud game of the room in "SUDStartInfo" (or the stored game) fills the
 * container, with the room's chat, faces, bottom bar and menu around it. Players escape and
 * visitors stop watching through the exit dialog; a settled game opens the result screen.
 */
@Route(path = "/lorrador/game/activity/details/mini")
@BindPresenter(LorraDorGamePresenter::class)
@AndroidEntryPoint
class LorradorGameMiniDetailsActivity :
    Hilt_LorradorGameMiniDetailsActivity<ILorraDorGameView, LorraDorGamePresenter>(), ILorraDorGameView,
    LorradorGameBottomViewDelegate, LorradorGameMessageViewDelegate, LorradorGameInputMsgViewDelegate,
    DynamicFaceSelectedDialogDelegate {

    /**
     * Assigned in onBindView; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var _binding: ActivityLorradorGameMiniDetailsBinding

    /** Set by DetailsActivityInjector; the bottom bar's face button shows it. */
    @JvmField
    var faceDialog: DynamicFaceDialog? = null

    /** Set by DetailsActivityInjector. */
    @JvmField
    var quickSudGameViewModel: SudGameViewModel? = null

    /**
     * Set only once initiate finds play info. getSudGamePlayInfo throws a NullPointerException
     * before that, or after initiate finished early for lack of info.
     */
    private var _sudGamePlayInfo: SUDGamePlayInfo? = null

    fun getSudGamePlayInfo(): SUDGamePlayInfo = _sudGamePlayInfo!!

    /** The sound switch's answer (DialogButtonClickListener): shows the state and tells the game. */
    val onGameAudioChanged: (Boolean) -> Unit = { open ->
        _binding.effectStateImageView.isSelected = open
        val volume = AppCommonGameMusicVolume().apply { volume = if (open) 100 else 0 }
        quickSudGameViewModel?.getSudFSTAPPDecorator()
            ?.notifyStateChange("app_common_game_music_volume", JSONObject().put("volume", volume.volume).toString())
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = ActivityLorradorGameMiniDetailsBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun initiate(savedInstanceState: Bundle?) {
        // Keeps the display on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The intent extra takes precedence; the stored game data is used only when "SUDStartInfo"
        // is absent.
        val info = intent.getParcelableExtra<SUDGamePlayInfo>("SUDStartInfo")
            ?: SUDGameDataManager.getSUDGameData()?.sudGamePlayInfo
        // Without play info there is nothing to show, so the screen closes before any view is
        // wired or the view model is touched.
        if (info == null) {
            finish()
            return
        }
        _sudGamePlayInfo = info
        // These three views send their actions to this activity through its delegate interfaces.
        _binding.bottomView._delegate = this
        _binding.messageView._delegate = this
        _binding.inputMsgView._delegate = this
        _binding.idContentTextView.text = info.lookRoomId.orEmpty()
        _binding.modeContentTextView.text = info.gameType.name
        _binding.numberContentTextView.text = info.vsPeople.toString()
        // A null watch count is shown as 0.
        _binding.visitorsTextView.text = (info.watchNum ?: 0L).toString()
        _binding.silverTextView.text = info.goldName.orEmpty()
        _binding.watchGameGroup.isVisible = info.isLookingGame
        _binding.settingsImageView.setOnClickListener(LorradorMenuClickListener(this, 0))
        // The sound icon starts from the stored audio state; later changes come through
        // onGameAudioChanged.
        _binding.effectStateImageView.isSelected = DemoCache.getLorraDorGameAudioState()
        _binding.effectStateImageView.setOnClickListener(DialogButtonClickListener(this, 4))

        // The model must be set before initiate runs; if it is null, this line throws.
        val viewModel = quickSudGameViewModel!!
        // Each published game view replaces the container's content; a null value just empties the
        // container.
        viewModel.viewLiveData.observe(this) { gameView: View? ->
            _binding.gameContainerView.removeAllViews()
            if (gameView != null) {
                _binding.gameContainerView.addView(
                    gameView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                // A player takes a seat, gets ready and starts; a visitor only watches.
                if (!info.isLookingGame) {
                    viewModel.notifySelfIn(true)
                    viewModel.notifySelfReady(true)
                    viewModel.notifySelfPlaying(true)
                }
            }
        }
        // An mgId that is not a number falls back to 0, and a null room id to an empty string; for
        // example, mgId "abc" switches to game 0.
        viewModel.switchGame(info.mgId.toLongOrNull() ?: 0L, this, info.lookRoomId.orEmpty())

        receiveEvent<LorradorStateEvent> {
            // Only the settle event is handled; other state events are ignored here.
            if (it.type == LorradorStateEvent.TYPE_LORRADOR_GAME_SETTLE) {
                ARouter.getInstance().build("/lorrador/game/activity/settle/result").navigation()
                // The result screen is opened first, and then this screen finishes, so the game
                // screen does not stay beneath it.
                finish()
            }
        }
        // A back press never leaves the screen directly; it opens the exit dialog.
        doOnBackPressed { exitLorradorGame() }
    }

    /**
     * Asks before leaving: a player escapes the match, a visitor stops watching.
     */
    fun exitLorradorGame() {
        // Throws if play info was never set.
        val info = getSudGamePlayInfo()
        // One flag object is handed to both the dialog binder and its lifecycle callback, so both
        // see the same value.
        val confirmed = Ref.BooleanRef()
        // A visitor gets the watch-exit prompt and callback kind 1; a player gets the escape
        // prompt and kind 0.
        val looking = info.isLookingGame
        CustomDialog.build(
            LorradorExitDialogBinder(
                this,
                if (looking) R.string.lorrador_game_watch_exit_tips else R.string.lorrador_game_escape_tips,
                confirmed,
                0
            )
        )
            .setDialogLifecycleCallback(LorradorGameExitDismissCallback(confirmed, info, this, if (looking) 1 else 0))
            .setMaskColor(ContextCompat.getColor(this, com.elronor.wego_core.R.color.black50))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(true)
            .show(this)
    }

    override fun dynamicFaceDialogDelegateOnFaceSelected(faceInfo: FaceInfo) {
        // The face dialog is closed before the face is sent; a null dialog is skipped.
        faceDialog?.dismiss()
        mvpPresenter.lorradorGameMatchSendFace(faceInfo.id)
    }

    override fun onDestroy() {
        // The view model is released before the base class tears down the activity.
        quickSudGameViewModel?.onDestroy()
        super.onDestroy()
    }
}
