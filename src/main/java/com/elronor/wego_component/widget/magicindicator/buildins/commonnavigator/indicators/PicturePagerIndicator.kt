/*
 * Slides a bitmap between the current tab and the next as the pager scrolls. It remembers the last
 * scroll position and offset, so setting a new bitmap redraws it in the right place. The bitmap is
 * scaled into target when drawn, so target sets both where it appears and how large it is.
 */
package com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import com.elronor.wego_component.widget.magicindicator.FragmentContainerHelper
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * A picture that slides under the selected tab. Picture gravity 2 stretches it over the whole
 * tab; otherwise it keeps its own size, centred under the tab's text.
 */
class PicturePagerIndicator(context: Context) : View(context), IPagerIndicator {
    private var bitmap: Bitmap? = null
    private var picGravity = 0
    private var positionDataList: List<PositionData> = emptyList()
    private val target = Rect()
    private var currentPosition = 0
    private var currentOffset = 0f

    fun setPicGravity(gravity: Int) {
        picGravity = gravity
    }

    /**
     * Recomputes target from the remembered position, because onPageScrolled returns early while
     * no bitmap is set.
     */
    fun setmBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        onPageScrolled(currentPosition, currentOffset, 0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        bitmap?.let { canvas.drawBitmap(it, null, target, null) }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Saved before the early returns, so a later setmBitmap can replay them.
        currentPosition = position
        currentOffset = positionOffset
        val picture = bitmap ?: return
        if (positionDataList.isEmpty()) return
        val current = FragmentContainerHelper.getImitativePositionData(positionDataList, position)
        val next = FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1)
        if (picGravity == 2) {
            // Blends the tab edges: moving from a tab at 0–100 to one at 100–250, offset 0.5 gives
            // left 50 and right 175.
            target.left = (current.mLeft + (next.mLeft - current.mLeft) * positionOffset).toInt()
            target.right = (current.mRight + (next.mRight - current.mRight) * positionOffset).toInt()
            target.top = 0
            target.bottom = height
        } else {
            // Blends the tab centres. The bitmap keeps its own width and height and is anchored to
            // the bottom of this view.
            val center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset
            target.left = (center - picture.width / 2f).toInt()
            target.right = target.left + picture.width
            target.bottom = height
            target.top = height - picture.height
        }
        invalidate()
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Does not recompute target; in CommonNavigator a scroll call follows right after.
     */
    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positionDataList = dataList
    }
}
