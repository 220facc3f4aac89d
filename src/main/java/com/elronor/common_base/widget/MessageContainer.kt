package com.elronor.common_base.widget

import android.view.MotionEvent

/**
 * A parent of a TouchRootLayout that takes over its finished drags: TouchRootLayout hands it each
 * up event until one reports the move finished.
 */
interface MessageContainer {
    fun isInterceptTouchEvent(intercept: Boolean)

    fun isMoveFinish(event: MotionEvent): Boolean
}
