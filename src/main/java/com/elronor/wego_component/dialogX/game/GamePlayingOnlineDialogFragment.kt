/*
 * Shows a fixed-size confirmation dialog that cannot be cancelled by back press or outside taps,
 * and passes the user's choice to an OkCancelDialogFragmentDelegate. The view binding is inflated
 * in onCreateView, its buttons are wired in onViewCreated, and both binding and delegate are
 * cleared in onDestroyView, so callers must set the delegate before the user can tap. show adds
 * the fragment itself only when it is not already added, visible or showing.
 */
package com.elronor.wego_component.dialogX.game

import com.blankj.utilcode.util.SizeUtils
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
import com.elronor.wego_component.databinding.DialogLayoutLorradorGamePlayingOnlineBinding
import com.elronor.wego_component.dialogX.tips.OkCancelDialogFragmentDelegate
import com.elronor.wego_component.ext.disabled
import com.elronor.wego_component.ext.enabled

class GamePlayingOnlineDialogFragment : AppCompatDialogFragment() {
    companion object {
        const val KEY_CLASS_NAME = "GamePlayingOnlineDialogFragment"

        @JvmStatic
        fun newInstance(): GamePlayingOnlineDialogFragment {
            return GamePlayingOnlineDialogFragment()
        }
    }

    // view bindings
    private var _binding: DialogLayoutLorradorGamePlayingOnlineBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    // delegate
    var delegate: OkCancelDialogFragmentDelegate? = null

    /**
     * Only the exit text view reports a confirm; the close image and the cancel text both report a
     * cancel.
     */
    private fun initClick() {
        // exit
        binding.lorradorGameExitConfirmTextView?.let {
            it.setOnClickListener { _ ->
                it.disabled()
                this.delegate?.okCancelDialogFragmentOnConfirm()
                this.dismiss()
                // Taps on this view are ignored for 500 ms, then it becomes clickable again.
                it.postDelayed({
                    it.enabled()
                }, 500)
            }
        }

        // close dialog
        binding.lorradorDialogCloseImageView?.let {
            it.setOnClickListener { _ ->
                it.disabled()
                this.delegate?.okCancelDialogFragmentOnCancel()
                this.dismiss()
                it.postDelayed({
                    it.enabled()
                }, 500)
            }
        }

        // cancel
        binding.lorradorGameExitCancelTextView?.let {
            it.setOnClickListener { _ ->
                it.disabled()
                this.delegate?.okCancelDialogFragmentOnCancel()
                this.dismiss()
                it.postDelayed({
                    it.enabled()
                }, 500)
            }
        }
    }

    /**
     *
     * 生命周期
     *
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A theme id of 0 makes AppCompatDialog use the context's default dialog theme.
        val dialog = AppCompatDialog(requireContext(), 0)
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Together with the next line, this leaves the three buttons as the only way to close
            // the dialog.
            isCancelable = false
            dialog.setCanceledOnTouchOutside(false)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this._binding =
            DialogLayoutLorradorGamePlayingOnlineBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
        // A recreated view gets no delegate until the caller assigns one again.
        this.delegate = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.attributes?.let { attributes ->
                attributes.dimAmount = 0.4f
            }
            // Sets a fixed 323 by 253 dp window, converted to pixels, each time the dialog starts.
            it.setLayout(SizeUtils.dp2px(323f), SizeUtils.dp2px(253f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClick()
    }

    /**
     *
     * 对外方法
     *
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded && !isVisible) {
            if (dialog != null && dialog!!.isShowing) {
                return
            }
            val transaction = manager.beginTransaction()
            transaction.setReorderingAllowed(true)
            transaction.add(this, tag)
            transaction.commit()
        }
    }
}
