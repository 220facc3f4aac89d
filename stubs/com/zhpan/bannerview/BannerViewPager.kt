// Stand-in for BannerViewPager (com.zhpan.bannerview), which no registry here serves: a ViewPager2
// of banner pages with a row of indicator dots drawn under it, optional automatic paging (every 3
// seconds while looping, paused with the lifecycle it is given) and a page click listener.
package com.zhpan.bannerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.qualerix.androidx.widget.OnItemClickListener

open class BannerViewPager<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    private val viewPager = ViewPager2(context)
    private val indicator = IndicatorView(context)
    private var adapter: BaseBannerAdapter<in T>? = null
    private var looping = false
    private var pageClickListener: ((View, Int) -> Unit)? = null

    private val loopStep = Runnable { c(this) }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicator, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_BOTTOM)
        })
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator.current = position
                indicator.invalidate()
            }
        })
    }

    fun setAdapter(adapter: BaseBannerAdapter<in T>): BannerViewPager<T> = apply {
        this.adapter = adapter
        adapter.pageClickListener = pageClickListener
    }

    fun setOnPageClickListener(listener: OnItemClickListener?): BannerViewPager<T> = apply {
        pageClickListener = listener?.let { { _: View, position: Int -> it.onItemClick(position) } }
        adapter?.pageClickListener = pageClickListener
    }

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback): BannerViewPager<T> = apply {
        viewPager.registerOnPageChangeCallback(callback)
    }

    /** Pauses and resumes the automatic paging with [lifecycle]. */
    fun setLifecycleRegistry(lifecycle: Lifecycle): BannerViewPager<T> = apply { lifecycle.addObserver(this) }

    fun setRTLMode(rtl: Boolean): BannerViewPager<T> = apply {
        layoutDirection = if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    fun setIndicatorSliderWidth(width: Int): BannerViewPager<T> = apply { indicator.sliderWidth = width }

    fun setIndicatorHeight(height: Int): BannerViewPager<T> = apply { indicator.sliderHeight = height }

    fun setIndicatorSliderGap(gap: Int): BannerViewPager<T> = apply { indicator.gap = gap }

    fun setIndicatorSliderColor(normalColor: Int, checkedColor: Int): BannerViewPager<T> = apply {
        indicator.normalColor = normalColor
        indicator.checkedColor = checkedColor
        indicator.invalidate()
    }

    /** Space between neighbouring pages. */
    fun setPageMargin(margin: Int): BannerViewPager<T> = apply {
        viewPager.setPageTransformer(androidx.viewpager2.widget.MarginPageTransformer(margin))
    }

    fun setIndicatorMargin(left: Int, top: Int, right: Int, bottom: Int): BannerViewPager<T> = apply {
        (indicator.layoutParams as LayoutParams).setMargins(left, top, right, bottom)
        indicator.requestLayout()
    }

    /** Shows [data] and starts paging automatically. */
    fun create(data: List<T>?) {
        val bannerAdapter = adapter ?: throw IllegalStateException("You must set adapter for BannerViewPager")
        @Suppress("UNCHECKED_CAST")
        (bannerAdapter as BaseBannerAdapter<T>).data.apply { clear(); addAll(data.orEmpty()) }
        viewPager.adapter = bannerAdapter
        indicator.count = data?.size ?: 0
        indicator.requestLayout()
        startLoop()
    }

    fun refreshData(data: List<T>?) {
        @Suppress("UNCHECKED_CAST")
        val bannerAdapter = adapter as? BaseBannerAdapter<T> ?: return
        bannerAdapter.data.apply { clear(); addAll(data.orEmpty()) }
        bannerAdapter.notifyDataSetChanged()
        indicator.count = data?.size ?: 0
        indicator.requestLayout()
        startLoop()
    }

    fun startLoop() {
        stopLoop()
        if ((adapter?.itemCount ?: 0) > 1) {
            looping = true
            postDelayed(loopStep, LOOP_MILLIS)
        }
    }

    fun stopLoop() {
        looping = false
        removeCallbacks(loopStep)
    }

    /** The lifecycle the banner was told it follows (the caller registers it as an observer). */
    @JvmField
    var n: Lifecycle? = null

    /** The banners shown now (empty before [create]). */
    @Suppress("UNCHECKED_CAST")
    val data: List<T>
        get() = (adapter as? BaseBannerAdapter<T>)?.data ?: emptyList()

    /** [create], under the name the app's code calls it by. */
    fun d(data: List<T>?) = create(data)

    /** [stopLoop], under the name the app's code calls it by. */
    fun j() = stopLoop()

    /** [setOnPageClickListener], under the name the app's code calls it by. */
    fun h(listener: OnItemClickListener?) = setOnPageClickListener(listener)

    override fun onResume(owner: LifecycleOwner) = startLoop()

    override fun onPause(owner: LifecycleOwner) = stopLoop()

    override fun onDestroy(owner: LifecycleOwner) = stopLoop()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoop()
    }

    private class IndicatorView(context: Context) : View(context) {
        var count = 0
        var current = 0
        var sliderWidth = (8 * resources.displayMetrics.density).toInt()
        var sliderHeight = (4 * resources.displayMetrics.density).toInt()
        var gap = (4 * resources.displayMetrics.density).toInt()
        var normalColor = Color.argb(0x80, 0xFF, 0xFF, 0xFF)
        var checkedColor = Color.WHITE
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), sliderHeight * 3)
        }

        override fun onDraw(canvas: Canvas) {
            if (count < 2) return
            val total = count * sliderWidth + (count - 1) * gap
            var left = (width - total) / 2f
            val top = (height - sliderHeight) / 2f
            for (i in 0 until count) {
                paint.color = if (i == current) checkedColor else normalColor
                canvas.drawRoundRect(left, top, left + sliderWidth, top + sliderHeight, sliderHeight / 2f, sliderHeight / 2f, paint)
                left += sliderWidth + gap
            }
        }
    }

    companion object {
        private const val LOOP_MILLIS = 3000L

        /** One step of the automatic paging: shows the next page, wrapping round, and schedules the next step. */
        @JvmStatic
        fun c(view: BannerViewPager<*>) {
            val count = view.adapter?.itemCount ?: 0
            if (!view.looping || count < 2) return
            // Moves from the last page straight back to the first by taking the index modulo the
            // page count, whereas the library's looping adapter reports a very large virtual item
            // count so that paging can keep moving forward.
            view.viewPager.currentItem = (view.viewPager.currentItem + 1) % count
            view.postDelayed(view.loopStep, LOOP_MILLIS)
        }
    }
}
