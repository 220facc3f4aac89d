/*
 * Runs Google sign-in for an Activity and reports the outcome through `_delegate`. At construction
 * it builds a client that asks for an ID token for `SERVICE_CLIENT_ID` and for the email address.
 * `launch` starts the sign-in screen under `GOOGLE_REQUEST_CODE`. The host must then pass its
 * activity result into `onActivityResult`, which reads the account from the returned intent. That
 * method reports the account id, ID token and email, or an exception.
 */
package com.elronor.wego_component.google

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.elronor.wego_core.auth.bean.LoginType
import com.elronor.wego_framework.ext.WeakReferenceDelegate

class GoogleLogin(private val context: Context) : SocialLoginInterface {

    companion object {
        const val GOOGLE_REQUEST_CODE = 1002003004

        private const val SERVICE_CLIENT_ID =
            "YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com"
    }

    /**
     * Every outcome goes through `?.`, so if this is null when the result arrives, the result is
     * silently dropped.
     */
    var _delegate: SocialLoginCallback? by WeakReferenceDelegate()
    private val _googleSignInClient: GoogleSignInClient =
        GoogleSignIn.getClient(
            context,
            GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(SERVICE_CLIENT_ID)
                .requestEmail()
                .build(),
        )

    /**
     * `getResult(ApiException::class.java)` rethrows an `ApiException` as-is. `runCatching` turns
     * any throwable into `onError`, using its message or "Google login error" when the message is
     * null. An exception thrown inside the delegate's `onSuccess` is also caught and reported
     * through `onError`.
     */
    private fun handlerGoogleSignInResult(task: Task<GoogleSignInAccount>) {
        runCatching {
            /// 这里基本不会返回null，要不就是返回语句，要不就是抛异常。
            val googleSignInAccount = task.getResult(ApiException::class.java)
            if (googleSignInAccount == null) {
                _delegate?.onError(
                    RuntimeException("handlerGoogleSignInResult --> Google login error"),
                    LoginType.Google,
                )
            } else {
                _delegate?.onSuccess(
                    googleSignInAccount.id,
                    googleSignInAccount.idToken,
                    googleSignInAccount.email,
                    LoginType.Google,
                )
            }
        }.onFailure {
            _delegate?.onError(
                RuntimeException(it.message ?: "Google login error"),
                LoginType.Google,
            )
        }
    }

    /**
     * Throws `ClassCastException` when `context` is not an Activity.
     */
    override fun launch() {
        val intent = _googleSignInClient.signInIntent
        (context as Activity).startActivityForResult(intent, GOOGLE_REQUEST_CODE)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Other request codes are ignored, so the host can forward every result here.
        if (requestCode == GOOGLE_REQUEST_CODE) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            // A failed task reports its own exception. If that exception is null, a default
            // `UnsupportedOperationException` is reported instead.
            if (task.isSuccessful()) {
                handlerGoogleSignInResult(task)
            } else {
                _delegate?.onError(
                    task.exception ?: UnsupportedOperationException("Task exception is null, set default."),
                    LoginType.Google,
                )
            }
        }
    }
}
