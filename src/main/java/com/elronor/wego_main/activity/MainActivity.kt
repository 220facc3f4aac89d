/*
 * Hosts the main tabbed home screen. It picks a tab from routed extras, saved state or new
 * intents, sends the user back to the login screen on auth events, and drives the presenter's
 * version check and the sign-in mission dialog. The position reaches currentPosition through the
 * generated injector, onRestoreInstanceState or onNewIntent. selectTab applies it on a fresh
 * launch, on the first resume and on each new intent. A version result either shows the injected
 * update dialog, whose callbacks come back through the delegate methods, or falls through to
 * processNormalResult.
 */
package com.elronor.wego_main.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.dylanc.longan.arePermissionsGranted
import com.dylanc.longan.browse
import com.dylanc.longan.doOnBackPressed
import com.hjq.permissions.XXPermissions
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.dialogX.update.AppVersionsUpdatedDialog
import com.elronor.wego_component.dialogX.update.AppVersionsUpdatedDialogDelegate
import com.elronor.wego_component.main.home.IMainMvpView
import com.elronor.wego_component.main.home.MainPresenter
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_component.util.RecursionUtil
import com.elronor.wego_core.agency.Agency
import com.elronor.wego_core.auth.bean.AuthEvent
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.bean.AppUpdateInfo
import com.elronor.wego_core.cache.DemoCacheExtension
import com.elronor.wego_core.env.Env
import com.elronor.wego_core.firebase.FirebaseAnalyticsManager
import com.elronor.wego_core.main.mission.MissionsInfo
import com.elronor.wego_core.main.scheme.SchemePreloadModel
import com.elronor.wego_core.slience.core.ISilenceCore
import com.elronor.wego_frame.activity.MultiTargetCallback
import com.elronor.wego_main.dialog.SignInDialogFragment
import com.elronor.wego_main.widget.tab.TabListener
import app.binding.MainBinding
import app.permissions.PermissionRegistry
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.launch
import mvp.BindPresenter
import org.json.JSONObject

@AndroidEntryPoint
@BindPresenter(MainPresenter::class)
@Route(path = "/home/activity/pager")
class MainActivity : Hilt_MainActivity<IMainMvpView, MainPresenter>(),
    IMainMvpView,
    TabListener,
    AppVersionsUpdatedDialogDelegate {

    @Autowired(name = "schemePreloadModel")
    lateinit var schemePreloadModel: SchemePreloadModel

    @Autowired
    lateinit var roomFrameServiceProvider: RoomFrameServiceProvider

    @Inject
    lateinit var _appVersionsUpdatedDialog: AppVersionsUpdatedDialog

    /**
     * Collection of pairFlow starts in the lifecycle scope, so values emitted later, such as the
     * sign-in state from showSignInMissionDialog, reach ActionCollector.
     */
    override fun initiate(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            launch {
                Env.instance.pairFlow.collect(ActionCollector(this@MainActivity, 0))
            }
        }
        FirebaseAnalyticsManager.onFirebaseEvent("first_access_homepage")

        _binding.mainTabView._delegate = this

        // On a fresh launch the injected or default position is selected here; after recreation,
        // the restored value is selected by the first onResume instead.
        if (savedInstanceState == null) {
            _binding.mainTabView.selectTab(currentPosition)
        }

        // Back press moves the task to the background instead of finishing, so this activity stays
        // alive for the next return.
        doOnBackPressed {
            moveTaskToBack(true)
        }

        checkNotificationPermission()

        listenAuthEventTransactional()

        mvpPresenter.checkAppVersion()

        CoreManager.getCore(ISilenceCore::class.java).checkBanned()
    }

    /**
     * The request is made only when POST_NOTIFICATIONS is not yet granted; the outcome goes to
     * MultiTargetCallback, created with this activity and 1.
     */
    private fun checkNotificationPermission() {
        val permissions = arrayOf(android.Manifest.permission.POST_NOTIFICATIONS)
        if (arePermissionsGranted(*permissions)) {
            LogUtil.d("MainActivity", "arePermissionsGranted --> allGranted")
        } else {
            XXPermissions.with(this)
                .permission(permissions)
                .request(MultiTargetCallback(this, 1))
        }
    }

    private fun listenAuthEventTransactional() {
        receiveEvent<AuthEvent> {
            handleAuthEvent(it)
        }
    }

    /**
     * Makes onResume select the tab only once per instance; it starts false and is set on the
     * first resume.
     */
    private var isFirstResume = false
    /**
     * Compared in onResume with the presenter's currentUserId to decide whether online() runs; it
     * starts at 0.
     */
    private var currentUserId = 0L

    /**
     * Read by showSignInMissionDialog: while false, the allowAutoSignDialogs check and the waiting
     * step run before the dialog is shown.
     */
    var isStarted = false

    /**
     * All three handled types open the login screen with CLEAR_TASK and NEW_TASK, which clears
     * this task, and differ only in the boolean extra they pass. Any other type is ignored.
     */
    private fun handleAuthEvent(event: AuthEvent) {
        val eventType = event.type
        when (eventType) {
            "onLogout" -> {
                LogUtil.i(TAG, "MainActivity.onLogOut")
                ARouter.getInstance().build("/login/activity/main")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withBoolean("isKickOff", true)
                    .navigation()
            }
            "onDeleteAccount" -> {
                LogUtil.i(TAG, "MainActivity.onDeleteAccount")
                ARouter.getInstance().build("/login/activity/main")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withBoolean("isDeleteAccount", true)
                    .navigation()
            }
            "onForceOffline" -> {
                LogUtil.i(TAG, "MainActivity.onForceOffline")
                ARouter.getInstance().build("/login/activity/main")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withBoolean("isForceOffline", true)
                    .navigation()
            }
        }
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = MainBinding.inflate(layoutInflater)
        return _binding.root
    }

    /**
     * Restores the value written by onSaveInstanceState; a bundle without the key yields 0.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        currentPosition = savedInstanceState.getInt(KEY_MAIN_POSITION)
        LogUtil.d("MainActivity.kt-->", "onRestoreInstanceState -> 86 -> _currentPosition:" + currentPosition)
    }

    override fun onResume() {
        super.onResume()
        if (!isFirstResume) {
            isFirstResume = true
            LogUtil.d("MainActivity.kt-->", "onResume -> 140 -> _currentPosition:" + currentPosition)
            _binding.mainTabView.selectTab(currentPosition)
        }

        // online() runs when the presenter reports a user different from the recorded one; the
        // auth core's current uid is then recorded for the next comparison.
        if (currentUserId != mvpPresenter.currentUserId) {
            mvpPresenter?.online()
            currentUserId = CoreManager.getCore(IAuthCore::class.java).currentUid
        }
    }

    override fun onGetUserAgencyInfoResult(agency: Agency) {
        ARouter.getInstance()
            .build("/user/activity/agency/details")
            .withParcelable("agency", agency)
            .navigation()
    }

    @JvmField
    @Autowired(name = "showPosition")
    var currentPosition: Int = 0

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come before inject so that the injector reads the new intent's extras
        // rather than the original ones.
        setIntent(intent);
        ARouter.getInstance().inject(this)
        LogUtil.d("MainActivity.kt-->", "onNewIntent -> 155 -> ")
        // Unlike the injector, which keeps the old value when the extra is missing, this resets to
        // 0; for example, a new intent without showPosition selects tab 0.
        currentPosition = intent?.getIntExtra("showPosition", 0) ?: 0
        LogUtil.d("MainActivity.kt-->", "resetPosition -> 156 -> _currentPosition:" + currentPosition)
        _binding.mainTabView.selectTab(currentPosition)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_MAIN_POSITION, currentPosition)
    }

    private lateinit var _binding: MainBinding

    companion object {
        private const val KEY_MAIN_POSITION = "key_main_position"
    }


    /**
     * The analytics event fires before the null check, so it is logged even when no mission info
     * arrives.
     */
    override fun showSignInMissionDialog(taskSign: MissionsInfo?) {
        FirebaseAnalyticsManager.onFirebaseEvent("first_signin_popup")
        if (taskSign == null) {
            return
        }
        this.lifecycleScope.launch {
            val diamondsFlow = Env.instance.pairFlow // 发送签到状态值最新值
            // Pairs the todaySign value with the MainActivity tag, so the collector started in
            // initiate receives it.
            diamondsFlow.emit(
                Pair(
                    "MainActivity",
                    JSONObject("{'todaySign':'${taskSign.todaySign}'}")
                )
            )
            LogUtil.d("MainActivity.kt-->", "showSignInMissionDialog -> 205 -> response.todaySign:${taskSign.todaySign}")
            // While isStarted is false, an explicit allowAutoSignDialogs of false stops here, and
            // null or true continue. The show time is then saved, and retryBooleanOperation gets a
            // 50 ms delay plus a check for a DialogFragment tagged GamePlayingOnlineDialogFragment
            // in the fragment manager.
            if (!isStarted) {
                val allowed = taskSign.allowAutoSignDialogs
                if (allowed == false) {
                    return@launch
                }
                DemoCacheExtension.saveShowSignInTime()
                RecursionUtil.retryBooleanOperation(delayTime = 50) {
                    supportFragmentManager
                        .findFragmentByTag("GamePlayingOnlineDialogFragment") is DialogFragment
                }
            }
            // The mission info is passed as the RESPONSE parcelable argument, and the dialog is
            // shown under the tag SignInDialogFragment.
            SignInDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("RESPONSE", taskSign)
                }
            }
                .apply {
                    this.show(supportFragmentManager, "SignInDialogFragment")
                }
        }
    }

    /**
     * Each early return falls back to processNormalResult, as does a cancel from the dialog, so
     * the follow-up flow runs whether or not an update is offered.
     */
    override fun onGetAppVersionResult(info: AppUpdateInfo?) {
        if (info == null) {
            MainActivityExtKt.processNormalResult(this)
            return
        }
        val updateVersion = info.updateVersion
        if (updateVersion.isNullOrEmpty()) {
            LogUtil.d("showAppVersionUpdateDialog --> updateVersion is null or empty.")
            MainActivityExtKt.processNormalResult(this)
            return
        }
        // 在记录的关闭时间之前，非强制更新不再弹窗
        val updateDialogDismissTime = DemoCacheExtension.getUpdateDialogDismissTime()
        val currentTime = System.currentTimeMillis()
        // Only non-enforced updates are held back until the stored dismiss time. For example, with
        // a dismiss time of 1000 and a current time of 900, a non-enforced update is skipped,
        // while an enforced one still shows.
        if (currentTime <= updateDialogDismissTime && info.isNotEnforce) {
            LogUtil.d("updateDialogDismissTime")
            MainActivityExtKt.processNormalResult(this)
            return
        }
        // The delegate is set before show so that the cancel and update callbacks reach this
        // activity.
        _appVersionsUpdatedDialog._delegate = this
        _appVersionsUpdatedDialog._appUpdateInfo = info
        _appVersionsUpdatedDialog.show()
    }

    override fun appVersionsUpdatedDialogDelegateOnCancel() {
        MainActivityExtKt.processNormalResult(this)
    }

    override fun appVersionsUpdatedDialogDelegateOnUpdated(appUpdateInfo: AppUpdateInfo) {
        val downloadUrl = appUpdateInfo.downloadUrl
        val url = downloadUrl ?: ""
        // A null or empty download URL opens the fallback page instead. The process exits right
        // after the browser is launched in a new task.
        browse(url.ifEmpty { "https://www.google.com" }, newTask = true)
        exitProcess(0)
    }

}
