/*
 * Shows a paged list of recently contacted users and lets the user open a profile or pick one of
 * them. A refresh asks the presenter for the page in _currentPage. The presenter answers through
 * onGetRecentlyList, which hands the page to fillInItemsByPageIndexV2, and the adapter then draws
 * each item in convert. A row tap opens that user's info page. A tap on the send view passes the
 * converted item to _delegate, but only because setOnListener registers that view's id as a
 * child-click id.
 */
package com.elronor.wego_netease.fragment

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
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.adapter.AdapterEmptyView
import com.elronor.wego_component.widget.gender.UserGenderView
import com.elronor.wego_core.R
import com.elronor.wego_core.netease.bean.HttpRecentlyList
import com.elronor.wego_netease.mvp.INetEaseMvpView
import com.elronor.wego_netease.mvp.NetEaseMvpPresenter
import mvp.BindPresenter

@Route(path = "/netease/fragment/selectRecentList")
@BindPresenter(NetEaseMvpPresenter::class)
class SelectRecentListFragment :
    Hilt_SelectRecentListFragment<HttpRecentlyList, INetEaseMvpView, NetEaseMvpPresenter>(),
    INetEaseMvpView, OnItemClickListener, OnItemChildClickListener {

    /**
     * Layout inflated for every row; the ids read in convert and setOnListener must exist in it.
     */
    override fun bindAdapterLayoutResId(): Int = com.calvenor.android.R.layout.fragment_select_recent_list_item

    /**
     * Shown when the list has no items: a "no data" text plus an action button that closes this
     * screen and routes to the home pager with showPosition set to 2.
     */
    override fun bindAdapterEmptyView(): View = AdapterEmptyView(requireContext()).apply {
        StringUtils.getString(R.string.no_data_yet, null).also {
            setEmptyText(it)
        }
        StringUtils.getString(R.string.make_some_friends_go, null).also {
            setFunction(it) {
                finish()
                ARouter.getInstance().build("/home/activity/pager")
                    .withInt("showPosition", 2).navigation()
            }
        }
    }

    override fun onGetRecentlyList(data: List<HttpRecentlyList>?) {
        // The result, including null, is forwarded unchanged; merging it into the list by page
        // index is left to fillInItemsByPageIndexV2.
        fillInItemsByPageIndexV2(data)
    }

    override fun setOnListener() {
        _genericQuickAdapter.setOnItemClickListener(this)
        _genericQuickAdapter.setOnItemChildClickListener(this)
        // Without this id registration, taps on the send view would not reach onItemChildClick.
        _genericQuickAdapter.addChildClickViewIds(com.calvenor.android.R.id.send_text_view)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull makes a click on a position that is no longer in the adapter do nothing
        // instead of throwing; uid is passed as a String route extra.
        _genericQuickAdapter.getItemOrNull(position)?.also {
            ARouter.getInstance().build("/user/activity/info")
                .withString("userId", it.uid.toString()).navigation()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        _genericQuickAdapter.getItemOrNull(position)?.also {
            // When no delegate is set, the selection is dropped silently.
            _delegate?.onSelectPerson(it.transformSelectUserInfo())
        }
    }

    override fun onRefreshRequested() {
        // The request is asynchronous; items appear only once the presenter calls
        // onGetRecentlyList.
        mvpPresenter.getRecentlyList(_currentPage)
    }

    override fun convert(holder: BaseViewHolder, item: HttpRecentlyList) {
        holder.getView<ImageView>(com.calvenor.android.R.id.avatar_image_view)
            .load(item.avatar)
        holder.getView<AppCompatTextView>(com.calvenor.android.R.id.user_name_text_view).text = item.nick
        holder.getView<UserGenderView>(com.calvenor.android.R.id.user_gender_background_text_view)
            .setupUserGenderView(item.gender, item.age ?: 0)
        // The localized ID label is prefixed directly to erbanNo with no separator, e.g. label
        // "ID:" and erbanNo 12345 give "ID:12345".
        holder.setText(com.calvenor.android.R.id.tv_user_id, "${StringUtils.getString(R.string.id, null)}${item.erbanNo}")
        // A non-empty funcLabel replaces the default "send to" text; an empty one falls back to
        // it.
        holder.setText(
            com.calvenor.android.R.id.send_text_view,
            funcLabel.takeIf { it.isNotEmpty() }
                ?: StringUtils.getString(R.string.send_to_ta, null)
        )
    }

}
