/*
 * Gives one entry point to Google and Facebook login. `launch` makes this object the chosen
 * provider's delegate before starting it, so every outcome flows back through this object to its
 * own `_delegate`. The host activity must forward its activity results to `onActivityResult`;
 * otherwise neither provider can finish.
 */
package com.elronor.wego_component.google

import android.content.Intent
import com.facebook.FacebookSdk
import com.elronor.wego_core.auth.bean.LoginType
import com.elronor.wego_framework.ext.WeakReferenceDelegate

class SocialLogin(
    private val googleTestLogin: GoogleLogin,
    private val facebookLogin: FacebookLogin,
) : SocialLoginCallback {
    var _delegate: SocialLoginCallback? by WeakReferenceDelegate()

    /**
     * Any `LoginType` other than Google or Facebook throws `UnsupportedOperationException`.
     */
    fun launch(loginType: LoginType) {
        when (loginType) {
            LoginType.Google -> {
                googleTestLogin.apply {
                    // Inside `apply`, plain `this` is the provider, so `this@SocialLogin` is
                    // needed to register this object as the callback.
                    _delegate = this@SocialLogin
                    launch()
                }
            }

            LoginType.Facebook -> {
                facebookLogin.apply {
                    _delegate = this@SocialLogin
                    launch()
                }
            }

            else -> throw UnsupportedOperationException("login type unsupported.")
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 转发父 Activity 中的 onActivityResult() 调用
    ///////////////////////////////////////////////////////////////////////////

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Facebook owns the 100 codes starting at FacebookSdk.getCallbackRequestCodeOffset(). For example, if that were 1000,
        // codes 1000 through 1099 go to Facebook.
        val requestCodeRangeStart: Int = FacebookSdk.getCallbackRequestCodeOffset()
        if (requestCode >= requestCodeRangeStart &&
            requestCode < requestCodeRangeStart +100
        ) {
            facebookLogin.onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
        // This check is independent of the Facebook range above, and a code matching neither is
        // dropped.
        if (requestCode == GoogleLogin.GOOGLE_REQUEST_CODE) {
            googleTestLogin.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * This and the next two callbacks forward unchanged; if `_delegate` is null, the outcome is
     * lost.
     */
    override fun onCancel() {
        _delegate?.onCancel()
    }

    override fun onError(ex: Exception, loginType: LoginType) {
        _delegate?.onError(ex, loginType)
    }

    override fun onSuccess(
        id: String?,
        token: String?,
        email: String?,
        loginType: LoginType,
    ) {
        _delegate?.onSuccess(id, token, email, loginType)
    }
}
