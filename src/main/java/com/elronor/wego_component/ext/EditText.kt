/*
 * Lets a scrollable EditText inside a ScrollView keep vertical drags. It asks the parent not to
 * intercept touches while the text can scroll, and gives control back on ACTION_UP.
 */
package com.elronor.wego_component.ext

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatEditText

/**
 *  判断EditText是否可以上下滑动
 */
fun AppCompatEditText.canVerticalScroll(): Boolean {
    val scrollY: Int = scrollY.toInt()
    // 表示滑动范围，超过0代表可以滑动
    val range: Int = (layout.height - (height - compoundPaddingTop
            - compoundPaddingBottom))
    // With a range of 0 the text fits exactly, so there is nothing to scroll.
    if (range == 0) return false
    return (scrollY > 0 || scrollY < range - 1)
}


/**
 * 解决EditText嵌套ScrollView滑动冲突,要在editText上嵌套，才可以解决。
 */
@SuppressLint("ClickableViewAccessibility")
fun AppCompatEditText.compatibleVerticalScroll(@IdRes id: Int) {
    setOnTouchListener { view, event ->
        if (view.id == id && canVerticalScroll()) {
            // Applies only when this view's id matches the given id.
            view.parent.requestDisallowInterceptTouchEvent(true)
        }
        if (event.action == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false leaves normal EditText touch handling in place.
        false
    }
}
