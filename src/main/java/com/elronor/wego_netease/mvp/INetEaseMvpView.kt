/*
 * Callback surface that a presenter drives to update contacts, recent-session and game screens.
 * Only dismissDialog, finish and the two toast overloads must be implemented. Every result hook
 * has an empty default body, so a view overrides only the results it shows, and any other call
 * does nothing.
 */
package com.elronor.wego_netease.mvp

import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_core.contacts.UserContactsModel
import com.elronor.wego_core.netease.bean.ContactsItemModel
import com.elronor.wego_core.netease.bean.HttpRecentlyList
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo

interface INetEaseMvpView : MvpView {
    fun dismissDialog()
    fun finish()
    fun toast(resId: Int)
    fun toast(message: String?)

    fun onGetUserContactsCount(
        contactsModel: UserContactsModel) {}

    fun onGetUserFollowersContacts(
        contactsModels: List<ContactsItemModel>?) {}

    fun onGetUserFollowingContacts(
        contactsModels: List<ContactsItemModel>?) {}

    fun onGetUserFriendsContacts(
        contactsModels: List<ContactsItemModel>?) {}

    fun onGetRecentlyList(
        recentlyList: List<HttpRecentlyList>?) {}

    /**
     * Returns the sessionId and the requested attention state together with the code, so the view
     * can match a result to the row and the change it asked for.
     */
    fun onModifyUserAttentionStateResult(sessionId: String, attention: Boolean, code: Int) {}

    fun onSendPrivacyGiftInsufficientBalance(message: String, code: Int) {}

    fun onCheckLorradorGamePlayingResult(sudGamePlayInfo: SUDGamePlayInfo) {}

    fun onUserRejoinLorradorGameInfoSuccess(isJoin: Boolean, sudGamePlayInfo: SUDGamePlayInfo) {}

    fun onLorradorGameJoinSuccess() {
    }

    fun onLorradorGamePlaying(lookRoomId: String) {
    }

    fun onLorradorGamePlayingVisitorJoinSuccess(sudGamePlayInfo: SUDGamePlayInfo) {}
}
