/*
 * Fills a FlowLayout with tag views built by a TagAdapter and keeps the positions of the selected
 * tags. setAdapter must run before getAdapter. It drops the old children and the old selection,
 * wraps each created view in a TagView with margins, checks the adapter's preselected positions,
 * and gives each wrapper a ClickDispatcher for its position. maxSelectCount limits the selection
 * when it is positive, and onMeasure hides wrappers whose inner view is gone.
 */
package com.qualerix.androidx.international.widget.tags

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.calvenor.android.R
import com.elronor.wego_main.activity.SearchTagAdapter
import app.flowlayout.ClickDispatcher
import app.flowlayout.FlowLayout
import flowlayout.OnSelectListener
import app.flowlayout.Callback as OnTagClickListener
import flowlayout.TagAdapter
import app.flowlayout.TagView

class RtlTagFlowLayout : FlowLayout  {

    private val logTag = "TagFlowLayout"

    /**
     * Holds the positions of selected tags. setAdapter clears it and refills it from the adapter's
     * preselected positions, and getSelectedList hands out a copy, so changes to that copy do not
     * reach this set.
     */
    val selectedSet: MutableSet<Int> = HashSet()
    /**
     * Reading it through getAdapter before setAdapter has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTagAdapter: TagAdapter<*>

    internal var maxSelectCount = -1
    var tagClickListener: OnTagClickListener? = null


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray: TypedArray? = context?.obtainStyledAttributes(attrs, R.styleable.FlowLayout)
        // Read from the first attribute of R.styleable.FlowLayout. Stays -1 when the attribute is
        // absent or the context is null, and any value of 0 or less means no limit.
        maxSelectCount = typedArray?.getInt(0, -1) ?: -1
        // Recycles the TypedArray once the value is read; with a null context there is nothing to
        // recycle.
        typedArray?.recycle()
    }

    fun setMaxSelectCount(maxSelectCount: Int) {
        // A positive limit below the current selection clears the whole set rather than trimming
        // it: with 3 positions selected, a limit of 2 empties the set, while 0 or less leaves it
        // as it is.
        if (maxSelectCount > 0 && selectedSet.size > maxSelectCount) {
            Log.w(
                logTag,
                "you has already select more than $maxSelectCount views , so it will be clear ."
            )
            selectedSet.clear()
        }
        this.maxSelectCount = maxSelectCount
    }

    fun setOnSelectListener(onSelectListener: OnSelectListener) {
    }

    fun setOnTagClickListener(onTagClickListener: OnTagClickListener) {
        tagClickListener = onTagClickListener
    }

    fun getSelectedList(): Set<Int> {
        return HashSet(selectedSet)
    }

    fun getAdapter(): TagAdapter<*> {
        return mTagAdapter
    }

    fun setAdapter(adapter: TagAdapter<*>) {
        mTagAdapter = adapter

        selectedSet.clear()

        removeAllViews()

        val preCheckedList: HashSet<Int> = mTagAdapter.selectedPositions
        val count: Int = mTagAdapter.items?.size ?: 0

        for (i in 0 until count) {
            val data = mTagAdapter.items?.get(i)
            // Both branches make the same call, so kind does not change the view. The cast fails
            // unless the adapter is a SearchTagAdapter and each item is a String.
            val childView: View = when((mTagAdapter as SearchTagAdapter).kind) {
                0 -> {
                    (mTagAdapter as SearchTagAdapter).createTagView(data as String)
                }
                else -> {
                    (mTagAdapter as SearchTagAdapter).createTagView(data as String)
                }
            }
            val tagView = TagView(context)
            // Lets the inner view show the checked or pressed state of its TagView wrapper.
            childView.isDuplicateParentStateEnabled = true
            if (childView.layoutParams != null) {
                tagView.layoutParams = childView.layoutParams
            } else {
                val lp = MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // This is 5 dp converted to pixels: at density 2.0 it gives 10.5, which truncates
                // to 10 px on each side.
                val margin = context.resources.displayMetrics.density * 5 + 0.5f
                lp.setMargins(margin.toInt(), margin.toInt(), margin.toInt(), margin.toInt())
                tagView.layoutParams = lp
            }
            childView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            tagView.addView(childView)
            addView(tagView)

            // Only checks the view; the position joins selectedSet after the loop.
            if (preCheckedList.contains(i)) {
                selectTagView(tagView)
            }

            val childPosition: Int = i
            // A non-clickable child leaves taps to the wrapper, whose dispatcher gets the position
            // captured above.
            childView.isClickable = false
            // A tap toggles the tag (single-select moves the selection) and then hands the
            // position to the tag click listener, which searches with that history entry.
            tagView.setOnClickListener(ClickDispatcher(childPosition, this, tagView, 0))
        }
        selectedSet.addAll(preCheckedList)
    }

    fun selectTagView(tagView: TagView) {
        tagView.isChecked = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            val tagView = getChildAt(i) as TagView
            if (tagView.visibility == View.GONE) {
                continue
            }
            // 内部标签视图为 GONE 时，隐藏外层容器
            if (tagView.tagView?.visibility == View.GONE) {
                // The wrapper is hidden before super.onMeasure, so the layout is measured without
                // it. Later passes skip a GONE wrapper, so showing the inner view again does not
                // bring the wrapper back.
                tagView.visibility = View.GONE
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
