package com.elronor.wego_component.google

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.m_2
import androidx.credentials.provider.j_2
import com.facebook.FacebookActivity
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.internal.CallbackManagerImpl.RequestCodeOffset
import com.facebook.login.CodeChallengeMethod
import com.facebook.login.LoginClient
import com.facebook.login.b0_2
import com.facebook.login.e0_2
import com.facebook.login.f0_2
import com.facebook.login.g0_2
import com.facebook.login.h0_2
import com.facebook.login.i0_2
import com.facebook.login.l0_2
import com.facebook.login.u_2
import com.facebook.login.x_2
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.auth.bean.LoginType
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import app.callbacks.a1_2
import app.callbacks.d_2
import app.callbacks.o_2
import app.callbacks.w_2
import app.callbacks.z_2
import org.json.JSONException
import org.json.JSONObject
import y2.j0_2
import java.util.UUID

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
    private var callbackManager: w_2 = y2.i_2()
    /**
     * Throws if the context is not an Activity, if any permission fails the h0_2.m check, or if
     * FacebookActivity cannot be resolved or started.
     */
    override fun launch() {
        if (!hasSignIn) {
            hasSignIn = true
            // 注册登录回调
            val loginManager = i0_2.f.j()
            val callback = object : z_2<l0_2> {
                override fun onCancel() {
                    _delegate?.onCancel()
                }

                override fun onError(error: FacebookException) {
                    LogUtil.e(TAG, error.localizedMessage)
                    _delegate?.onError(error, LoginType.Facebook)
                    // Only authorization failures reset the stored state, and only when d_2.d() is
                    // non-null. Other errors just report. express_login_allowed stays false until
                    // something writes it again.
                    if (error is FacebookAuthorizationException) {
                        if (d_2.d() != null) {
                            val loginManager = i0_2.f.j()
                            d_2.g(null)
                            o_2.a(null)
                            /// 登录信息empty
                            a1_2.d.y().a(null, true)
                            loginManager.c.edit().putBoolean("express_login_allowed", false).apply()
                        }
                    }
                }

                // The third argument lands in the callback's email slot but carries the
                // application id, not an address.
                override fun onSuccess(data: l0_2) {
                    _delegate?.onSuccess(
                        data.a.userId,
                        data.a.token,
                        data.a.applicationId,
                        LoginType.Facebook
                    )
                }
            }
            val manager = callbackManager
            // Registration needs the y2.i_2 created above, because its map a receives the
            // callback.
            if (manager !is y2.i_2) {
                throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
            }
            // Keyed by the Login request code, so results must be forwarded with that same code to
            // reach this callback.
            manager.a.put(RequestCodeOffset.Login.toRequestCode(), e0_2(loginManager, callback))
        }
        // 以只读权限发起登录
        val loginManager = i0_2.f.j()
        val activity = context as Activity
        val permissions = listOf(
            "public_profile"
        )
        // Read-only login: any permission for which h0_2.m is true aborts before a request is
        // built.
        for (permission in permissions) {
            if (h0_2.m(permission)) {
                throw FacebookException(
                    "Cannot pass a publish or manage permission ($permission) to a request for read authorization"
                )
            }
        }
        val loginConfig = b0_2(permissions)
        if (activity is m_2) {
            Log.w(
                i0_2.h,
                "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult()."
            )
        }
        // S256 is tried first. If j0_2.f throws, the method falls back to PLAIN and codeChallenge
        // keeps the unhashed loginConfig.c.
        var codeChallenge = loginConfig.c
        var codeChallengeMethod = CodeChallengeMethod.S256
        try {
            codeChallenge = j0_2.f(codeChallenge, codeChallengeMethod)
        } catch (e: FacebookException) {
            codeChallengeMethod = CodeChallengeMethod.PLAIN
        }
        // The auth id is a fresh random UUID for each attempt.
        val request = x_2(
            loginManager.a_3,
            loginConfig.a.toSet(),
            loginManager.b,
            loginManager.d,
            FacebookSdk.b(),
            UUID.randomUUID().toString(),
            loginManager.e,
            loginConfig.b,
            loginConfig.c,
            codeChallenge,
            codeChallengeMethod
        )
        request.setRerequest(d_2.f())
        request.setMessengerPageId(null)
        request.setResetMessengerState(false)
        request.setFamilyLogin(false)
        request.setShouldSkipAccountDeduplication(false)
        val startActivityDelegate = g0_2(activity)
        // 记录登录开始事件
        val loginLogger = com.facebook.appevents.integrity.d_2.e.e(activity)
        // Start-event logging never blocks login. It is skipped when there is no logger or d3.a.b
        // is true. A JSON error drops only the extras, and any other throwable goes to d3.a.a.
        if (loginLogger != null) {
            val eventName = if (request.isFamilyLogin()) "foa_mobile_login_start" else "fb_mobile_login_start"
            if (!d3.a.b(loginLogger)) {
                try {
                    val bundle = j_2.b(request.getAuthId())
                    try {
                        val extras = JSONObject()
                        extras.put("login_behavior", request.getLoginBehavior().toString())
                        extras.put("request_code", u_2.b())
                        extras.put("permissions", TextUtils.join(",", request.getPermissions()))
                        extras.put("default_audience", request.getDefaultAudience().toString())
                        extras.put("isReauthorize", request.isRerequest())
                        val facebookVersion = loginLogger.c
                        if (facebookVersion != null) {
                            extras.put("facebookVersion", facebookVersion)
                        }
                        if (request.getLoginTargetApp() != null) {
                            extras.put("target_app", request.getLoginTargetApp().toString())
                        }
                        bundle.putString("6_extras", extras.toString())
                    } catch (e: JSONException) {
                    }
                    loginLogger.b.a(bundle, eventName)
                } catch (e: Throwable) {
                    d3.a.a(loginLogger, e)
                }
            }
        }
        // Registered before the activity starts, so a result carrying the Login code finds a
        // handler.
        y2.i_2.b.N(RequestCodeOffset.Login.toRequestCode(), f0_2(loginManager))
        // 启动 FacebookActivity 进行登录
        val intent = Intent()
        intent.setClass(FacebookSdk.a(), FacebookActivity::class.java)
        intent.action = request.getLoginBehavior().toString()
        val requestBundle = Bundle()
        requestBundle.putParcelable("request", request)
        intent.putExtra("com.facebook.LoginFragment:Request", requestBundle)
        var started = true
        // An unresolvable intent and an ActivityNotFoundException both lead to the same failure
        // path.
        if (FacebookSdk.a().packageManager.resolveActivity(intent, 0) != null) {
            try {
                activity.startActivityForResult(intent, u_2.b())
            } catch (e: ActivityNotFoundException) {
                started = false
            }
        } else {
            started = false
        }
        // The failure is reported through i0_2.a with ERROR before the exception is thrown to the
        // caller.
        if (!started) {
            val exception = FacebookException(
                "Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest."
            )
            i0_2.a(startActivityDelegate.a, LoginClient.Result.Code.ERROR, null, exception, false, request)
            throw exception
        }
    }

    /**
     * 这里实际上是走到了 [i_2] 实现类里了
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        (callbackManager as y2.i_2).a(
            requestCode,
            resultCode,
            intent
        )
    }
}
