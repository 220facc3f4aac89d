/*
 * Shows an app-update prompt in a centered dialog that the back key and outside touches cannot
 * close. The caller must set _appUpdateInfo, and usually _delegate, before showing it. onCreate
 * inflates the layout and wires both buttons. onAttachedToWindow then fills in the version text
 * and shows the later button only when the update is not enforced. Each button notifies the
 * delegate and then dismisses the dialog.
 */
package com.elronor.wego_component.dialogX.update

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.DialogLayoutAppVersionsUpdatedBinding
import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.bean.AppUpdateInfo
import com.elronor.wego_core.cache.DemoCacheExtension
import com.elronor.wego_framework.ext.WeakReferenceDelegate

/**
 * 版本更新dialog
 */
class AppVersionsUpdatedDialog(context: Context) : AppCompatDialog(context, R.style.mateDialogStyle) {

    private lateinit var _binding: DialogLayoutAppVersionsUpdatedBinding

    /**
     * Read again on every click, so when it yields null the buttons only dismiss the dialog.
     */
    var _delegate: AppVersionsUpdatedDialogDelegate? by WeakReferenceDelegate()

    /**
     * Read in onAttachedToWindow and by the update button, so it must be assigned before show() or
     * the lateinit access throws.
     */
    lateinit var _appUpdateInfo: AppUpdateInfo

    private fun bindViews() {
    }

    private fun bindClicks() {
        _binding.versionUpdateReminderTextView.setOnClickListener {
            // The dismiss time is stored before the delegate is told, so the cancel callback can
            // already see it.
            DemoCacheExtension.updateDialogDismissTime()
            _delegate?.appVersionsUpdatedDialogDelegateOnCancel()
            dismiss()
        }
        _binding.versionUpdateTextView.setOnClickListener {
            _delegate?.appVersionsUpdatedDialogDelegateOnUpdated(_appUpdateInfo)
            dismiss()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        _binding.versionUpdateLatestNameTextView.text = _appUpdateInfo.version
        // versionDesc is used when it is non-null; otherwise updateVersionDesc is shown.
        _binding.versionUpdateContentTextView.text = _appUpdateInfo.versionDesc ?:  _appUpdateInfo.updateVersionDesc
        // Lets long release notes scroll inside the text view.
        _binding.versionUpdateContentTextView.movementMethod = ScrollingMovementMethod()
        // For an enforced update the later button is hidden, and with setCancelable(false) the
        // update button is the only way out.
        _binding.versionUpdateReminderTextView.visible(_appUpdateInfo.isNotEnforce)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.6f)

            // Requested before setContentView below, because window features must be set before
            // content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        _binding = DialogLayoutAppVersionsUpdatedBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        bindViews()
        bindClicks()
    }

    override fun onStart() {
        super.onStart()
        // The width is reapplied on each start so the dialog spans the screen while its height
        // follows the content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
