/*
 * Inflates the message input layout into a frame with a translucent black background, and routes
 * touches on the frame and clicks on the send image to listeners.
 */
package com.caltevex.widget.msg

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import clicklisteners.TouchClickListener
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.calvenor.android.R
import lorrador.binding.LorradorInputMsgBinding

class LorradorGameInputMsgView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    val binding: LorradorInputMsgBinding = run {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_lorrador_game_input_msg, this)
        LorradorInputMsgBinding.bind(this)
    }

    var _delegate: LorradorGameInputMsgViewDelegate? by WeakReferenceDelegate()

    init {
        setBackgroundColor(ContextCompat.getColor(context, com.elronor.wego_core.R.color.black40))
        // The touch listener and the send-image listener are both given this view, with codes 4
        // and 0.
        setOnTouchListener(TouchClickListener(this, 4))
        binding.sendImage.setOnClickListener(androidx.appcompat.app.SingleTargetClickListener(this, 0))
    }
}
