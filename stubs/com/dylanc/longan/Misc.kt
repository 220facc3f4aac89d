// Stand-in for the Longan utility library (com.dylanc.longan): keyboard, clipboard and main
// thread helpers, handed on to utilcode.
package com.dylanc.longan

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils

fun View.hideKeyboard() = KeyboardUtils.hideSoftInput(this)

fun CharSequence.copyToClipboard() = ClipboardUtils.copyText(this)

/** Runs [block] on the main thread after [delayMillis]. */
fun mainThread(delayMillis: Long = 0, block: () -> Unit) =
    ThreadUtils.runOnUiThreadDelayed(block, delayMillis)
