/*
 * Main login screen at route /login/activity/main. initiate attaches click listeners to the
 * sign-in, about, agreement, policy and contact views, and runs a storage permission check. It
 * sends the back button to the background instead of finishing, and shows a one-time toast for
 * whichever status flag is set. Those flags are filled from the launching intent's extras by the
 * autowired injector. A background SVGA animation is loaded here and is paused and resumed
 * together with the activity.
 */
package com.elronor.wego_login.activity.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dylanc.longan.addUnderline
import com.dylanc.longan.doOnBackPressed
import com.elronor.wego_component.login.ILoginMvpView
import com.elronor.wego_component.login.LoginPresenter
import com.elronor.wego_component.permission.getPermissionLauncher
import com.elronor.wego_component.permission.multiCheckPermission
import com.elronor.wego_component.svga.ext.loadLocal
import com.elronor.wego_core.R
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.ext.fromHtml
import com.elronor.wego_core.firebase.FirebaseAnalyticsManager
import com.elronor.wego_frame.activity.NavigationClickListener
import app.databinding.LoginBinding
import mvp.BindPresenter
import app.permissions.PermissionRegistry

@BindPresenter(LoginPresenter::class)
@Route(path = "/login/activity/main")
class LoginActivity :
    Hilt_LoginActivity<ILoginMvpView, LoginPresenter>(),
    ILoginMvpView {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Assigned in onBindView, and lateinit, so any access before onBindView has run throws.
     */
    lateinit var binding: LoginBinding

    /**
     * Set from the isKickOff extra; when it is true, initiate shows the kicked-off toast once and
     * clears both this flag and forceOffline.
     */
    var kickedOff: Boolean = false

    var forceOffline: Boolean = false

    var accountDeleted: Boolean = false

    val permissionLauncher = getPermissionLauncher()
    override fun initiate(savedInstanceState: Bundle?) {
        super.initiate(savedInstanceState)
        FirebaseAnalyticsManager.onFirebaseEvent("first_access_login_page")

        binding.signGoogleTextView.setOnClickListener(
            LoginOptionClickListener(this, 0)
        )
        binding.signFacebookTextView.setOnClickListener(
            CountryNavClickListener(this, 2)
        )
        binding.signMobileTextView.setOnClickListener(
            LoginOptionClickListener(this, 1)
        )

        binding.loginAboutInfoTextView.setOnClickListener(
            LoginOptionClickListener(this, 2)
        )
        binding.tvUserAgreement.apply {
            addUnderline()
            setOnClickListener(NavigationClickListener(8))
        }
        binding.tvUserPolicy.apply {
            addUnderline()
            setOnClickListener(NavigationClickListener(7))
        }
        binding.loginContactUsTextView.apply {
            setText(getString(R.string.please_contact_us).fromHtml())
            setOnClickListener(NavigationClickListener(6))
        }

        // The callback is empty, so the outcome of the storage permission check is not acted on
        // here.
        multiCheckPermission(PermissionRegistry.storagePermissions, permissionLauncher, {})
        //监听返回按钮
        doOnBackPressed {
            // moveTaskToBack keeps the login activity alive while the app leaves the foreground,
            // rather than finishing it.
            moveTaskToBack(true)
        }

        // Checked before forceOffline and clears that flag too, so if both are set only the
        // kicked-off toast appears.
        if (kickedOff) {
            kickedOff = false
            forceOffline = false
            toast(R.string.kick_off_the_line)
        }
        if (forceOffline) {
            kickedOff = false
            forceOffline = false
            toast(R.string.admin_user_force_offline_tips)
        }
        // Independent of the other two flags, so the delete-success toast can appear alongside
        // either of their toasts.
        if (accountDeleted) {
            accountDeleted = false
            toast(R.string.setting_confirm_delete_success)
        }

        // 设置背景动画 SVGA
        binding.loginBackgroundSvgaImageView.loadLocal(
            "login/login_background.svga",
            com.opensource.svgaplayer.SVGAConfig(0, 0, false, false, 0)
        )
    }

    override val pageType: PageType get() = PageType.Login

    /**
     * Inflates and stores the binding that initiate and the lifecycle methods read.
     */
    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = LoginBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // 暂停动画
        binding.loginBackgroundSvgaImageView.k()
    }

    override fun onResume() {
        super.onResume()
        // 继续动画
        binding.loginBackgroundSvgaImageView.j()
    }

    override fun blackStatusBar(): Boolean {
        return false
    }

    override fun isNotAllowPlayLORRADORGameBGM(): Boolean {
        return true
    }
}
