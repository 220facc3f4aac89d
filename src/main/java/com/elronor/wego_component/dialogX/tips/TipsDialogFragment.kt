/*
 * Shows a fixed-width modal dialog with a text message and a single confirm button that just
 * closes it. The message arrives as a parcelable config in the fragment arguments: newInstance
 * stores it, onCreate reads it back, and onViewCreated displays it. No callback is reported.
 * Layout, dimming and window setup follow the same steps as the OK/cancel dialog.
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

import com.elronor.wego_component.databinding.DialogLayoutTipsBinding
import com.elronor.wego_component.ext.disabled
import com.elronor.wego_component.ext.enabled

/**
 * only tips dialog fragment
 */
class TipsDialogFragment : AppCompatDialogFragment() {

    /**
     * The binding is valid only between onCreateView and onDestroyView, and binding throws if it
     * is read at any other time.
     */
    private var _binding: DialogLayoutTipsBinding? = null
    private val binding get() = _binding!!

    private var tipsDialogFragmentConfig: TipsDialogFragmentConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            tipsDialogFragmentConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(KEY_CLASS_NAME, TipsDialogFragmentConfig::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getParcelable(KEY_CLASS_NAME)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AppCompatDialog(requireContext(), 0).apply {
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The no-title request has to happen before any content is set, which is why it
                // sits in onCreateDialog.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogLayoutTipsBinding.inflate(inflater, container, false)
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
            // The window exists by onStart. The background is dimmed to 40% and the width fixed at
            // 335 dp converted to pixels, for example 1005 px at density 3.0.
            setLayout(SizeUtils.dp2px(335f), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.contentTextView.text = tipsDialogFragmentConfig?.content ?: ""

        initClick()
    }

    private fun initClick() {
        binding.confirmTextView?.apply {
            setOnClickListener {
                // The button is disabled before dismissing so that repeated taps during dismissal
                // are ignored, and it is re-enabled after 500 ms.
                it.disabled()
                dismiss()
                it.postDelayed({ it.enabled() }, 500L)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Returns without adding when the fragment is already added, visible or showing.
        if (isAdded || isVisible) {
            return
        }
        if (dialog?.isShowing == true) {
            return
        }
        val ft = manager.beginTransaction()
        ft.setReorderingAllowed(true)
        ft.add(this, tag)
        ft.commit()
    }

    companion object {

        const val KEY_CLASS_NAME = "TipsDialogFragment"

        @JvmStatic
        fun newInstance(tipsDialogFragmentConfig: TipsDialogFragmentConfig): TipsDialogFragment {
            val args = Bundle()
            // The same key constant is used to read the config in onCreate.
            args.putParcelable(KEY_CLASS_NAME, tipsDialogFragmentConfig)
            val fragment = TipsDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
