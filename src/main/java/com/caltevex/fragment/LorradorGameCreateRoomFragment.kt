package com.caltevex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.dylanc.longan.arguments
import com.dylanc.longan.getCompatDrawable
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.dialogX.game.GamePlayingOnlineDialogFragment
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.lorrador.ILorraDorGameView
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_component.widget.gradient.LorradorStrokeGradientTextView
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGameInfo
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.bean.SUDMode
import com.elronor.wego_core.lorrador.event.LorradorStateEvent
import com.calvenor.android.R
import com.caltevex.activity.prepare.GameTipsDialogBinder
import com.caltevex.adapter.LorradorGoldAdapter
import lorrador.binding.LorradorCreateRoomFragmentBinding
import com.drake.channel.sendEvent
import com.elronor.wego_framework.dialog.showWaitDialog

import mvp.BindPresenter

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 创建房间
 */
@BindPresenter(LorraDorGamePresenter::class)
class LorradorGameCreateRoomFragment :
    Hilt_LorradorGameCreateRoomFragment<ILorraDorGameView, LorraDorGamePresenter>(), ILorraDorGameView {

    private lateinit var _binding: LorradorCreateRoomFragmentBinding

    /**
     * The default info is used when no "gameInfo" argument was passed.
     */
    val gameInfo by arguments("gameInfo", SUDGameInfo.default(R.drawable.ic_lorrador_game_home_list_default))

    private val isChangeMode by arguments("isChangeMode", false)

    /**
     * 是否 人人对战，默认人人
     */
    private var vsPeopleMode = true

    private var sudMode: SUDMode = SUDMode.Default

    /**
     * 是否使用法术
     */
    var usedMagicState = true

    /**
     * 选择筹码的位置
     */
    private var betsPosition = 0

    override fun onBindView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        _binding = LorradorCreateRoomFragmentBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys match those written in onSaveInstanceState. On a first start savedInstanceState
        // is null and the field defaults stay.
        savedInstanceState?.run {
            vsPeopleMode = getBoolean("vs_people_mode")
            sudMode = getSerializable("sud_mode") as SUDMode
            usedMagicState = getBoolean("used_magic_state")
            betsPosition = getInt("bets_position")
        }
    }

    /**
     * The key names must stay in step with the reads in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("vs_people_mode", vsPeopleMode)
        outState.putSerializable("sud_mode", sudMode)
        outState.putBoolean("used_magic_state", usedMagicState)
        outState.putInt("bets_position", betsPosition)
    }

    override fun initiate() {
        // The tip appears only for group games.
        _binding.tipTextView.isVisible = SUDGameDataManager.isGroupGame(gameInfo.type)
        val text = if (isChangeMode) {
            com.elronor.wego_core.R.string.confirm_replacement
        } else {
            com.elronor.wego_core.R.string.tv_truntable_create
        }
        _binding.startTextView.text = getString(text)
        // gameGoldList is filled in onVisibleFirst, so this reads an index that a restored
        // betsPosition must still fit after the list is rebuilt.
        _binding.startTextView.setOnClickListener {
            showWaitDialog()
            // Jackaroo and Baloot always send vsPeople as false; the no-bet chip (-1) is sent as null.
            mvpPresenter.lorradorGameCreate(
                usedMagicState,
                if (gameInfo.type == GameType.Jackaroo || gameInfo.type == GameType.Baloot) false else vsPeopleMode,
                sudMode,
                gameInfo.type,
                gameGoldList[betsPosition].code?.takeIf { it != -1 },
                isChangeMode
            )
        }
        _binding.magicTitleTextView.setOnClickListener {
            // GameRules 1 is magic, 0 is mode and 2 is bets, matching the title that was tapped.
            GameRulesClickListener(this, 1).onClick(it)
        }
        _binding.modeTitleTextView.setOnClickListener {
            GameRulesClickListener(this, 0).onClick(it)
        }
        _binding.betsTitleTextView.setOnClickListener {
            GameRulesClickListener(this, 2).onClick(it)
        }
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // region 人数选择
        // 按游戏类型的分支序号处理
        when (GameTypeSwitchMap.gameTypeMap[gameInfo.type.ordinal]) {
            1, 2, 3, 4 -> {
                _binding.twoPlayersTextView.setVisible()
                _binding.twoPlayersTextView.setOnClickListener {
                    updatePlayerCountSelection(true)
                }
                _binding.fourPlayersTextView.setVisible()
                _binding.fourPlayersTextView.setOnClickListener {
                    updatePlayerCountSelection(false)
                }
                // This applies the saved or default choice. Branch 5 below always forces two
                // players, and branches 6 and 7 always force four.
                updatePlayerCountSelection(vsPeopleMode)
            }

            5 -> {
                _binding.twoPlayersTextView.setVisible()
                updatePlayerCountSelection(true)
                _binding.fourPlayersTextView.setGone()
            }

            6, 7 -> {
                _binding.twoPlayersTextView.setGone()
                updatePlayerCountSelection(false)
                _binding.fourPlayersTextView.setVisible()
            }
        }
        // endregion
        // region 游戏模式
        when (GameTypeSwitchMap.gameTypeMap[gameInfo.type.ordinal]) {
            1, 6, 7 -> {
                _binding.modeGroup.setVisible()
                val radioGroup = _binding.modeRadioGroup
                // Removals run before the check below, so radioGroup[0] is the first surviving
                // button. Ludo drops complex, Jackaroo drops fast and sports, and the others keep
                // only fast and classic.
                if (gameInfo.type == GameType.Ludo) {
                    radioGroup.removeView(radioGroup.findViewById(R.id.radio_btn_mode_complex))
                } else if (gameInfo.type == GameType.Jackaroo) {
                    radioGroup.removeView(radioGroup.findViewById(R.id.radio_btn_mode_fast))
                    radioGroup.removeView(radioGroup.findViewById(R.id.radio_btn_mode_sports))
                } else {
                    radioGroup.removeView(radioGroup.findViewById(R.id.radio_btn_mode_sports))
                    radioGroup.removeView(radioGroup.findViewById(R.id.radio_btn_mode_complex))
                }
                radioGroup.setOnCheckedChangeListener { _, checkedId ->
                    sudMode = sudModeIdMap.entries.firstOrNull { it.value == checkedId }?.key ?: sudMode
                }
                // SUDMode.Default has no entry in sudModeIdMap, so the first remaining button is
                // checked. The listener set just before writes that button's mode back into
                // sudMode.
                radioGroup.check(sudModeIdMap[sudMode] ?: radioGroup[0].id)
            }

            else -> {
                _binding.modeGroup.setGone()
            }
        }
        // endregion
        // region 使用法术
        when (GameTypeSwitchMap.gameTypeMap[gameInfo.type.ordinal]) {
            1 -> {
                lifecycleScope.launch {
                    // The block runs again on every resume, so the magic selection is reapplied
                    // from usedMagicState 50ms after each return to the screen.
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        _binding.magicGroup.setVisible()
                        // 延迟50ms后再更新法术的选中状态
                        delay(50)
                        _binding.magicUsedTextView.isSelected = usedMagicState
                        _binding.magicUsedImageView.visible(usedMagicState)
                    }
                }
                _binding.magicUsedTextView.setOnClickListener {
                    usedMagicState = !usedMagicState
                    _binding.magicUsedTextView.isSelected = usedMagicState
                    _binding.magicUsedImageView.visible(usedMagicState)
                }
            }

            else -> {
                _binding.magicGroup.setGone()
            }
        }
        // endregion
        // region 筹码选择
        gameGoldList = buildList {
            /**
             * 添加一个默认筹码
             */
            add(GameGold.initDefault())
            // Index 0 is always the default chip added above. The click handler never selects it,
            // and the start button reads gameGoldList[betsPosition], so betsPosition must stay
            // within this list.
            addAll(mvpPresenter.requireBetsByGameType(gameInfo.type))
        }
        // Two columns when any bet exists beyond the default chip, otherwise one.
        _binding.coinsRecyclerView.layoutManager = GridLayoutManager(requireContext(), if (gameGoldList.size > 1) 2 else 1)
        val animator = _binding.coinsRecyclerView.itemAnimator
        // 当动画是DefaultItemAnimator的时候才禁用
        (if (animator is DefaultItemAnimator) animator else null)?.supportsChangeAnimations = false
        // Tapping index 0, a chip the balance cannot cover (which shows a toast) or the current
        // chip leaves betsPosition unchanged.
        _binding.coinsRecyclerView.adapter = LorradorGoldAdapter(gameGoldList, betsPosition, -1) { position ->

            if (position == 0) return@LorradorGoldAdapter
            if (balanceInsufficient(gameGoldList[position])) {
                toast(R.string.balance_insufficient)
                return@LorradorGoldAdapter
            }

            if (betsPosition == position) return@LorradorGoldAdapter

            betsPosition = position
        }
        // endregion
    }

    private val sudModeIdMap by lazy {
        mapOf(
            SUDMode.Fast to R.id.radio_btn_mode_fast,
            SUDMode.Classic to R.id.radio_btn_mode_classic,
            SUDMode.Sports to R.id.radio_btn_mode_sports,
            SUDMode.Complex to R.id.radio_btn_mode_complex,
        )
    }

    private var gameGoldList: List<GameGold> = emptyList()

    /**
     * A chip costs the amount its name shows, paid in gold (type 1) or silver (type 2); with no
     * wallet info or no amount nothing is refused here and the server decides.
     */
    private fun balanceInsufficient(gold: GameGold): Boolean {
        val walletInfo = mvpPresenter.requireWallInfo() ?: return false
        val amount = gold.name?.toDoubleOrNull() ?: return false
        return (if (gold.type == 2) walletInfo.silverCoin else walletInfo.goldNum) < amount
    }

    /**
     * true selects the two-player option and sets vsPeopleMode; the four-player option always
     * shows the opposite state.
     */
    private fun updatePlayerCountSelection(boolean: Boolean) {
        vsPeopleMode = boolean
        // region 两人
        updatePlayersTextViewStyle(_binding.twoPlayersTextView, boolean)
        _binding.twoPlayersImageView.isVisible = boolean

        // endregion
        // region 四人
        val playWithAll = !boolean
        updatePlayersTextViewStyle(_binding.fourPlayersTextView, playWithAll)
        _binding.fourPlayersImageView.isVisible = playWithAll
        // endregion
    }

    /**
     * A selected view gets a 2f outline and a gradient; an unselected one gets no outline and
     * plain white.
     */
    private fun updatePlayersTextViewStyle(view: LorradorStrokeGradientTextView, selected: Boolean) {
        if (selected) {
            view.setTextOutLineWidth(2f)
            view.setTextOutLineColor(R.color.color_ff006548)
            view.setGradientColor(R.color.color_ffeeffee, R.color.color_ff9dffc0, R.color.color_ff4affa0, false)
            view.background = view.getCompatDrawable(R.drawable.shape_r_8_color_002f21_stroke_31ff99)
        } else {
            view.setTextOutLineWidth(0f)
            view.setGradientColor(
                com.elronor.wego_core.R.color.white,
                com.elronor.wego_core.R.color.white,
                com.elronor.wego_core.R.color.white,
                false
            )
            view.background = view.getCompatDrawable(R.drawable.shape_r_8_color_0b7d59)
        }
    }


    override fun onLorradorGameCreateSuccess() {
        // Results arriving while not resumed are dropped, so no event is posted from the
        // background.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        if (isChangeMode) {
            // In change mode a mode-change event is posted instead of room creation success.
            sendEvent(LorradorStateEvent.modeChange())
        } else {
            /**
             * 创建房间成功
             */
            sendEvent(LorradorStateEvent.createRoomSuccess())
        }
    }

    override fun onLorradorGameRematchGameGoldMismatch(gameType: GameType, list: List<GameGold>?) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        // 筹码不匹配时刷新筹码列表并重置选择
        if (list != null) {
            // Stored gold for the game type is refreshed before the list is rebuilt; a null list
            // rebuilds from what is already stored.
            SUDGameDataManager.refreshGameGold(gameType, list)
        }
        betsPosition = 0
        gameGoldList = buildList {
            add(GameGold.initDefault())
            addAll(mvpPresenter.requireBetsByGameType(gameInfo.type))
        }
        // betsPosition was just reset to 0, the default chip at the head of the rebuilt list, so
        // no earlier choice is carried over to the new adapter. The click rules match those in
        // onVisibleFirst.
        _binding.coinsRecyclerView.adapter = LorradorGoldAdapter(gameGoldList, betsPosition, -1) { position ->

            if (position == 0) return@LorradorGoldAdapter
            if (balanceInsufficient(gameGoldList[position])) {
                toast(R.string.balance_insufficient)
                return@LorradorGoldAdapter
            }

            if (betsPosition == position) return@LorradorGoldAdapter

            betsPosition = position
        }
    }


    /**
     * This has no resumed check. Only the global case shows the dialog, and a null message becomes
     * empty content.
     */
    override fun onLorradorGameUserBalanceInsufficient(isGlobal: Boolean, message: String?) {
        /**
         * 显示余额不足提示
         */
        if (isGlobal) {
            val activity = requireActivity()
            val content = message ?: ""
            val positiveBtnText = getString(com.elronor.wego_core.R.string.to_recharge)
            val title = getString(com.elronor.wego_core.R.string.tip_tips)
            CustomDialog.build(
                GameTipsDialogBinder(title, 2, content, positiveBtnText) as OnBindView<CustomDialog>
            ).setMaskColor(ContextCompat.getColor(activity, com.elronor.wego_core.R.color.black80))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
                .show(activity)
        }
    }

    override fun onCheckLorradorGamePlayingResult(sudGamePlayInfo: SUDGamePlayInfo) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        /**
         * 观察游戏不处理
         */
        if (sudGamePlayInfo.isLookingGame) return
        val isPlayingGame = sudGamePlayInfo.isPlayingGame
        val dialogFragment = GamePlayingOnlineDialogFragment.newInstance()
        dialogFragment.delegate = CreateRoomExitDelegate(sudGamePlayInfo, isPlayingGame, this)
        dialogFragment.show(parentFragmentManager, "GamePlayingOnlineDialogFragment")
    }
}
