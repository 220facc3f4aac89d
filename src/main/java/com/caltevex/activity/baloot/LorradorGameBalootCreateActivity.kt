/*
 * Runs the baloot game's create screen: it inflates its binding, gives eight controls click
 * listeners tagged 0 to 7, displays wallet strings, and opens two kinds of matching dialog. Both
 * match paths follow the same recipe. Fresh Ref holders for the 2v2 flag, the mode and the level
 * are created, and the same instances are passed to a dialog binder and to a
 * BalootGameStartDismissCallback, so the callback reads whatever the binder left in them. The
 * paths differ only in the binder class and in the true/0 versus false/1 arguments passed to the
 * callback.
 */
package com.caltevex.activity.baloot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import balootdialog.BalootGameStartDismissCallback
import balootdialog.BalootMatchingDialogBinder
import balootdialog.BalootSimpleMatchingDialogBinder
import game.matching.dialog.ButtonClickListener
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.alibaba.android.arouter.facade.annotation.Route
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.lorrador.bean.SUDMode
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import mvp.BindPresenter
import lorrador.binding.LorradorBalootCreateBinding

@Route(path = "/lorrador/game/activity/create/baloot")
@BindPresenter(LorraDorGamePresenter::class)
@AndroidEntryPoint
class LorradorGameBalootCreateActivity :
        Hilt_LorradorGameBalootCreateActivity() {

    /**
     * lateinit and set in onBindView. Every other member dereferences it, so onBindView must come
     * first or the access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LorradorBalootCreateBinding

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = LorradorBalootCreateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initiate(savedInstanceState: Bundle?) {
        super.initiate(savedInstanceState)

        // Each control gets the activity plus its own index. The index is the only thing that
        // tells the eight listeners apart.
        binding.onBackPressImageView.setOnClickListener(ButtonClickListener(this, 0))

        binding.ruleImageView.setOnClickListener(ButtonClickListener(this, 1))

        binding.goldTextView.setOnClickListener(ButtonClickListener(this, 2))

        binding.silverTextView.setOnClickListener(ButtonClickListener(this, 3))

        binding.settingsImageView.setOnClickListener(ButtonClickListener(this, 4))

        binding.recordImageView.setOnClickListener(ButtonClickListener(this, 5))

        binding.battleBackgroundImageView.setOnClickListener(ButtonClickListener(this, 6))

        binding.entertainmentBackgroundImageView.setOnClickListener(ButtonClickListener(this, 7))
    }

    /**
     * Copies the two strings into the balance views unchanged. These views also carry click
     * indices 2 and 3.
     */
    override fun showWalletBalance(goldSrt: String, silverStr: String) {
        binding.goldTextView.text = goldSrt
        binding.silverTextView.text = silverStr
    }

    override fun matchBattle(callback: (SUDLauncher) -> Unit) {
        // Copied once into a local so the binder and the callback are built from the same value.
        val bets = bets
        val is2v2 = Ref.BooleanRef()
        // Starts at SUDMode.Classic rather than null, so the callback has a mode even if the
        // binder never writes one.
        val mode = Ref.ObjectRef<SUDMode>()
        mode.element = SUDMode.Classic
        val level = Ref.IntRef()
        // is2v2 starts false and level starts 0. Both are shared by reference with the callback
        // below.
        CustomDialog.build(
                BalootMatchingDialogBinder(this, bets, level, mode, is2v2)
        )
                .setMaskColor(ContextCompat.getColor(this, R.color.black50))
                .setDialogLifecycleCallback(
                        BalootGameStartDismissCallback(is2v2, mode, true,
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

    /**
     * Same holder setup as matchBattle, including the Classic default, but it uses the simple
     * matching binder.
     */
    override fun matchEntertainment(callback: (SUDLauncher) -> Unit) {
        val bets = bets
        val is2v2 = Ref.BooleanRef()
        val mode = Ref.ObjectRef<SUDMode>()
        mode.element = SUDMode.Classic
        val level = Ref.IntRef()
        // Cancelable, so the user can close the dialog without choosing. The lifecycle callback
        // still stays attached.
        CustomDialog.build(
                BalootSimpleMatchingDialogBinder(this, bets, level, mode, is2v2)
        )
                .setMaskColor(ContextCompat.getColor(this, R.color.black50))
                .setDialogLifecycleCallback(
                        BalootGameStartDismissCallback(is2v2, mode, false,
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
