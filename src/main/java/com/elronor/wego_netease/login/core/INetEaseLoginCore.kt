/*
 * Login contract for the NetEase IM session: state check, login, logout and the online-status
 * observer switch.
 */
package com.elronor.wego_netease.login.core

import com.lanvovo.core.event.IBaseCore

interface INetEaseLoginCore : IBaseCore {

    fun isLogin(): Boolean

    fun registerAuthServiceObserver(register: Boolean)

    fun login(uid: String?, token: String?)

    fun logout()

}
