/*
 * Drags a view with the finger and tells a short press apart from a drag. The owner forwards each
 * MotionEvent to onTouchEvent. ACTION_DOWN records the start time, the view's position and the raw
 * touch point. ACTION_MOVE places the view at that position plus the finger's movement, clamped to
 * the screen. ACTION_UP runs the callback only for a quick press.
 */
package com.elronor.wego_component.dragger

import android.view.MotionEvent
import android.view.View
import com.elronor.wego_core.dimens.Dimens

class DraggableHelper(val view: View) {

    /**
     * 是否在拖拽移动
     */
    var isMoving: Boolean = false
        private set

    private var mDownTimeMillis = 0L
    private var mOriginalX = 0f
    private var mOriginalY = 0f
    private var mOriginalRawX = 0f
    private var mOriginalRawY = 0f

    /**
     * X轴方向上最大可移动距离
     */
    private var mScreenWidth = 0

    /**
     * 状态栏的高度
     */
    private var mStatusBarHeight = Dimens.statusBarHeight
    private var offsetHeight = 0

    /**
     * 屏幕高度
     */
    private var mScreenHeight = Dimens.screenHeight

    init {
        updateSize()
    }

    /**
     * 记录手势按下时view的原始坐标
     */
    private fun changeOriginalTouchParams(event: MotionEvent) {
        mOriginalX = view.x
        mOriginalY = view.y
        mOriginalRawX = event.rawX
        mOriginalRawY = event.rawY
    }

    /**
     * Press length, in milliseconds, below which a release counts as a click.
     */
    private val interval = 150

    /**
     * 判断用户的动作是否是一个点击动作
     */
    private fun parseMotionEvent(onActionUpResult: () -> Unit) {
        isMoving = false
        val fucTimeMillis = System.currentTimeMillis() - mDownTimeMillis
        // Only time is checked, not distance. With a down at 1000 ms, an up at 1120 ms runs the
        // callback (120 < 150) and an up at 1200 ms does not.
        if (fucTimeMillis >= interval) return
        if (view.visibility == View.GONE) return
        onActionUpResult()
    }

    /**
     * 更新view的位置
     */
    private fun updateViewPosition(event: MotionEvent) {
        // Example: the view starts at x 100 and the finger goes down at rawX 300; a move to 350
        // gives 150, which is then clamped into 0..mScreenWidth.
        var newX = mOriginalX + event.rawX - mOriginalRawX
        if (newX < 0) newX = 0f
        if (newX > mScreenWidth) newX = mScreenWidth.toFloat()
        view.x = newX

        var newY = mOriginalY + event.rawY - mOriginalRawY
        if (newY < mStatusBarHeight) newY = mStatusBarHeight.toFloat()
        // Keeps the view's bottom edge at or above the screen height minus offsetHeight.
        if (newY > mScreenHeight - view.height - offsetHeight) newY = (mScreenHeight - offsetHeight - view.height).toFloat()
        view.y = newY
    }

    /**
     * 更新屏幕尺寸
     */
    fun updateSize() {
        // The largest x that keeps the right edge on screen. The view's width is 0 before layout,
        // so this is recomputed on every ACTION_DOWN.
        mScreenWidth = Dimens.screenWidth  - view.width
    }

    fun onTouchEvent(event: MotionEvent?, onActionUpResult: () -> Unit = {}): Boolean {
        return event?.run {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    isMoving = true
                    mDownTimeMillis = System.currentTimeMillis()
                    changeOriginalTouchParams(this)
                    updateSize()
                }

                MotionEvent.ACTION_UP -> {
                    parseMotionEvent(onActionUpResult)
                }

                MotionEvent.ACTION_MOVE -> {
                    updateViewPosition(this)
                }

                else -> {
                    // do nothing
                }
            }
            // Every non-null event is consumed; a null event returns false.
            true
        } ?: false
    }
}
