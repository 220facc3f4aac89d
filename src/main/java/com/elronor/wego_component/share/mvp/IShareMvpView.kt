/*
 * View contract that the share presenter calls back into: toasts, dialog dismissal and finishing,
 * plus three result hooks that do nothing unless overridden.
 */
package com.elronor.wego_component.share.mvp

import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_core.netease.bean.ContactsItemModel
import com.elronor.wego_core.share.bean.ShareRecentModel

interface IShareMvpView : MvpView {
    fun toast(message: String?)
    fun toast(message: Int)
    fun dismissDialog()
    fun finish()
    fun onFetchNetEaseRecentListResult(list: List<ShareRecentModel>?) {}
    fun onFetchUserFriendsContacts(contacts: List<ContactsItemModel>?) {}
    fun onSharedToUserResult(position: Int) {}
}
