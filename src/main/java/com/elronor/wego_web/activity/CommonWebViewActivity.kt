/*
 * Serves the common web page route on top of BaseWebViewActivity. It notifies the page by script
 * on each resume, maps system back to WebView history, and shows a wait dialog that onPageFinished
 * dismisses while hiding the progress bar. When opened with isFromLorradorGame set, it finishes on
 * a game end or settle event.
 */
package com.elronor.wego_web.activity

import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.channel.receiveEvent
import com.dylanc.longan.doOnBackPressed
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.web.CommonWebPresenter
import com.elronor.wego_component.web.ICommonWebMvpView
import com.elronor.wego_core.lorrador.event.LorradorStateEvent
import com.elronor.wego_framework.dialog.dismissWaitDialog
import com.elronor.wego_framework.dialog.showWaitDialog
import mvp.BindPresenter

/**
 * ======================================================================
 *
 * 描述：通用WebView页面
 *
 * ======================================================================
 */
@Route(path = "/webView/activity/common")
@BindPresenter(CommonWebPresenter::class)
class CommonWebViewActivity : Hilt_CommonWebViewActivity<ICommonWebMvpView, CommonWebPresenter>(),
    ICommonWebMvpView {

    /**
     * 关闭等待对话框
     */
    private val dismissWaitRunnable = Runnable {
        dismissWaitDialog()
    }

    /**
     * 来源方式
     */
    @JvmField
    var sourceType = 0

    /**
     * 是否来源于SUDMGP游戏
     */
    @JvmField
    @Autowired
    var isFromLorradorGame = false

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, called directly rather than through the
        // handler; the result callback ignores the value.
        getJsInterface().webView.evaluateJavascript(
            "onWebViewWillAppear()",
            {},
        )
    }

    override fun configureViews() {
        super.configureViews()
        // The flag must already be injected here, because the event receiver is registered only if
        // it is true at this point.
        if (isFromLorradorGame) {
            receiveEvent<LorradorStateEvent> { lorradorStateEvent ->
                val type = lorradorStateEvent.type
                if (type == "TYPE_LORRADOR_GAME_END" || type == "TYPE_LORRADOR_GAME_SETTLE") {
                    finish()
                }
            }
        }
        doOnBackPressed {
            // System back first pops WebView history; the activity finishes only when no history
            // is left.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return@doOnBackPressed
            }
            finish()
        }
        // The dismissal is queued before showWaitDialog runs, so it executes on a later main-loop
        // pass, after the dialog appears.
        handler.post(dismissWaitRunnable)
        showWaitDialog()
    }

    override fun onPageFinished(view: WebView) {
        // 设置进度条不可见
        binding.progressBar.progress = 100
        binding.progressBar.setGone()
        dismissWaitDialog()
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        binding.toolbar.title = title
    }

    override fun isNotAllowPlayLORRADORGameBGM(): Boolean {
        return true
    }
}
