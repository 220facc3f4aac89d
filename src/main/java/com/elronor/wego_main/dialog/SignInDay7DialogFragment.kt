/*
 * Shows a dialog with a two-column grid of sign-in prizes. onCreate reads the prize array from the
 * "RESPONSE" argument, onCreateView inflates the binding, and onViewCreated copies the prizes into
 * the adapter. onStart sizes and dims the window. The binding exists only between onCreateView and
 * onDestroyView. show adds the fragment only when it is neither added nor visible, committing even
 * after state is saved.
 */
package com.elronor.wego_main.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.elronor.wego_component.databinding.DialogFragmentUserSignInDay7Binding
import com.elronor.wego_component.util.DebounceUtil
import com.elronor.wego_core.main.mission.ReceivePrize
import com.elronor.wego_main.adapter.SignInDay7PrizeAdapter
import kotlin.LazyThreadSafetyMode

class SignInDay7DialogFragment : AppCompatDialogFragment() {

    /**
     * This stays null when there are no arguments or the stored value is not a ReceivePrize array.
     */
    var prizes: Array<ReceivePrize>? = null
    var binding: DialogFragmentUserSignInDay7Binding? = null
    /**
     * Built on first access without synchronization.
     */
    private val signInDay7Adapter by lazy(LazyThreadSafetyMode.NONE) { SignInDay7PrizeAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            // Retrieve the array of ReceivePrize objects from arguments
            val prizesArray = args.getParcelableArray("RESPONSE") as? Array<ReceivePrize>
            prizes = prizesArray
        }
    }

    /**
     * Theme 0 falls back to the context's default dialog theme. The back key may cancel the
     * dialog, but touches outside it do not.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), 0).apply {
            window?.let {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                requestWindowFeature(STYLE_NO_TITLE)
                isCancelable = true
                setCanceledOnTouchOutside(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentUserSignInDay7Binding.inflate(inflater, container, false)
        return binding?.root as View
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Window size and dim are set here: the dialog's window is 337dp tall, full width, with 40%
     * background dimming.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.attributes?.dimAmount = 0.4f
            window?.setLayout(MATCH_PARENT, SizeUtils.dp2px(337.0f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            // The debounce keeps rapid taps from calling dismiss repeatedly.
            takeItTextView?.setOnClickListener {
                DebounceUtil.onDebouncing { dismiss() }
            }

            day7RecyclerView.apply {
                setHasFixedSize(true)
                (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
                layoutManager = GridLayoutManager(requireActivity(), 2)
                adapter = signInDay7Adapter
                signInDay7Adapter.apply {
                    // The adapter's list is replaced only when prizes has entries; otherwise it
                    // keeps its current contents.
                    if (prizes.isNullOrEmpty().not()) {
                        prizeList.clear()
                        prizeList.addAll(prizes!!.toList())
                        notifyItemRangeChanged(0, prizeList.size)
                    }
                }
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // This guard blocks a second add of the same instance. commitAllowingStateLoss avoids an
        // exception after onSaveInstanceState, but the transaction may be lost if state is
        // restored.
        if (!isAdded && !isVisible) {
            if (dialog != null && dialog!!.isShowing) return
            manager.beginTransaction().apply {
                setReorderingAllowed(true)
                add(this@SignInDay7DialogFragment, tag)
                commitAllowingStateLoss()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
