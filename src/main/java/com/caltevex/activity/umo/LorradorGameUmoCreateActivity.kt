/*
 * Create-room screen for Umo. It inflates LorradorUmoCreateBinding and gives each tappable view
 * its own ButtonClickListener, indexed 0 to 7. It also shows the wallet amounts it is handed.
 * Battle and entertainment matching each open a centred, cancelable CustomDialog with a black50
 * mask. The dialog content and its lifecycle callback receive the same Ref holders and bets, so
 * values written into them by the content can be read by the callback. The callback also holds the
 * SUDLauncher callback passed in.
 */
package com.caltevex.activity.umo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.R
import lorrador.binding.LorradorUmoCreateBinding
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import kotlin.jvm.internal.Ref
import mvp.BindPresenter
import game.matching.dialog.ButtonClickListener
import game.matching.dialog.MatchingDialogBinder as UmoCreateRoomProgramme
import game.matching.dialog.GameStartDismissCallback as UmoDialogLifecycleCallback
import game.matching.dialog.SimpleMatchingDialogBinder as UmoEntertainmentRoomProgramme

@BindPresenter(LorraDorGamePresenter::class)
@Route(path = "/lorrador/game/activity/create/umo")
class LorradorGameUmoCreateActivity : Hilt_LorradorGameUmoCreateActivity() {

    lateinit var _binding: LorradorUmoCreateBinding

    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = LorradorUmoCreateBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun initiate(savedInstanceState: Bundle?) {
        super.initiate(savedInstanceState)
        _binding.onBackPressImageView.setOnClickListener(ButtonClickListener(this, 0))
        _binding.ruleImageView.setOnClickListener(ButtonClickListener(this, 1))
        _binding.goldTextView.setOnClickListener(ButtonClickListener(this, 2))
        _binding.silverTextView.setOnClickListener(ButtonClickListener(this, 3))
        _binding.settingsImageView.setOnClickListener(ButtonClickListener(this, 4))
        _binding.recordImageView.setOnClickListener(ButtonClickListener(this, 5))
        _binding.battleBackgroundImageView.setOnClickListener(ButtonClickListener(this, 6))
        _binding.entertainmentBackgroundImageView.setOnClickListener(ButtonClickListener(this, 7))
    }

    /**
     * goldSrt goes to goldTextView and silverStr to silverTextView; these same views open
     * listeners 2 and 3 when tapped.
     */
    override fun showWalletBalance(goldSrt: String, silverStr: String) {
        _binding.apply {
            this.goldTextView.text = goldSrt
            this.silverTextView.text = silverStr
        }
    }

    override fun matchBattle(callback: (SUDLauncher) -> Unit) {
        // bets is read once from the superclass property, and both dialog objects share this one
        // reference.
        val bets = this.bets
        // Shared mutable cells: isYes starts false, index starts at 2 and gmae starts at 0 until
        // the dialog content changes them.
        val isYes = Ref.BooleanRef()
        var index = Ref.IntRef()
        index.element = 2
        val gmae = Ref.IntRef()
        CustomDialog.build(
            UmoCreateRoomProgramme(this, bets, gmae, index, isYes)
        ).setMaskColor(ContextCompat.getColor(this, R.color.black50))
            .setDialogLifecycleCallback(
                UmoDialogLifecycleCallback(isYes, index, true, bets, gmae, callback, this, 0)
            ).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(true)
            .show(this)
    }

    override fun matchEntertainment(callback: (SUDLauncher) -> Unit) {
        val bets = this.bets
        val isYes = Ref.BooleanRef()
        var index = Ref.IntRef()
        index.element = 2
        val gmae = Ref.IntRef()
        // This differs from matchBattle only in the content binder class, false instead of true,
        // and 1 instead of 0 as the callback's last argument.
        CustomDialog.build(
            UmoEntertainmentRoomProgramme(this, bets, gmae, index, isYes)
        ).setMaskColor(ContextCompat.getColor(this, R.color.black50))
            .setDialogLifecycleCallback(
                UmoDialogLifecycleCallback(isYes, index, false, bets, gmae, callback, this, 1)
            ).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(true)
            .show(this)
    }
}
