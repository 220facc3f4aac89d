/*
 * Shows recent chat contacts inside a share sheet and lets the user share content to any of them.
 * The presenter loads the recent list on reload or refresh, and the result fills the adapter,
 * which convert then renders row by row. Tapping a row's share button asks the presenter to share
 * to that user, and onSharedToUserResult marks the row as shared. An incoming ShareEvent clears
 * those marks again, and tapping an avatar passes the user id to the sheet delegate while it is
 * still alive.
 */
package com.elronor.wego_component.share.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.channel.receiveEvent
import com.dylanc.longan.arguments
import com.dylanc.longan.getCompatColor
import com.dylanc.longan.withArguments
import com.elronor.wego_component.R
import com.elronor.wego_component.share.dialog.BaseShareSheetDialogDelegate
import com.elronor.wego_component.share.event.ShareEvent
import com.elronor.wego_component.share.mvp.IShareMvpView
import com.elronor.wego_component.share.mvp.ShareMvpImplPresenter
import com.elronor.wego_component.widget.gender.UserGenderView
import com.elronor.wego_core.netease.bean.ContactsItemModel
import com.elronor.wego_core.share.bean.ShareRecentModel
import com.elronor.wego_core.share.bean.ShareToModel
import com.elronor.wego_core.share.bean.SharedType
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import mvp.BindPresenter

@BindPresenter(ShareMvpImplPresenter::class)
class ShareRecentListFragment: Hilt_ShareRecentListFragment<ShareRecentModel, IShareMvpView, ShareMvpImplPresenter>(), IShareMvpView, OnItemChildClickListener {
    companion object {
        fun newInstance(
            sharedType: SharedType,
            isLightStyle: Boolean
        ) = ShareRecentListFragment().withArguments(
            "sharedType" to sharedType,
            "isLightStyle" to isLightStyle
        )
    }

    /**
     * Read from the arguments written by newInstance; if an argument is absent, these fall back to
     * ShareRoom and false.
     */
    private val sharedType by arguments("sharedType", SharedType.ShareRoom)
    private val isLightStyle by arguments("isLightStyle", false)

    /**
     * Held through WeakReferenceDelegate, so the fragment does not keep the sheet delegate alive;
     * once it is gone, the avatar-tap call is skipped by the null-safe call.
     */
    var _delegate: BaseShareSheetDialogDelegate? by WeakReferenceDelegate()

    override fun initMyView() {
       // Subscribes when the view is set up, so share events reset the row marks for as long as
       // the subscription lasts.
       receiveEvent<ShareEvent> { onReceiveShareEvent(it) }
    }

    // Any share event resets the shared state of every listed item
    private fun onReceiveShareEvent(value: ShareEvent) {
        _genericQuickAdapter.data.forEach { it.isShared = false }
        // Rebinds every row so that convert redraws each share button in its unshared state.
        _genericQuickAdapter.notifyItemRangeChanged(0, _genericQuickAdapter.itemCount)
    }

    /**
     * Reloading from the state view and pull-to-refresh both run the same fetch of the recent chat
     * list.
     */
    override fun layoutStateViewDelegateReload() = mvpPresenter.fetchRecentChatList()

    override fun bindAdapterLayoutResId() = R.layout.fragment_share_recent_list_item

    override fun onFetchNetEaseRecentListResult(
        newList: List<ShareRecentModel>?
    ) {
        fillInItemsByPageIndex(newList)
    }

    /**
     * Falls back to the interface's default handling; friend contacts are not shown in this list.
     */
    override fun onFetchUserFriendsContacts(newList: List<ContactsItemModel>?) = super<IShareMvpView>.onFetchUserFriendsContacts(newList)

    override fun onRefreshRequested() = mvpPresenter.fetchRecentChatList()

    /**
     * Paging is off, so the whole recent list arrives in one result.
     */
    override fun enableLoadMore() = false

    override fun convert(holder: BaseViewHolder, item: ShareRecentModel) {
        holder.run {
            getView<ImageView>(R.id.avatar_image_view).apply {
                load(item.avatar)
            }

            // Light style hides the background text and uses a dark nick color instead of white.
            setGone(R.id.share_background_text_view, isLightStyle)

            getView<TextView>(R.id.share_nick_text_view)
                .apply {
                    text = item.nick
                    setTextColor(getCompatColor(if (isLightStyle) R.color.color_ff292e2e else R.color.white))
                }

            getView<UserGenderView>(R.id.user_gender_background_text_view)
                .setupUserGenderView(item.gender, item.age)

            getView<AppCompatTextView>(R.id.share_to_text_view)
                .apply {
                    // An unshared item shows the share icon and share text with an enabled button;
                    // a shared item gets no icon (0), the shared text and a disabled button, so it
                    // cannot be tapped twice.
                    val showShareFlag = !item.isShared

                    setCompoundDrawablesWithIntrinsicBounds(if (showShareFlag) R.drawable.ic_lorrador_bottom_sheet_share else 0, 0, 0, 0)

                    text = getString(
                        if (showShareFlag) {
                            R.string.share_text
                        } else {
                            R.string.shared_text
                        }
                    )

                    isEnabled = showShareFlag
                }

            getView<ImageView>(R.id.share_recent_list_country_flag_image_view)
                .apply {
                    load(item.countryIcon)
                }
        }
    }

    override fun setOnListener() {
        _genericQuickAdapter.setOnItemChildClickListener(this)
        // Only these two child views reach onItemChildClick, so the else branch there handles only
        // the share button.
        _genericQuickAdapter.addChildClickViewIds(
            R.id.share_to_text_view,
            R.id.avatar_image_view,
        )
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // getItemOrNull ignores taps on positions that no longer exist in the data.
        _genericQuickAdapter.getItemOrNull(position)?.let { item ->
            when (view.id) {
                R.id.avatar_image_view -> {
                    _delegate?.shareSheetDialogDelegateOnItemSelected(item.uid)
                }

                else -> {
                    // The position travels with the request so that the result can find the row
                    // again; if init yields null, the tap does nothing.
                    val shareToModel = ShareToModel.init(item, sharedType) ?: return

                    mvpPresenter.shareToUser(shareToModel, position, sharedType)
                }
            }
        }
    }

    /**
     * Marks whatever row is now at this position, so if the list changed during the request, a
     * different row or none is updated.
     */
    override fun onSharedToUserResult(position: Int) {
        _genericQuickAdapter.getItemOrNull(position)?.let { shareRecentUserModel ->
            shareRecentUserModel.isShared = true

            // setData replaces the item at this position and refreshes only that row.
            _genericQuickAdapter.setData(position, shareRecentUserModel)
        }
    }
}
