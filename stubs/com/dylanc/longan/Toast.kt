// Stand-in for the Longan utility library (com.dylanc.longan): short toasts.
package com.dylanc.longan

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.toast(text: CharSequence?): Toast =
    Toast.makeText(this, text, Toast.LENGTH_SHORT).apply { show() }

fun Context.toast(@StringRes id: Int): Toast =
    Toast.makeText(this, id, Toast.LENGTH_SHORT).apply { show() }
