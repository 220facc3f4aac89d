/*
 * Builds the screen for creating a Ludo race room: solo or team choice, an item toggle, a bet grid
 * in battle mode, and the gold and silver balances. Each tap goes to LudoRaceCreateClickListener
 * with the activity and a code from 0 to 6. Presenter results come back through the
 * ILorraDorGameView callbacks below. The matching dialog is opened from
 * onLorradorGameStartMatchingResult. When a SUDStateEvent of type TYPE_SUD_GAME_WAIT arrives,
 * every dialog is cleared, the matched screen is opened and this activity finishes.
 */
package com.caltevex.activity.ludo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.longan.doOnBackPressed
import com.drake.channel.receiveEvent
import com.lanvovo.core.event.CoreManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.elronor.wego_component.dialogX.game.GamePlayingOnlineDialogFragment
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.numToStringNoPoint
import com.elronor.wego_component.lorrador.ILorraDorGameView
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_component.widget.gradient.LorradorStrokeGradientTextView
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.elronor.wego_core.lorrador.event.SUDStateEvent
import com.elronor.wego_core.wallet.bean.WalletInfo
import com.elronor.wego_core.wallet.core.IWalletCore
import com.elronor.wego_core.wallet.event.WalletEvent
import com.elronor.wego_frame.activity.MultiTargetCallback
import com.elronor.wego_frame.activity.NavigationClickListener
import com.caltevex.adapter.LorradorGoldAdapter
import com.caltevex.dialog.DialogDismissObserver
import com.calvenor.android.R
import mvp.BindPresenter
import lorrador.binding.GameRaceCreateBinding

/**
 * 竞速 创建房间 Activity
 */
@BindPresenter(LorraDorGamePresenter::class)
@Route(path = "/lorrador/game/activity/race/create")
class GameLudoRaceCreateActivity :
    Hilt_GameLudoRaceCreateActivity<ILorraDorGameView, LorraDorGamePresenter>(),
    ILorraDorGameView {
    @Autowired(name = "SoloType")
    @JvmField
    var soloType: Boolean = true
    /**
     * Controls more than the bet group: it decides whether bets are loaded, whether a gold
     * mismatch rebuilds the grid, and (in MatchingTimeoutAction) whether a timeout shows a dialog
     * or a toast.
     */
    @Autowired(name = "isBattleMode")
    @JvmField
    var battleMode: Boolean = true
    /**
     * Starting selected state of the item toggle text view.
     */
    @JvmField
    var magicUsed: Boolean = true
    /**
     * Reset to DEFAULT_ZERO when the bet list is reloaded after a gold mismatch.
     */
    var index = DEFAULT_ZERO
    lateinit var _binding: GameRaceCreateBinding
    /**
     * Stays empty in entertainment mode. It is filled from the presenter only when battleMode is
     * true.
     */
    var bets: List<GameGold> = emptyList()

    companion object {
        const val DEFAULT_ZERO: Int = 0
    }

    /**
     * _binding is lateinit, so every member that touches views depends on this having run first.
     */
    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = GameRaceCreateBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun initiate(savedInstanceState: Bundle?) {
        // Nothing is returned here. New balances arrive through the WalletEvent handler registered
        // below.
        CoreManager.getCore(IWalletCore::class.java).refreshWalletInfo()

        //返回键不做处理
        doOnBackPressed {  }

        // The cached wallet info may be null. In that case the balances stay unset until a
        // WalletEvent arrives.
        mvpPresenter.requireWallInfo()?.run(::showWalletBalance)

        backBtn(_binding.toolbar)

        // Applies the solo or team visuals for the injected value before any tap can change it.
        setSoloType(soloType)

        receiveEvent<SUDStateEvent> { event ->
            when (event.type) {
                "TYPE_SUD_GAME_WAIT" -> {
                    // Clears open dialogs, including the matching dialog, before leaving.
                    // Finishing afterwards means Back does not return to this creation screen.
                    BaseDialog.cleanAll()
                    ARouter.getInstance().build("/lorrador/game/activity/matched")
                        .withParcelable("SUDLaunchInfo", event.sudLaunchInfo)
                        .navigation()
                    finish()

                }

                else -> {}
            }
        }

        //钱包服更新
        receiveEvent<WalletEvent> { event ->
            //更新余额
            event.walletInfo?.run(::showWalletBalance)

        }


        //单人创建
        _binding.createSoloImageView.setOnClickListener(LudoRaceCreateClickListener(this, 0))
        //双人创建
        _binding.createTeamImageView.setOnClickListener(LudoRaceCreateClickListener(this, 1))
        //使用道具
        _binding.createMagicUsedTextView.setSelected(magicUsed)
        // The integer codes 0 to 6 are how the shared listener tells the tapped views apart.
        _binding.createMagicUsedTextView.setOnClickListener(LudoRaceCreateClickListener(this, 2))

        //竞技下注
        _binding.groupBets.visibility = if (battleMode) View.VISIBLE else View.GONE
        // Bets are loaded only in battle mode. In entertainment mode the group is hidden and bets
        // stays empty.
        if (battleMode) {
            bets = mvpPresenter.requireBetsByGameType(GameType.Ludo)
            // Uses two columns. Turning off change animations stops the cross-fade when a selected
            // item is redrawn.
            _binding.coinsRecyclerView.layoutManager = GridLayoutManager(this, 2)
            (_binding.coinsRecyclerView.itemAnimator as? DefaultItemAnimator)
                ?.supportsChangeAnimations = false
            // Bet selection is reported through MultiTargetCallback with target 0. The mismatch
            // path later uses target 1.
            _binding.coinsRecyclerView.adapter =
                LorradorGoldAdapter(bets,-1,MultiTargetCallback(this, 0)::onItemSelected,2)
        }
        //开始游戏
        _binding.createStartTextView.setOnClickListener(LudoRaceCreateClickListener(this, 3))
        //娱乐模式
        _binding.createEntertainmentModeTipsTextView.visibility =
            if (battleMode) View.GONE else View.VISIBLE
        //创建按钮
        _binding.createModeTitleTextView.setOnClickListener(LudoRaceCreateClickListener(this, 4))
        //道具按钮
        _binding.createMagicTitleTextView.setOnClickListener(LudoRaceCreateClickListener(this, 5))
        //下注按钮
        _binding.createBetsTitleTextView.setOnClickListener(LudoRaceCreateClickListener(this, 6))



        // The gold and silver balances route taps through NavigationClickListener with codes 22
        // and 23.
        _binding.goldTextView.setOnClickListener(NavigationClickListener(22))
        _binding.silverTextView.setOnClickListener(NavigationClickListener(23))



    }








    /**
     * A player who is only watching gets no dialog. Otherwise a GamePlayingOnlineDialogFragment
     * opens, and its MatchExitDelegate holds the play info and the isPlayingGame flag.
     */
    override fun onCheckLorradorGamePlayingResult(sudGamePlayInfo: SUDGamePlayInfo) {
        if (sudGamePlayInfo.isLookingGame) {
            return
        }

        val isNormal = sudGamePlayInfo.isPlayingGame
        val dialog = GamePlayingOnlineDialogFragment.newInstance()
        dialog.delegate = MatchExitDelegate(sudGamePlayInfo, isNormal,this)
        dialog.show(supportFragmentManager, "GamePlayingOnlineDialogFragment")
    }

    override fun onLorradorGameRematchGameGoldMismatch(
        gameType: GameType,
        items: List<GameGold>?
    ) {
        // Non-null items are cached for the game type, even in entertainment mode, before the mode
        // check returns.
        items?.let {
            //缓存刷新后的下注数据
           SUDGameDataManager.refreshGameGold(gameType, items)
        }
        if (!battleMode) return

        // In battle mode the grid is rebuilt from a fresh presenter lookup. The new adapter
        // reports through MultiTargetCallback target 1 instead of 0.
        index = DEFAULT_ZERO
        bets = mvpPresenter.requireBetsByGameType(GameType.Ludo)
        _binding.coinsRecyclerView.adapter = LorradorGoldAdapter(bets,-1,MultiTargetCallback(this, 1)::onItemSelected,2)


    }

    //开始游戏，房间匹配
    override fun onLorradorGameStartMatchingResult(sudLauncher: SUDLauncher) {
        // The dialog cannot be cancelled by the user. It closes through the TYPE_SUD_GAME_WAIT
        // handler or through MatchingTimeoutAction. MatchingDialogBinder gets code 0 here and code
        // 1 for the no-players dialog.
        val matchingDialog = CustomDialog.build(MatchingDialogBinder(R.layout.dialog_layout_lorrador_game_matching,this, 0))
            .setMaskColor(ContextCompat.getColor(this, com.elronor.wego_core.R.color.black80))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
            .show(this)
        // The dialog is handed to a DialogDismissObserver registered on this activity's lifecycle.
        lifecycle.addObserver(DialogDismissObserver(matchingDialog))


    }

    /**
     * 显示用户的钱包
     */
    private fun showWalletBalance(info: WalletInfo) {
        // Both balances use numToStringNoPoint.
        _binding.goldTextView.text = info.goldNum.numToStringNoPoint()
        _binding.silverTextView.text = info.silverCoin.numToStringNoPoint()
    }

    /**
     * 设置单、双人匹配
     * */
    fun setSoloType(isSolo: Boolean) {
        // Stores the choice so later reads of soloType match the visuals. The solo and team views
        // are always set as opposites: exactly one shows its selected look.
        this.soloType = isSolo

        _binding.createSoloImageView.setBackgroundResource(if (this.soloType) R.drawable.ic_lorrador_game_create_solo_selected else R.drawable.ic_lorrador_game_create_solo_normal)
        _binding.createTeamImageView.setBackgroundResource(if (this.soloType) R.drawable.ic_lorrador_game_create_team_normal else R.drawable.ic_lorrador_game_create_team_selected)
        _binding.createSoloTextView.applyGradientStyle(this.soloType)
        _binding.createTeamTextView.applyGradientStyle(!this.soloType)


    }

    /**
     * A true state applies the selected gradient and outline colours, and a false state applies
     * the unselected set. The trailing false argument is passed unchanged in both cases.
     */
    private fun LorradorStrokeGradientTextView.applyGradientStyle(state: Boolean) {
        if (state) {
            setGradientColor(R.color.color_fffff4aa, R.color.color_ffff9b00, R.color.color_fffdf400,false)
            setTextOutLineColor(R.color.color_ff670000)
        } else {
            setGradientColor(R.color.color_ffdcffe6, R.color.color_ff00fe98, R.color.color_ff00ff98,false)
            setTextOutLineColor(R.color.color_ff006548)
        }
    }


}
