/*
 * Shows a paged list of the user's fans, each row with avatar, nick, country icon, a gender and
 * age badge and a follow button. The base list asks for a page through onRefreshRequested, the
 * presenter fetches followers for _currentPage and answers through onGetUserFollowersContacts,
 * which gives the rows to fillInItemsByPageIndex together with the no-fans text. Tapping a row
 * opens a private session with that user. Tapping the follow button shows a wait dialog and asks
 * the presenter to flip the follow state, and onModifyUserAttentionStateResult later marks the
 * matching row and redraws it.
 */
package com.elronor.wego_netease.activity.contacts

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualerix.androidx.widget.AppToolBar
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.widget.gender.UserGenderView
import com.elronor.wego_core.netease.bean.ContactsItemModel
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_netease.kit.applyWhiteStyle
import com.elronor.wego_netease.mvp.INetEaseMvpView
import com.elronor.wego_netease.mvp.NetEaseMvpPresenter
import com.calvenor.android.R
import mvp.BindPresenter

/**
 *  粉丝列表
 */
@BindPresenter(NetEaseMvpPresenter::class)
@Route(path = "/netease/activity/followers/contacts")
class FansContactsListActivity : Hilt_FansContactsListActivity<ContactsItemModel, INetEaseMvpView, NetEaseMvpPresenter>(), INetEaseMvpView, OnItemClickListener, OnItemChildClickListener {

    override fun setBarTitle() = getString(com.elronor.wego_core.R.string.fan)

    override fun bindAdapterLayoutResId() = R.layout.activity_followers_contacts_list_item

    override fun bindBackground() = this.getColor(R.color.color_ffededed)

    override fun configAppToolBar(appToolBar: AppToolBar) {
        appToolBar.applyWhiteStyle()
    }

    override fun setOnListener() {
        _genericQuickAdapter.setOnItemClickListener(this)
        _genericQuickAdapter.setOnItemChildClickListener(this)
        // Child clicks reach onItemChildClick only for view ids registered with the adapter, so
        // the follow button depends on this line.
        _genericQuickAdapter.addChildClickViewIds(R.id.follow_text_view)     /**点击关注按钮**/
    }

    override fun onRefreshRequested() {
        mvpPresenter.requestedUserFollowers(_currentPage)
    }

    override fun onGetUserFollowersContacts(contactsItem: List<ContactsItemModel>?) {
        fillInItemsByPageIndex(contactsItem, getString(com.elronor.wego_core.R.string.no_fan_text))
    }

    override fun onModifyUserAttentionStateResult(sessionId: String, toFocus: Boolean, position: Int) {
        // toFocus picks the message: true shows the attention success tip, false shows the cancel
        // tip.
        toast(StringUtils.getString(if (toFocus) com.elronor.wego_core.R.string.attention_success_tip else com.elronor.wego_core.R.string.cancel_attention_success, null))
        // The row is looked up by the user's uid when the result arrives, because rows may have
        // shifted since the request; if no row holds that user, getItemOrNull skips the update.
        val index = _genericQuickAdapter.data.indexOfFirst { it.uid.toString() == sessionId }
        _genericQuickAdapter.getItemOrNull(index)?.run {
            this.isFollow = toFocus
            // Only this row is rebound, so convert runs again and switches the button text and
            // selected flag to the new isFollow value.
            _genericQuickAdapter.notifyItemChanged(index)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position with no row yields null and the tap is ignored; otherwise the uid becomes the
        // sessionId and the nick is passed as userNick.
        _genericQuickAdapter.getItemOrNull(position)?.run {
            ARouter.getInstance().build("/netease/activity/privacy/session").let { postcard ->
                postcard.withString("sessionId", uid.toString())
                postcard.withString("userNick", nick)
                postcard.navigation()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        _genericQuickAdapter.getItemOrNull(position)?.run {
            showWaitDialog()
            // The request carries the opposite of the current isFollow and the row position, and
            // the row is left unchanged until the result callback arrives.
            mvpPresenter.modifyUserAttentionState(this.uid.toString(), !this.isFollow, position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ContactsItemModel) {
        holder.getView<ImageView>(R.id.avatar_image_view).load(item.avatar)
        holder.setText(R.id.user_name_text_view, item.nick)
        holder.getView<ImageView>(R.id.country_icon_image_view).load(item.countryIcon)
        holder.getView<UserGenderView>(R.id.user_gender_background_text_view).setupUserGenderView(item.gender, item.age)
        // Text and isSelected both come from isFollow, so a followed user shows the followed
        // string with the button selected and any other user shows the follow string unselected.
        holder.getView<AppCompatTextView>(R.id.follow_text_view).apply {
            if (item.isFollow) {
                text = StringUtils.getString(com.elronor.wego_core.R.string.followed, null)
                isSelected = true
            } else {
                text = StringUtils.getString(com.elronor.wego_core.R.string.follow, null)
                isSelected = false
            }
        }

    }

}
