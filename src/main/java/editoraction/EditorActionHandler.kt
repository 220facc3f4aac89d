/*
 * Routes the IME action of an EditText to one of several screens chosen by the integer type given
 * at construction, alongside the target that owns that EditText. Each branch casts the target,
 * reads the field text through its binding, runs that screen's search, filter or input step, and
 * returns whether the action counts as handled.
 */
package editoraction

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
import android.view.inputmethod.EditorInfo.IME_ACTION_UNSPECIFIED
import android.widget.TextView
import com.elronor.wego_component.ext.hideKeyBoard
import com.elronor.wego_core.R
import com.elronor.wego_frame.widget.input.InputMsgView
import com.elronor.wego_login.country.CountryListActivity
import com.elronor.wego_main.activity.SearchActivity
import com.elronor.wego_user.activity.agency.UserAgencyListActivity
import com.caltevex.activity.search.LorradorGameSearchActivity

/**
 * @Description EditText 的 OnEditorActionListener，type 决定 target 所属的页面
 */
class EditorActionHandler(val target: KeyEvent.Callback, val type: Int): TextView.OnEditorActionListener {

    /**
     * A true return tells the TextView the action was consumed; false lets its default handling go
     * on.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // type must match target's class, or the cast throws ClassCastException; any type other
        // than 0–3 is cast to LorradorGameSearchActivity.
        return when(type) {
            0 -> {   // InputMsgView  中EditText的调用
                val editTargetView = target as InputMsgView
                // For an unspecified action, a space is appended and the cursor moved to the end,
                // e.g. "hi" becomes "hi " with the selection at 3; returning false keeps the
                // default handling.
                if (actionId == IME_ACTION_UNSPECIFIED) {
                    editTargetView.binding.inputEditText.setText(editTargetView.binding.inputEditText.text.toString() + " ")
                    editTargetView.binding.inputEditText.setSelection(editTargetView.binding.inputEditText.text.toString().length)
                }
                false
            }
            1 -> {  // CountryListActivity  中searchEditText的调用
                (target as CountryListActivity).run {
                    // Runs for every action id, not just search, and the branch always reports the
                    // action as handled; text may be null here and is passed on as is.
                    filterCountries(_binding.etSearch.text?.toString())
                }
                true
            }
            2 -> {  // SearchActivity  中的调用
                if (actionId == IME_ACTION_SEARCH) {
                    (target as SearchActivity).performSearch()
                }
                // Search runs and the action is consumed only for IME_ACTION_SEARCH.
                actionId == IME_ACTION_SEARCH
            }
            3 -> {  // UserAgencyListActivity  中searchEditText的调用
                (target as UserAgencyListActivity).run {
                    if (actionId == IME_ACTION_SEARCH) {
                        // 处理搜索键点击事件逻辑
                        val searchText = _binding.searchEditText.text.toString().trim()
                        // keyword holds the last searched text: with none and an empty box a toast
                        // is shown; with one and an empty box the search is reset with an empty
                        // string; the same text only hides the keyboard.
                        if (keyword.isNullOrEmpty()){
                            if (searchText.isEmpty()) {
                                toast(R.string.enter_the_family_id_to_search)
                            } else {
                                resetAndSearch(searchText)
                            }
                        } else {
                            if (searchText.isEmpty()) {
                                // 如果搜索框的内容为空，则直接进行搜索
                                resetAndSearch(searchText)
                            } else {
                                // 如果搜索框的内容不为空，则比较两次搜索的内容是否相同
                                if (keyword == searchText) {
                                    // 如果相同，则只是关闭键盘
                                    _binding.searchEditText.hideKeyBoard()
                                } else {
                                    // 如果不同，则执行搜索操作
                                    resetAndSearch(searchText)
                                }
                            }
                        }
                    }
                   // Consumed only for the search action, whichever path ran.
                   actionId == IME_ACTION_SEARCH
                }
            }
            else -> {
                (target as LorradorGameSearchActivity).run {
                    // Only the search action triggers submitSearch and is consumed.
                    if (actionId == IME_ACTION_SEARCH) {
                        submitSearch()
                    }
                    actionId == IME_ACTION_SEARCH
                }
            }
        }
    }
}
