/*
 * Scrolls its text horizontally forever with a ValueAnimator that drives scrollTo at a speed given
 * in pixels per second. restartMarquee is the single place that cancels the running animator and
 * builds a new one. Attaching, visibility changes and startMarquee all go through it, while
 * detaching cancels the animator and drops it. scrollSpeed is read at each restart, so a new speed
 * only takes effect through startMarquee.
 */
package com.elronor.wego_component.widget.marquee

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 使用属性动画实现无限滚动可配置速度的文本
 */
class SpeedMarqueeTextVIew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    MarqueeTextView(context, attrs, defStyle) {

    private var scrollSpeed = 50f // 单位：像素/秒

    private var scrollAnimator: ValueAnimator? = null

    init {
        setHorizontallyScrolling(true) // 启用水平滚动
    }

    // 设置文本并自动开始滚动
    fun setText(text: CharSequence?, speedPxPerSecond: Float) {
        setText(text)
        // The speed is applied after the text so that the restart measures the new text.
        startMarquee(speedPxPerSecond)
    }

    // 外部启动滚动动画
    fun startMarquee(speedPxPerSecond: Float) {
        scrollSpeed = speedPxPerSecond
        restartMarquee()
    }

    // 在布局加载完成后自动开始滚动
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // At attach time the width can still be zero before layout, in which case the distance is
        // the text width alone.
        restartMarquee()
    }

    // 在视图被移除时停止动画
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollAnimator?.cancel()
        scrollAnimator = null
    }

    // 当视图可见性改变时重新启动滚动
    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        restartMarquee()
    }

    // 核心方法：重启无限滚动
    private fun restartMarquee() {
        // A hidden view starts nothing, and the old animator keeps running because the cancel
        // comes after this check.
        if (visibility != VISIBLE) {
            return
        }

        scrollAnimator?.cancel()
        val textWidth = paint.measureText(text.toString())
        val viewWidth = width.toFloat()

        // 当文本宽度小于控件宽度时不启动滚动
        if (textWidth <= viewWidth) return

        // 计算滚动总距离：文本宽度 + 控件宽度（实现无缝滚动）
        val scrollDistance = textWidth + viewWidth
        // 计算滚动时间（毫秒）：距离/速度 * 1000
        val duration = (scrollDistance / scrollSpeed * 1000).toInt()

        // 创建水平移动动画
        scrollAnimator = ValueAnimator.ofFloat(-viewWidth, textWidth).apply {
            this.duration = duration.toLong()
            interpolator = LinearInterpolator() // 匀速插值器
            repeatCount = ValueAnimator.INFINITE // 无限重复
            // Values rise from -viewWidth to textWidth, so scrollX increases every frame and jumps
            // back to -viewWidth on each repeat.
            addUpdateListener { updateScroll(this@SpeedMarqueeTextVIew, it) } // 更新滚动位置
        }.also { it.start() } // 启动动画
    }

    companion object {
        // 更新滚动位置
        private fun updateScroll(view: SpeedMarqueeTextVIew, it: ValueAnimator) {
            // 水平滚动
            view.scrollTo((it.animatedValue as Float).toInt(), 0)
        }
    }


}
