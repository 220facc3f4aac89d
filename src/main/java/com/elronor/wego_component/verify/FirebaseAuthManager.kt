/*
 * Runs Firebase phone sign-in in two steps and keeps the state between them in this object.
 * doRequestSmsCode stores the number, signs out, clears any stored credential and starts
 * verification with a 60-second timeout. changedCallbacks then stores the verification id, the
 * resend token or an auto-verified credential, and forwards events to the delegate.
 * doVerifyPhoneCodeValid turns the typed code or the stored credential into a sign-in, whose
 * completion fetches an ID token and reports success or a negative error code to the listener.
 * doClear resets all of it and signs out.
 */
package com.elronor.wego_component.verify

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import java.util.concurrent.TimeUnit

object FirebaseAuthManager {

    private const val TAG = "FirebaseAuthManager"

    /**
     * Kept from the last doRequestSmsCode for wholePhoneNumber and countryCode, and emptied by
     * doClear.
     */
    private var areaCode = ""

    private var phoneNumber = ""

    /**
     * -1 covers missing input (no sms code or no verification id) as well as a null user after
     * sign-in.
     */
    private const val FIREBASE_USER_IS_NULL_ERROR_CODE = -1

    /**
     * -2 carries an exception message from a failed sign-in task, a failed token task or an
     * exception thrown in the completion handler.
     */
    private const val FIREBASE_SIGN_IN_WITH_CREDENTIAL_EXCEPTION_ERROR_CODE = -2

    /**
     * -3 means the sign-in task failed without an exception.
     */
    private const val FIREBASE_SIGN_IN_WITH_CREDENTIAL_OTHER_ERROR_CODE = -3

    /**
     * Set only by auto-verification and kept until doClear or a new code request. When present, it
     * wins over any typed sms code.
     */
    private var credential: PhoneAuthCredential? = null

    /** 验证码id */
    private var mVerificationId = ""
    /** token */
    private var forceResendingToken: PhoneAuthProvider.ForceResendingToken? = null

    /**
     * Created on first use. NONE skips locking on that first access.
     */
    private val _firebaseAuth: FirebaseAuth by lazy(LazyThreadSafetyMode.NONE) { FirebaseAuth.getInstance() }

    /**
     * Replaced on every doRequestSmsCode and may be null, so each forward uses a safe call.
     */
    private var _delegate: OnGetVerificationCodeStateCallBack? by WeakReferenceDelegate()

    /**
     * Example: area code 86 and number 12345 give "86-12345", while Firebase is sent "+8612345".
     */
    val wholePhoneNumber get() = "$areaCode-$phoneNumber"

    val countryCode get() = areaCode

    private val changedCallbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        // The credential is only stored, not passed to the delegate. doVerifyPhoneCodeValid picks
        // it up later.
        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            LogUtil.d(TAG, "onVerificationCompleted -- sms code : ${if (credential.smsCode.isNullOrEmpty()) "" else "******"}")
            FirebaseAuthManager.credential = credential
        }

        override fun onVerificationFailed(exception: FirebaseException) {
            _delegate?.onVerificationFailed(exception)
            exception.printStackTrace()
        }

        override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
            LogUtil.d(TAG, "onCodeSent -- verificationId : $verificationId ; token : $token")
            // The delegate is told before the id is stored, so a verify call made inside
            // onCodeSent still sees the previous id.
            _delegate?.onCodeSent(verificationId, token)
            mVerificationId = verificationId
            forceResendingToken = token
        }

        override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
            _delegate?.onCodeAutoRetrievalTimeOut(verificationId)
            // After the timeout the id is stored again, so a typed code can still be verified.
            mVerificationId = verificationId
        }
    }

    @JvmStatic
    fun doClear() {
        forceResendingToken = null
        _firebaseAuth.signOut()
        phoneNumber = ""
        mVerificationId = ""
        areaCode = ""
        credential = null
    }

    @JvmStatic
    fun doRequestSmsCode(activity: AppCompatActivity, areaCode: String, phoneNumber: String, back: OnGetVerificationCodeStateCallBack? = null) {
        // Stored before the empty check, so even an empty request overwrites the previous number.
        this.areaCode = areaCode
        this.phoneNumber = phoneNumber
        _delegate = back
        val wholePhoneNumber = "+${areaCode}$phoneNumber"
        // Empty only when both parts are empty. A missing area code alone still goes out as "+"
        // followed by the number.
        if("$areaCode$phoneNumber".isEmpty()) {
            _delegate?.onVerificationFailed(FirebaseException("phoneNumber is null or empty!"))
        } else {
            LogUtil.d(TAG, "doRequestSmsCode -- wholePhoneNumber is $wholePhoneNumber")
            // Signs out first so the user from an earlier session is not reported for this number.
            // The stored credential is reset here as well.
            _firebaseAuth.signOut()
            credential = null
            // Makes Firebase use the app's locale for the sms it sends.
            _firebaseAuth.useAppLanguage()
            //创建手机认证请求
            val options = PhoneAuthOptions.newBuilder(_firebaseAuth)
                .setPhoneNumber(wholePhoneNumber)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(activity)
                .setCallbacks(changedCallbacks)
                .build()
            //发送验证码
            PhoneAuthProvider.verifyPhoneNumber(options)
        }
    }

    @JvmStatic
    fun doVerifyPhoneCodeValid(smsCode: String?, verifyPhoneResultListener: OnVerifyPhoneResultListener?): Any? {
        if (smsCode.isNullOrEmpty()) {
            return verifyPhoneResultListener?.doVerifyPhoneValidFail("smsCode is null or empty.", FIREBASE_USER_IS_NULL_ERROR_CODE)
        } else {
            // The id is empty until onCodeSent or a timeout after start or doClear. A new request
            // does not reset it, so an older id stays usable until onCodeSent replaces it.
            val vid = mVerificationId.takeIf { it.isNotEmpty() }
            if (vid != null) {
                // An auto-verified credential wins, and the typed code is then only checked for
                // being non-empty.
                val phoneAuthCredential = credential ?: PhoneAuthProvider.getCredential(vid, smsCode)
                return signInWithPhoneAuthCredential(phoneAuthCredential, verifyPhoneResultListener)
            } else {
                return verifyPhoneResultListener?.doVerifyPhoneValidFail("please acquire verification code.", FIREBASE_USER_IS_NULL_ERROR_CODE)
            }
        }
    }

    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential, onPhoneLoginResultListener: OnVerifyPhoneResultListener?): Task<AuthResult> {
        // Every outcome reaches the listener from this one handler, which runs after Firebase
        // finishes the sign-in.
        return _firebaseAuth.signInWithCredential(credential).addOnCompleteListener { task ->
            try {
                if (task.isSuccessful) {
                    val currentUser = _firebaseAuth.currentUser
                    // the failure branch also runs when there is no listener to notify
                    currentUser?.let {
                        LogUtil.d(TAG, "signInWithPhoneAuthCredential -- onComplete uid : ${it.uid}")
                        // The token is read once its task completes. A failed token task clears all
                        // state and reports a failure.
                        it.getIdToken(false).addOnCompleteListener { tokenTask ->
                            if (tokenTask.isSuccessful) {
                                // A null result or token becomes an empty string and is still
                                // reported as success.
                                val token = tokenTask.result?.token ?: ""
                                LogUtil.d(TAG, "signInWithPhoneAuthCredential -- onComplete token : ${if (token.isEmpty()) "" else "******"}")
                                // The credential passed here is the one used to sign in, so it may
                                // be the auto-verified one.
                                onPhoneLoginResultListener?.doVerifyPhoneValidSuccess(credential, it, token)
                            } else {
                                doClear()
                                onPhoneLoginResultListener?.doVerifyPhoneValidFail(tokenTask.exception?.message, FIREBASE_SIGN_IN_WITH_CREDENTIAL_EXCEPTION_ERROR_CODE)
                            }
                        }
                    } ?: run {
                        // No doClear here, unlike on a token failure, so the stored number and
                        // verification id are kept.
                        onPhoneLoginResultListener?.doVerifyPhoneValidFail("Phone login error, user info is null.", FIREBASE_USER_IS_NULL_ERROR_CODE)
                        Log.e(TAG, "doPhoneLogin -- signInWithPhoneAuthCredential -- currentUser is null or empty!")
                    }
                } else {
                    // A failed sign-in, such as a wrong sms code, keeps all state, so the user can
                    // retry with the same verification id.
                    val exception = task.exception
                    if (exception != null) {
                        exception.printStackTrace()
                        onPhoneLoginResultListener?.doVerifyPhoneValidFail(exception.message, FIREBASE_SIGN_IN_WITH_CREDENTIAL_EXCEPTION_ERROR_CODE)
                    } else {
                        onPhoneLoginResultListener?.doVerifyPhoneValidFail("Phone login error, an error occurred!", FIREBASE_SIGN_IN_WITH_CREDENTIAL_OTHER_ERROR_CODE)
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown in this handler, including one from the listener's fail
                // call, clears all state before it is reported.
                doClear()
                e.printStackTrace()
                onPhoneLoginResultListener?.doVerifyPhoneValidFail(e.message, FIREBASE_SIGN_IN_WITH_CREDENTIAL_EXCEPTION_ERROR_CODE)
            }
        }
    }

    /**
     * Success carries the sign-in credential, the Firebase user and the ID token. Failure carries
     * a message that may be null and one of the negative codes above.
     */
    interface OnVerifyPhoneResultListener {
        fun doVerifyPhoneValidSuccess(credential: PhoneAuthCredential, user: FirebaseUser, token: String)
        fun doVerifyPhoneValidFail(message: String?, errorCode: Int)
    }

}
