package com.qualerix.androidx.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * Title bar: a back image on the start side, a centred title, a text button and an image button
 * on the end side, and a line along the bottom. The right text and image buttons start hidden; a
 * layout's app:title, app:rightTitle (which shows the text button) and app:leftImage set the words
 * and the back image; a back listener with no image set shows the dark back arrow.
 */
open class AppToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val ivLeft = AppCompatImageView(context)
    val tvTitle = AppCompatTextView(context)
    val tvRight = AppCompatTextView(context)
    val ivRight = AppCompatImageView(context)
    val line = View(context)

    init {
        val size = dp(48)
        val padding = dp(12)
        ivLeft.setPadding(padding, padding, padding, padding)
        addView(ivLeft, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        tvTitle.setTextColor(Color.BLACK)
        tvTitle.maxLines = 1
        addView(tvTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        tvRight.setPadding(padding, 0, padding, 0)
        tvRight.gravity = Gravity.CENTER
        tvRight.visibility = GONE
        addView(tvRight, LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.END or Gravity.CENTER_VERTICAL))
        ivRight.visibility = GONE
        // A web page sizes the end image through RelativeLayout params (TaskRunnable, kind 18): it sits in one, in its middle,
        // spaced by margins rather than padding, so a picture fills whatever size the page gives it.
        addView(RelativeLayout(context).apply { addView(ivRight, RelativeLayout.LayoutParams(size - 2 * padding, size - 2 * padding).apply { setMargins(padding, 0, padding, 0); addRule(RelativeLayout.CENTER_VERTICAL) }) }, LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.END or Gravity.CENTER_VERTICAL))
        line.setBackgroundColor(Color.TRANSPARENT)
        addView(line, LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM))
        minimumHeight = size
        context.obtainStyledAttributes(attrs, com.calvenor.android.R.styleable.AppToolBar).apply {
            tvTitle.text = getText(com.calvenor.android.R.styleable.AppToolBar_title)
            getText(com.calvenor.android.R.styleable.AppToolBar_rightTitle)?.let { setRightBtnTitle(it); setRightTitleBtnVisibility(VISIBLE) }
            getResourceId(com.calvenor.android.R.styleable.AppToolBar_leftImage, 0).takeIf { it != 0 }?.let { setLeftImgRes(it) }
            // app:rightImage shows the end image button with that image (a screen's menu or share).
            getDrawable(com.calvenor.android.R.styleable.AppToolBar_rightImage)?.let { ivRight.setImageDrawable(it); ivRight.visibility = VISIBLE }
            recycle()
        }
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    var title: CharSequence?
        get() = tvTitle.text
        set(value) {
            tvTitle.text = value
        }

    fun setTitleColor(color: Int) = tvTitle.setTextColor(color)

    fun setLeftImgRes(@DrawableRes resId: Int) = ivLeft.setImageResource(resId)

    fun setOnBackBtnListener(listener: OnClickListener?) = setOnLeftImgBtnClickListener(listener)

    /** A wired back shows the dark back arrow where neither the layout nor the code set its image. */
    fun setOnLeftImgBtnClickListener(listener: OnClickListener?) {
        if (listener != null && ivLeft.drawable == null) setLeftImgRes(com.calvenor.android.R.drawable.bitmap_left_white_arrow_black)
        ivLeft.setOnClickListener(listener)
    }

    fun setRightBtnTitle(text: CharSequence?) {
        tvRight.text = text
    }

    fun setRightBtnTitleColor(color: Int) = tvRight.setTextColor(color)

    fun setRightBtnTitleSize(sp: Float) = tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)

    fun setRightTitleBtnVisibility(visibility: Int) {
        tvRight.visibility = visibility
    }

    fun setRightBtnImage(@DrawableRes resId: Int) = ivRight.setImageResource(resId)

    fun setRightImageBtnVisibility(visibility: Int) {
        ivRight.visibility = visibility
    }

    fun setOnRightTitleClickListener(listener: OnClickListener?) = tvRight.setOnClickListener(listener)

    fun setOnRightImgBtnClickListener(listener: OnClickListener?) = ivRight.setOnClickListener(listener)

    /**
     * One listener for both end buttons, whichever of them is shown.
     */
    fun setOnRightBtnClickListener(listener: OnClickListener?) {
        tvRight.setOnClickListener(listener)
        ivRight.setOnClickListener(listener)
    }

    fun setLineBackgroundColor(color: Int) = line.setBackgroundColor(color)
}
