/*
 * A bottom sheet that shows one banner's page in a WebView above a banner row, where position
 * picks which bannerList entry is loaded and highlighted. Arguments are read in onCreate and again
 * by ARouter injection in onViewCreated. onViewCreated also fixes the sheet at a non-draggable
 * half-expanded 70% of screen height, wires the WebView's JS bridge and clients, and fills the
 * banner adapter. Back walks the web history before dismissing, onDestroyView tears the WebView
 * down, and show refuses to add the fragment twice.
 */
package com.elronor.wego_web.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.SimpleItemAnimator
import banner.AnimCallbackRunnable
import banner.BannerAdapter
import webview.GamesWebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calvenor.android.R
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.frame.bean.BannerActivityQuery
import com.elronor.wego_web.activity.BaseWebViewActivity
import com.elronor.wego_web.activity.ProgressChromeClient
import com.elronor.wego_web.js.JsInterface
import kotlin.LazyThreadSafetyMode
import databinding.DialogProgressBinding
import listener.TouchListener

@Route(path = "/webView/dialog/fragment/common")
class GamesBottomSheetDialogFragment : BottomSheetDialogFragment(), AnimCallbackRunnable {
    companion object {
        const val defaultPosition = 0
    }

    @JvmField
    var position = 0
    @JvmField
    var bannerList: Array<BannerActivityQuery>? = null
    /**
     * NONE skips locking. The adapter keeps a reference back to this fragment.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        BannerAdapter().apply {
            this.fragment = this@GamesBottomSheetDialogFragment
        }
    }
    /**
     * It is set in onCreateView and nulled in onDestroyView, so every !! below is valid only
     * between those two calls.
     */
    @JvmField
    var binding: DialogProgressBinding? = null
    /**
     * The same fraction drives the half-expanded ratio and, through the screen height, the peek
     * height and the WebView height.
     */
    private val peekRatio = .7f
    /**
     * It is created on first access from the host activity, so that first access has to happen
     * while the fragment is attached.
     */
    val webView by lazy(LazyThreadSafetyMode.NONE) { GamesWebView(requireActivity()) }
    /**
     * It is registered on the WebView as androidJsObj in onViewCreated.
     */
    private val jsInterface by lazy(LazyThreadSafetyMode.NONE) {
        JsInterface(
            webView,
            activity
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // getInt gives 0 for a missing key, and the injector in onViewCreated reads the same
            // key again.
            position = getInt("position")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.base_bottom_sheet_dialog_mask0_style)
        // Back walks the WebView's history first and dismisses only when there is nothing left to
        // go back to.
        dialog.onBackPressedDispatcher.addCallback(dialog) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                dialog.dismiss()
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogProgressBinding.bind(
            inflater.inflate(
                R.layout.dialog_layout_games_bottom,
                container,
                false
            )
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is detached from its container first, then stopped, cleared and destroyed,
        // since it can't be used after destroy.
        binding!!.webContainer.removeAllViews()
        webView.run {
            stopLoading()
            clearHistory()
            removeAllViews()
            destroy()
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fills position and bannerList, and it must run before the URL and banner list are
        // read below.
        ARouter.getInstance()
            .inject(this)
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // For example, 2400 px times 0.7 gives 1680 px.
        val navigationHeight = (screenHeight * peekRatio).toInt()
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.run {
                val behavior = BottomSheetBehavior.from(this)
                if (behavior != null) {
                    // With dragging off and fit-to-contents off, the sheet stays at the
                    // half-expanded ratio instead of following the content's height or the user's
                    // drag.
                    behavior.isDraggable = false
                    behavior.halfExpandedRatio = peekRatio
                    behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    behavior.isFitToContents = false
                    behavior.peekHeight = navigationHeight
                }
            }
        webView.addJavascriptInterface(jsInterface, "androidJsObj")
        webView.run {
            webViewClient = GamesWebViewClient(this@GamesBottomSheetDialogFragment)
            webChromeClient = ProgressChromeClient(this@GamesBottomSheetDialogFragment, 1)
            setOnTouchListener(TouchListener(this, 3))
            // A null bannerList or an out-of-range position falls back to the literal "webUrl".
            val webUrl = bannerList?.getOrNull(position)?.skipUrl ?: "webUrl"
            loadUrl(webUrl, BaseWebViewActivity.defaultHeaders)
        }
        binding!!.webContainer.addView(
            webView, ViewGroup.LayoutParams.MATCH_PARENT,
            navigationHeight - Dimens.dp2px(94f)
        )
        binding!!.bannerRecyclerView.run {
            setHasFixedSize(true)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            adapter = this@GamesBottomSheetDialogFragment.adapter
        }
        bannerList?.let { list ->
            adapter.run {
                items.clear()
                list.forEachIndexed { index, bannerActivityQuery ->
                    bannerActivityQuery.isSelected = index == position
                }
                items.addAll(list)
                notifyItemRangeInserted(0, list.size)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Returning early here keeps repeated calls from adding a second copy while one is added,
        // visible or showing.
        if (isAdded || isVisible) {
            return
        }
        if (dialog != null) {
            if (dialog!!.isShowing) {
                return
            }
        }
        manager.beginTransaction()
            .also {
                it.setReorderingAllowed(true)
                it.add(this, tag)
            }.commitAllowingStateLoss()
    }

    /**
     * Whether Google Play is among the apps that can handle the given intent.
     */
    fun hasGooglePlayHandler(context: Context, intent: Intent): Boolean {
        val packageManager = context.packageManager
        val activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (info in activities) {
            // Matching is by package name, among activities that accept CATEGORY_DEFAULT because
            // of MATCH_DEFAULT_ONLY.
            if (info.activityInfo.packageName == "com.android.vending") {
                return true
            }
        }
        return false
    }

    /**
     * Opens the url with an external app.
     */
    fun openUrlExternally(context: Context?, url: String?) {
        // A null context, or a null or empty url, returns without doing anything.
        if (context == null || TextUtils.isEmpty(url)) {
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK lets a context that is not an Activity start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
