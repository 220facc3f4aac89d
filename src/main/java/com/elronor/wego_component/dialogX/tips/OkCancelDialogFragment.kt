/*
 * Shows a fixed-width modal dialog with a text message plus confirm and cancel buttons, and
 * reports the tapped button to an optional delegate. The message travels as a parcelable config in
 * the fragment arguments: newInstance stores it, onCreate reads it back, and onViewCreated writes
 * it into the inflated layout. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.elronor.wego_component.dialogX.tips

import com.blankj.utilcode.util.SizeUtils
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding
import com.elronor.wego_component.ext.disabled
import com.elronor.wego_component.ext.enabled

class OkCancelDialogFragment : AppCompatDialogFragment() {

    /**
     * _binding is set in onCreateView and cleared in onDestroyView, and binding throws if it is
     * read outside that span, so touch it only from view callbacks.
     */
    private var _binding: DialogLayoutCustomNoticeBinding? = null
    private val binding get() = _binding!!

    private var okCancelDialogFragmentConfig: OkCancelDialogFragmentConfig? = null

    /**
     * The delegate is held in memory only, not in the arguments, so after the fragment is
     * recreated it is null until it is set again, and clicks then only dismiss.
     */
    var delegate: OkCancelDialogFragmentDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            okCancelDialogFragmentConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(KEY_CLASS_NAME, OkCancelDialogFragmentConfig::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getParcelable(KEY_CLASS_NAME)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AppCompatDialog(requireContext(), 0).apply {
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // requestWindowFeature must run before content is set, so it runs while the dialog
                // is built.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogLayoutCustomNoticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes?.apply {
                dimAmount = 0.4f
            }
            // Width is 335 dp in pixels, for example 1005 px at density 3.0, and height follows
            // the content. This runs in onStart because the dialog window exists by then.
            setLayout(SizeUtils.dp2px(335f), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.contentTextView.text = okCancelDialogFragmentConfig?.content ?: ""

        initClick()
    }

    private fun initClick() {
        binding.confirmTextView?.apply {
            setOnClickListener {
                // Disabling the button first stops a quick second tap from notifying the delegate
                // twice while the dismissal runs. The button is re-enabled 500 ms later.
                it.disabled()
                delegate?.okCancelDialogFragmentOnConfirm()
                dismiss()
                it.postDelayed({ it.enabled() }, 500L)
            }
        }

        binding.cancelTextView?.apply {
            setOnClickListener {
                it.disabled()
                delegate?.okCancelDialogFragmentOnCancel()
                dismiss()
                it.postDelayed({ it.enabled() }, 500L)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A call while the fragment is already added, visible or showing its dialog returns early
        // instead of adding it again.
        if (isAdded || isVisible) {
            return
        }
        if (dialog?.isShowing == true) {
            return
        }
        val ft = manager.beginTransaction()
        ft.setReorderingAllowed(true)
        ft.add(this, tag)
        // commit schedules the transaction rather than running it at once.
        ft.commit()
    }

    companion object {

        const val KEY_CLASS_NAME = "OkCancelDialogFragment"

        /**
         * Build instances through this method so that the config, kept in the arguments bundle,
         * survives recreation.
         */
        @JvmStatic
        fun newInstance(okCancelDialogFragmentConfig: OkCancelDialogFragmentConfig): OkCancelDialogFragment {
            val args = Bundle()
            args.putParcelable(KEY_CLASS_NAME, okCancelDialogFragmentConfig)
            val fragment = OkCancelDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
