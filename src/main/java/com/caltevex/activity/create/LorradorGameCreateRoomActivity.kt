/*
 * Shows a tabbed screen with one page per game from the presenter's cached list, where the user
 * picks a game to create a room for, or enters a room id to join one. initiate wires up the pager,
 * the tabs and an event listener. The presenter then reports results through the ILorraDorGameView
 * callbacks, which open dialogs or route to other screens. Dialog buttons only set local flags;
 * the presenter is called from the dismiss callback, after the dialog has closed.
 */
package com.caltevex.activity.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.dylanc.longan.withArguments
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.dialogX.game.GamePlayingOnlineDialogFragment
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.face.adapter.ViewPager2ActivityAdapter
import com.elronor.wego_component.lorrador.ILorraDorGameView
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.event.LorradorStateEvent
import com.caltevex.fragment.LorradorGameCreateRoomFragment
import dagger.hilt.android.AndroidEntryPoint
import mvp.BindPresenter
import lorrador.binding.CreateRoomTabViewBinding
import lorrador.binding.GameCreateRoomBinding
import com.elronor.wego_component.R as ComponentR

@AndroidEntryPoint
@BindPresenter(LorraDorGamePresenter::class)
@Route(path = "/lorrador/game/activity/create")
class LorradorGameCreateRoomActivity : Hilt_LorradorGameCreateRoomActivity<ILorraDorGameView, LorraDorGamePresenter>(), ILorraDorGameView {

    /**
     * lateinit, so any read before onBindView assigns it throws.
     */
    lateinit var _binding: GameCreateRoomBinding

    /**
     * Evaluated on first read, which is in initiate. Its size and order fix the pages and tabs:
     * page i and tab i both show lorradorGameList[i].
     */
    val lorradorGameList by lazy { mvpPresenter.getLorradorGameListByCache() }

    /**
     * Route extra filled by ARouter field injection. A null value, or a type not in the list,
     * falls back to the first tab.
     */
    @Autowired(name = "selectGameType")
    @JvmField
    var gameType: GameType? = null

    /**
     * When true, the join entry is hidden, the title switches to game_room_setup, and every page
     * fragment receives the flag.
     */
    @Autowired(name = "isChangeMode")
    @JvmField
    var changeMode = false

    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = GameCreateRoomBinding.inflate(layoutInflater)
        return _binding.root
    }

    public override fun initiate(bundle: Bundle?) {
        backBtn(_binding.toolbar)
        // Each page builds a new LorradorGameCreateRoomFragment, carrying that game's info and the
        // changeMode flag as arguments.
        _binding.viewPager.let { viewPager ->
            viewPager.adapter = ViewPager2ActivityAdapter(this, lorradorGameList.size) { index ->
                val info = lorradorGameList[index]
                LorradorGameCreateRoomFragment().withArguments("gameInfo" to info, "isChangeMode" to changeMode)
            }
            viewPager.offscreenPageLimit = 1

            // Swiping is disabled, so pages change only through tab taps or setCurrentItem.
            viewPager.isUserInputEnabled = false
            // autoRefresh is true and smoothScroll is false. Each tab gets a
            // CreateRoomTabViewBinding custom view showing the game name, and styleTab relies on
            // that layout when it binds the view.
            TabLayoutMediator(_binding.tabLayout, viewPager, true, false) { tab, position ->
                tab.customView = CreateRoomTabViewBinding.inflate(layoutInflater).apply { gameNameTextView.text = lorradorGameList[position].name }.root
            }.attach()
        }
        _binding.tabLayout.let { tabLayout ->
            styleTab(tabLayout.getTabAt(0))
            tabLayout.addOnTabSelectedListener(LorradorGameTabSelectedListener(this, tabLayout))
        }

        // On create success this routes to the prepare screen and closes; on a mode change it only
        // closes. Any other event type is ignored.
        receiveEvent<LorradorStateEvent> {
            when (it.type) {
                "TYPE_LORRADOR_GAME_CREATE_ROOM_SUCCESS" -> {
                    // 创建房间成功
                    ARouter.getInstance().build("/lorrador/game/activity/prepare").navigation()
                    finish()
                }

                "TYPE_LORRADOR_GAME_MODE_CHANGE" -> {
                    // 模式切换
                    finish()
                }
            }
        }

        with(_binding.createJoinRoomText) {
            visibility = if (changeMode) View.GONE else View.VISIBLE
            // Opens the room-id dialog with an empty prefill.
            setOnClickListener {
                // 加入房间
                this@LorradorGameCreateRoomActivity.onLorradorGameJoinDialogReshow("")
            }
        }

        _binding.toolbar.title = getString(if (changeMode) R.string.game_room_setup else R.string.lorrador_game_home_create_room)

        // 这里既兼容指定创建某个游戏，也兼容不需要传游戏的默认传了创建
        val index = lorradorGameList.indexOfFirst { it.type == gameType }.takeIf { it >= 0 } ?: 0
        // Example: if gameType matches the third game, indexOfFirst gives 2. With no match it
        // gives -1, takeIf turns that into null, and the page becomes 0. The false argument means
        // the jump is not animated.
        _binding.viewPager.setCurrentItem(index, false)
    }

    /**
     * Gives a tab the selected look: shows its background image, enlarges the icon to 62dp with a
     * 5dp top margin, and sets the name to 12sp. A null tab, or one without a custom view, is left
     * unchanged.
     */
    fun styleTab(tab: TabLayout.Tab?) {
        tab?.customView?.let {
            val customViewBinding = CreateRoomTabViewBinding.bind(it)
            customViewBinding.selectedBackgroundImageView.setVisible()
            customViewBinding.gameIconImageView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                setMargins(0, Dimens.dp2px(5F), 0, 0)
                width = Dimens.dp2px(62F)
                height = Dimens.dp2px(62F)
            }

            customViewBinding.gameNameTextView.textSize = 12F
        }
    }

    /**
     * 检查返回状态
     *
     * @param sudGamePlayInfo
     */
    override fun onCheckLorradorGamePlayingResult(sudGamePlayInfo: SUDGamePlayInfo) {
        // While watching another game, this returns without showing anything.
        if (sudGamePlayInfo.isLookingGame) {
            // 有在观战其他游戏 (此时不能加入房间或创建房间)
            return
        }
        // Otherwise it shows the playing dialog, whose delegate receives the play info, its
        // isPlayingGame flag and this activity.
        GamePlayingOnlineDialogFragment.newInstance()
            .apply {
                delegate = (
                    LorradorRoomCreateDelegate(
                        sudGamePlayInfo,
                        sudGamePlayInfo.isPlayingGame,
                        this@LorradorGameCreateRoomActivity
                    )
                )
            }
            .show(supportFragmentManager, GamePlayingOnlineDialogFragment::class.java.simpleName)
    }

    /**
     * 重新显示弹窗
     *
     * @param lookRoomId
     */
    override fun onLorradorGameJoinDialogReshow(lookRoomId: String) {
        // Set only by the confirm button and read in onDismiss. Closing the dialog by back or by
        // tapping outside (it is cancelable) leaves it empty, so no join request is sent. The edit
        // text is prefilled with lookRoomId.
        var joinRoomId = ""
        CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dialog_layout_lorrador_game_join_room) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val roomIdEditText = v.findViewById<EditText>(R.id.roomIdEditText)
                roomIdEditText?.setText(lookRoomId)
                v.findViewById<View>(R.id.dialogConfirmText)?.setOnClickListener {
                    joinRoomId = roomIdEditText?.text?.toString().orEmpty()
                    dialog.dismiss()
                }
            }
        })
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                override fun onDismiss(dialog: CustomDialog) {
                    super.onDismiss(dialog)
                    // isNotBlank also rejects input that is only spaces, so such input sends
                    // nothing.
                    if (joinRoomId.isNotBlank()) {
                        mvpPresenter.lorradorGameJoin(joinRoomId)
                    }
                }
            })
            .setMaskColor(ContextCompat.getColor(this, R.color.black40))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(true)
            .show(this@LorradorGameCreateRoomActivity)
    }

    /**
     * 加入游戏房间成功
     *
     */
    override fun onLorradorGameJoinSuccess() {
        // 加入房间成功，跳大厅
        ARouter.getInstance().build("/lorrador/game/activity/prepare").navigation()
    }

    /**
     * 有游戏正在观战中提示
     *
     * @param lookRoomId
     */
    override fun onLorradorGamePlaying(lookRoomId: String) {
        // Set only by the confirm button. Cancel just dismisses, and onDismiss then skips the
        // presenter call.
        var joinAsVisitor = false
        CustomDialog.show(object : OnBindView<CustomDialog>(ComponentR.layout.dialog_layout_lorrador_game_playing_visitor) {
            override fun onBind(dialog: CustomDialog, v: View) {
                v.findViewById<View>(ComponentR.id.lorrador_game_exit_cancel_text_view)?.setOnClickListener {
                    dialog.dismiss()
                }

                v.findViewById<View>(ComponentR.id.lorrador_game_exit_confirm_text_view)?.setOnClickListener {
                    joinAsVisitor = true
                    dialog.dismiss()
                }
            }
        }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
            override fun onDismiss(dialog: CustomDialog) {
                super.onDismiss(dialog)
                // Only a confirmed dismissal asks the presenter to watch lookRoomId.
                if (joinAsVisitor) {
                    mvpPresenter.lorradorGameLook(lookRoomId)
                }
            }
        })
            .setMaskColor(ContextCompat.getColor(this, ComponentR.color.black40))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
    }

    /**
     * 小窗迷你模式（观战）加入游戏房间
     *
     * @param sudGamePlayInfo
     */
    override fun onLorradorGamePlayingVisitorJoinSuccess(sudGamePlayInfo: SUDGamePlayInfo) {
        // Opens the mini details screen with the play info under SUDStartInfo. Unlike the
        // create-success path, this does not finish this activity.
        ARouter.getInstance().build("/lorrador/game/activity/details/mini")
            .withParcelable("SUDStartInfo", sudGamePlayInfo)
            .navigation()
    }
}
