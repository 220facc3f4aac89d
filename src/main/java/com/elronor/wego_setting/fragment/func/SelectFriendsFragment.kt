/*
 * Shows the user's friends in a paged select-person list and lets the user pick one to hand back
 * to a delegate. onRefreshRequested asks the presenter for a page, and the result comes back
 * through onGetUserFriendsContacts, which feeds the base class pager. convert then binds each
 * ContactsItemModel into a row. Tapping a row opens that user's info page, while the row's send
 * button passes the converted person to _delegate. An empty list shows a prompt that closes this
 * screen and opens the home pager.
 */
package com.elronor.wego_setting.fragment.func

import com.blankj.utilcode.util.StringUtils
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_component.adapter.AdapterEmptyView
import com.elronor.wego_component.mvp.IUserSettingsMvpView
import com.elronor.wego_component.mvp.UserSettingsPresenter
import com.elronor.wego_component.widget.gender.UserGenderView
import com.elronor.wego_core.R
import com.elronor.wego_core.netease.bean.ContactsItemModel
import com.calvenor.android.R.id as ViewId
import mvp.BindPresenter

/**
 * 认识的人
 */
@Route(path = "/settings/fragment/selectFriends")
@BindPresenter(UserSettingsPresenter::class)
class SelectFriendsFragment :
    Hilt_SelectFriendsFragment<ContactsItemModel, IUserSettingsMvpView, UserSettingsPresenter>(),
    IUserSettingsMvpView,
    OnItemClickListener,
    OnItemChildClickListener {

    /**
     * The result may be null and is passed unchanged to the base class page filler, with no
     * filtering here.
     */
    override fun onGetUserFriendsContacts(list: MutableList<ContactsItemModel>?) {
        fillInItemsByPageIndexV2(list)
    }

    override fun bindAdapterLayoutResId(): Int = com.calvenor.android.R.layout.fragment_select_friends_item

    override fun bindAdapterEmptyView(): View {
        return AdapterEmptyView(requireContext()).apply {
            setEmptyText(StringUtils.getString(R.string.no_friend_yet))
            setFunction(StringUtils.getString(R.string.make_some_friends_go)) {
                // finish() runs before navigation, so this screen leaves the back stack and the
                // home pager opens at position 2.
                finish()
                ARouter.getInstance()
                    .build("/home/activity/pager")
                    .withInt("showPosition", 2)
                    .navigation()
            }
        }
    }

    override fun onRefreshRequested() {
        // Asks for the page held in _currentPage, and the presenter answers through
        // onGetUserFriendsContacts.
        mvpPresenter.requestedUserFriends(_currentPage)
    }

    override fun setOnListener() {
        _genericQuickAdapter.setOnItemClickListener(this)
        _genericQuickAdapter.setOnItemChildClickListener(this)
        // Only send_text_view is registered as a child click target, so taps anywhere else in the
        // row go to onItemClick.
        _genericQuickAdapter.addChildClickViewIds(ViewId.send_text_view)
    }

    override fun convert(holder: BaseViewHolder, item: ContactsItemModel) {
        val img = holder.getView<ImageView>(ViewId.avatar_image_view)

        val avatar = item.avatar
        // The avatar is loaded through Coil's shared image loader, and the request targets the
        // ImageView directly.
        val imageLoader = Coil.imageLoader(img.context)
        val request = ImageRequest.Builder(img.context)
            .data(avatar)
            .target(img)
            .build()
        imageLoader.enqueue(request)

        holder.setText(ViewId.user_name_text_view, item.nick)
        holder.getView<UserGenderView>(ViewId.user_gender_background_text_view)
            .setupUserGenderView(item.gender, item.age)

        // The ID text is the localized prefix joined directly to erbanNo with no separator.
        holder.setText(
            ViewId.tv_user_id,
            StringUtils.getString(R.string.id) + item.erbanNo
        )

        // A non-empty funcLabel replaces the button caption, and an empty one falls back to the
        // default send_to_ta string.
        val sendHint = funcLabel
        holder.setText(
            ViewId.send_text_view, if (sendHint.isEmpty()) StringUtils.getString(R.string.send_to_ta)
            else sendHint
        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull returns null for a stale position, and in that case the tap does nothing.
        val item: ContactsItemModel? = _genericQuickAdapter.getItemOrNull(position)
        item?.let {
            ARouter.getInstance()
                .build("/user/activity/info")
                .withString("userId", it.uid.toString())
                .navigation()
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The function returns early when the position has no item. If _delegate is null, the
        // selection is dropped without any error.
        val item = _genericQuickAdapter.getItemOrNull(position) as ContactsItemModel? ?: return
        _delegate?.onSelectPerson(item.transformRecipientDressUpUserInfo())
    }
}
