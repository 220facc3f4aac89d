/*
 * Lays items in a fixed four-column grid and refuses scrolling on both axes.
 */
package com.elronor.wego_frame.activity

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class RoomFrameReportLayoutManager(context: Context) :
    GridLayoutManager(context, 4) {

    override fun canScrollHorizontally(): Boolean = false

    override fun canScrollVertically(): Boolean = false
}
