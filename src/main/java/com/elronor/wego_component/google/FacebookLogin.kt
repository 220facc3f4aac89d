package com.elronor.wego_component.google

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.auth.bean.LoginType
import com.elronor.wego_framework.ext.WeakReferenceDelegate

/**
 * Facebook login bound to an Activity. The context must be an Activity because launch() casts it
 * and starts FacebookActivity for a result.
 */
class FacebookLogin(
    private val context: Context
) : SocialLoginInterface {
    companion object {
        private const val TAG = "FacebookLogin"
    }

    /**
     * Held weakly, so results reach the callback only while its owner is still strongly referenced
     * elsewhere. Otherwise they are dropped silently.
     */
    var _delegate: SocialLoginCallback? by WeakReferenceDelegate()
    /**
     * Ensures the Login request-code callback is put into the manager's map once per instance.
     * Later launch() calls reuse that registration.
     */
    private var hasSignIn = false
    private var callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * Throws if the context is not an Activity, or if FacebookActivity cannot be resolved or
     * started.
     */
    override fun launch() {
        if (!hasSignIn) {
            hasSignIn = true
            // 注册登录回调
            val loginManager = LoginManager.getInstance()
            val callback = object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                    _delegate?.onCancel()
                }

                override fun onError(error: FacebookException) {
                    LogUtil.e(TAG, error.localizedMessage)
                    _delegate?.onError(error, LoginType.Facebook)
                    // Only authorization failures reset the stored state (access token,
                    // authentication token, profile, express login), and only while an access
                    // token is held. Other errors just report.
                    if (error is FacebookAuthorizationException) {
                        if (AccessToken.getCurrentAccessToken() != null) {
                            /// 登录信息empty
                            loginManager.logOut()
                        }
                    }
                }

                // The third argument lands in the callback's email slot but carries the
                // application id, not an address.
                override fun onSuccess(data: LoginResult) {
                    _delegate?.onSuccess(
                        data.accessToken.userId,
                        data.accessToken.token,
                        data.accessToken.applicationId,
                        LoginType.Facebook
                    )
                }
            }
            // Keyed by the Login request code, so results must be forwarded with that same code to
            // reach this callback.
            loginManager.registerCallback(callbackManager, callback)
        }
        // 以只读权限发起登录
        val loginManager = LoginManager.getInstance()
        val activity = context as Activity
        val permissions = listOf(
            "public_profile"
        )
        // Read-only login: LoginManager throws for a publish or manage permission, and when
        // FacebookActivity cannot be started.
        loginManager.logInWithReadPermissions(activity, permissions)
    }

    /**
     * 这里实际上是走到了 [CallbackManager] 实现类里了
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        callbackManager.onActivityResult(
            requestCode,
            resultCode,
            intent
        )
    }
}
