/*
 * Shows a cancellable, bottom-styled dialog offering copy link, WhatsApp and Facebook, then
 * reports the choice once it closes. Each click handler writes a local `selected` code and
 * dismisses the dialog. The dismiss callback reads that same captured variable and calls
 * `onShared` with false for copy link or true for a platform share. The second overload does the
 * same and also hands back the `agency` it was given.
 */
package com.elronor.wego_component.dialogX.share

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.qualerix.androidx.international.share.PlatformName
import com.qualerix.androidx.international.share.PlatformShareHelper
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.DialogLayoutShareOtherAppBinding
import com.elronor.wego_component.dialogX.custom.applyBottomStyle
import com.elronor.wego_core.agency.Agency

/**
 * 显示其它app分享到对话框
 */
fun <T : FragmentActivity> T.showOtherAppShareDialog(
    onShared: (Boolean) -> Unit
) {
    // 0: nothing chosen, 1: copy link, 2: WhatsApp, 3: Facebook
    var selected = 0
    // `selected` is shared between the click handlers and the dismiss callback, so it must be
    // written before `dismiss()` is called.
    val dialog = CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_layout_share_other_app) {
        override fun onBind(dialog: CustomDialog, view: View) {
            val binding = DialogLayoutShareOtherAppBinding.bind(view)
            binding.apply {
                userThirdShareCopyLinkTextView.setOnClickListener {
                    selected = 1
                    dialog.dismiss()
                }
                userThirdShareWhatsappTextView.setOnClickListener {
                    // The platform is stored on the shared helper before dismissing, so it is
                    // already in place when `onShared` runs from `onDismiss`.
                    PlatformShareHelper.holder.setPlatformName(PlatformName.WhatsApp)
                    selected = 2
                    dialog.dismiss()
                }
                userThirdShareFacebookTextView.setOnClickListener {
                    PlatformShareHelper.holder.setPlatformName(PlatformName.Facebook)
                    selected = 3
                    dialog.dismiss()
                }
            }
        }
    })
    // The style, callback, mask and cancel settings are applied to the dialog returned by `show`,
    // after the layout binding has been set up.
    dialog
        .applyBottomStyle()
        .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
            override fun onDismiss(dialog: CustomDialog) {
                super.onDismiss(dialog)
                // If the dialog closes by cancel, back or outside tap, `selected` stays 0 and
                // `onShared` is never called.
                if (selected != 0) {
                    // For example, copy link (1) yields false, while WhatsApp (2) or Facebook (3)
                    // yields true.
                    onShared.invoke(selected != 1)
                }
            }
        }).setMaskColor(getColor(R.color.black60))
        .setCancelable(true)
}

/**
 * Works like the first overload, but `onShared` also receives the `agency` passed in here,
 * unchanged.
 */
fun <T : FragmentActivity> T.showOtherAppShareDialog(
    agency: Agency,
    onShared: (Boolean, Agency) -> Unit
) {
    // 0: nothing chosen, 1: copy link, 2: WhatsApp, 3: Facebook
    var selected = 0
    val dialog = CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_layout_share_other_app) {
        override fun onBind(dialog: CustomDialog, view: View) {
            val binding = DialogLayoutShareOtherAppBinding.bind(view)
            binding.apply {
                userThirdShareCopyLinkTextView.setOnClickListener {
                    selected = 1
                    dialog.dismiss()
                }
                userThirdShareWhatsappTextView.setOnClickListener {
                    PlatformShareHelper.holder.setPlatformName(PlatformName.WhatsApp)
                    selected = 2
                    dialog.dismiss()
                }
                userThirdShareFacebookTextView.setOnClickListener {
                    PlatformShareHelper.holder.setPlatformName(PlatformName.Facebook)
                    selected = 3
                    dialog.dismiss()
                }
            }
        }
    })
    dialog
        .applyBottomStyle()
        .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
            override fun onDismiss(dialog: CustomDialog) {
                super.onDismiss(dialog)
                if (selected != 0) {
                    // `agency` is the captured parameter, so the caller gets back the same object
                    // it passed in.
                    onShared.invoke(selected != 1, agency)
                }
            }
        }).setMaskColor(getColor(R.color.black60))
        .setCancelable(true)
}
