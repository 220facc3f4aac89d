/*
 * Lays children out left to right and wraps to a new row when the next child, with its horizontal
 * margins, would pass the width inside the padding. onMeasure measures each visible child and adds
 * up the row heights and the widest row to size the view, unless a dimension is EXACTLY. onLayout
 * repeats the same row split on the measured sizes and keeps rows, heights and widths in shared
 * lists that it clears on each pass. It then places each row according to the gravity field.
 * Children must carry MarginLayoutParams, which the three generateLayoutParams overrides supply.
 */
package app.flowlayout

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.calvenor.android.R
import kotlin.math.max

abstract class FlowLayout constructor(context: Context?, attrs: AttributeSet?) :
    ViewGroup(context, attrs, 0) {
    private val rows = mutableListOf<MutableList<View>>()
    private val rowHeights = mutableListOf<Int>()
    private val rowWidths = mutableListOf<Int>()
    private var currentRow = mutableListOf<View>()
    /**
     * Read from attribute index 1 of the FlowLayout styleable, or -1 when unset. onLayout maps -1,
     * 0 and 1 to start, center and end.
     */
    private var gravity: Int = -1 // 默认为 -1 (未设置)

    init {
        val styledAttributes: TypedArray? = context?.obtainStyledAttributes(attrs, R.styleable.FlowLayout)
        if (styledAttributes != null) {
            gravity = styledAttributes.getInt(1, -1) // 读取 gravity 值
        }
        styledAttributes?.recycle()  // 释放资源

    }

    // Set horizontal alignment attribute.
    fun setGravity(gravity: Int) {
        // Only stores the value, and nothing here requests a new layout, so it takes effect on the
        // next onLayout.
        this.gravity = gravity  // 存储 gravity 属性值
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }


    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return MarginLayoutParams(p)
    }

    /**
     * 设置绘制 child view 规则
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The row lists are fields reused across passes, so they must be emptied first or rows
        // from the previous pass would be laid out again.
        rows.clear()
        rowHeights.clear()
        rowWidths.clear()
        currentRow.clear()

        val width = width
        var autualLength = 0
        var autualHeight = 0

        // 判断所有 children 尺寸：每一行多个 children 的长度和值与完整宽度的关系
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val params = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            // A first child wider than the space still takes this branch, so an empty row of
            // height 0 is recorded ahead of it.
            if (autualLength + childWidth + params.marginStart + params.marginEnd > width - paddingStart - paddingEnd) {
                rowHeights.add(autualHeight)
                rows.add(currentRow)
                rowWidths.add(autualLength)
                autualHeight = childHeight + params.topMargin + params.bottomMargin
                autualLength = 0
                currentRow = mutableListOf()
            }
            autualLength += childWidth + params.marginStart + params.marginEnd
            autualHeight =
                autualHeight.coerceAtLeast(childHeight + params.topMargin + params.bottomMargin)
            currentRow.add(child)
        }
        // The loop only closes a row when a later child overflows, so the last row has to be added
        // here.
        rowHeights.add(autualHeight)
        rowWidths.add(autualLength)
        rows.add(currentRow)

        var left = paddingStart
        var top = paddingTop
        var rowIndex = 0

        //遍历所有 rows 进行布局
        for (row in rows) {

            currentRow = row
            val childHeight = rowHeights[rowIndex]
            val rowWidth = rowWidths[rowIndex]

            // -1：起始对齐，0：居中，1：末尾对齐
            when (gravity) {
                // Centers within the full width: width 400, rowWidth 200 and paddingStart 10 give
                // left 110.
                0 -> left =
                    (width - rowWidth) / 2 + paddingStart

                1 -> left =
                    width - rowWidth - paddingEnd

                -1 -> left = paddingStart
            }

            for (child in currentRow) {
                if (child.visibility == View.GONE) continue
                val params = child.layoutParams as MarginLayoutParams
                val childLeft = left + params.marginStart
                val childTop = top + params.topMargin
                val childRight = childLeft + child.measuredWidth
                val childBottom = childTop + child.measuredHeight
                child.layout(childLeft, childTop, childRight, childBottom)
                left += child.measuredWidth + params.marginStart + params.marginEnd
            }
            // Each row moves down by its tallest child plus that child's vertical margins.
            top += childHeight

            rowIndex += 1
        }
    }

    /**
     * 测量每个 child、计算尺寸为后续进行绘制铺路
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)

        var heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // 自身宽和高
        var realWidth = 0
        var realHeight = 0

        var autualLength = 0
        var autualHeight = 0

        val count = childCount
        // 遍历每个子元素：获取其测量宽和高，防止超出容器宽度、高度
        for (i in (0..count - 1)) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                // 最后一个 child 为 GONE 时也需记录当前行尺寸
                if (i == count - 1) {
                    realWidth = max(realWidth, autualLength)
                    realHeight += autualHeight
                }
                continue
            }
            // measureChild passes the parent specs with padding removed but leaves out child
            // margins, which are added back below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val params = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + params.marginStart + params.marginEnd
            val childHeight = child.measuredHeight + params.topMargin + params.bottomMargin
            //当添加新的子元素后，宽度超出自身，换行，高度累积子元素高度
            if (autualLength + childWidth > widthSize - paddingStart - paddingEnd) {
                realWidth = max(realWidth, autualLength)
                realHeight += autualHeight
                autualLength = childWidth
                autualHeight = childHeight
            } else {
                //累加子元素宽度,并取最高的子元素高度
                autualLength += childWidth
                autualHeight = max(childHeight, autualHeight)
            }
            //最后一个 child 时需要单独 record
            if (i == count - 1) {
                realWidth = max(realWidth, autualLength)
                realHeight += autualHeight
            }
        }

        // The mode variables are reused to hold the final sizes. They take the spec size when
        // EXACTLY; for AT_MOST and UNSPECIFIED they take content plus padding.
        widthMode = if (widthMode == MeasureSpec.EXACTLY) widthSize else (realWidth + paddingStart + paddingEnd)
        heightMode = if (heightMode == MeasureSpec.EXACTLY) heightSize else (realHeight + paddingTop + paddingBottom)
        setMeasuredDimension(widthMode, heightMode)
    }

}
