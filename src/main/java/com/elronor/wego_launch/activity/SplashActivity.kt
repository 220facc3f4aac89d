/*
 * Runs the launch splash screen and decides where the app goes next. Two inputs race. The
 * countdown sets startMillis and splashDelayMillis, while auto-login results set needLogin,
 * userInfoReady and needComplete through AuthEvent and presenter callbacks. Whichever side arrives
 * second triggers navigation: callbacks check startMillis > 0 and startCountdown checks the flags.
 * Navigations are posted on mainHandler with a delay that ends the splash at startMillis +
 * splashDelayMillis, and skip, login failure and destroy clear that handler.
 */
package com.elronor.wego_launch.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import coil.Coil
import coil.ImageLoader
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.drake.channel.receiveEvent
import com.dylanc.longan.startCountDown
import com.lanvovo.core.event.CoreManager
import com.qualerix.androidx.international.utils.AppLanguageUtil
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.implicit.ImplicitHelper
import com.elronor.wego_component.init.IInitView
import com.elronor.wego_component.init.InitPresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.auth.bean.AuthEvent
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.ext.fromHtml
import com.elronor.wego_core.firebase.FirebaseAnalyticsManager
import com.elronor.wego_core.firebase.FirebaseStatisticManager
import com.elronor.wego_core.main.scheme.SchemePreloadModel
import com.elronor.wego_core.slience.core.ISilenceCore
import databinding.ActivitySplashBinding
import kotlin.LazyThreadSafetyMode
import mvp.BindPresenter
import app.permissions.PermissionRegistry
import java.util.Date
import java.util.Locale

@Route(path = "/launch/init/activity")
@BindPresenter(InitPresenter::class)
class SplashActivity : Hilt_SplashActivity<IInitView, InitPresenter>(), IInitView {

    /**
     * This is zero until startCountdown runs. Callbacks treat a non-positive value as not started
     * and leave navigation to startCountdown.
     */
    var startMillis: Long = 0
    lateinit var ui: ActivitySplashBinding
    /**
     * 5000 ms when a splash image is shown and 1500 ms otherwise, counted from startMillis.
     */
    var splashDelayMillis = 0

    /* 标记 onResume 执行状态 */
    var resumeState = INITIAL_STATE

    /**
     * Once true, every computed delay becomes 0, so the target opens at once.
     */
    var skipRequested = false

    /**
     * When non-null and no profile completion is needed, this replaces the home route as the
     * navigation target.
     */
    var pendingPostcard: Postcard? = null
    /**
     * Set by onNeedLogin. It makes startCountdown and proceedAfterSkip go to the login screen.
     */
    var needLogin = false
    /**
     * Set when the user check succeeds, or right away on the PermissionRegistry path in onResume.
     */
    var userInfoReady = false
    var needComplete = false

    /**
     * Every navigation and both SplashBindRunnable posts go through this handler, so one
     * removeCallbacksAndMessages(null) cancels them all.
     */
    val mainHandler: Handler by lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }

    override fun onBindView(inflater: LayoutInflater): View {
        ui = ActivitySplashBinding.inflate(inflater)
        return ui.root
    }

    override fun initiate(savedInstanceState: Bundle?) {
        //防止Activity重复启动
        if (!isTaskRoot) {
            // A launcher MAIN intent reaching an instance that is not the task root means this
            // activity was opened on top of an existing task, so this copy finishes.
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }
        if (savedInstanceState != null) {
            // A restored activity gets an empty Intent, so onResume finds no data and the original
            // link is not handled twice.
            setIntent(Intent())
        }

        ImplicitHelper.putImplicitData(intent)
        // The three tags match the when branches in handleAuthEvent.
        receiveEvent<AuthEvent>("onLogin", "onNeedLogin", "onLoginFail") { authEvent ->
            handleAuthEvent(authEvent)
        }
        AppLanguageUtil.applyLanguage(this, AppLanguageUtil.getLanguage(this))
        mvpPresenter.updateSplashImageIndex()
        FirebaseAnalyticsManager.onFirebaseEvent("first_Start_Apps")
        //没有链接，不需要等待图片加载。
        val localSplashVo = mvpPresenter.getLocalSplashVo()
        val pict = localSplashVo?.pict
        if (pict.isNullOrEmpty()) {
            startCountdown(false)
        } else {
            val imageView = ui.ivActivity
            // Coil loads the image into ivActivity at 750x1624 with RGB565 allowed. The 5 second
            // countdown starts without waiting for the load to finish.
            val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
            val builder = coil.request.ImageRequest.Builder(imageView.context)
            builder.data(pict)
            builder.target(imageView)
            builder.size(750, 1624)
            builder.allowRgb565(true)
            val request = builder.build()
            imageLoader.enqueue(request)
            startCountdown(true)
        }
        DemoCache.updateSplashImageCount()

        // Both runnables fire after 1000 ms unless skip, login failure or destroy clears
        // mainHandler first.
        mainHandler.postDelayed(
            SplashBindRunnable(
                this,
                0
            ), 1000
        )
        mainHandler.postDelayed(
            SplashBindRunnable(
                this,
                1
            ), 1000
        )
    }

    override fun isNotAllowPlayLORRADORGameBGM(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops queued navigations so none fires after the activity is gone.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d(TAG, "onResume -- initiate --")
        // resumeState goes from 0 to 1 here and to 2 at the end, so later resumes skip this block.
        if (resumeState == INITIAL_STATE) {
            resumeState++
            if (PermissionRegistry.enabled) {
                mvpPresenter.reInit()
                userInfoReady = true
                ARouter.getInstance().build("/home/activity/pager")
                    .withParcelable("schemePreloadModel", SchemePreloadModel.init())
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation()
            } else {
                mvpPresenter.init()
                //点击三方链接唤起的情况
                val data = intent?.data
                if (data == null) {
                    LogUtil.d("SchemeDelegate", "data == null")
                } else {
                    LogUtil.d("SchemeDelegate", "data != null")
                    for (key in data.queryParameterNames) {
                        LogUtil.d(
                            "SchemeDelegate",
                            "queryParameter --> key : " + key + " ; value : " + data.getQueryParameter(key)
                        )
                    }
                    val path = data.path
                    // A share.html path carries the room in uid, and other paths carry it in
                    // roomUid; missing values default to "0". For example, /share.html?uid=42
                    // gives "42".
                    val roomUid = (if (path != null && path.contains("share.html", false)) {
                        data.getQueryParameter("uid")
                    } else {
                        data.getQueryParameter("roomUid")
                    }) ?: "0"
                    val roomType = data.getQueryParameter("roomType") ?: "0"
                    if (TextUtils.isDigitsOnly(roomUid)) {
                        roomUid.toLongOrNull()
                    }
                    if (TextUtils.isDigitsOnly(roomType)) {
                        roomType.toIntOrNull()
                    }
                }
                // The login outcome comes back as an AuthEvent, which handleAuthEvent handles.
                CoreManager.getCore(IAuthCore::class.java).autoLogin()
            }
            // Cleared after either branch, so the flag affects only this one launch.
            PermissionRegistry.enabled = false
            resumeState++
        }
    }

    fun handleAuthEvent(authEvent: AuthEvent) {
        when (authEvent.type) {
            "onLogin" -> {
                val accountInfo = authEvent.accountInfo
                // accountInfo must be present for onLogin, because the !! throws otherwise.
                val uid = accountInfo!!.uid
                CoreManager.getCore(ISilenceCore::class.java)
                        .checkBanned(true)
                CrashReport.setUserId(this, uid.toString())
                FirebaseStatisticManager.setUserId(uid.toString())
                mvpPresenter.checkUserInfoValid(accountInfo)
            }
            "onNeedLogin" -> {
                LogUtil.d(TAG, "onNeedLogin --")
                needLogin = true
                // Before the countdown starts, only the flag is kept; startCountdown then calls
                // navigateToLogin.
                if (startMillis > 0) {
                    navigateToLogin()
                } else LogUtil.d(TAG, "onInitCheckUserInfoSuccess -- needComplete ; startMillis : $startMillis")
            }
            "onLoginFail" -> handleLoginFailure(authEvent.errorMessage)
        }
    }

    fun navigateToLogin() {
        LogUtil.i(TAG, "SplashActivity.onNeedReLogin")
        val post = ARouter.getInstance().build("/login/activity/main")
        // The delay ends the splash on schedule. With startMillis 10000, splashDelayMillis 1500
        // and now 10400, the delay is 1100 ms. A deadline already passed gives a negative value,
        // which postNavigation turns into 0.
        val delay = if (skipRequested) 0L else startMillis + splashDelayMillis - System.currentTimeMillis()
        postNavigation(post, delay)
    }

    override fun onInitCheckUserInfoFail(errorMessage: String?) = handleLoginFailure(errorMessage)

    override fun onInitCheckUserInfoSuccess(needCompleteInfo: Boolean) {
        userInfoReady = true
        needComplete = needCompleteInfo
        // The countdown has not started yet; startCountdown navigates later because userInfoReady
        // is now true.
        if (startMillis <= 0) {
            return
        }
        val delay = if (skipRequested) 0L else startMillis + splashDelayMillis - System.currentTimeMillis()
        postNavigation(buildTargetPostcard(), delay)
    }

    fun buildTargetPostcard(): Postcard {
        // Profile completion takes priority. Otherwise pendingPostcard is used, and if that is
        // null, the home pager; only the home route gets schemePreloadModel.
        return if (needComplete) ARouter.getInstance().build("/login/activity/completed")
        else pendingPostcard ?: ARouter.getInstance().build("/home/activity/pager")
                .withParcelable("schemePreloadModel", SchemePreloadModel.init())
    }

    fun proceedAfterSkip() {
        // Skip acts only once the auth outcome is known. Pending posts are dropped, and
        // skipRequested makes navigateToLogin use no delay. Before the outcome is known, the user
        // only sees a logging-in toast.
        if (userInfoReady) {
            mainHandler.removeCallbacksAndMessages(null)
            skipRequested = true
            buildTargetPostcard().withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
        } else if (needLogin) {
            mainHandler.removeCallbacksAndMessages(null)
            skipRequested = true
            navigateToLogin()
        } else toast(R.string.logging_in)
    }

    fun handleLoginFailure(errorMsg: String?) {
        // A blank or null message shows no toast. Queued navigations are cancelled, and login
        // opens at once in a new cleared task.
        if (!errorMsg.isNullOrBlank()) toast(errorMsg)
        mainHandler.removeCallbacksAndMessages(null)
        LogUtil.i(TAG, "SplashActivity.onAutoLoginFail")
        ARouter.getInstance().build("/login/activity/main")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
    }

    fun startCountdown(hasImage: Boolean) {
        // With an image, the splash lasts 5000 ms and shows a skip countdown. Without one, it
        // lasts 1500 ms with no visible countdown.
        splashDelayMillis = if (hasImage) 5000 else 1500
        startMillis = System.currentTimeMillis()
        if (hasImage) {
            ui.tvSkip.startCountDown(this, 5, { seconds ->
                ui.tvSkip.text = getString(R.string.splash_skip_content).format(Locale.US, seconds.toString()).fromHtml()
            }, {
                // Cached "s" pattern formatter, applied to zero seconds
                val dateFormat = TimeUtils.getSafeDateFormat("s")
                ui.tvSkip.text = getString(R.string.splash_skip_content)
                    .format(Locale.US, dateFormat.format(Date(0L))).fromHtml()
                // When the countdown ends with no auth result yet, the login screen opens with a
                // delay of about zero.
                if (!userInfoReady && !needLogin) navigateToLogin()
            })
            ui.tvSkip.visible(true)
        }

        when {
            // Covers auth results that arrived before the countdown started, when their own
            // handlers could not navigate yet.
            userInfoReady -> postNavigation(buildTargetPostcard(), if (skipRequested) 0L else startMillis + splashDelayMillis - System.currentTimeMillis())
            needLogin -> navigateToLogin()
        }
    }

    fun postNavigation(postcard: Postcard, delay: Long) {
        // Negative delays are clamped to 0. Every target opens in a new task that clears the old
        // one, which also removes the splash.
        mainHandler.postDelayed(
            { postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation() },
            if (delay <= 0L) 0L else delay
        )
    }

    companion object {

        /**
         * The value resumeState holds before the first onResume.
         */
        const val INITIAL_STATE = 0
    }
}
