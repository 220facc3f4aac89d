/*
 * Shows the loading state. It inflates fragment_loading without attaching it, binds it through
 * LoadingBinding and returns its root; the binding is not kept.
 */
package com.elronor.common_base.state.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.state.LoadingBinding
import com.elronor.common_base.state.base.AbsStatusFragment
import com.elronor.wego_core.R

class LoadingFragment : AbsStatusFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = LoadingBinding.bind(inflater.inflate(R.layout.fragment_loading, container, false))
        return binding.root
    }
}
