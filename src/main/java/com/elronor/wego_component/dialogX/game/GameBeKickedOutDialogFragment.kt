/*
 * Shows a non-cancelable dialog fragment saying the user was kicked out of a game, with the given
 * user name filled into a string resource. newInstance stores the name in the arguments under
 * KEY_USER_NAME, and the delegated userName property reads it back. onCreateView inflates the
 * binding; onViewCreated sets the message text and wires the confirm button; onStart sets the
 * background dim. onDestroyView drops the binding, so binding must only be read while the view
 * exists.
 */
package com.elronor.wego_component.dialogX.game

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
import com.dylanc.longan.arguments
import com.dylanc.longan.withArguments
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.DialogLayoutLorradorGameBeKickedOutBinding
import com.elronor.wego_component.ext.disabled
import com.elronor.wego_component.ext.enabled

/**
 * 游戏被踢出弹窗
 */
class GameBeKickedOutDialogFragment : AppCompatDialogFragment() {

    private var _binding: DialogLayoutLorradorGameBeKickedOutBinding? = null
    private val binding get() = _binding!!

    /**
     * Read from the arguments bundle through the longan delegate, which falls back to the given
     * default when the key is absent.
     */
    private val userName: String by arguments(KEY_USER_NAME, "")

    companion object {
        const val KEY_USER_NAME = "userName"
        const val KEY_CLASS_NAME = "GameBeKickedOutDialogFragment"

        @JvmStatic
        fun newInstance(
            userName: String,
        ): GameBeKickedOutDialogFragment {
            return GameBeKickedOutDialogFragment().withArguments(KEY_USER_NAME to userName)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireContext(), 0)
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Both the fragment and the dialog are made non-cancelable, so the back key and
            // outside taps are ignored and only the confirm button closes it.
            isCancelable = false
            dialog.setCanceledOnTouchOutside(false)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogLayoutLorradorGameBeKickedOutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val window = it.window
            val layoutParams = window?.attributes
            layoutParams?.dimAmount = 0.4f
            // Writes the changed attributes back to the window so the 0.4 dim actually takes
            // effect.
            window?.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // userName fills the placeholder of the kicked-out tips string resource.
        binding.lorradorGameExitContentTextView.text =
            StringUtils.getString(R.string.lorrador_game_be_kicked_out_tips, userName)
        initClick()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Returns early when the fragment is already added or its dialog is already showing, so a
        // second show call does not add a duplicate.
        if (isAdded || isVisible) return
        if (dialog != null && dialog!!.isShowing) {
            return
        }
        val transaction = manager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.add(this, tag)
        // Allows show after the host saved its state, at the cost that this add may be lost on
        // restore.
        transaction.commitAllowingStateLoss()
    }

    private fun initClick() {
        binding.lorradorGameExitConfirmTextView?.let { view ->
            view.setOnClickListener {
                // The button is disabled before dismiss so that quick repeated taps do nothing,
                // then re-enabled 500 ms later through the view's message queue.
                view.disabled()
                dismiss()
                view.postDelayed({
                    view.enabled()
                }, 500L)
            }
        }
    }
}
