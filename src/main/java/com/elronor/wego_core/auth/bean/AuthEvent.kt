/*
 * Carries one auth notification as a type string, plus an optional account and an optional error
 * message. The companion constants are the type values used, and init builds the same event the
 * constructor would.
 */
package com.elronor.wego_core.auth.bean

data class AuthEvent(
    val type: String,
    val accountInfo: AccountInfo? = null,
    val errorMessage: String? = null,
) {
    companion object {
        fun init(
            type: String,
            accountInfo: AccountInfo? = null,
            errorMessage: String? = null,
        ): AuthEvent {
            return AuthEvent(type, accountInfo, errorMessage)
        }

        const val METHOD_ON_NEED_LOGIN = "onNeedLogin"
        const val METHOD_ON_DELETE_ACCOUNT = "onDeleteAccount"
        const val METHOD_ON_LOGIN = "onLogin"
        const val METHOD_ON_LOGOUT = "onLogout"
        const val METHOD_ON_FORCE_OFFLINE = "onForceOffline"
        const val METHOD_ON_LOGIN_FAIL = "onLoginFail"
        const val METHOD_ON_LOGIN_OVER_FAIL_THIRD = "onLoginOverFailThird"
        const val METHOD_ON_LOGIN_ACCOUNT_BE_BANED = "onLoginAccountBeBaned"
    }
}
