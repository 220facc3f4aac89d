/*
 * Shows a sign-in dialog that lists prize entries from the MissionsInfo in its arguments and lets
 * the user claim today's reward. A tap on the claim button runs two requests in a chain: it posts
 * the prize claim and, only if that succeeds, fetches fresh sign info. It then refills the
 * adapter, disables the button, sends the todaySign flag on Env's pairFlow and, on day 7, opens a
 * follow-up dialog. Both subscriptions go into one CompositeDisposable, which is disposed in
 * onDestroyView at the point where the binding is nulled. Every binding!! access therefore relies
 * on running between onCreateView and onDestroyView.
 */
package com.elronor.wego_main.dialog

import com.blankj.utilcode.util.ColorUtils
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
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lanvovo.core.event.CoreManager
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.databinding.DialogUserSignInBinding
import com.elronor.wego_component.util.DebounceUtil
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.env.Env
import com.elronor.wego_core.firebase.FirebaseAnalyticsManager
import com.elronor.wego_core.http.manager.RxNet
import com.elronor.wego_core.kit.addTo
import com.elronor.wego_core.kit.observeOnMainThread
import com.elronor.wego_core.kit.unwrap
import com.elronor.wego_core.main.mission.MissionsInfo
import com.elronor.wego_framework.dialog.dismissWaitDialog
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_framework.params.ParamsProvider
import com.elronor.wego_main.adapter.SignInPrizeAdapter
import com.calvenor.android.R
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.LazyThreadSafetyMode

/**
 * 描述：签到弹框
 */
class SignInDialogFragment : AppCompatDialogFragment() {

    /**
     * Holds a value only while the view exists, from onCreateView until onDestroyView.
     */
    private var binding: DialogUserSignInBinding? = null
    /**
     * Starts as the "RESPONSE" argument and is replaced by the refreshed sign info after a
     * successful claim.
     */
    private var missionsInfo: MissionsInfo? = null
    /**
     * Created on first use without locking, since it is only touched from lifecycle callbacks and
     * observeOnMainThread callbacks.
     */
    private val signInAdapter by lazy(LazyThreadSafetyMode.NONE) { SignInPrizeAdapter() }
    /**
     * Holds the claim and refresh subscriptions so that onDestroyView can drop any in-flight
     * callbacks before they reach a null binding.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 and up use the typed getParcelable overload, while older releases use the
            // untyped one. Missing arguments or a missing key leave missionsInfo null.
            missionsInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    "RESPONSE",
                    MissionsInfo::class.java
                )
            } else {
                it.getParcelable<MissionsInfo>("RESPONSE")
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Theme id 0 lets AppCompatDialog resolve the context's default dialog theme.
        val dialog = AppCompatDialog(requireContext(), 0)
        dialog.window?.apply {
            // A transparent window background lets the inflated layout supply its own shape and
            // corners.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // This sets the fragment's isCancelable, not a window property. Back press can dismiss
            // the dialog, but the next line blocks dismissal on outside taps.
            isCancelable = true
            dialog.setCanceledOnTouchOutside(false)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogUserSignInBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        disposables.dispose()
    }

    override fun onStart() {
        super.onStart()
        var dialog: Dialog? = getDialog()
        if (dialog != null) {
            val window: Window? = dialog.getWindow()
            if (window != null) {
                val attributes: WindowManager.LayoutParams? = window.attributes
                // Dims the content behind the dialog to 40%.
                attributes?.dimAmount = 0.4f

                val layoutParams: WindowManager.LayoutParams? = window.attributes
                layoutParams?.gravity = Gravity.CENTER
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content
                // height. setLayout also pushes the edited attributes, so the dim and gravity
                // changes above take effect.
                window.setLayout(-1, -2)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dismissAllowingStateLoss avoids an exception if the tap lands after the state has been
        // saved.
        binding!!.ivClose?.setOnClickListener { dismissAllowingStateLoss() }

        binding!!.tvSingIn.setOnClickListener {
            // Debouncing keeps rapid taps from sending duplicate prize claims.
            DebounceUtil.onDebouncing {
                FirebaseAnalyticsManager.onFirebaseEvent("first_signin_popup_click")
                showWaitDialog()
                // Step one: claim the prize. The wait dialog stays up until one of the callbacks
                // below closes it.
                RxNet.get().serverApi.postReceivePrize(
                    params = ParamsProvider.getDefaultParam().apply {
                        this["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
                        this["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
                    }).unwrap()
                    .observeOnMainThread({
                        // Step two runs only after a successful claim and reloads the sign info
                        // with callType "false".
                        RxNet.get().serverApi.getSignInfo(
                            params = ParamsProvider.getDefaultParam().apply {
                                this["uid"] =
                                    CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
                                this["ticket"] =
                                    CoreManager.getCore(IAuthCore::class.java).ticket
                                this["callType"] = "false"
                            }).unwrap()
                            .observeOnMainThread({ response ->
                                missionsInfo = response
                                // Tell MainActivity about today's sign-in state
                                viewLifecycleOwner.lifecycleScope.launch {
                                    // Sent keyed by "MainActivity". A null missionsInfo or
                                    // todaySign is sent as false.
                                    Env.instance.pairFlow.emit(
                                        Pair(
                                            "MainActivity",
                                            JSONObject("{'todaySign':'${missionsInfo?.todaySign ?: false}'}")
                                        )
                                    )
                                }
                                // Replaces the prize list wholesale: with 7 entries it clears,
                                // adds 7 and notifies positions 0 to 6. A null list leaves the
                                // adapter untouched.
                                missionsInfo?.signPrizeConfigVos?.let { list ->
                                    signInAdapter.prizeList.clear()
                                    signInAdapter.prizeList.addAll(list.toMutableList())
                                    signInAdapter.notifyItemRangeChanged(0, list.size)
                                }
                                // After a claim the button is disabled and shows receive_text,
                                // while an already-signed start in onViewCreated shows claimed
                                // instead.
                                binding!!.tvSingIn.run {
                                    isEnabled = false
                                    setBackgroundResource(R.drawable.ic_main_sign_received_btn)
                                    setTextColor(ColorUtils.getColor(R.color.color_ff868376))
                                    text = StringUtils.getString(com.elronor.wego_core.R.string.receive_text)
                                }
                                dismissWaitDialog()
                                ToastUtils.showShort(com.elronor.wego_core.R.string.home_sign_in_success_tip)
                                // Opens the follow-up dialog only when signDay is exactly 7.
                                if (missionsInfo?.signDay == 7) {
                                    SignInDay7DialogFragment().apply {
                                        arguments = Bundle().apply {
                                            // The inner lambda names its parameter response, so it
                                            // here is the value delivered by the prize-claim
                                            // request.
                                            putParcelableArray("RESPONSE", it?.toTypedArray())
                                        }
                                    }.show(childFragmentManager, "SignInDay7DialogFragment")
                                }
                            }, {
                                //获取签到信息失败
                                dismissWaitDialog()
                                // A failed refresh still closes the wait dialog and shows the
                                // throwable's message.
                                ToastUtils.showShort(it.message)
                            }).addTo(disposables)
                    }, {
                        //领取签到奖励失败
                        dismissWaitDialog()
                        // A failed claim skips the refresh entirely.
                        ToastUtils.showShort(it.message)
                    }).addTo(disposables)
            }
        }

        binding!!.rvSignIn.run {
            setHasFixedSize(true)
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            val gridLayoutManager =
                GridLayoutManager(requireActivity(), 3).apply {
                    // Three columns, with span sizes decided per position by FullSpanSizeLookup.
                    spanSizeLookup = FullSpanSizeLookup(this)
                }
            layoutManager = gridLayoutManager
            adapter = signInAdapter
            // Fills the grid from the arguments. Without them the grid stays empty until a claim
            // refreshes it.
            missionsInfo?.signPrizeConfigVos?.let { list ->
                signInAdapter.prizeList.clear()
                signInAdapter.prizeList.addAll(list.toMutableList())
                signInAdapter.notifyItemRangeChanged(0, list.size)
            }
            // Only an explicit true disables the button. A null todaySign leaves it clickable.
            if (missionsInfo?.todaySign == true) {
                binding!!.tvSingIn.run {
                    isEnabled = false
                    setBackgroundResource(R.drawable.ic_main_sign_received_btn)
                    setTextColor(ColorUtils.getColor(R.color.color_ff868376))
                    text = StringUtils.getString(com.elronor.wego_core.R.string.claimed)
                }
            }
        }
    }

    companion object {

        /**
         * Pass the result to show. The "RESPONSE" key must match the one read in onCreate.
         */
        @JvmStatic
        fun newInstance(responseParams: MissionsInfo?) =
            SignInDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("RESPONSE", responseParams)
                }
            }
    }

    // Adds the dialog only when it is not already added, visible or showing
    override fun show(manager: FragmentManager, tag: String?) {
        // Checks three signals because isAdded alone misses a dialog that is still showing.
        if (isAdded || isVisible || dialog?.isShowing == true) {
            return
        }
        manager.beginTransaction().apply {
            setReorderingAllowed(true)
            add(this@SignInDialogFragment, tag)
            // Reordering is allowed for this transaction. commitAllowingStateLoss does not throw
            // after state is saved, but the dialog may then be missing after restoration.
            commitAllowingStateLoss()
        }
    }
}
