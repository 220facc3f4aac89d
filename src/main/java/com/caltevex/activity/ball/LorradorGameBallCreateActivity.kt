/*
 * Runs the ball game's create screen: it inflates its view binding, gives eight controls
 * index-tagged click listeners, shows the gold and silver strings it is handed, and opens the
 * matching dialogs. ARouter routes to it by path, LorraDorGamePresenter is bound to it, and Hilt
 * injects it through the generated base class. Each match method builds a centered, cancelable
 * DialogX CustomDialog. The dialog's content binder and its lifecycle callback share mutable Ref
 * holders, and the caller's launcher callback goes to the lifecycle callback rather than being
 * called here.
 */
package com.caltevex.activity.ball

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import balldialog.BallGameStartDismissCallback
import balldialog.BallMatchingDialogBinder
import game.matching.dialog.ButtonClickListener
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.alibaba.android.arouter.facade.annotation.Route
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.R
import com.elronor.wego_frame.fragment.frame.RoomFunctionDismissCallback
import com.caltevex.activity.create.LorradorGameExitDialogBinder
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import mvp.BindPresenter
import lorrador.binding.BallCreateBinding

@Route(path = "/lorrador/game/activity/create/ball")
@BindPresenter(LorraDorGamePresenter::class)
@AndroidEntryPoint
class LorradorGameBallCreateActivity :
        Hilt_LorradorGameBallCreateActivity() {

    /**
     * Assigned only in onBindView. Because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException, so initiate and showWalletBalance rely on onBindView
     * having run first.
     */
    lateinit var binding: BallCreateBinding

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = BallCreateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initiate(savedInstanceState: Bundle?) {
        super.initiate(savedInstanceState)

        // The eight listeners differ only in their index, 0 through 7. The balance texts at
        // indices 2 and 3 also act as buttons.
        binding.backPressImage.setOnClickListener(ButtonClickListener(this, 0))

        binding.ruleImage.setOnClickListener(ButtonClickListener(this, 1))

        binding.goldText.setOnClickListener(ButtonClickListener(this, 2))

        binding.silverText.setOnClickListener(ButtonClickListener(this, 3))

        binding.settingsImage.setOnClickListener(ButtonClickListener(this, 4))

        binding.recordImage.setOnClickListener(ButtonClickListener(this, 5))

        binding.battleBackgroundImage.setOnClickListener(ButtonClickListener(this, 6))

        binding.entertainmentBackgroundImage.setOnClickListener(ButtonClickListener(this, 7))
    }

    /**
     * Puts the strings into the clickable balance views exactly as given, with no formatting.
     */
    override fun showWalletBalance(goldSrt: String, silverStr: String) {
        binding.goldText.text = goldSrt
        binding.silverText.text = silverStr
    }

    override fun matchBattle(callback: (SUDLauncher) -> Unit) {
        val bets = bets
        // The binder and the dismiss callback receive these same holder instances, which start as
        // false and 0. Any value the binder stores is what the callback reads later.
        val is2v2 = Ref.BooleanRef()
        val level = Ref.IntRef()
        // The launcher callback is not called here. Whether and when it runs depends on
        // BallGameStartDismissCallback.
        CustomDialog.build(
                BallMatchingDialogBinder(bets, this, level, is2v2)
        )
                .setMaskColor(ContextCompat.getColor(this, R.color.black50))
                .setDialogLifecycleCallback(
                        BallGameStartDismissCallback(
                                is2v2,
                                bets,
                                level,
                                callback, this)
                )
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(true)
                .show(this)
    }

    /**
     * Unlike matchBattle, this path reads no bets and keeps no level. Only the is2v2 holder is
     * shared between the binder and the lifecycle callback.
     */
    override fun matchEntertainment(callback: (SUDLauncher) -> Unit) {
        val is2v2 = Ref.BooleanRef()
        CustomDialog.build(
                LorradorGameExitDialogBinder(
                        is2v2,
                        com.calvenor.android.R.layout.dialog_layout_lorrador_game_ball_start_match_entertainment,
                        1
                )
        )
                .setMaskColor(ContextCompat.getColor(this, R.color.black50))
                .setDialogLifecycleCallback(
                        RoomFunctionDismissCallback(
                                is2v2,
                                callback,
                                this,
                                3
                        ) as DialogLifecycleCallback<CustomDialog>
                )
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(true)
                .show(this)
    }
}
