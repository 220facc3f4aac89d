/*
 * Bottom dialog fragment that shows the red packet rules as scrollable text with a close button.
 * Its window styling and guarded show follow the same pattern as the red packet dialog, and the
 * close button is wired to RedPacketRuleClickListener with index 1.
 */
package com.elronor.wego_frame.dialog.redpacket

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.elronor.wego_component.R
import app.binding2.RoomRedPacketRuleDialogBinding

class RoomRedPacketRuleDialogFragment : AppCompatDialogFragment() {

    private val binding: RoomRedPacketRuleDialogBinding by lazy(LazyThreadSafetyMode.NONE) {
        RoomRedPacketRuleDialogBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isCancelable = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.run {
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setGravity(Gravity.BOTTOM)
            setLayout(-1, -2)
            setBackgroundDrawable(ColorDrawable(0))
        }
        // Lets the rule TextView scroll on its own without a ScrollView.
        binding.ruleText.movementMethod = ScrollingMovementMethod()
        // The close image may be absent from some layout variants, so it is null-checked.
        binding.closeImage?.let {
            it.setOnClickListener(
                RedPacketRuleClickListener(
                    it,
                    this,
                    1
                )
            )
        }
    }

    /**
     * Adds the fragment only when it is not added, not visible and not already showing, committing
     * with state loss allowed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded && !isVisible) {
            if (dialog?.isShowing == true) {
                return
            }
            val transaction = manager.beginTransaction()
            transaction.setReorderingAllowed(true)
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        }
    }

}
