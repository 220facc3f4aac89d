/*
 * Shows the network error state, whose first child view triggers reload. Clicks go to the
 * inherited _delegate if one is set; otherwise the fragment navigates back or closes its activity.
 * Whether that child is clickable comes from the isClickReload flag.
 */
package com.elronor.common_base.state.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import app.ui.state.NetworkErrorBinding
import com.elronor.common_base.state.base.AbsStatusFragment
import com.elronor.wego_core.R

class NetworkErrorFragment : AbsStatusFragment() {

    private lateinit var _binding: NetworkErrorBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            NetworkErrorBinding.bind(inflater.inflate(R.layout.fragment_network_error, container, false))
        // Saved state that holds the key takes precedence over arguments, and a missing key reads
        // as true.
        val bundle = savedInstanceState?.takeIf { it.containsKey("isClickReload") } ?: arguments
        // For example, arguments holding false with no saved key give false, and neither source
        // gives true.
        var isClickReload = bundle?.getBoolean("isClickReload", true) ?: true
        _binding.root.getChildAt(0).setOnClickListener(clickListener)
        // Set after the listener, because setOnClickListener itself makes the view clickable.
        _binding.root.getChildAt(0).isClickable = isClickReload
        return _binding.root
    }

    val clickListener = View.OnClickListener {
        val reloadPerformer = _delegate
        if (reloadPerformer != null) {
            reloadPerformer.onClick(it)
        } else {
            // With no NavController, findNavController throws and the activity is finished. With
            // one, a previous back stack entry is popped, or else the activity is finished. A null
            // view does nothing.
            if (activity != null) {
                try {
                    view?.findNavController()
                } catch (e: IllegalStateException) {
                    activity?.finish()
                    null
                }?.also { mNavController ->
                    val nav = mNavController.previousBackStackEntry
                    if (nav != null) {
                        mNavController.popBackStack()
                    } else {
                        activity?.finish()
                    }
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_INT = 0
    }
}
