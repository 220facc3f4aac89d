/*
 * Receives phone code request events from FirebaseAuthManager. Each method has an empty default,
 * so implementers override only the events they need.
 */
package com.elronor.wego_component.verify

import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthProvider

interface OnGetVerificationCodeStateCallBack {

    fun onVerificationFailed(exception: FirebaseException){

    }

    fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {

    }

    fun onCodeAutoRetrievalTimeOut(verificationId: String){

    }

}
