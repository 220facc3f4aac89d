/*
 * Provides an abstract activity that hosts a single WebView. initiate applies the locale, runs
 * configureViews to set up the WebView, the optional toolbar style and the JsInterface, then calls
 * showWebView, which enables JavaScript, installs both clients and loads webUrl. The WebViewClient
 * keeps http(s) links to webUrl's host inside the view and sends other hosts to the browser. It
 * also hands main-frame intent:, market: and other non-http(s) requests to outside apps. Page
 * start, finish and title events update the progress bar and then call open hooks that subclasses
 * override, and the main-looper handler queues UI and script work that onDestroy discards.
 */
package com.elronor.wego_web.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.lanvovo.core.mvp.base.MvpView
import com.qualerix.androidx.international.utils.LocaleUtils
import com.qualerix.androidx.widget.AppToolBar
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_component.media.AlbumInfo
import com.elronor.wego_component.dialogX.custom.applyBottomStyle
import com.elronor.wego_core.item.BottomItem
import com.elronor.wego_core.item.ItemType
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import com.elronor.wego_web.js.JsInterface
import databinding.ActivityWebBinding
import com.blankj.utilcode.util.KeyboardUtils
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref

/**
 * WebView基类
 */
abstract class BaseWebViewActivity<V : MvpView, P : BaseMvpPresenter<V>> : BaseMvpActivity<V, P>() {
    /**
     * 视图绑定
     */
    private lateinit var _binding: ActivityWebBinding

    /**
     * 网页URL
     */
    @Autowired
    lateinit var webUrl: String

    /**
     * 标题栏样式类型(1-紫色背景、白色图标和标题)
     */
    @JvmField
    @Autowired
    var titleType = 0

    /**
     * javascript接口
     */
    private lateinit var jsInterface: JsInterface

    /**
     * 主线程的消息接收处理者
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * 网页加载标识
     */
    @JvmField var loadFlag = false

    /**
     * SSL证书错误对话框
     */
    val sslErrorDialog: MessageDialog by lazy(LazyThreadSafetyMode.NONE) {
        // The dialog is created without locking on the first onReceivedSslError call, and every
        // later SSL error reuses this same instance.
        MessageDialog(
            "SSL cert error",
            getString(com.elronor.wego_core.R.string.notification_error_ssl_cert_invalid),
            getString(com.elronor.wego_core.R.string.continue_to),
            getString(com.elronor.wego_core.R.string.cancel),
        )
    }

    /**
     * 获取视图绑定
     */
    val binding: ActivityWebBinding
        get() = _binding

    /**
     * 标题栏
     */
    val toolbar: AppToolBar
        get() = binding.toolbar

    /**
     * Final, so every subclass uses this layout; binding and toolbar read _binding, so neither may
     * be touched before this runs.
     */
    final override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = ActivityWebBinding.inflate(layoutInflater)
        return _binding.root
    }

    /**
     * Final: subclasses customise through configureViews and the page hooks instead of replacing
     * this startup sequence.
     */
    final override fun initiate(bundle: Bundle?) {
        LocaleUtils.setLocale(this, LocaleUtils.getSupportLanguage(this))
        KeyboardUtils.fixAndroidBug5497(this)
        // Order matters: configureViews creates jsInterface, which showWebView registers, and
        // webUrl must already hold a value, because reading an unset lateinit throws
        // UninitializedPropertyAccessException.
        configureViews()
        showWebView(webUrl)
    }

    /**
     * Overrides must call super before using getJsInterface, since jsInterface is only assigned at
     * the end of this method.
     */
    protected open fun configureViews() {
        binding.webView.apply {
            // 设置存储方式(不设置是无法使用localStorage)
            settings.domStorageEnabled = true
            // 是否允许访问文件
            settings.allowFileAccess = true
            // 允许网页在不需要用户手势的情况下自动播放音频和视频资源
            settings.mediaPlaybackRequiresUserGesture = false
        }
        // The toolbar is restyled only when titleType is exactly 1; 0, the default, or any other
        // value keeps the layout's own look.
        if (titleType == 1) {
            binding.toolbar.apply {
                // The same packed ARGB value colours both the toolbar background and its bottom
                // line.
                val primaryColor = -0x80B808
                setBackgroundColor(primaryColor)
                setLeftImgRes(com.calvenor.android.R.drawable.arrow_left_white)
                setTitleColor(ContextCompat.getColor(this@BaseWebViewActivity, com.elronor.wego_core.R.color.white))
                setRightBtnImage(com.calvenor.android.R.drawable.ic_share_white)
                setLineBackgroundColor(primaryColor)
            }
        }
        // The toolbar back button finishes at once and never steps back through the WebView
        // history.
        binding.toolbar.setOnBackBtnListener {
            finish()
        }
        binding.toolbar.setOnRightBtnClickListener {
        }
        // Binds the bridge to this activity and its WebView; onStart, getJsInterface callers and
        // ShowImageChooserCallback all reach the WebView through it.
        jsInterface = JsInterface(binding.webView, this)
        LogUtil.i(TAG, "initiate")
    }

    final override fun onStart() {
        LogUtil.i(TAG, "onStart()")
        super.onStart()
        try {
            // The script call is queued on the main looper, so it runs after onStart returns; its
            // result is discarded through the null callback.
            handler.post {
                getJsInterface().webView.evaluateJavascript("onStart()", null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.i(TAG, "evaluateJavascript(onStart()): exception = ${e.message}")
        }
    }

    override fun onDestroy() {
        LocaleUtils.setLocale(this, LocaleUtils.getSupportLanguage(this))
        // Clears every pending post on the shared handler, such as progress-bar updates, the
        // onStart script call and fallback loads, so none of them runs after destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * 获取JS接口
     */
    fun getJsInterface(): JsInterface {
        // Throws UninitializedPropertyAccessException if called before configureViews has run.
        return jsInterface
    }

    /**
     * 显示图片选择器：拍照或从相册选图，按网页给的宽高比裁剪，上传结果由ShowImageChooserCallback回传网页
     */
    fun showImageChooser(widthNumber: Int, heightNumber: Int) {
        // The crop ratio comes straight from the two numbers; for example, 16 and 9 give a 16:9
        // frame. The list offers taking a photo first and the local album second.
        val albumInfo = AlbumInfo(
            isCrop = true,
            xAspectRatio = widthNumber.toFloat(),
            yAspectRatio = heightNumber.toFloat(),
            itemTypes = arrayOf(
                BottomItem(getString(com.elronor.wego_component.R.string.take_pic_upload), ItemType.TakePhoto),
                BottomItem(getString(com.elronor.wego_component.R.string.local_album), ItemType.LocalAlbum),
            )
        )
        CustomDialog.show(
            BottomListOnBindView(
                Ref.ObjectRef(),
                albumInfo,
                this,
                com.elronor.wego_component.R.layout.dialog_layout_bottom_list,
                this
            )
        ).applyBottomStyle()
    }

    /**
     * 状态栏上的各个通知图标是否应该为黑色
     */
    final override fun blackStatusBar(): Boolean {
        // Final, so every subclass gets dark status bar icons whatever titleType is.
        return true
    }

    /**
     * 网页加载完成
     */
    open fun onPageFinished(view: WebView) {
    }

    /**
     * 网页开始加载
     */
    open fun onPageStarted(view: WebView, url: String) {
    }

    /**
     * 收到网页标题
     */
    open fun onReceivedTitle(view: WebView, title: String?) {
    }

    /**
     * 显示网页视图
     */
    private fun showWebView(url: String) {
        // Called only from initiate; the settings, the bridge and both clients are installed
        // before loadUrl, so the first request already sees them.
        val webView = binding.webView
        webView.apply {
            // 启用javascript
            settings.javaScriptEnabled = true
            // 是否使用WideViewPort(广视角)
            settings.useWideViewPort = true
            // 设置文本的缩放百分比
            settings.textZoom = 100
            // Page scripts reach jsInterface through the global name androidJsObj.
            addJavascriptInterface(getJsInterface(), "androidJsObj")
            webViewClient = object : WebViewClient() {

                // 打开超链接
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // 同站链接在当前的webview中跳转，外部网站用默认浏览器打开
                    url?.let {
                        val uri = Uri.parse(it)
                        // Only an http or https link whose host differs from webUrl's host leaves
                        // the app. If webUrl is on host A, a link to host B goes to openUrl, while
                        // a link to host A, or a tel: link, is loaded in this WebView.
                        if (schemes.contains(uri.scheme) && uri.host != Uri.parse(webUrl).host) {
                            openUrl(this@BaseWebViewActivity, it)
                        } else {
                            view?.loadUrl(it)
                        }
                    }
                    // Always true, so the WebView never follows the link itself; a null url is
                    // simply dropped.
                    return true
                }

                // 页面开始加载时调用此方法
                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    // loadFlag stays true from here until onPageFinished resets it.
                    loadFlag = true
                    // Only the visibility change is posted; the subclass hook below runs right
                    // away, before it.
                    handler.post {
                        // 设置进度条可见
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    // A null url reaches the hook as an empty string.
                    this@BaseWebViewActivity.onPageStarted(view, url.orEmpty())
                }

                // 页面加载完成时调用此方法
                override fun onPageFinished(view: WebView, url: String?) {
                    loadFlag = false
                    handler.post {
                        binding.progressBar.progress = 100
                        // 设置进度条不可见
                        binding.progressBar.visibility = View.GONE
                    }
                    // The subclass hook runs before the posted hide above takes effect.
                    this@BaseWebViewActivity.onPageFinished(view)
                }

                // 处理https请求
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?,
                ) {
                    // 证书错误时由用户选择是否继续访问，否则取消
                    sslErrorDialog.setOkButton { _, _ ->
                        handler?.proceed()
                        false
                    }
                    sslErrorDialog.setCancelButton { _, _ ->
                        handler?.cancel()
                        false
                    }
                    // Each error rebinds both buttons to its own SslErrorHandler, so a choice
                    // applies to the most recent error only.
                    sslErrorDialog.show()
                }

                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): WebResourceResponse? {
                    // The super response is returned unchanged, so loading always goes on as
                    // normal; the code below only adds side effects.
                    val response = super.shouldInterceptRequest(view, request)
                    // The scheme is trimmed before the lookup, and a request with no URL gives a
                    // null scheme, which schemes never contains.
                    val scheme = request?.url?.scheme?.trim()
                    val contained = schemes.contains(scheme)
                    // 主框架中http和https以外的请求
                    if (!contained && request?.isForMainFrame == true) {
                        val url = request?.url.toString()
                        try {
                            if (url.startsWith("intent:")) {
                                // 处理带有intent协议的URL请求，并打开目标应用
                                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                // Clearing component and selector and adding CATEGORY_BROWSABLE
                                // lets the URI target only browsable activities; assigning flags
                                // replaces any flags parsed from the URI with
                                // FLAG_ACTIVITY_NEW_TASK alone.
                                intent.component = null
                                intent.selector = null
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                // True when the URI carries no browser_fallback_url extra; the
                                // fallback code below runs only when this is false.
                                val startFail =
                                    intent.getStringExtra("browser_fallback_url") == null
                                try {
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    // 当前没有安装该应用，如果有备用地址，则跳到相应的处理界面中
                                    if (!startFail) {
                                        val fallbackUrl =
                                            intent.getStringExtra("browser_fallback_url")
                                        if (fallbackUrl != null && fallbackUrl.startsWith("market://")) {
                                            // 打开应用市场
                                            openAppMarket(this@BaseWebViewActivity, fallbackUrl)
                                        } else if (fallbackUrl != null && schemes.contains(Uri.parse(fallbackUrl).scheme)) {
                                            // Posted because this callback runs off the main
                                            // thread, while loadUrl must run on the WebView's
                                            // thread.
                                            handler.post {
                                                webView.loadUrl(fallbackUrl)
                                            }
                                        }
                                    }
                                }
                            } else if (
                                contained.not() && (url.startsWith("market://") || url.startsWith("market://details"))
                            ) {
                                // 打开应用市场
                                openAppMarket(this@BaseWebViewActivity, url)
                            } else {
                                // Every other main-frame URL that is not http(s), such as mailto:,
                                // goes to ACTION_VIEW; if no app handles it, the outer catch only
                                // prints the trace.
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            }
                        } catch (e: Exception) {
                            // This also catches a URISyntaxException thrown by parseUri for a
                            // malformed intent: URL.
                            e.printStackTrace()
                        }
                    }
                    return response
                }

            }
            webChromeClient = object : WebChromeClient() {

                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    binding.progressBar.progress = newProgress
                }

                override fun onReceivedTitle(view: WebView, title: String?) {
                    this@BaseWebViewActivity.onReceivedTitle(view, title)
                }
            }
            // The suffix is appended directly, with no separator, and it is set before loadUrl so
            // the first request already carries it.
            settings.userAgentString = settings.userAgentString + "WegoAndroid"
            loadUrl(url)
        }
        LogUtil.i(TAG, "showWebView(url=$url)")
    }

    /**
     * 是否有谷歌应用市场可处理该intent
     */
    private fun hasMarketApp(context: Context, intent: Intent): Boolean {
        // Returns true only if a resolver matching with MATCH_DEFAULT_ONLY belongs to
        // com.android.vending; an empty list gives false.
        val list: List<ResolveInfo> =
            context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (info in list) {
            if (info.activityInfo.packageName == "com.android.vending") {
                return true
            }
        }
        return false
    }

    /**
     * 打开应用市场
     */
    fun openAppMarket(context: Context, url: String) {
        LogUtil.i(
            TAG,
            "startAppMarketWithUrl(context = $context, url = $url, forceUseGoogle = false)"
        )
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // The intent is pinned to com.android.vending only when that package can resolve it;
            // otherwise the system picks any matching app.
            if (hasMarketApp(context, intent)) {
                // com.android.vending : 谷歌的市场
                intent.setPackage("com.android.vending")
            }
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtil.i(TAG, "startAppMarketWithUrl(url = $url): exception = ${e.message}")
            try {
                // When no app takes the market intent, the same URL is retried as a plain
                // ACTION_VIEW.
                openUrl(context, url)
            } catch (e1: Exception) {
                e.printStackTrace()
                LogUtil.i(TAG, "startAppMarketWithUrl(url = $url): exception2 = ${e1.message}")
            }
        }
    }

    /**
     * 以默认浏览器打开网页
     */
    fun openUrl(context: Context, url: String) {
        LogUtil.i(TAG, "startUrl(context = $context, url = $url, isNewTask = true)")
        // Empty URLs are ignored, and a failure to start a handler is logged, never rethrown.
        if (!TextUtils.isEmpty(url)) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.i(TAG, "startUrl(url = $url): exception = ${e.message}")
            }
        }
    }

    /**
     * schemes is a shared mutable list: both WebViewClient callbacks treat exactly its entries as
     * web schemes, so changing it changes routing for every instance.
     */
    companion object {

        /**
         * 日志标记
         */
        private const val TAG = "BaseWebViewActivity"

        /**
         * 合法的协议
         */
        @JvmField
        val schemes = mutableListOf("http", "https")

        /**
         * 请求头参数
         *
         * 这是一个常见的用于控制缓存行为的HTTP请求头，其中max-age表示指定缓存的最大有效时间（以秒为单位）。
         */
        @JvmField
        val defaultHeaders = hashMapOf("Cache-Control" to "max-age=300")
    }
}
