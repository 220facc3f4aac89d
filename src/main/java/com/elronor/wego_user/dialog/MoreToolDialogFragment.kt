/*
 * Shows the more-tools panel as a transparent, untitled dialog pinned to one side edge and drawn
 * edge to edge. onCreateDialog sets the window animation, cutout mode and system UI flags.
 * onCreateView inflates the binding, and onViewCreated wires four click targets. onStart sets
 * size, side and dim each time the dialog starts. The binding exists only between onCreateView and
 * onDestroyView, and show is overridden so a second call is ignored while the fragment is added or
 * showing.
 */
package com.elronor.wego_user.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentManager


import com.blankj.utilcode.util.SizeUtils
import com.elronor.wego_frame.fragment.frame.NavigationClickListener
import com.calvenor.android.R

import app.databinding2.MoreToolDialogBinding

import app.medal.MoreToolClickListener

/**
 * Side panel dialog. When the layout direction is right-to-left it sits at the start edge and uses the Rlt
 * animation. Otherwise it sits at the end edge.
 */
class MoreToolDialogFragment: AppCompatDialogFragment() {
    var binding: MoreToolDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireContext(), 0)
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestWindowFeature has to run before the dialog gets its content, which happens
            // later when the fragment attaches its view.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            setWindowAnimations(
                if (context?.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL) R.style.WindowFrameExitAnimationStyleRlt
                else R.style.WindowFrameExitAnimationStyle
            )
            // The cutout mode is only applied on API 28 and above.
            if (Build.VERSION.SDK_INT >= 28) {
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // These flags let the layout extend under the status bar while keeping insets stable
            // when bar visibility changes.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MoreToolDialogBinding.bind(inflater.inflate(R.layout.dialog_layout_mine_more_tool, container, false))
        // Non-null here because it was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy; any binding!! after
        // this point throws.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            attributes?.dimAmount = 0f
            // Recomputed on every start, so the side follows the layout direction in effect each
            // time the panel reappears.
            attributes?.gravity =  if (context?.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL) Gravity.START else Gravity.END
            // Width is 220dp and height fills the window. dimAmount 0 leaves the screen
            // behind undimmed.
            setLayout(SizeUtils.dp2px(220f), ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copies the property into a non-null local; this throws if onCreateView did not set the
        // binding.
        val binding = this.binding!!
        binding.run {
            // The root gets mode 0 and the bottom area mode 1 on MoreToolClickListener, while
            // wallet and agency use NavigationClickListener codes 7 and 8.
            root?.setOnClickListener(MoreToolClickListener(root, this@MoreToolDialogFragment, 0))
            walletView?.setOnClickListener(NavigationClickListener(7, walletView))
            bottomLayout?.setOnClickListener(MoreToolClickListener(bottomLayout, this@MoreToolDialogFragment, 1))
            agencyView?.setOnClickListener(NavigationClickListener(8, agencyView))
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // An added or visible fragment, or a dialog already showing, returns without starting a
        // transaction, so repeated taps do not add the fragment twice.
        if (isAdded || isVisible) {
            return
        }
        if (dialog?.isShowing == true) {
            return
        }
        val ft = manager.beginTransaction()
        ft.setReorderingAllowed(true)
        ft.add(this, tag)
        // commitAllowingStateLoss lets show run after the host has saved its state without
        // throwing, at the cost of the add being lost if that state is restored.
        ft.commitAllowingStateLoss()
    }
}
