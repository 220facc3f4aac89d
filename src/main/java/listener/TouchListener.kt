package listener

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener of a scrolling view inside a bottom sheet (kind 3: the games web view): while the
 * view is touched, its parents do not take the gesture, so the page scrolls instead of the sheet.
 * The touch is not consumed.
 */
class TouchListener(private val view: View, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        view.parent?.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
        return false
    }
}
