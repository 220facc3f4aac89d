/*
 * Makes a FrameLayout follow the finger and treat short taps as clicks. A down event claims the
 * gesture from the parent, records the view position and the raw touch point, stamps the time and
 * refreshes the bounds. Each move shifts the view by the finger's travel, clamped to those bounds.
 * The up event releases the parent and, if under 150 ms passed and the view is visible, runs
 * onContentClick.
 */
package com.elronor.wego_component.widget.drag

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils

/**
 * @description 可拖动View
 */
open class DragView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Screen width minus this view's width, so it is the largest allowed x; set by updateSize.
     */
    var mScreenWidth = 0
    private var mScreenHeight = 0
    /**
     * Read from the platform status_bar_height dimension and left at 0 if that resource is absent;
     * it is the smallest allowed y.
     */
    private var mStatusBarHeight = 0
    private var mDownTimeMillis = 0L
    private var mOriginalX = 0f
    private var mOriginalY = 0f
    private var mOriginalRawX = 0f
    private var mOriginalRawY = 0f

    var clickCallBack: (() -> Unit)? = null

    init {
        init()
    }

    private fun changeOriginalTouchParams(event: MotionEvent) {
        mOriginalX = x
        mOriginalY = y
        mOriginalRawX = event.rawX
        mOriginalRawY = event.rawY
    }

    private fun init() {
        var result = 0
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) {
            result = context.resources.getDimensionPixelSize(resId)
        }
        mStatusBarHeight = result
        updateSize()
    }

    private fun parseMotionUp() {
        parent.requestDisallowInterceptTouchEvent(false)
        // 按下到抬起的时间短于 INTERVAL 才视为点击
        val interval = System.currentTimeMillis() - mDownTimeMillis
        if (interval < INTERVAL) {
            if (visibility != View.VISIBLE) return
            onContentClick()
        }
    }

    private fun updateViewPosition(event: MotionEvent) {
        // Offsets by the finger's travel since down: a view at x=100 touched at rawX=300 and
        // dragged to rawX=350 moves to x=150.
        var newX = event.rawX + mOriginalX - mOriginalRawX
        if (newX < 0) {
            newX = 0f
        }
        setX(if (newX > mScreenWidth) mScreenWidth.toFloat() else newX)
        var newY = event.rawY + mOriginalY - mOriginalRawY
        if (newY < mStatusBarHeight) {
            newY = mStatusBarHeight.toFloat()
        }
        // Keeps the bottom edge on screen: with a 2000 px display and a 200 px tall view, y never
        // exceeds 1800.
        if (newY > mScreenHeight - height) {
            (mScreenHeight - height).toFloat()
        } else {
            newY
        }.let {
            setY(it)
        }
    }

    open fun onContentClick() {
        clickCallBack?.invoke()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = when (event.action) {
        MotionEvent.ACTION_MOVE -> {
            updateViewPosition(event)
            true
        }

        MotionEvent.ACTION_UP -> {
            parseMotionUp()
            true
        }

        MotionEvent.ACTION_DOWN -> {
            parent.requestDisallowInterceptTouchEvent(true)
            changeOriginalTouchParams(event)
            mDownTimeMillis = System.currentTimeMillis()
            updateSize()
            true
        }

        else -> true
    }

    fun updateSize() {
        mScreenWidth = ScreenUtils.getScreenWidth() - width
        mScreenHeight = context?.resources?.displayMetrics?.heightPixels ?: 0
    }

    companion object {
        private const val INTERVAL = 150
    }
}
