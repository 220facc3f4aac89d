package clicklisteners

import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.elronor.wego_component.ext.setGone
import com.caltevex.widget.msg.LorradorGameInputMsgView

/**
 * Touch listener told apart by kind. Kind 4 is the game input overlay's translucent backdrop: a
 * touch on it closes the keyboard and hides the overlay. Other kinds leave the touch unhandled.
 */
class TouchClickListener(private val target: Any, private val kind: Int) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (kind == 4 && event.action == MotionEvent.ACTION_DOWN) {
            val inputView = target as LorradorGameInputMsgView
            KeyboardUtils.hideSoftInput(inputView)
            inputView.setGone()
            return true
        }
        return false
    }
}
