/*
 * Shows the user's list of blocked users page by page and lets the user unblock an entry. The list
 * base asks for data through onRefreshRequested, which passes the current page to UserPresenter.
 * Results come back through onGetUserBlackListResult, and convert binds each row's avatar and
 * nickname. Tapping the remove view shows a wait dialog and asks the presenter to unblock that
 * user. onUserBlackChange then removes the row.
 */
package com.elronor.wego_user.activity.block

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_core.user.bean.UserBlackListInfo
import com.elronor.wego_framework.dialog.showWaitDialog
import com.calvenor.android.R

import mvp.BindPresenter

@BindPresenter(value = UserPresenter::class)
@Route(path = "/user/activity/blocked/list")
class UserBlockListActivity : Hilt_UserBlockListActivity<UserBlackListInfo, IUserMvpView, UserPresenter>(), IUserMvpView,
    OnItemChildClickListener {
    override fun getAdapterHasStableIds(): Boolean = false

    override fun bindAdapterLayoutResId(): Int {
        return R.layout.activity_user_block_list_item
    }

    override fun onRefreshRequested() {
        // The page index comes from the list base's _currentPage, so the base controls paging.
        mvpPresenter.getUserBlackList(_currentPage)
    }

    override fun initiate(savedInstanceState: Bundle?) {
        super.initiate(savedInstanceState)
        _genericQuickAdapter.setOnItemChildClickListener (this)
        // Only clicks on this view reach onItemChildClick, because no other child view of a row is
        // registered.
        _genericQuickAdapter.addChildClickViewIds(R.id.block_remove_text_view)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // If the position no longer maps to a row, nothing happens: no dialog is shown and no
        // request is sent.
        _genericQuickAdapter.getItemOrNull(position)?.let {
            showWaitDialog()
            // The value false asks for the user to be taken off the block list. The uid is sent as
            // a string, and the position is passed along so the row can be found afterwards.
            mvpPresenter.userBlackChange(false,  it.blacklistUid.toString(), position = position)
        }
    }

    override fun setBarTitle(): String = getString(com.elronor.wego_core.R.string.blocked_list)

    override fun convert(holder: BaseViewHolder, item: UserBlackListInfo) {
        val avatarImageView = holder.getView<ImageView>(R.id.avatar_image_view)
        val avatar = item.avatar
        val imageLoader = Coil.imageLoader(avatarImageView.context)
        val request = ImageRequest.Builder(avatarImageView.context)
            .data(avatar)
            .target(avatarImageView)
            .build()
        // enqueue returns at once, and the image is loaded into the target view later.
        imageLoader.enqueue(request)

        // A null nickname is shown as empty text, so a recycled row does not keep the previous
        // user's name.
        holder.setText(R.id.nick_text_view, item.nick ?: "")
    }

    override fun onUserBlackChange(isBlack: Boolean, position: Int) {
        // Removes the row locally instead of reloading the page. For example, with three rows,
        // unblocking position 1 leaves two rows and fetches nothing.
        _genericQuickAdapter.removeAt(position)
        if (_genericQuickAdapter.data.size == 0) {
            // Runs only after the last row is removed. It hands the now-empty data list to the
            // base, which fills it by page index.
            fillInItemsByPageIndex(_genericQuickAdapter.data)
        }
    }

    /**
     * The list base and IUserMvpView both declare this result; the list base's fills the page.
     */
    override fun onGetUserBlackListResult(userBlackListItems: List<UserBlackListInfo>?) {
        super<Hilt_UserBlockListActivity>.onGetUserBlackListResult(userBlackListItems)
    }
}
