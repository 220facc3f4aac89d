/*
 * Shows a list of contacts in a share sheet, each row having a share button and an avatar. Initial
 * reload, pull-to-refresh and load-more all ask the presenter for friends at the current page, and
 * the results come back through onFetchUserFriendsContacts into fillInItemsByPageIndex. A share
 * button tap asks the presenter to share to that row, and a successful share sets the row's
 * isAttention to true, which convert draws as a disabled "shared" button. A ShareEvent clears that
 * flag on every row. An avatar tap passes the row's uid to the sheet delegate.
 */
package com.elronor.wego_component.share.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import coil.Coil
import coil.request.ImageRequest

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
import com.elronor.wego_core.share.bean.ShareToModel
import com.elronor.wego_core.share.bean.SharedType
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import mvp.BindPresenter

@BindPresenter(ShareMvpImplPresenter::class)
class ShareFriendsListFragment : Hilt_ShareFriendsListFragment<ContactsItemModel, IShareMvpView, ShareMvpImplPresenter>(), IShareMvpView, OnItemChildClickListener {

    /**
     * Read through WeakReferenceDelegate and may be null; the safe call in onItemChildClick then
     * simply drops avatar taps.
     */
    var _delegate: BaseShareSheetDialogDelegate? by WeakReferenceDelegate()

    companion object {

        fun newInstance(shareType: SharedType, isLightStyle: Boolean): ShareFriendsListFragment {
            val fragment = ShareFriendsListFragment()
            // These keys must match the ones read by the arguments delegates below, or the
            // defaults are used instead.
            fragment.withArguments("shareType" to shareType,
                    "isLightStyle" to isLightStyle)
            return fragment
        }

    }

    override fun bindAdapterLayoutResId() = R.layout.fragment_share_recent_list_item

    /**
     * Falls back to ShareRoom when the fragment is created without this argument.
     */
    private val shareType by arguments("shareType", SharedType.ShareRoom)

    private val isLightStyle by arguments("isLightStyle", false)

    override fun initiate() {
        super.initiate()
        // Listens until ON_DESTROY (the default lifecycle event)
        receiveEvent<ShareEvent> {
            onReceiveShareEvent(it)
        }
    }

    /**
     * Ignores the event's content: it resets every loaded row to not shared and redraws them all,
     * so every share button is enabled again.
     */
    private fun onReceiveShareEvent(shareEvent: ShareEvent) {
        for (friendsItemModel in _genericQuickAdapter.data) {
            friendsItemModel.isAttention = false
        }
        _genericQuickAdapter.notifyItemRangeChanged(0, _genericQuickAdapter.itemCount)
    }

    override fun layoutStateViewDelegateReload() {
        this.mvpPresenter.fetchUserFriends(currentPage = _currentPage)
    }

    override fun onLoadMoreRequested() {
        this.mvpPresenter.fetchUserFriends(currentPage = _currentPage)
    }

    override fun onRefreshRequested() {
        this.mvpPresenter.fetchUserFriends(currentPage = _currentPage)
    }

    override fun onFetchUserFriendsContacts(contacts: List<ContactsItemModel>?) {
        fillInItemsByPageIndex(contacts)
    }

    /**
     * The position is the one passed to shareToUser; getItemOrNull skips it if that row no longer
     * exists, for example after a refresh.
     */
    override fun onSharedToUserResult(position: Int) {
        _genericQuickAdapter.getItemOrNull(position)?.apply {
            this.isAttention = true
            _genericQuickAdapter.setData(position, this)
        }
    }

    override fun setOnListener() {
        // Only these two views trigger onItemChildClick; any other tap on the row is ignored.
        _genericQuickAdapter.addChildClickViewIds(R.id.share_to_text_view, R.id.avatar_image_view)
        _genericQuickAdapter.setOnItemChildClickListener(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        _genericQuickAdapter.getItemOrNull(position = position)?.apply {
            when (view.id) {
                R.id.avatar_image_view -> {
                    _delegate?.shareSheetDialogDelegateOnItemSelected(uid = this.uid)
                }
                else -> {
                    // If ShareToModel.init cannot build a model for this contact, the tap does
                    // nothing.
                    val shareToModel: ShareToModel = ShareToModel.init(this, shareType)
                            ?: return
                    mvpPresenter.shareToUser(model = shareToModel, position = position,type = shareType)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ContactsItemModel) {

        holder.getView<ImageView>(R.id.avatar_image_view).let {

            val imgUrl = item.avatar
            // Every bind enqueues a new Coil request that targets the recycled view, so the image
            // follows the current item.
            Coil.imageLoader(it.context).enqueue(ImageRequest.Builder(it.context).data(imgUrl).target(it)
                    .build())
        }
        // In light style the background text view is hidden and the nickname uses the dark color
        // instead of white.
        holder.setGone(R.id.share_background_text_view, isLightStyle)
        holder.getView<TextView>(R.id.share_nick_text_view).let {
            it.text = item.nick
            it.setTextColor(it.getCompatColor(if (isLightStyle) R.color.color_ff292e2e else R.color.white))
        }

        holder.getView<UserGenderView>(R.id.user_gender_background_text_view).apply {
            setupUserGenderView(item.gender, item.age)
        }
        holder.getView<AppCompatTextView>(R.id.share_to_text_view).also {
            // True means the user has not been shared to yet. For example, isAttention false gives
            // the share icon, share_text and an enabled button. isAttention true gives no icon
            // (0), shared_text and a disabled button, which blocks a second share.
            val userIsAttention = !item.isAttention
            it.setCompoundDrawablesWithIntrinsicBounds(if (userIsAttention) R.drawable.ic_lorrador_bottom_sheet_share else 0, 0, 0, 0)
            it.text = getString(if (userIsAttention) R.string.share_text else R.string.shared_text)
            it.isEnabled = userIsAttention
        }

        holder.getView<ImageView>(R.id.share_recent_list_country_flag_image_view).let {

            val imgUrl = item.countryIcon
            Coil.imageLoader(it.context).enqueue(ImageRequest.Builder(it.context).data(imgUrl).target(it)
                    .build())
        }

    }

}
