package com.elronor.wego_component.widget.nim

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Private-message entry on the room and game screens; the screen that holds it sets its click.
 */
class MsgNotifyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
