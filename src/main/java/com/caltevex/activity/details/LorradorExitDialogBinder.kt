/*
 * Binds views for one of two dialog layouts, picked by the constructor. The exit-confirmation
 * layout serves modes 0 and 1, with the mode given by the caller. The rocket-reward layout fixes
 * mode at 2. The untyped data field holds a Ref.BooleanRef for the exit modes and a
 * RoomRocketGiftModel for the reward, and onBind casts it based on mode. contentRes is a string
 * resource for the exit text but a rocket drawable key for the reward.
 */
package com.caltevex.activity.details

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.clicklisteners.ArouterNavigator
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.svga.ext.loadRocketReward
import com.elronor.wego_core.frame.bean.rocket.RoomRocketGiftModel
import com.elronor.wego_core.R as CoreR
import com.elronor.wego_frame.activity.DismissDialogListener
import com.elronor.wego_frame.fragment.frame.FlagDismissClickListener
import com.elronor.wego_wallet.fragment.DialogDismissClickListener
import com.caltevex.activity.ludo.DialogDismissClickListener as LudoDialogDismissClickListener
import com.calvenor.android.R
import lorrador.binding.GameExitDialogBinding
import kotlin.jvm.internal.Ref
import app.binding2.RocketRewardBinding

/**
 * 游戏 - 弹窗
 */
class LorradorExitDialogBinder: OnBindView<CustomDialog> {

    val mode: Int
    val activity: FragmentActivity
    val contentRes: Int
    val data: Any

    /**
     * 退出确认弹窗
     */
    constructor(activity: FragmentActivity, contentRes: Int, cancel: Ref.BooleanRef, mode: Int): super(R.layout.dialog_layout_lorrador_game_exit) {
        // onBind has exit-dialog branches only for 0 and 1; every other value goes to the reward
        // branch.
        this.mode = mode
        this.activity = activity
        this.contentRes = contentRes
        // The BooleanRef is the caller's own object, so a button listener that changes it is seen
        // by whoever else holds the reference, such as a dismiss callback.
        data = cancel
    }

    /**
     * Rocket reward
     */
    constructor(reward: RoomRocketGiftModel, rewardRes: Int, activity: FragmentActivity): super(R.layout.dialog_layout_room_rocket_reward) {
        this.mode = 2
        this.activity = activity
        this.contentRes = rewardRes
        data = reward
    }

    /**
     * Bind custom view
     *
     * @param dialog Custom dialog
     * @param v      The custom view
     */
    override fun onBind(dialog: CustomDialog, v: View) {
        // Modes 0 and 1 bind the same layout and text. They differ only in the listener classes
        // and numeric arguments attached to the cancel, confirm and close views.
        when (mode) {
            0 -> {
                val viewBinder = GameExitDialogBinding.bind(v)
                // This cast holds only because the first constructor stored a BooleanRef for exit
                // modes.
                val cancel = data as Ref.BooleanRef
                // contentRes is resolved as a string resource here.
                viewBinder.contentTextView.text = activity.getString(contentRes)
                viewBinder.cancelTextView
                    .setOnClickListener(DialogButtonClickListener(dialog, 2))
                viewBinder.confirmTextView
                    .setOnClickListener(
                        FlagDismissClickListener(
                            cancel,
                            dialog,
                            29
                        )
                    )
                viewBinder.closeImageView
                    .setOnClickListener(DialogButtonClickListener(dialog, 3))
            }
            1 -> {
                // This is the same shared flag as in mode 0, passed to the confirm listener.
                val uni = data as Ref.BooleanRef
                val viewBinder = GameExitDialogBinding.bind(v)
                viewBinder.contentTextView.text = activity.getString(contentRes)
                viewBinder.cancelTextView
                    .setOnClickListener(DialogDismissClickListener(dialog, 18))
                viewBinder.confirmTextView
                    .setOnClickListener(LudoDialogDismissClickListener(uni, dialog, 1))
                viewBinder.closeImageView
                    .setOnClickListener(DialogDismissClickListener(dialog, 19))
            }
            else -> {
                val viewBinder = RocketRewardBinding.bind(v)
                viewBinder.buttonImageView
                    .setOnClickListener(DismissDialogListener(dialog, 6))

                // The reward constructor is the only one that sets mode 2 together with a
                // RoomRocketGiftModel.
                val model = data as RoomRocketGiftModel
                // The label is built from the gift name, "*" and the count, for example name
                // "Rose" and num 3.
                viewBinder.giftNameTextView.text = (ArouterNavigator.concat(model.name, "*", model.num))
                viewBinder.svgaImageView.loadRocketReward(model.url)
                // Here contentRes is the reward resource id from the second constructor, mapped to
                // a rocket image.
                viewBinder.rocketImageView.setImageResource(com.facebook.appevents.internal.MergedHelpers.bigRocketDrawable(contentRes))
                // Type 0 shows the congratulation text and the second background, and type 1 shows
                // the received text and hides it. Any other type keeps the layout's defaults for
                // both.
                if (model.type == 0) {
                    viewBinder.tipTextView.text = (activity.getString(CoreR.string.room_rocket_reward_congratulations))
                    viewBinder.bgImageView2.setVisible()
                } else if (model.type == 1) {
                    viewBinder.tipTextView.text = (activity.getString(CoreR.string.room_rocket_reward_was_received))
                    viewBinder.bgImageView2.setGone()
                }
            }
        }
    }
}
