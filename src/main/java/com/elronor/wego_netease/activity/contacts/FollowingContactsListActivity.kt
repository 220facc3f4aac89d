/*
 * Shows a paged list of the users the current user follows, using the same row layout as the fans
 * list but with the follow button removed. The base list asks for a page through
 * onRefreshRequested, the presenter fetches the following list for _currentPage, and
 * onGetUserFollowingContacts gives the rows to fillInItemsByPageIndex together with the
 * no-attention text. Tapping a row opens a private session with that user, passing the uid and
 * nick.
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
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.widget.gender.UserGenderView
import com.elronor.wego_core.netease.bean.ContactsItemModel
import com.elronor.wego_netease.kit.applyWhiteStyle
import com.elronor.wego_netease.mvp.INetEaseMvpView
import com.elronor.wego_netease.mvp.NetEaseMvpPresenter
import com.calvenor.android.R
import dagger.hilt.android.AndroidEntryPoint
import mvp.BindPresenter

/**
 *  关注列表
 */
@BindPresenter(NetEaseMvpPresenter::class)
@Route(path = "/netease/activity/following/contacts")
@AndroidEntryPoint
class FollowingContactsListActivity : Hilt_FollowingContactsListActivity<ContactsItemModel, INetEaseMvpView, NetEaseMvpPresenter>(),
    INetEaseMvpView, OnItemClickListener {

    override fun setBarTitle() = getString(com.elronor.wego_core.R.string.following)

    /**
     * This layout is shared with the fans list, which is why convert has to remove the follow
     * button itself.
     */
    override fun bindAdapterLayoutResId() = R.layout.activity_followers_contacts_list_item

    override fun bindBackground() = this.getColor(R.color.color_ffededed)

    override fun configAppToolBar(appToolBar: AppToolBar) {
        appToolBar.applyWhiteStyle()
    }

    override fun setOnListener() {
        // Only whole-row clicks are registered, and no child view ids are added, so nothing here
        // handles follow button taps.
        _genericQuickAdapter.setOnItemClickListener(this)
    }

    override fun onRefreshRequested() {
        mvpPresenter.requestedUserFollowing(_currentPage)
    }


    override fun onGetUserFollowingContacts(contactsItem: List<ContactsItemModel>?) {
        // The page's rows may be null. They are handed to the base list along with the text to use
        // when no followed users are found.
        fillInItemsByPageIndex(contactsItem, getString(com.elronor.wego_core.R.string.no_attention_user_text))
    }

    override fun convert(holder: BaseViewHolder, item: ContactsItemModel) {
        holder.getView<ImageView>(R.id.avatar_image_view).load(item.avatar)
        holder.setText(R.id.user_name_text_view, item.nick)
        holder.getView<ImageView>(R.id.country_icon_image_view).load(item.countryIcon)
        holder.getView<UserGenderView>(R.id.user_gender_background_text_view).setupUserGenderView(item.gender, item.age)
        /** 已关注列表隐藏关注按钮 **/
        holder.getView<View>(R.id.follow_text_view).setGone()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position with no row yields null and the tap is ignored.
        _genericQuickAdapter.getItemOrNull(position)?.run {
            ARouter.getInstance().build("/netease/activity/privacy/session").let { postcard ->
                postcard.withString("sessionId", uid.toString())
                postcard.withString("userNick", nick)
                postcard.navigation()
            }
        }
    }

}
