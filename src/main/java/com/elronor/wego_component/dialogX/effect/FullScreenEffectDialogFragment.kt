/*
 * Shows a full-screen, transparent dialog that plays an animated effect from two URLs and closes
 * itself when the effect view reports a click or the end of the animation. newInstance puts both
 * URLs into the arguments bundle, and onCreateView reads them back and inflates the binding.
 * onViewCreated makes the fragment the effect view's delegate. onStart stretches the window over
 * the screen, starts playback and shows a loading label, which the anim-start callback hides.
 * onDestroyView detaches the delegate and drops the binding, so binding may only be read between
 * onCreateView and onDestroyView.
 */
package com.elronor.wego_component.dialogX.effect

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.elronor.wego_component.databinding.DialogLayoutFullScreenEffectBinding
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.widget.effect.FullScreenEffectViewDelegate

class FullScreenEffectDialogFragment : AppCompatDialogFragment(),
    FullScreenEffectViewDelegate {

    private var _binding: DialogLayoutFullScreenEffectBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView; the loading helpers below
     * use _binding instead.
     */
    private val binding get() = _binding!!
    /**
     * Filled from the arguments in onCreateView and stays null if the fragment has no arguments.
     */
    private var svgaUrl: String? = null
    private var vapUrl: String? = null

    companion object {
        const val KEY_SVGA_URL = "key_svga_url"
        const val KEY_VAP_URL = "key_vap_url"

        @JvmStatic
        fun newInstance(svgaUrl: String, vapUrl: String): FullScreenEffectDialogFragment {
            val f = FullScreenEffectDialogFragment()
            f.arguments = Bundle().apply {
                putString(KEY_SVGA_URL, svgaUrl)
                putString(KEY_VAP_URL, vapUrl)
            }
            return f
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireContext(), 0)
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Window features must be requested before content is added to the dialog, and the
            // fragment's view is attached only after onCreateDialog returns.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Set on the fragment rather than the dialog, so the back key and outside taps both
            // close it.
            isCancelable = true
            dialog.setCanceledOnTouchOutside(true)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.let {
            svgaUrl = it.getString(KEY_SVGA_URL)
            vapUrl = it.getString(KEY_VAP_URL)
        }
        _binding = DialogLayoutFullScreenEffectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the delegate so the effect view no longer calls back into a fragment whose view
        // is gone.
        _binding?.fullScreenEffectView?.delegate = null
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val window = it.window
            val layoutParams = window?.attributes
            layoutParams?.dimAmount = 0.5f
            // setLayout also pushes the window attributes, which applies the dim written just
            // above.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // onStart runs again each time the host comes back to the foreground, so playback and the
        // loading label restart then too.
        binding.fullScreenEffectView.playEffect(svgaUrl, vapUrl)
        showLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered only after the binding exists; onDestroyView undoes it.
        binding.fullScreenEffectView.delegate = this
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Returns early when the fragment is already added or its dialog is already showing, so
        // repeated calls never add a second copy.
        if (isAdded || isVisible) return
        if (dialog != null && dialog!!.isShowing) {
            return
        }
        val transaction = manager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.add(this, tag)
        // Does not throw when called after the host saved its state, but this add may then be lost
        // when state is restored.
        transaction.commitAllowingStateLoss()
    }

    private fun showLoading() {
        // Reads _binding with a safe call so it does not throw after the view has been destroyed.
        _binding?.loadingText.setVisible()
    }

    private fun dismissLoading() {
        _binding?.loadingText.setGone()
    }

    override fun onFullScreenEffectViewDelegateAnimStart() {
        dismissLoading()
    }
    
    override fun onFullScreenEffectViewDelegateAnimClick() {
        // A click and the natural end both close the dialog; the state-loss variant allows this
        // even after the host saved its state.
        dismissAllowingStateLoss()
        dismissLoading()
    }

    override fun onFullScreenEffectViewDelegateAnimEnd() {
        dismissAllowingStateLoss()
        dismissLoading()
    }
}
