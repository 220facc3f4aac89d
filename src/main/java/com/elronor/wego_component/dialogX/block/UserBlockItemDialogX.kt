/*
 * Shows bottom-sheet dialogs that let the user pick one option from a list built with
 * BlockItemAdapter. Each list comes in two parallel parts, a label list and a value list, read by
 * the same index. Tapping a row dismisses the dialog and passes that row's label and value to
 * onConfirm. The cancel text only dismisses. All three dialogs share one layout, the same mask
 * colour and cancelable settings.
 */
package com.elronor.wego_component.dialogX.block

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import com.blankj.utilcode.util.ColorUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding
import com.elronor.wego_component.ext.limitHeight
import com.elronor.wego_core.cache.DemoCache

/**
 * The receiver T is never read in the body, so this can be called on any object.
 */
fun <T> T.showBlockDayItemDialog(onConfirm: (String, Int) -> Unit) {
    BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.dialog_layout_bottom_list) {
        override fun onBind(dialog: BottomDialog, v: View) {
            val binding = DialogLayoutBottomListBinding.bind(v)
            binding.apply {
                cancelTextView.setOnClickListener {
                    dialog.dismiss()
                }

                rvBottomList.apply {
                    setHasFixedSize(true)
                    adapter = BlockItemAdapter().apply {
                        // toList gives the adapter its own list rather than the shared top-level
                        // one.
                        setList(banTimeItemIds.toList())
                        (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
                        setOnItemClickListener { _, _, position ->
                            dialog.dismiss()
                            // The position indexes both parallel collections; for example,
                            // position 2 yields the 7-day label and the value 7.
                            onConfirm.invoke(banTimeItemIds[position], banTimeItemValues[position])
                        }
                    }
                }
            }
        }
    }).setMaskColor(ColorUtils.getColor(R.color.black40))
        .setAllowInterceptTouch(false)
        .setCancelable(true)
}

fun <T> T.showBlockMessageTypeItemDialog(onConfirm: (String, Int) -> Unit) {
    BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.dialog_layout_bottom_list) {
        override fun onBind(dialog: BottomDialog, v: View) {
            val binding = DialogLayoutBottomListBinding.bind(v)
            binding.apply {
                cancelTextView.setOnClickListener {
                    dialog.dismiss()
                }

                rvBottomList.apply {
                    setHasFixedSize(true)
                    adapter = BlockItemAdapter().apply {
                        // Because this colour is set, convert applies it to every row.
                        setItemsTextColor(ColorUtils.getColor(R.color.color_ffff4e71))
                        setList(banMessageTypeIds.toList())
                        (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
                        setOnItemClickListener { _, _, position ->
                            dialog.dismiss()
                            // For example, position 0 yields the private label and the value 2.
                            onConfirm.invoke(banMessageTypeIds[position], banMessageTypeValues[position])
                        }
                    }
                }
            }
        }
    }).setMaskColor(ColorUtils.getColor(R.color.black40))
        .setAllowInterceptTouch(false)
        .setCancelable(true)
}


const val BAN_REASON_MAX_LEVEL = 25

fun <T> T.showBlockReasonItemDialog(onConfirm: (String, Int) -> Unit) {
    BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.dialog_layout_bottom_list) {
        override fun onBind(dialog: BottomDialog, v: View) {
            val binding = DialogLayoutBottomListBinding.bind(v)
            binding.apply {
                cancelTextView.setOnClickListener {
                    dialog.dismiss()
                }

                // If no configuration is cached, reasons is empty and the list shows no rows.
                val clientConfigure = DemoCache.readClientConfigure()
                val reasons = (clientConfigure?.blockReasonDTOS ?: ArrayList())
                // A null desc is shown as an empty string and a null type becomes 0. Both lists
                // map the same source list, so their indexes stay aligned.
                val gotoSettingsReasons = reasons.map { it.desc ?: "" }
                val reasonIds = reasons.map { (it.type ?: 0) }
                rvBottomList.limitHeight(reasons.size, 8, 68f)
                rvBottomList.apply {
                    setHasFixedSize(true)
                    adapter = BlockItemAdapter().apply {
                        setList(gotoSettingsReasons)
                        (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
                        setOnItemClickListener { _, _, position ->
                            dialog.dismiss()
                            onConfirm.invoke(gotoSettingsReasons[position], reasonIds[position])
                        }
                    }
                }
            }
        }
    }).setMaskColor(ColorUtils.getColor(R.color.black40))
        .setAllowInterceptTouch(false)
        .setCancelable(true)
}

private const val BAN_TIME_1_DAYS = 1
private const val BAN_TIME_3_DAYS = 3
private const val BAN_TIME_7_DAYS = 7
private const val BAN_TIME_30_DAYS = 30
/**
 * The labels are resolved once, when this file's top-level properties are first initialised. Their
 * order must match banTimeItemValues.
 */
val banTimeItemIds: ArrayList<String> = arrayListOf(
    StringUtils.getString(R.string.admin_ban_time_1_day),
    StringUtils.getString(R.string.admin_ban_time_3_day),
    StringUtils.getString(R.string.admin_ban_time_7_day),
    StringUtils.getString(R.string.admin_ban_time_30_day),
)
/**
 * These are day counts, at the same indexes as their labels.
 */
val banTimeItemValues = arrayOf(
    BAN_TIME_1_DAYS,
    BAN_TIME_3_DAYS,
    BAN_TIME_7_DAYS,
    BAN_TIME_30_DAYS
)

private const val BAN_MESSAGE_TYPE_PRIVATE = 2
private const val BAN_MESSAGE_TYPE_PUBLIC_SCREEN = 1
private const val BAN_MESSAGE_TYPE_ALL = 0
/**
 * The order must match banMessageTypeValues, since the dialog reads both lists at the tapped
 * position.
 */
val banMessageTypeIds: ArrayList<String> = arrayListOf(
    StringUtils.getString(R.string.admin_ban_message_type_private),
    StringUtils.getString(R.string.admin_ban_message_type_public_screen),
    StringUtils.getString(R.string.admin_ban_message_type_all)
)
/**
 * These codes are listed in label order, not in numeric order.
 */
val banMessageTypeValues = arrayOf(
    BAN_MESSAGE_TYPE_PRIVATE,
    BAN_MESSAGE_TYPE_PUBLIC_SCREEN,
    BAN_MESSAGE_TYPE_ALL
)
