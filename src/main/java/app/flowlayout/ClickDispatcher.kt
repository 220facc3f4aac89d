/*
 * Turns a tap into one of two actions, chosen by kind. For tags, it updates the RtlTagFlowLayout's
 * checked state and selectedSet within the layout's maxSelectCount limit. If the layout has a tag
 * click listener, it then puts the tapped entry into the owning search screen's box and runs that
 * screen's search. For the other kind, it stores a Pair of position and target in the listener's
 * selection holder and closes its dialog.
 */
package app.flowlayout

import android.view.View
import com.qualerix.androidx.international.widget.tags.RtlTagFlowLayout
import com.elronor.wego_main.activity.BaseActivityCallback
import com.elronor.wego_main.activity.SearchActivity
import com.caltevex.activity.search.LorradorGameSearchActivity
import com.caltevex.dialog.GiftTypeItemClickListener
import kotlin.jvm.internal.Ref

/**
 * kind picks the branch: 0 toggles a tag, anything else picks a record date (gift items handle
 * their own clicks). target and payload must match that kind or the casts throw.
 */
class ClickDispatcher(
    private val position: Int, private val target: Any?, private val payload: Any, private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val flowLayout = target as RtlTagFlowLayout
                val tagView = payload as TagView
                if (!tagView.isChecked) {
                    val set = flowLayout.selectedSet
                    val preInt: Int
                    // Single-select with one tag already checked: the stored index is also used as
                    // the child index, so that child is unchecked and replaced in the set by
                    // position.
                    if (flowLayout.maxSelectCount == 1 && set.size == 1) {
                        preInt = set.iterator().next() as Int
                        val preTagView =
                            flowLayout.getChildAt(preInt) as TagView
                        preTagView.setChecked(false)
                        // Reading the lateinit adapter throws if it was never set
                        flowLayout.mTagAdapter
                        preTagView.getTagView()
                        flowLayout.selectTagView(tagView)
                        set.remove(preInt)
                        set.add(position)
                    } else if (flowLayout.maxSelectCount <= 0 || set.size < flowLayout.maxSelectCount) {
                        flowLayout.selectTagView(tagView)
                        set.add(position)
                    }
                } else {
                    tagView.setChecked(false)
                    flowLayout.mTagAdapter
                    tagView.getTagView()
                    val set = flowLayout.selectedSet
                    set.remove(position)
                }
                // Runs after every tag tap, including taps that unchecked a tag or hit the cap. It
                // throws unless the listener is a BaseActivityCallback.
                val listener = flowLayout.tagClickListener
                if (listener != null) {
                    val callback = listener as BaseActivityCallback
                    // Flag 0 routes to SearchActivity, any other flag to LorradorGameSearchActivity.
                    // position indexes that activity's list.
                    when (callback.flag) {
                        0 -> {
                            val activity = callback.activity as SearchActivity
                            val keyword = activity.mJsonList[position] as String
                            activity._binding.searchEditText.setText(keyword)
                            // Moves the cursor to just after the last character of the filled-in
                            // keyword.
                            activity._binding.searchEditText.setSelection(keyword.length)
                            activity.performSearch()


                        }

                        else -> {
                            val activity =
                                callback.activity as LorradorGameSearchActivity
                            val keyword = activity.jsonList[position] as String
                            activity.binding.searchEditText.setText(keyword)
                            activity.binding.searchEditText.setSelection(keyword.length)
                            activity.submitSearch()
                        }
                    }
                }
            }

            else -> {
                // A null target ends the tap with nothing stored. A target that is not an Int
                // throws.
                val layoutPosition: Int = target as Int? ?: return
                val arr = payload as GiftTypeItemClickListener

                val nextMonthPos: Int = layoutPosition
                val nextWeekPos: Int = position
                @Suppress("UNCHECKED_CAST")
                (arr.selection as Ref.ObjectRef<Any?>).element = Pair(nextWeekPos, nextMonthPos)
                arr.dialog.dismiss()
            }
        }
    }
}
