/*
 * Shows a web page over a transparent background, docked to the bottom of the screen, with the
 * toolbar and progress bar hidden. When aspectRatio, filled from the launch intent's extras, is
 * nonzero, it resizes the WebView to full screen width. Back steps through the web history before
 * finishing. Page start and finish show and hide a wait dialog, and every resume calls the page's
 * onWebViewWillAppear() script.
 */
package com.elronor.wego_web.activity

import android.view.Gravity
import android.webkit.WebView
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.dylanc.longan.doOnBackPressed
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.web.CommonWebPresenter
import com.elronor.wego_component.web.ICommonWebMvpView
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_framework.dialog.dismissWaitDialog
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_main.widget.live.ViewClickHandler
import mvp.BindPresenter

@BindPresenter(CommonWebPresenter::class)
@Route(path = "/webView/activity/transparent")
class TransparentWebViewActivity : Hilt_TransparentWebViewActivity<ICommonWebMvpView, CommonWebPresenter>(),
    ICommonWebMvpView {

    companion object {
        const val defaultIndex = 0
    }

    @JvmField
    var aspectRatio = 0f

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one after creation.
        getJsInterface().webView.evaluateJavascript("onWebViewWillAppear()", EvaluateScriptCallback(2))
    }

    override fun configureViews() {
        super.configureViews()
        doOnBackPressed {
            // Any wait dialog left by an unfinished load is closed before going back or finishing.
            dismissWaitDialog()
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
        setGone(binding.toolbar)
        setGone(binding.progressBar)
        // 透明化背景
        binding.webView.run {
            // An alpha of 0 makes the WebView fully transparent, so what lies beneath shows
            // through the page's empty areas.
            setBackgroundColor(
                0x00000000
            )
            if (aspectRatio != 0f) {
                // The cast requires the WebView's parent to be a LinearLayout; any other parent
                // throws ClassCastException.
                val layoutManager = layoutParams as LinearLayout.LayoutParams
                layoutManager.width = Dimens.screenWidth
                // Height is ratio times width, truncated by toInt; for example, 0.5 on a 1080 px
                // wide screen gives 540 px.
                layoutManager.height = (aspectRatio * layoutManager.width).toInt()
                layoutParams = layoutManager
            }
        }
        binding.rootLayout.run {
            val layoutParams = layoutParams
            // Bottom gravity pins the possibly shorter WebView to the lower edge, and reassigning
            // the same params requests a new layout pass.
            setGravity(Gravity.BOTTOM)
            this.layoutParams = layoutParams
            setOnClickListener(ViewClickHandler(this@TransparentWebViewActivity, 17))
        }
    }

    override fun onPageFinished(view: WebView) {
        dismissWaitDialog()
    }

    override fun onPageStarted(view: WebView, url: String) {
        showWaitDialog()
    }
    override fun isNotAllowPlayLORRADORGameBGM(): Boolean {
        return true
    }
}
