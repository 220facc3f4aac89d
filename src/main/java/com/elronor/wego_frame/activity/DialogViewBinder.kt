/*
 * Wires the buttons, text fields and pickers of many custom dialog layouts after DialogX inflates
 * them. For each kind, onBind binds the inflated root view to that kind's view binding, casts
 * payload and clickListenerTarget to the types it expects, and attaches listeners that carry the
 * dialog, the binding and a small integer selector. The layoutId given to the constructor must
 * inflate a layout that matches the binding class of the chosen kind. The secondary constructors
 * only reorder or preset those four values.
 */
package com.elronor.wego_frame.activity

import android.view.View
import com.dylanc.longan.startCountDown
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.databinding.DialogLayoutBottomDatePickerBinding
import com.elronor.wego_component.ext.showKeyBoard
import com.elronor.wego_component.svga.ext.svgaConfigNoCacheLoop
import com.elronor.wego_core.medal.MedalSeatData
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.elronor.wego_core.vip.VipLevel
import com.elronor.wego_setting.activity.func.DelayedDismissClickListener
import com.elronor.wego_setting.func.DialogDismissClickListener as DismissDialogClickListener
import com.elronor.wego_user.activity.info.UserInfoDetailsActivity
import com.elronor.wego_user.activity.medal.MedalDialogClickListener
import com.elronor.wego_user.activity.medal.MedalWearConfirmListener
import com.elronor.wego_user.activity.medal.UserMedalDetailsActivity
import com.elronor.wego_user.widget.medal.MedalDelegate
import com.elronor.wego_wallet.fragment.DialogDismissClickListener
import com.elronor.wego_wallet.fragment.record.BaseBillListDetailsFragment
import com.caltevex.activity.create.BaseLorradorGameCreateRaceActivity
import com.caltevex.dialog.DialogButtonListener
import com.caltevex.dialog.EnableOnTextWatcher
import com.calvenor.android.R
import app.binding2.CounterInputBinding
import app.binding2.ThemeUploadDialogBinding
import app.databinding2.DialogMedalSeatRemoveBinding
import app.databinding2.DialogMedalSeatSavedBinding
import app.databinding2.DialogMedalSelectExitConfirmBinding
import app.databinding2.DialogMedalSelectUpgradeVipBinding
import app.wallet.binding.DatePickerDialogBinding
import lorrador.binding.JoinInputDialogBinding
import lorrador.binding.LorradorGameMatchingDialogBinding
import java.util.Calendar
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Binds the views of several custom dialog layouts; [clickListenerKind] selects which layout is wired.
 */
class DialogViewBinder(
    layoutId: Int,
    @JvmField val payload: Any?,
    @JvmField val clickListenerTarget: Any?,
    @JvmField val clickListenerKind: Int,
) : OnBindView<CustomDialog>(layoutId) {
    /**
     * Called with v as the root of the layout inflated from layoutId. Each branch's bind(v) looks
     * up child views by id, so a layout that lacks a required view of that binding fails here.
     */
    override fun onBind(
        dialog: CustomDialog,
        v: View
    ) {
        // Kinds 0 to 9 are matched explicitly. Any other value, including the 10 used by the
        // join-input constructor, falls through to the else branch.
        when (clickListenerKind) {
            0 -> {
                val binding = CounterInputBinding.bind(v)
                // The cast accepts null, but any non-String payload throws ClassCastException
                // here.
                val roomName = payload as String?
                binding.roomNameEditText.addTextChangedListener(NameLengthWatcher(binding, 0))
                binding.roomNameEditText.setText(roomName)
                // Kinds 0 and 1 share this layout. They differ only in the watcher selector (0 or
                // 1), the button selector (0 or 2) and the activity type that clickListenerTarget
                // must have.
                binding.confirmTextView.setOnClickListener(
                    DialogButtonClickListener(binding, 0, dialog, clickListenerTarget as RoomCreateActivity)
                )
                // Focus is requested right after scheduling the keyboard, so the keyboard opens on
                // this field.
                binding.roomNameEditText.showKeyBoard(300L)
                binding.roomNameEditText.requestFocus()
            }

            1 -> {
                val binding = CounterInputBinding.bind(v)
                val roomName = payload as String?
                binding.roomNameEditText.addTextChangedListener(NameLengthWatcher(binding, 1))
                binding.roomNameEditText.setText(roomName)
                binding.confirmTextView.setOnClickListener(
                    DialogButtonClickListener(binding, 2, dialog, clickListenerTarget as RoomFrameEditActivity)
                )
                binding.roomNameEditText.showKeyBoard(300L)
                binding.roomNameEditText.requestFocus()
            }

            2 -> {
                // The tips text comes straight from payload, and a null payload clears it.
                val binding = ThemeUploadDialogBinding.bind(v)
                binding.tipsTextView.text = payload as String?
                binding.cancelTextView.setOnClickListener(DismissDialogListener(dialog, 4))
                binding.confirmTextView.setOnClickListener(
                    ThemeUploadClickListener(dialog, clickListenerTarget as RoomFrameThemeEditActivity, 0)
                )
            }

            3 -> {
                val binding = DialogLayoutBottomDatePickerBinding.bind(v)
                // A non-Calendar payload, including null, throws ClassCastException on this cast.
                val calendar = payload as Calendar
                // Calendar.MONTH is zero-based, and updateDate expects a zero-based month too, so
                // the value passes through unchanged. For example, March gives 2.
                binding.datePicker.updateDate(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                binding.confirmTextView.setOnClickListener(
                    DialogButtonClickListener(binding, 7, dialog, clickListenerTarget as UserInfoDetailsActivity)
                )
                binding.cancelTextView.setOnClickListener { dialog.dismiss() }
            }

            4 -> {
                val binding = DialogMedalSeatRemoveBinding.bind(v)
                // Here the roles are swapped from the other kinds: payload must be the activity,
                // and clickListenerTarget must be the seat data.
                binding.tvConfirm.setOnClickListener(
                    DialogButtonClickListener(
                        dialog,
                        payload as UserMedalDetailsActivity,
                        clickListenerTarget as MedalSeatData,
                        8
                    )
                )
                binding.tvCancel.setOnClickListener(DismissDialogClickListener(dialog, 24))
            }

            5 -> {
                val binding = DialogMedalSeatSavedBinding.bind(v)
                val confirmTextView = binding.tvConfirm
                // The binding field is nullable, so a layout without this view leaves the button
                // unwired instead of failing.
                if (confirmTextView != null) {
                    // Both buttons share the same callback and activity. Only the trailing
                    // selector, 0 for confirm and 1 for cancel, tells them apart.
                    confirmTextView.setOnClickListener(
                        MedalWearConfirmListener(
                            confirmTextView,
                            dialog,
                            payload as (Boolean) -> Unit,
                            clickListenerTarget as UserMedalDetailsActivity,
                            0
                        )
                    )
                }
                val cancelTextView = binding.tvCancel
                if (cancelTextView != null) {
                    cancelTextView.setOnClickListener(
                        MedalWearConfirmListener(
                            cancelTextView,
                            dialog,
                            payload as (Boolean) -> Unit,
                            clickListenerTarget as UserMedalDetailsActivity,
                            1
                        )
                    )
                }
            }

            6 -> {
                val binding = DialogMedalSelectExitConfirmBinding.bind(v)
                val cancelTextView = binding.tvCancel
                if (cancelTextView != null) {
                    // Here payload is another CustomDialog, which the listener receives alongside
                    // the current dialog.
                    cancelTextView.setOnClickListener(
                        MedalDialogClickListener(
                            cancelTextView,
                            dialog,
                            payload as CustomDialog,
                            clickListenerTarget as MedalDelegate,
                            0
                        )
                    )
                }
                val confirmTextView = binding.tvConfirm
                if (confirmTextView != null) {
                    confirmTextView.setOnClickListener(
                        MedalDialogClickListener(
                            confirmTextView,
                            dialog,
                            payload as CustomDialog,
                            clickListenerTarget as MedalDelegate,
                            1
                        )
                    )
                }
            }

            7 -> {
                val binding = DialogMedalSelectUpgradeVipBinding.bind(v)
                val confirmTextView = binding.tvUpgradeVip
                if (confirmTextView != null) {
                    confirmTextView.setOnClickListener(
                        ThrottledClickListener(
                            confirmTextView,
                            dialog,
                            clickListenerTarget as UserMedalDetailsActivity,
                            8
                        )
                    )
                }
                val closeView = binding.tvCancel
                if (closeView != null) {
                    // Unlike kinds 3 and 9, the close button does not call dismiss directly. It
                    // goes through a listener that takes the view, the dialog and a selector.
                    closeView.setOnClickListener(DelayedDismissClickListener(closeView, dialog, 6))
                }
            }

            8 -> {
                val binding = DatePickerDialogBinding.bind(v)
                val calendar = payload as Calendar
                // maxDate is set to the same instant as the initial date, so days after the given
                // calendar cannot be picked.
                binding.datePicker.maxDate = calendar.timeInMillis
                binding.datePicker.updateDate(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                // The same Calendar instance is passed to the confirm listener as well as the
                // picker.
                binding.confirmTextView.setOnClickListener(
                    androidx.appcompat.app.DialogConfirmClickListener(
                        calendar,
                        binding,
                        dialog,
                        clickListenerTarget as BaseBillListDetailsFragment<*, *, *>,
                        6
                    )
                )
                binding.cancelTextView.setOnClickListener(DialogDismissClickListener(dialog, 1))
            }

            9 -> {
                val binding = LorradorGameMatchingDialogBinding.bind(v)
                val launcher = payload as SUDLauncher
                // The activity is cast once and reused by the cancel listener.
                val activity = clickListenerTarget as BaseLorradorGameCreateRaceActivity
                binding.cancelText.setOnClickListener(
                    DialogButtonClickListener(dialog, launcher, activity, 9)
                )
                binding.svgaImage.f("lorrador_game_matching.svga", svgaConfigNoCacheLoop)
                // The count starts from 15, with the dialog passed as the first argument.
                binding.countDownText.startCountDown(
                    dialog,
                    15,
                    {
                        // Each tick writes the current count into the same text view.
                        binding.countDownText.text = it.toString()
                    },
                    {
                        // When the count finishes, the dialog closes without any button press.
                        dialog.dismiss()
                    }
                )
            }

            else -> {
                val binding = JoinInputDialogBinding.bind(v)
                val text = payload as String?
                val ref = clickListenerTarget as ObjectRef<*>
                val inputEditText = binding.inputEditText
                inputEditText.setText(text)
                // This puts the cursor after the prefilled text: "abc" gives 3, and null gives 0
                // (an empty field).
                inputEditText.setSelection(text?.length ?: 0)
                inputEditText.showKeyBoard(300L)
                // The watcher is added after setText, so it does not see the initial text. That is
                // why the enabled state is set by hand on the next line.
                inputEditText.addTextChangedListener(EnableOnTextWatcher(binding))
                // The confirm button is only enabled while there is some input.
                binding.joinText.isEnabled = !text.isNullOrEmpty()
                binding.joinText.setOnClickListener(DialogButtonClickListener(binding, ref, dialog, 11))
                // The close image uses selector 0 of a different listener type than the join
                // button.
                binding.closeImage.setOnClickListener(DialogButtonListener(dialog, 0))
            }
        }
    }

    /**
     * Takes the same four values with payload first and passes them unchanged to the primary
     * constructor.
     */
    constructor(
        payload: Any?,
        layoutId: Int,
        clickListenerTarget: Any?,
        clickListenerKind: Int,
    ) : this(layoutId, payload, clickListenerTarget, clickListenerKind)

    /**
     * Presets the join-input layout with kind 10. Because onBind has no branch for 10, this layout
     * is always handled by the else branch, which expects a String payload and an ObjectRef
     * target.
     */
    constructor(
        roomThemeLocalName: String?,
        scope: ObjectRef<*>,
    ) : this(
        R.layout.dialog_layout_join_input,
        roomThemeLocalName,
        scope,
        10,
    )
}
