/*
 * Shows the jackaroo game-creation screen in the same shape as the dominoes one: a view binding,
 * eight controls with listener indices 0 to 7, wallet balances written into the gold and silver
 * labels, and two methods that open a centered, cancelable matching dialog. Here mode is an
 * SUDMode kept in an object holder and time starts at 0. The binder and the dismiss callback take
 * their holders in different orders, so any change to either constructor must keep time, mode and
 * confirmation in the positions each one expects.
 */
package com.caltevex.activity.jackaroo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.lorrador.bean.SUDMode
import lorrador.binding.GameJackarooCreateBinding
import game.matching.dialog.ButtonClickListener
import jackaroo.JackarooDialogDismissCallback
import jackaroo.JackarooMatchingDialogBinder
import jackaroo.JackarooSoloMatchingDialogBinder
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import kotlin.jvm.internal.Ref
import mvp.BindPresenter

@BindPresenter(LorraDorGamePresenter::class)
@Route(path = "/lorrador/game/activity/create/jackaroo")
class LorradorGameJackarooCreateActivity : Hilt_LorradorGameJackarooCreateActivity() {
    /**
     * Assigned in onBindView; initiate and showWalletBalance both need it to be set already.
     */
    lateinit var binding: GameJackarooCreateBinding

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = GameJackarooCreateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initiate(bundle: Bundle?) {
        super.initiate(bundle)
        // Each control gets a listener holding this activity and a distinct index; back is 0 and
        // the entertainment background is 7.
        binding.onBackPressImage.setOnClickListener(ButtonClickListener(this, 0))
        binding.ruleImage.setOnClickListener(ButtonClickListener(this, 1))
        binding.goldText.setOnClickListener(ButtonClickListener(this, 2))
        binding.silverText.setOnClickListener(ButtonClickListener(this, 3))
        binding.settingsImage.setOnClickListener(ButtonClickListener(this, 4))
        binding.recordImage.setOnClickListener(ButtonClickListener(this, 5))
        binding.battleBackgroundImage.setOnClickListener(ButtonClickListener(this, 6))
        binding.entertainmentBackgroundImage.setOnClickListener(ButtonClickListener(this, 7))
    }

    override fun showWalletBalance(goldSrt: String, silverStr: String) {
        binding.goldText.text = goldSrt
        binding.silverText.text = silverStr
    }

    override fun matchBattle(complete: (SUDLauncher) -> Unit) {
        var confirmed = false
        var mode = SUDMode.Classic
        var time = 0

        // Defaults are false, Classic and 0; the dialog binder and dismiss callback share and
        // change the holders, while the locals stay at these values.
        val confirmedRef = Ref.BooleanRef()
        confirmedRef.element = confirmed
        val modeRef = Ref.ObjectRef<SUDMode>()
        modeRef.element = mode
        val timeRef = Ref.IntRef()
        timeRef.element = time

        // The binder takes time before mode, while the callback takes mode second and time fifth;
        // battle passes true and index 0.
        CustomDialog
            .build(JackarooMatchingDialogBinder(this, bets, timeRef, modeRef, confirmedRef))
            .setMaskColor(ContextCompat.getColor(this, R.color.black50))
            .setDialogLifecycleCallback(
                JackarooDialogDismissCallback(
                    confirmedRef, modeRef, true, bets, timeRef, complete, this, 0
                )
            )
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(true)
            .show(this)
    }

    override fun matchEntertainment(complete: (SUDLauncher) -> Unit) {
        var confirmed = false
        var mode = SUDMode.Classic
        var time = 0

        val confirmedRef = Ref.BooleanRef()
        confirmedRef.element = confirmed
        val modeRef = Ref.ObjectRef<SUDMode>()
        modeRef.element = mode
        val timeRef = Ref.IntRef()
        timeRef.element = time

        // Uses the same holders and callback as battle, but with the solo binder, false and index
        // 1.
        CustomDialog
            .build(JackarooSoloMatchingDialogBinder(this, bets, timeRef, modeRef, confirmedRef))
            .setMaskColor(ContextCompat.getColor(this, R.color.black50))
            .setDialogLifecycleCallback(
                JackarooDialogDismissCallback(
                    confirmedRef, modeRef, false, bets, timeRef, complete, this, 1
                )
            )
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(true)
            .show(this)
    }
}
