/*
 * Shows a paged list of the user's friends, using its own row layout with avatar, nick, country
 * icon and erbanNo. The base list asks for a page through onRefreshRequested, the presenter
 * fetches friends for _currentPage, and onGetUserFriendsContacts gives the rows to
 * fillInItemsByPageIndex together with the no-friends text. Tapping a row opens a private session
 * with that user through the same route as the fans and following lists.
 */
package com.elronor.wego_netease.activity.contacts

import android.view.View
import android.widget.ImageView
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualerix.androidx.widget.AppToolBar
import com.elronor.wego_component.base.activity.BaseMvpListActivity
import com.elronor.wego_core.netease.bean.ContactsItemModel
import com.elronor.wego_netease.kit.applyWhiteStyle
import com.elronor.wego_netease.mvp.INetEaseMvpView
import com.elronor.wego_netease.mvp.NetEaseMvpPresenter
import com.calvenor.android.R
import dagger.hilt.android.AndroidEntryPoint
import mvp.BindPresenter

/**
 *  friends
 */
@BindPresenter(NetEaseMvpPresenter::class)
@Route(path = "/netease/activity/friends/contacts")
@AndroidEntryPoint
class FriendsContactsListActivity : Hilt_FriendsContactsListActivity<ContactsItemModel, INetEaseMvpView, NetEaseMvpPresenter>(),
    INetEaseMvpView, OnItemClickListener {

    override fun setBarTitle() = getString(com.elronor.wego_core.R.string.message_setting_friends)

    /**
     * This row layout differs from the fans and following lists, so its view ids differ too, for
     * example the avatar is user_avatar_image_view.
     */
    override fun bindAdapterLayoutResId() = R.layout.activity_friends_contacts_list_item

    override fun bindBackground() = this.getColor(R.color.color_ffededed)

    override fun configAppToolBar(appToolBar: AppToolBar) {
        appToolBar.applyWhiteStyle()
    }

    override fun setOnListener() {
        _genericQuickAdapter.setOnItemClickListener(this)
    }

    override fun onRefreshRequested() {
        mvpPresenter.requestedUserFriends(_currentPage)
    }

    override fun onGetUserFriendsContacts(contactsItem: List<ContactsItemModel>?) {
        fillInItemsByPageIndex(contactsItem, getString(com.elronor.wego_core.R.string.no_frenids_text))
    }

    override fun convert(holder: BaseViewHolder, item: ContactsItemModel) {
        holder.getView<ImageView>(R.id.user_avatar_image_view).load(item.avatar)
        holder.setText(R.id.user_name_text_view, item.nick)
        holder.getView<ImageView>(R.id.country_icon_image_view).load(item.countryIcon)
        // A null erbanNo shows as an empty string. Any other value shows through toString, so
        // 12345 appears as "12345".
        holder.setText(R.id.user_erban_text_view, (item.erbanNo ?: "").toString())
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position with no row yields null and the tap is ignored; otherwise uid and nick are
        // sent as sessionId and userNick.
        _genericQuickAdapter.getItemOrNull(position)?.run {
            ARouter.getInstance().build("/netease/activity/privacy/session").let { postcard ->
                postcard.withString("sessionId", uid.toString())
                postcard.withString("userNick", nick)
                postcard.navigation()
            }
        }
    }


}
