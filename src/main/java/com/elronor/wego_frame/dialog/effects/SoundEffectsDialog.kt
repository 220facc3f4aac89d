/*
 * Shows a bottom sheet listing the configured sound effects. Tapping one plays it through the RTC
 * engine and closes the sheet. onCreate inflates the binding, fixes the sheet at 240dp and makes
 * it non-draggable, styles the window, and fills the lazily built adapter from SoundEffectsConfig.
 * The adapter reports taps back to this dialog, which looks up the tapped item by its position.
 * show and dismiss catch and print any exception instead of letting it propagate.
 */
package com.elronor.wego_frame.dialog.effects

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import com.elronor.wego_frame.adapter.SoundEffectsAdapter
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.calvenor.android.R
import app.binding2.SoundEffectsDialogBinding

internal class SoundEffectsDialog(context: Activity) : BottomSheetDialog(context,
    R.style.mateDialogStyle),
    OnItemClickListener {

    private lateinit var _binding: SoundEffectsDialogBinding
    private var _delegate by WeakReferenceDelegate<SoundEffectsDialogDelegate>()
    /**
     * Lazy without locking, so it must only be touched from one thread. It is first used in
     * onCreate.
     */
    private val _soundEffectsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SoundEffectsAdapter().apply {
            setOnItemClickListener(this@SoundEffectsDialog)
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        _binding = SoundEffectsDialogBinding.inflate(layoutInflater)
        setContentView(_binding.root)

        //设置peekHeight
        val view: View? = findViewById(com.google.android.material.R.id.design_bottom_sheet)
        // The material bottom sheet container. The behavior is only tuned when this view is a
        // FrameLayout; otherwise the defaults stay in place.
        if (view is FrameLayout) {
            BottomSheetBehavior.from(view).apply {
                peekHeight = Dimens.dp2px(240f)
                skipCollapsed = false
                // With dragging turned off, the user cannot pull the sheet up or down, so it stays
                // at its 240dp peek height.
                isDraggable = false
            }
        }
        //设置dialog的弹出动画
        window?.apply {
            setGravity(Gravity.BOTTOM) //紧贴底部
            attributes?.dimAmount = 0f //灰度
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Full width, with -1 as MATCH_PARENT. The height is 240dp, the same as the peek
            // height, so the whole sheet is visible.
            setLayout(-1, Dimens.dp2px(240f))
        }

        //防抖Item闪烁
        (_binding.recyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations =
            false
        _binding.recyclerView.apply {
            adapter = _soundEffectsAdapter
            setHasFixedSize(true)
        }
        // setList replaces any existing items with the configured effects.
        _soundEffectsAdapter.setList(
            SoundEffectsConfig.soundEffectsInfos
        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull returns null for a position outside the list, so a stale click after the
        // list has changed neither plays a sound nor closes the dialog.
        _soundEffectsAdapter.getItemOrNull(position)?.let {
            RtcEngineManager.get().playEffects(it)
            // Closes the dialog only after the effect has been started. The overridden dismiss
            // catches any failure.
            dismiss()
        }
    }

    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
