/*
 * Base presenter that types the attached view as V and offers checks about the signed-in user.
 * Every property reads the auth or user core through CoreManager on each access, with no caching,
 * so results follow login changes. Role and country checks return false when the current user info
 * is null.
 */
package com.elronor.wego_core.mvp.presenter

import com.lanvovo.core.event.CoreManager
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.core.IUserCore

open class BaseMvpPresenter <V : MvpView>: BasePresenter(){

    /**
     * The cast is unchecked because V is erased at runtime, so a wrong view type surfaces only
     * where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getMvpView(): V? = super.getMvpView() as V?

    val currentUserId: Long
        get() = CoreManager.getCore(IAuthCore::class.java).currentUid

    val currentUserIdByStr: String
        get() = currentUserId.toString()

    val currentUserInfo: UserInfo?
        get() = CoreManager.getCore(IUserCore::class.java).syncLoginUserInfo()

    /**
     * 是否全局管理员
     */
    fun isGlobalAdmin(): Boolean {
        val userInfo = currentUserInfo
        return if (userInfo == null) {
            false
        } else userInfo.isGlobalAdmin
    }

    fun isMyself(currentUid: Long): Boolean {
        return currentUid == currentUserId
    }

    /**
     * Compares against the decimal text of the uid, so 007 does not match 7, and null gives false.
     */
    fun isMyself(currentUid: String?): Boolean {
        return currentUid == currentUserId.toString()
    }

    /**
     * 是不是同一个国家的
     */
    fun isSameCountry(userInfo: UserInfo?): Boolean {
        // Both users need a non-null countryId; for example ids 86 and 86 give true, while a
        // missing id on either side gives false, not a null match.
        return if (userInfo != null && userInfo.countryInfo != null && userInfo.countryInfo?.countryId != null) {
            val currentInfo = currentUserInfo ?: return false
            if (currentInfo.countryInfo != null && currentInfo.countryInfo?.countryId != null) {
                val countryId1 = userInfo.countryInfo?.countryId
                val countryId2 = currentInfo.countryInfo?.countryId
                countryId1 == countryId2
            } else return false
        } else false
    }

    /**
     * 是否超级管理员
     */
    val isSuperAdmin: Boolean
        get() {
            val userInfo = currentUserInfo
            return if (userInfo == null) {
                false
            } else userInfo.isSuperAdmin
        }

    /**
     * True when the user holds either role, super admin or global admin.
     */
    val isUserAdmin: Boolean
        get() {
            val userInfo = currentUserInfo
            return if (userInfo == null) {
                false
            } else userInfo.isSuperAdmin || userInfo.isGlobalAdmin
        }


}
