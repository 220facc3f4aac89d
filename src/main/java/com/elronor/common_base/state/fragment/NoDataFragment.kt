/*
 * Builds the empty-state page from one bundle, which supplies the tip text, an optional top
 * drawable and whether taps are forwarded.
 */
package com.elronor.common_base.state.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.state.NoDataBinding
import com.elronor.common_base.state.base.AbsStatusFragment
import com.elronor.wego_core.R

/**
 * Shows the "TIP_PARAM" text with the "DRAWABLE_PARAM" image above it; with "CLICK_STATE" a click
 * goes to the listener LayoutStateView set.
 */
class NoDataFragment : AbsStatusFragment() {

    val clickListener: View.OnClickListener? get() = _delegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = NoDataBinding.bind(inflater.inflate(R.layout.fragment_no_data, container, false))
        // A saved state bundle replaces the arguments entirely. Keys it lacks read as null, 0 or
        // false, with no fallback to the arguments.
        val bundle = savedInstanceState ?: arguments
        binding.noDataText.text = bundle?.getCharSequence("TIP_PARAM")
        val drawableId = bundle?.getInt("DRAWABLE_PARAM") ?: 0
        if (drawableId != 0) {
            binding.noDataText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawableId, 0, 0)
        }
        if (bundle?.getBoolean("CLICK_STATE") == true) {
            // The listener is read at click time, so a delegate set after the view is built still
            // receives taps.
            binding.root.setOnClickListener { clickListener?.onClick(it) }
        }
        return binding.root
    }
}
