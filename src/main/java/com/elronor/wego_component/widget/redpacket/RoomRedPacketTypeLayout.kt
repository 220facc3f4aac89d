package com.elronor.wego_component.widget.redpacket

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SizeUtils

/**
 * One row of the room red-packet dialog: a title and the amounts to pick from (gold totals or
 * packet counts). The first amount is selected when the row is bound; a tap selects another one
 * and hands its text to the click callback. getData returns the selected amount ("" when the list
 * is empty).
 */
class RoomRedPacketTypeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val titleText = AppCompatTextView(context)
    private val optionsLayout = LinearLayout(context)
    private var selected = ""
    private var onClickCallBack: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(titleText)
        addView(optionsLayout)
    }

    /**
     * A null title keeps the one shown; the amounts replace the previous ones.
     */
    fun bindData(title: String? = null, luckyBagGolds: List<*>) {
        title?.let { titleText.text = it }
        optionsLayout.removeAllViews()
        val padding = SizeUtils.dp2px(8f)
        luckyBagGolds.forEach { value ->
            val option = AppCompatTextView(context)
            option.text = value.toString()
            option.setPadding(padding, padding, padding, padding)
            option.setOnClickListener {
                select(option)
                onClickCallBack?.invoke(selected)
            }
            optionsLayout.addView(option)
        }
        selected = ""
        (optionsLayout.getChildAt(0) as? AppCompatTextView)?.let { select(it) }
    }

    fun setOnClickCallBack(callback: (String) -> Unit) {
        onClickCallBack = callback
    }

    fun getData(): String = selected

    private fun select(option: AppCompatTextView) {
        for (i in 0 until optionsLayout.childCount) {
            val child: View = optionsLayout.getChildAt(i)
            child.isSelected = child === option
            child.alpha = if (child === option) 1f else 0.5f
        }
        selected = option.text.toString()
    }
}
