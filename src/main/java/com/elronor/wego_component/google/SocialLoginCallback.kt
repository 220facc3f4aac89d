/*
 * Receives a Google or Facebook login outcome: success values, an error with its login type, or
 * cancellation.
 */
package com.elronor.wego_component.google

import com.elronor.wego_core.auth.bean.LoginType

/**
 * 谷歌、脸书登录回调
 */
interface SocialLoginCallback {
    /**
     * Facebook fills these three slots with user id, access token and application id. Google fills
     * them with account id, ID token and email, and Google's values may be null.
     */
    fun onSuccess(
        id: String?,
        token: String?,
        email: String?,
        loginType: LoginType,
    )

    fun onError(
        ex: Exception,
        loginType: LoginType,
    )

    fun onCancel()
}
