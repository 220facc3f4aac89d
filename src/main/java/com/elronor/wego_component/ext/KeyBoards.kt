/*
 * Hides or shows the soft keyboard for an EditText through InputMethodManager. Each call hands the
 * input method a ResultReceiver on the main handler, which runs the caller's callback when a
 * result comes back. A null receiver does nothing. Showing is posted after an optional delay and
 * is skipped if the view has left its window by then.
 */
package com.elronor.wego_component.ext

import android.content.Context
import android.os.Bundle
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.blankj.utilcode.util.ThreadUtils

/**
 * 隐藏软键盘
 * @receiver EditText?
 */
fun EditText?.hideKeyBoard(
    onHideInputResult: () -> Unit = {}
) {
    this?.let {
        (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            it.windowToken,
            0,
            object : ResultReceiver(ThreadUtils.getMainHandler()) {
                // The callback runs for any result code, so it only tells the caller that a result
                // arrived, not whether the keyboard actually hid.
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    onHideInputResult()
                }
            }
        )
    }
}

/**
 * 显示软键盘
 * @receiver EditText?
 */
fun EditText?.showKeyBoard(
    delay: Long = 0,
    onShowInputResult: () -> Unit = {}
) {
    // delay is in milliseconds. The check below runs when the post executes, not when it is
    // scheduled.
    this?.postDelayed({
        // 先判断是否位于 正在销毁中
        if (this.context != null && this.isAttachedToWindow) {
            // Focus is taken before showSoftInput, because the input method acts on the focused
            // view.
            requestFocus()
            isFocusableInTouchMode = true

            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                this,
                0,
                object : ResultReceiver(ThreadUtils.getMainHandler()) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        super.onReceiveResult(resultCode, resultData)
                        onShowInputResult()
                    }
                }
            )
        }
    }, delay)
}
