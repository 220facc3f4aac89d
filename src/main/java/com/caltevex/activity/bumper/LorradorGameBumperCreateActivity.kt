/*
 * Runs the bumper game's create screen: it inflates its binding, attaches index-tagged click
 * listeners to eight controls, shows the gold and silver strings it is given, and offers battle
 * and entertainment matching dialogs. For each match, the activity creates Ref holders for the 2v2
 * flag, an integer mode and a level. It passes the same instances to a matching binder and to
 * GameStartDismissCallback, so that values set in the dialog reach the callback that receives the
 * launcher function. The two paths differ only in the binder class and in the flag and number
 * given to the callback.
 */
package com.caltevex.activity.bumper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.alibaba.android.arouter.facade.annotation.Route
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.R
import dagger.hilt.android.AndroidEntryPoint
import game.matching.dialog.ButtonClickListener
import game.matching.dialog.GameStartDismissCallback
import game.matching.dialog.MatchingDialogBinder
import game.matching.dialog.SimpleMatchingDialogBinder
import kotlin.jvm.internal.Ref
import mvp.BindPresenter
import lorrador.binding.GameBumperCreateBinding

@Route(path = "/lorrador/game/activity/create/bumper")
@BindPresenter(LorraDorGamePresenter::class)
@AndroidEntryPoint
class LorradorGameBumperCreateActivity :
        Hilt_LorradorGameBumperCreateActivity() {

    /**
     * Set in onBindView. As a lateinit, touching it beforehand throws, so initiate and
     * showWalletBalance depend on that order.
     */
    lateinit var binding: GameBumperCreateBinding

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = GameBumperCreateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initiate(savedInstanceState: Bundle?) {
        super.initiate(savedInstanceState)

        // Listeners are numbered 0 through 7. Only the index varies, so each number must stay
        // unique to its control.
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
     * Writes the strings as received into the balance views, which are also clickable at indices 2
     * and 3.
     */
    override fun showWalletBalance(goldSrt: String, silverStr: String) {
        binding.goldText.text = goldSrt
        binding.silverText.text = silverStr
    }

    override fun matchBattle(callback: (SUDLauncher) -> Unit) {
        val bets = bets
        val is2v2 = Ref.BooleanRef()
        // The integer mode starts at 2 instead of IntRef's default of 0. The binder and the
        // callback share this holder.
        val mode = Ref.IntRef()
        mode.element = 2
        val level = Ref.IntRef()
        // is2v2 begins false and level begins 0. The binder works on the same instances the
        // callback later reads.
        CustomDialog.build(
                MatchingDialogBinder(this, bets, level, mode, is2v2)
        )
                .setMaskColor(ContextCompat.getColor(this, R.color.black50))
                .setDialogLifecycleCallback(
                        GameStartDismissCallback(is2v2, mode, true,
                                bets,
                                level,
                                callback,
                                this,
                                0
                        )
                )
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(true)
                .show(this)
    }

    override fun matchEntertainment(callback: (SUDLauncher) -> Unit) {
        // Mirrors matchBattle, including the starting mode of 2, but shows the simple binder.
        val bets = bets
        val is2v2 = Ref.BooleanRef()
        val mode = Ref.IntRef()
        mode.element = 2
        val level = Ref.IntRef()
        // The dialog is centered with a black50 mask and can be cancelled. Cancelling still goes
        // through the attached lifecycle callback.
        CustomDialog.build(
                SimpleMatchingDialogBinder(this, bets, level, mode, is2v2)
        )
                .setMaskColor(ContextCompat.getColor(this, R.color.black50))
                .setDialogLifecycleCallback(
                        GameStartDismissCallback(is2v2, mode, false,
                                bets,
                                level,
                                callback,
                                this,
                                1
                        )
                )
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(true)
                .show(this)
    }
}
