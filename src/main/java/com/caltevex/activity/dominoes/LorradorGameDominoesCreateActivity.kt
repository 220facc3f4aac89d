/*
 * Shows the dominoes game-creation screen. The layout comes from a view binding, eight controls
 * share one click-listener type told apart by an index, and the gold and silver labels show
 * balances passed in through showWalletBalance. Each matching method opens a centered, cancelable
 * dialog over a half-black mask. A dialog binder and a dismiss callback receive the same three
 * mutable holders for confirmation, time and mode, so whatever the dialog writes is what the
 * callback reads when the dialog closes, along with bets, the complete callback and this activity.
 * onBindView has to run before initiate, because initiate reads the binding it sets.
 */
package com.caltevex.activity.dominoes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.R
import lorrador.binding.DominoesCreateActivityBinding
import game.matching.dialog.ButtonClickListener
import app.lorrador.dialog.DialogDismissCallback
import app.lorrador.dialog.MatchingDialogBinder
import app.lorrador.dialog.SoloMatchingDialogBinder
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import kotlin.jvm.internal.Ref
import mvp.BindPresenter

@BindPresenter(LorraDorGamePresenter::class)
@Route(path = "/lorrador/game/activity/create/dominoes")
class LorradorGameDominoesCreateActivity : Hilt_LorradorGameDominoesCreateActivity() {
    /**
     * Set in onBindView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DominoesCreateActivityBinding

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = DominoesCreateActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initiate(bundle: Bundle?) {
        super.initiate(bundle)
        // Indices 0 to 7 go, in order, to back, rule, gold, silver, settings, record, battle
        // background and entertainment background, and each listener also holds this activity.
        binding.onBackPressImageView.setOnClickListener(ButtonClickListener(this, 0))
        binding.ruleImageView.setOnClickListener(ButtonClickListener(this, 1))
        binding.goldTextView.setOnClickListener(ButtonClickListener(this, 2))
        binding.silverTextView.setOnClickListener(ButtonClickListener(this, 3))
        binding.settingsImageView.setOnClickListener(ButtonClickListener(this, 4))
        binding.recordImageView.setOnClickListener(ButtonClickListener(this, 5))
        binding.battleBackgroundImageView.setOnClickListener(ButtonClickListener(this, 6))
        binding.entertainmentBackgroundImageView.setOnClickListener(ButtonClickListener(this, 7))
    }

    override fun showWalletBalance(goldSrt: String, silverStr: String) {
        binding.goldTextView.text = goldSrt
        binding.silverTextView.text = silverStr
    }

    override fun matchBattle(complete: (SUDLauncher) -> Unit) {
        var confirmed = false
        var time = 2
        var mode = 0
        // Start values are false, 2 and 0; once they are copied into the holders only the holders
        // change, so the plain locals are never read again.
        val confirmedRef = Ref.BooleanRef()
        confirmedRef.element = confirmed
        val timeRef = Ref.IntRef()
        timeRef.element = time
        val modeRef = Ref.IntRef()
        modeRef.element = mode
        // Battle passes true and index 0 to the dismiss callback, while entertainment passes false
        // and index 1 with the solo binder; otherwise the two methods build the same dialog.
        CustomDialog
            .build(MatchingDialogBinder(this, bets, modeRef, timeRef, confirmedRef))
            .setMaskColor(ContextCompat.getColor(this, R.color.black50))
            .setDialogLifecycleCallback(DialogDismissCallback(confirmedRef, timeRef, true, bets, modeRef, complete, this, 0))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(true)
            .show(this)
    }

    override fun matchEntertainment(complete: (SUDLauncher) -> Unit) {
        var confirmed = false
        var time = 2
        var mode = 0
        val confirmedRef = Ref.BooleanRef()
        confirmedRef.element = confirmed
        val timeRef = Ref.IntRef()
        timeRef.element = time
        val modeRef = Ref.IntRef()
        modeRef.element = mode
        CustomDialog
            .build(SoloMatchingDialogBinder(this, bets, modeRef, timeRef, confirmedRef))
            .setMaskColor(ContextCompat.getColor(this, R.color.black50))
            .setDialogLifecycleCallback(DialogDismissCallback(confirmedRef, timeRef, false, bets, modeRef, complete, this, 1))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(true)
            .show(this)
    }
}
