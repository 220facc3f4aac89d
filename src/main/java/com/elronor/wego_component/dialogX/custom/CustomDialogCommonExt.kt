/*
 * Extension functions that build DialogX CustomDialog popups: bottom list pickers, confirm/cancel
 * notices (one with a checkbox), and single-button tips dialogs. Each one inflates a layout
 * through OnBindView, binds it in onBind with view binding, and wires each button to a caller
 * callback followed by dismiss. Each then sets the mask colour, alignment and cancelable flag on
 * the dialog. Variants with an unconstrained receiver call CustomDialog.show directly, so they can
 * be called from any object. The FragmentActivity variants use build(...).show(this), which
 * displays the dialog in that activity. Tips dialogs hold back their confirm callback until
 * onDismiss, using a local flag.
 */
package com.elronor.wego_component.dialogX.custom

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ColorUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.qiniu.android.utils.ContextGetter
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.R
import com.elronor.wego_component.adapter.BottomItemAdapter
import com.elronor.wego_component.adapter.UserOperationBottomItemAdapter
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeWithCheckBinding
import com.elronor.wego_component.databinding.DialogLayoutTipsBinding
import com.elronor.wego_component.databinding.DialogScrollLayoutTipsBinding
import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.item.BottomItem

const val TAG = "DialogCustomExt"

/**
 * 用于显示底部列表类型弹窗的通用设置。可自由调整。
 */
fun CustomDialog.applyBottomStyle(): CustomDialog = setAlign(CustomDialog.ALIGN.BOTTOM)
    .setEnterAnimResId(R.anim.anim_common_bottom_dialog_in)
    .setExitAnimResId(R.anim.anim_common_bottom_dialog_out)


/**
 * 用于显示中间弹窗类型的通用设定。可自由调整。
 */
fun CustomDialog.applyCenterStyle(): CustomDialog = setAlign(CustomDialog.ALIGN.CENTER)
    .setEnterAnimResId(R.anim.anim_custom_pop_enter)
    .setExitAnimResId(R.anim.anim_custom_pop_exit)

/**
 * 底部弹窗类型，用于展示底部列表的通用框架。
 */
fun <T> T.showBottomListDialog(
    itemTypes: List<BottomItem>,
    isCancelable: Boolean = false,
    selected: (type: BottomItem) -> Unit,
) {
    // show displays the dialog at once. The three apply blocks below adjust the instance it
    // returns, after the call.
    CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_layout_bottom_list) {
        override fun onBind(dialog: CustomDialog, view: View) {
            val binding = DialogLayoutBottomListBinding.bind(view)

            // Cancel only dismisses and never calls selected, so a caller cannot tell cancelling
            // from a tap outside.
            binding.cancelTextView.setOnClickListener { dialog.dismiss() }

            binding.rvBottomList.apply {
                setHasFixedSize(true)
                adapter = BottomItemAdapter().apply {
                    // toMutableList gives the adapter its own copy, in the same order as
                    // itemTypes. This keeps the click position valid as an index into itemTypes.
                    setList(itemTypes.toMutableList())
                    // The selection callback runs before dismiss, while the dialog is still open.
                    // Tapping row 2 calls selected(itemTypes[2]) and then closes the list.
                    setOnItemClickListener { _, _, position ->
                        selected(itemTypes[position])
                        dialog.dismiss()
                    }
                }
            }
        }
    }).apply {
        setMaskColor(ColorUtils.getColor(R.color.black60))
    }.apply {
        setAlign(CustomDialog.ALIGN.BOTTOM_CENTER)
    }.apply {
        // With the default false, only a row tap or the cancel button can close the list.
        setCancelable(isCancelable)
    }
}

/**
 * Centered confirmation that is never cancelable. Every close comes from a button, so exactly one
 * of confirm or cancel runs. The default texts are resolved through StringUtils each time the
 * function is called.
 */
fun <T> T.showOkCancelDialog(
    title: String = StringUtils.getString(R.string.tip_tips),
    content: String,
    confirmText: String = StringUtils.getString(R.string.confirm),
    cancelText: String = StringUtils.getString(R.string.cancel),
    confirm: () -> Unit,
    cancel: () -> Unit = {},
) {
    CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_layout_custom_notice) {
        override fun onBind(dialog: CustomDialog, v: View) {
            val binding = DialogLayoutCustomNoticeBinding.bind(v)

            binding.tipsTextView.text = title
            binding.cancelTextView.text = cancelText
            binding.cancelTextView.setOnClickListener {
                cancel.invoke()
                dialog.dismiss()
            }
            binding.confirmTextView.text = confirmText
            binding.confirmTextView.setOnClickListener {
                confirm.invoke()
                dialog.dismiss()
            }

            // Content is set last, but all bindings finish in the same onBind pass before the
            // dialog is drawn.
            binding.contentTextView.text = content

        }
    }).apply {
        setMaskColor(ColorUtils.getColor(R.color.black60))
    }.apply {
        setAlign(CustomDialog.ALIGN.CENTER)
    }.apply {
        setCancelable(false)
    }
}

typealias VoidFunction = () -> Unit

/**
 * Same flow as showOkCancelDialog, except that both callbacks receive the checkbox state.
 */
fun <T> T.showOkCancelWithCheckDialog(
    title: String = StringUtils.getString(R.string.tip_tips),
    content: String,
    confirmText: String = StringUtils.getString(R.string.confirm),
    cancelText: String = StringUtils.getString(R.string.cancel),
    confirm: (isChecked: Boolean) -> Unit,
    cancel: (isChecked: Boolean) -> Unit = {},
) {
    CustomDialog.show(object :
        OnBindView<CustomDialog>(R.layout.dialog_layout_custom_notice_with_check) {
        override fun onBind(dialog: CustomDialog, v: View) {
            val binding = DialogLayoutCustomNoticeWithCheckBinding.bind(v)

            binding.tipsTextView.text = title
            binding.cancelTextView.text = cancelText
            binding.cancelTextView.setOnClickListener {
                // isChecked is read when the button is clicked, so it reflects the user's final
                // toggle.
                cancel.invoke(binding.checkBox.isChecked)
                dialog.dismiss()
            }
            binding.confirmTextView.text = confirmText
            binding.confirmTextView.setOnClickListener {
                confirm.invoke(binding.checkBox.isChecked)
                dialog.dismiss()
            }

            binding.contentTextView.text = content

        }
    }).apply {
        setMaskColor(ColorUtils.getColor(R.color.black60))
    }.apply {
        setAlign(CustomDialog.ALIGN.CENTER)
    }.apply {
        setCancelable(false)
    }
}

/**
 * 滚动确认弹窗
 */
fun <T> T.showScrollTipsDialog(
    content: String,
    isCancelable: Boolean = false,
    confirmText: String = StringUtils.getString(R.string.confirm),
    titleText: String = "",
    confirmColor: Int = 0,
    confirm: VoidFunction = {}) {
    // This flag is shared by the click listener and onDismiss through closure capture. Only the
    // confirm button sets it to true, so a dismissal from back or an outside tap (when
    // isCancelable) leaves it false and skips confirm.
    var isClickable = false
    CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_scroll_layout_tips) {
        override fun onBind(dialog: CustomDialog, view: View) {
            val binding = DialogScrollLayoutTipsBinding.bind(view)

            // Only confirmColor 0 passes true to the blue view, and only 1 passes true to the pink
            // view. Any other value passes false to both.
            binding.confirmStyleBlueTextView.visible(confirmColor == 0)
            binding.confirmStylePinkTextView.visible(confirmColor == 1)
            binding.contentTextView.text = content
            binding.confirmTextView.text = confirmText

            // A blank title leaves titleTextView at whatever visibility the layout gives it.
            if (titleText.isNotBlank()) {
                binding.titleTextView.visibility = View.VISIBLE
                binding.titleTextView.text = titleText
            }

            binding.confirmTextView.setOnClickListener {
                isClickable = true
                dialog.dismiss()
            }
        }
    }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
        // Confirm runs here rather than in the click listener, so the callback fires after the
        // dialog has finished dismissing.
        override fun onDismiss(dialog: CustomDialog) {
            super.onDismiss(dialog)
            if (isClickable) {
                confirm.invoke()
            }
        }
    }).apply {
        // The colour is resolved with the application context, because the receiver here has no
        // context of its own.
        setMaskColor(ContextCompat.getColor(ContextGetter.applicationContext(), R.color.black60))
    }.apply {
        setAlign(CustomDialog.ALIGN.CENTER)
    }.apply {
        setCancelable(isCancelable)
    }
}

/**
 * FragmentActivity variant. Its default confirm text comes from the activity's own getString.
 */
fun <T : FragmentActivity> T.showTipsDialog(
    content: String,
    isCancelable: Boolean = false,
    confirmText: String = getString(R.string.confirm),
    titleText: String = "",
    confirmColor: Int = 0,
    confirm: VoidFunction = {}) {
    var isClickable = false
    // build creates the dialog without showing it, so every setter in the chain is applied before
    // the final show(this) attaches it to this activity.
    CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dialog_layout_tips) {
        override fun onBind(dialog: CustomDialog, view: View) {
            val binding = DialogLayoutTipsBinding.bind(view)

            binding.confirmStyleBlueTextView.visible(confirmColor == 0)
            binding.confirmStylePinkTextView.visible(confirmColor == 1)
            binding.contentTextView.text = content
            binding.confirmTextView.text = confirmText

            if (titleText.isNotBlank()) {
                binding.titleTextView.visibility = View.VISIBLE
                binding.titleTextView.text = titleText
            }

            binding.confirmTextView.setOnClickListener {
                // The flag is set before dismiss, so it is already true when onDismiss checks it.
                isClickable = true
                dialog.dismiss()
            }
        }
    }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
        override fun onDismiss(dialog: CustomDialog) {
            super.onDismiss(dialog)
            if (isClickable) {
                confirm.invoke()
            }
        }
    }).apply {
        // The mask colour is resolved against the activity itself.
        setMaskColor(ContextCompat.getColor(this@showTipsDialog, R.color.black60))
    }.apply {
        setAlign(CustomDialog.ALIGN.CENTER)
    }.apply {
        setCancelable(isCancelable)
    }.show(this)
}

/**
 * 底部弹窗类型，用于展示底部列表的通用框架。
 */
fun <T : FragmentActivity> T.showUserOperationBottomListDialog(
    itemTypes: List<BottomItem>,
    isCancelable: Boolean = false,
    selected: (type: BottomItem) -> Unit,
) {
    // Same list flow as showBottomListDialog, but with UserOperationBottomItemAdapter rows. It is
    // built first and then shown in the receiving activity.
    CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dialog_layout_bottom_list) {
        override fun onBind(dialog: CustomDialog, view: View) {
            val binding = DialogLayoutBottomListBinding.bind(view)

            binding.cancelTextView.setOnClickListener { dialog.dismiss() }

            binding.rvBottomList.apply {
                setHasFixedSize(true)
                adapter = UserOperationBottomItemAdapter().apply {
                    setList(itemTypes.toMutableList())
                    setOnItemClickListener { _, _, position ->
                        selected.invoke(itemTypes[position])
                        dialog.dismiss()
                    }
                }
            }
        }
    }).apply {
        setMaskColor(ColorUtils.getColor(R.color.black60))
    }.apply {
        setAlign(CustomDialog.ALIGN.BOTTOM_CENTER)
    }.apply {
        setCancelable(isCancelable)
    }.show(this)
}

/**
 * Tips dialog with no confirmColor parameter, so neither styled confirm view is touched. The
 * default confirm text is read through ContextGetter's application context.
 */
fun <T> T.showTipsDialog(
    content: String,
    isCancelable: Boolean = false,
    confirmText: String = ContextGetter.applicationContext().getString(R.string.confirm),
    titleText: String = "",
    confirm: VoidFunction = {},
) {
    // As in the other tips dialogs, confirm runs only if the confirm button caused the dismissal.
    var isClickable = false
    CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_layout_tips) {
        override fun onBind(dialog: CustomDialog, view: View) {
            val binding = DialogLayoutTipsBinding.bind(view)

            binding.contentTextView.text = content
            binding.confirmTextView.text = confirmText

            if (titleText.isNotBlank()) {
                binding.titleTextView.visibility = View.VISIBLE
                binding.titleTextView.text = titleText
            }

            binding.confirmTextView.setOnClickListener {
                isClickable = true
                dialog.dismiss()
            }
        }
    }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
        override fun onDismiss(dialog: CustomDialog) {
            super.onDismiss(dialog)
            if (isClickable) {
                confirm.invoke()
            }
        }
    }).apply {
        setMaskColor(ColorUtils.getColor(R.color.black60))
    }.apply {
        setAlign(CustomDialog.ALIGN.CENTER)
    }.apply {
        setCancelable(isCancelable)
    }
}

/**
 * Fragment variant. Both the default confirm text (getString) and the mask colour (requireContext)
 * need the fragment to be attached. requireContext throws IllegalStateException if it is not.
 */
fun <T : Fragment> T.showTipsDialog(
    content: String,
    isCancelable: Boolean = false,
    confirmText: String = getString(R.string.confirm),
    titleText: String = "",
    confirm: VoidFunction = {},
) {
    // Captured flag that tells a confirm-button dismissal apart from a cancel-style one.
    var isClickable = false
    CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_layout_tips) {
        override fun onBind(dialog: CustomDialog, view: View) {
            val binding = DialogLayoutTipsBinding.bind(view)

            binding.contentTextView.text = content
            binding.confirmTextView.text = confirmText

            if (titleText.isNotBlank()) {
                binding.titleTextView.visibility = View.VISIBLE
                binding.titleTextView.text = titleText
            }

            binding.confirmTextView.setOnClickListener {
                isClickable = true
                dialog.dismiss()
            }
        }
    }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
        override fun onDismiss(dialog: CustomDialog) {
            super.onDismiss(dialog)
            if (isClickable) {
                confirm.invoke()
            }
        }
    }).apply {
        // The mask colour comes from the fragment's context, which is resolved at call time,
        // before any click.
        setMaskColor(ContextCompat.getColor(requireContext(), R.color.black60))
    }.apply {
        setAlign(CustomDialog.ALIGN.CENTER)
    }.apply {
        setCancelable(isCancelable)
    }
}
