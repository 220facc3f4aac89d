/*
 * Search bar with a text field, a clear button and one action button whose label switches between
 * search and cancel. A tap on the action button either passes the typed text to the
 * SearchViewDelegate or clears the field and reports a cancel, and both paths hide the keyboard.
 * Each button calls disabled() when tapped and enabled() 500 ms later. Callers switch the button
 * to cancel mode with changeCancel; the view switches back to search mode only by itself after a
 * cancel.
 */
package com.elronor.wego_component.widget.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.LayoutWidgetSearchBinding
import com.elronor.wego_component.ext.disabled
import com.elronor.wego_component.ext.enabled
import com.blankj.utilcode.util.KeyboardUtils

class SearchView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {

    private val _binding: LayoutWidgetSearchBinding =
        LayoutWidgetSearchBinding.inflate(LayoutInflater.from(context), this)
    /**
     * May stay null: taps still clear the text and hide the keyboard, but nothing is notified.
     */
    var _delegate: SearchViewDelegate? = null

    init {
        _binding.flClearSearch?.apply {
            setOnClickListener {
                disabled()
                _binding.etSearch.setText("")
                postDelayed({ enabled() }, 500L)
            }
        }


        _binding.tvSearch?.apply {
            setOnClickListener {
                disabled()
                // The mode is read from the button's current label, so that text is the only state
                // that tells search from cancel.
                if (_binding.tvSearch.text == StringUtils.getString(R.string.search)) {
                    // Empty input never reaches the delegate. ToastUtils.showShort is called with
                    // R.string.please_enter_content instead.
                    if (_binding.etSearch.text.toString().isEmpty()) {
                        ToastUtils.showShort(R.string.please_enter_content)
                    } else {
                        if (null != _delegate) _delegate?.onSearch(_binding.etSearch.text.toString())
                        KeyboardUtils.hideSoftInput(this@SearchView)
                    }
                } else {
                    if (null != _delegate) _delegate?.onCancel()
                    _binding.etSearch.setText("")
                    KeyboardUtils.hideSoftInput(this@SearchView)
                    // Puts the button back into search mode after a cancel.
                    changeSearch()
                }
                postDelayed({ enabled() }, 500L)
            }
        }
    }


    fun changeCancel() {
        _binding.tvSearch.text = StringUtils.getString(R.string.cancel)
    }

    fun changeSearch() {
        _binding.tvSearch.text = StringUtils.getString(R.string.search)
    }

    fun setHint(hint: String) {
        _binding.etSearch.hint = hint
    }
}
