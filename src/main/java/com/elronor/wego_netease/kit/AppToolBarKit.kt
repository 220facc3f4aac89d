/*
 * Extensions that style an AppToolBar in one of two schemes: black background with white title, or
 * the inverse, each with a matching back arrow.
 */
package com.elronor.wego_netease.kit

import android.graphics.Color
import com.qualerix.androidx.widget.AppToolBar
import com.calvenor.android.R

fun AppToolBar.applyStyle() {
    setBackgroundColor(Color.BLACK)
    setTitleColor(Color.WHITE)
    setLeftImgRes(R.drawable.bitmap_left_white_arrow)
}

fun AppToolBar.applyWhiteStyle() {
    setBackgroundColor(Color.WHITE)
    setTitleColor(Color.BLACK)
    setLeftImgRes(R.drawable.bitmap_left_white_arrow_black)
}
