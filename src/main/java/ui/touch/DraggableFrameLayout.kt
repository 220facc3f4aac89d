/*
 * An abstract FrameLayout that drags itself around the screen by acting as its own touch listener,
 * registered in onFinishInflate. On down it stores the offset between its position and the raw
 * finger position. Each move places it at the finger plus that offset. The position is clamped
 * horizontally to the screen and vertically between the status bar height and screen height minus
 * its own height, bottomInset and 57dp. On up, a gesture that never passed touchSlop counts as a
 * tap. bottomInset is the navigation bar height, set one second after construction when an
 * activity is available.
 */
package ui.touch

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.elronor.common_base.widget.TouchRootLayout
import kotlin.math.abs

/**
 * 支持拖拽的视图
 */
abstract class DraggableFrameLayout(
    context: Context,
    attributeSet: AttributeSet?,
    defaultStyle: Int,
) : FrameLayout(context, attributeSet, defaultStyle), View.OnTouchListener {


    companion object {
        /**
         * Used as bottomInset while the navigation bar is hidden and before the delayed check has
         * run.
         */
        private const val NONE = 0
    }


    /**
     * Distance in pixels a drag must exceed before the gesture stops counting as a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Protected, so subclasses can read whether the current gesture has turned into a drag.
     */
    protected var moved: Boolean = false

    private var dragOffsetX = 0f
    private var dragOffsetY = 0f
    /**
     * Cached in onSizeChanged and used to keep the whole view inside the screen while dragging.
     */
    private var width: Int = 0
    private var height: Int = 0
    private var lastX = 0f
    private var lastY = 0f
    /**
     * The view's own position at ACTION_DOWN, not the finger's, compared with the clamped target
     * to detect a drag.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * When set, a tap calls this instead of performClick.
     */
    var onClickListener: (() -> Unit)? = null

    private val state: TouchRootLayout.State = TouchRootLayout.State.EDIT_MOVE

    /**
     * Prefers the view's own context when it is an Activity that is not finishing. Otherwise it
     * falls back to the top activity under the same check, and returns null when neither qualifies.
     */
    fun getCanUseActivity(): Activity? {
        // An Activity that is finishing is never returned, whether it came from context or from
        // the top of the stack.
        val currentActivity: Activity? = when {
            context is Activity && !(context as Activity).isFinishing -> context as Activity
            else -> ActivityUtils.getTopActivity()?.takeIf { !it.isFinishing }
        }
        return currentActivity
    }

    /**
     * bottomInset is declared further down, so its initializer runs after this block and sets
     * NONE; the posted lambda runs a second later, so its value is the one kept.
     */
    init {
        // 有可用的 Activity 时延迟 1 秒执行初始化任务
        getCanUseActivity()?.run {
            // Inside run the receiver is the Activity, which has no postDelayed, so the call goes
            // to this view and the lambda runs on the view's message queue.
            postDelayed({ bottomInset = if (BarUtils.isNavBarVisible(this)) BarUtils.getNavBarHeight() else NONE }, 1000L)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnTouchListener(this)
    }

    private var bottomInset = NONE

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.width = w
        this.height = h
    }

    override fun onTouch(v: View, e: MotionEvent): Boolean {
        // state is a val set to EDIT_MOVE, so this check passes as the code stands.
        if (state != TouchRootLayout.State.EDIT_MOVE) return false
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // Example: view at x=100 with finger at rawX=150 gives offset -50; the finger
                // later at rawX=300 puts the view at x=250.
                dragOffsetX = v.x - e.rawX
                dragOffsetY = v.y - e.rawY
                downX = v.x
                downY = v.y
                moved = false
                // Keeps parents such as scrolling containers from taking over the gesture
                // mid-drag.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                var posX = e.rawX + dragOffsetX
                var posY = e.rawY + dragOffsetY
                // 框框移动范围限制
                if (posX < 0f) {
                    posX = 0f
                }
                val screenWidth = ScreenUtils.getScreenWidth()
                // Example: a 1080px-wide screen and a 200px-wide view cap x at 880.
                if (posX > screenWidth - width) {
                    posX = (screenWidth - width).toFloat()
                }

                if (posY < BarUtils.getStatusBarHeight()) {
                    posY = BarUtils.getStatusBarHeight().toFloat()
                }
                // Example: a 2400px screen, a 300px view, no nav bar and 57dp = 171px at 3x
                // density give maxY = 2400 − 300 − 0 − 171 = 1929.
                val maxY = (ScreenUtils.getScreenHeight() - height - bottomInset - SizeUtils.dp2px(57f)).toFloat()
                if (posY > maxY) {
                    posY = maxY
                }

                // 移动超过最小阈值后不再视为点击
                if (abs(posX - downX) > touchSlop || abs(posY - downY) > touchSlop) {
                    moved = true
                }
                // A zero-duration animation moves the view at once, each move event.
                v.animate()
                    .x(posX)
                    .y(posY)
                    .setDuration(0)
                    .start()
                lastX = posX
                lastY = posY
            }
            MotionEvent.ACTION_UP -> {
                // A click fires only when the view never got further than touchSlop from where the gesture started.
                if (!moved) {
                    // With no callback set, the view's own click listener runs: onTouch takes every event.
                    onClickListener?.invoke() ?: performClick()
                }
                // Reset so the next gesture starts as a possible tap.
                moved = false
            }
        }
        // Every event is consumed, so the view's normal click and long-click handling never see
        // the touch stream.
        return true
    }
}
