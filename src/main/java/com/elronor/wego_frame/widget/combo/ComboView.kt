/*
 * A combo widget that inflates its own layout and binds it into binding. It starts hidden and
 * sends its clicks and touches to dispatchers built with fixed numbers. When it leaves the window,
 * it cancels autoHideTask and clears ComboGiftManager.
 */
package com.elronor.wego_frame.widget.combo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.ComboGoldBinding
import app.clicklisteners.ClickDispatcher
import app.clicklisteners.TouchDispatcher
import app.ui.countdown.RoomEventDelegate
import app.ui.countdown.ViewCountDownTimer
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_core.gift.core.ComboGiftManager
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.calvenor.android.R

class ComboView : ConstraintLayout {

    /**
     * _delegate reads and writes through this delegate object, not through a plain backing field.
     */
    private val delegate = WeakReferenceDelegate<RoomEventDelegate>()
    var _delegate by delegate
    @JvmField
    val binding: ComboGoldBinding
    @JvmField
    val autoHideTask = ViewCountDownTimer(this)

    constructor(context: Context, attr: AttributeSet?) : super(context, attr, 0) {
        LayoutInflater.from(context).inflate(R.layout.layout_combo_view, this)
        binding = ComboGoldBinding.bind(this)
        // The view starts hidden, so other code must make it visible.
        setGone()
        setOnClickListener(ClickDispatcher(this, 15))
        setOnTouchListener(TouchDispatcher(this, 1))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling on detach keeps the timer from acting on a view that is no longer in the
        // window.
        autoHideTask.cancel()
        ComboGiftManager.clear()
    }
}
