package app.clicklisteners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener that runs the handler selected by [action] on [target]: 1 the room's combo
 * button, which shrinks while pressed. The touch is never consumed, so the click still follows.
 */
class TouchDispatcher(val target: Any?, val action: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (action == 1) {
            val scale = if (event.actionMasked == MotionEvent.ACTION_DOWN) 0.9f else 1f
            if (event.actionMasked != MotionEvent.ACTION_MOVE) {
                v.animate().scaleX(scale).scaleY(scale).setDuration(100).start()
            }
        }
        return false
    }
}
