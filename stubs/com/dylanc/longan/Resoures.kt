// Stand-in for the Longan utility library (com.dylanc.longan): resource helpers on views.
package com.dylanc.longan

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun View.getString(@StringRes id: Int): String = context.getString(id)

fun View.getCompatColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

fun View.getCompatDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)
