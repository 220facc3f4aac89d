/*
 * Shows the user's medals as a paged two-column grid under one header view that holds a user-info
 * panel and a row of medal seats. A refresh on the first page asks the user core to reload the
 * current user; the resulting UserUpdateEvent stores userInfo and requests wear info, while each
 * page request fills the grid through onGetUserMedalDetailListInfoResult. Wear results and
 * onMedalsLoaded both replace medalWears and redraw the seats, and showMedalSelectDialog reads
 * medalWears to open the bottom selection dialog. Header updates and the dialog return early until
 * userInfo has arrived.
 */
package com.elronor.wego_user.activity.medal

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.channel.receiveEvent
import com.lanvovo.core.event.CoreManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.databinding.ActivityLayoutUserMedalDetailsBinding
import com.elronor.wego_component.decoration.SpacingSkipHeaderDecoration
import com.elronor.wego_component.dialogX.custom.applyBottomStyle
import com.elronor.wego_component.dialogX.custom.applyCenterStyle
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_core.medal.MedalDetailInfo
import com.elronor.wego_core.medal.MedalHomeInfo
import com.elronor.wego_core.medal.MedalSelectBean
import com.elronor.wego_core.medal.MedalWearInfo
import com.elronor.wego_core.medal.getMedalIdsWithIndexMap
import com.elronor.wego_core.medal.toMedalWearsInfo
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.elronor.wego_core.vip.VipLevel
import com.elronor.wego_frame.activity.DebouncedClickListener
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_user.activity.info.DialogClickBinder
import com.elronor.wego_user.widget.medal.MedalSelectView
import com.elronor.wego_user.widget.medal.MedalDelegate
import com.elronor.wego_user.widget.medal.MedalViewMarker
import com.elronor.wego_user.widget.medal.MedalMarker
import com.elronor.wego_user.widget.medal.MedalSeatsViewDelegate
import com.elronor.wego_user.widget.medal.MedalUserInfoViewDelegate
import com.elronor.wego_core.R
import com.calvenor.android.R as AppR
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.LayoutWidgetMedalDetailsTopHeaderBinding as UserMedalTopHeaderBinding
import mvp.BindPresenter
import com.blankj.utilcode.util.SizeUtils
import kotlin.LazyThreadSafetyMode

/**
 * 勋章详情
 */
@AndroidEntryPoint
@Route(path = "/user/activity/medal/details")
@BindPresenter(UserPresenter::class)
class UserMedalDetailsActivity : Hilt_UserMedalDetailsActivity<Any, IUserMvpView, UserPresenter>(), IUserMvpView, OnItemClickListener,
    MedalViewMarker, MedalMarker, MedalDelegate, MedalUserInfoViewDelegate, MedalSeatsViewDelegate {

    /**
     * Inflated on first use with no locking, so it must only be touched on the main thread; the
     * same instance becomes the single list header and receives both delegates in initMyView.
     */
    val _topHeaderBinding by lazy(LazyThreadSafetyMode.NONE) {
        UserMedalTopHeaderBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Medals currently worn, as last reported by a wear-info result or onMedalsLoaded; each clears
     * it before refilling, so it never mixes two results.
     */
    val medalWears: MutableList<MedalWearInfo> = mutableListOf()

    /**
     * Stays null until a UserUpdateEvent carries a user; header updates and the select dialog do
     * nothing while it is null.
     */
    var userInfo: UserInfo? = null

    var needsRefresh = false
    /**
     * Holds the select dialog so a later user update can reach its MedalSelectView, and so opening
     * another one dismisses this one first.
     */
    private var currentDialog: CustomDialog? = null

    override fun onRefreshRequested() {
        // Only the first page reloads the user, which in turn leads to the wear-info request
        // through the UserUpdateEvent receiver; later pages fetch just the next slice of medals.
        if (_currentPage == defaultPageStart) {
            CoreManager.getCore(IUserCore::class.java).updateCurrentUserInfo()
        }
        mvpPresenter.getMedalDetailListInfoBySelf(_currentPage)
    }

    override fun initMyView() {
        receiveEvent<UserUpdateEvent> {
            // Events without a user are ignored. The dialog update does nothing when no dialog is
            // open or its custom view is not a MedalSelectView, because the safe cast then yields
            // null.
            if (it.userInfo != null) {
                userInfo = it.userInfo
                mvpPresenter.getMedalWearsInfo()
                (currentDialog?.customView as? MedalSelectView)?.setupUserInfo(userInfo)
            }
        }
        _topHeaderBinding.medalUserInfoView.delegate = this
        _topHeaderBinding.medalSeatsView.delegate = this
    }

    override fun onResume() {
        super.onResume()
        // Reloads on return to the screen only while needsRefresh is true.
        if (needsRefresh) {
            onRefresh()
        }
    }

    override fun onVipLevelChanged(upgraded: Boolean, vipLevel: VipLevel) {
    }

    /**
     * Replaces the whole list, as the wear-info result does.
     */
    override fun onMedalsLoaded(selectedItems: Map<Int, MedalSelectBean>) {
        // Without a user the seats cannot be drawn, so the selection is dropped and medalWears
        // keeps its previous contents.
        val userInfo = userInfo ?: return
        medalWears.clear()
        medalWears.addAll(selectedItems.toMedalWearsInfo())
        _topHeaderBinding.medalSeatsView.updateSeats(userInfo, medalWears)
    }

    override fun setOnListener() {
        _genericQuickAdapter.setOnItemClickListener(this)
        // The icon binding is nullable; when it is null no listener is set. Clicks go through
        // DebouncedClickListener with this activity as the handler.
        _topHeaderBinding.questionMarkIcon?.let {
            it.setOnClickListener(DebouncedClickListener(it, this, 16))
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every list item is a MedalDetailInfo, matching the cast in convert. An id of 0 opens
        // nothing; any other id shows the wait dialog and requests that medal's details.
        val model = adapter.getItem(position) as MedalDetailInfo
        val medalID = model.id
        if (medalID != 0L) {
            showWaitDialog()
            mvpPresenter.getMedalDetailInfo(medalID)
        }
    }

    override fun onGetUserMedalDetailInfoResult(info: MedalDetailInfo?) {
        // A null detail shows nothing; otherwise the medal opens in a centred, cancelable dialog
        // over the black80 mask.
        if (info != null) {
            CustomDialog.show(MedalInfoBindView(info, this) as OnBindView<CustomDialog>)
                .setCancelable(true).setMaskColor(ContextCompat.getColor(this, R.color.black80))
                .applyCenterStyle()
                .show()
        }
    }

    override fun onSaveUserMedalWearResult(code: Int, data: List<String?>?) {
        // Only two result codes react: 10748 shows the dialog_layout_medal_select_upgrade_vip
        // dialog and refreshes, but only once a user is known; 10749 just refreshes. Any other
        // code leaves the screen unchanged.
        when (code) {
            10748 -> {
                if (userInfo != null) {
                    CustomDialog.show(DialogClickBinder(AppR.layout.dialog_layout_medal_select_upgrade_vip, this, 1) as OnBindView<CustomDialog>)
                        .setCancelable(true).applyCenterStyle()
                        .show()
                    onRefresh()
                }
            }

            10749 -> {
                onRefresh()
            }
        }
    }


    override fun bindAdapterLayoutResId(): Int = AppR.layout.layout_widget_medal_special_item

    override fun initManager(): RecyclerView.LayoutManager = GridLayoutManager(this, 2)

    /**
     * Keeping the header when the list is empty means the user panel and seats stay visible for a
     * user with no medals.
     */
    override fun bindHeaderVisibleWhenItemEmpty(): Boolean {
        return true
    }

    @ColorInt
    override fun bindBackground(): Int? = getColor(AppR.color.color_ff070101)

    override fun onBindView(layoutInflater: LayoutInflater): View =
        ActivityLayoutUserMedalDetailsBinding.inflate(layoutInflater).root

    override fun bindHeaderViews(): List<View> {
        return listOf<View>(_topHeaderBinding.root)
    }

    override fun bindItemDecoration(): RecyclerView.ItemDecoration {
        // Both gaps are converted from dp to pixels, so sizes follow screen density: at a density
        // of 2, 12dp and 16dp become 24px and 32px.
        val dp = SizeUtils.dp2px(12.0f)
        val dp16 = SizeUtils.dp2px(16.0f)
        return SpacingSkipHeaderDecoration(dp, dp16, true, 1)
    }

    override fun convert(
        holder: BaseViewHolder,
        model: Any
    ) {
        // Fills one grid cell: the name, an expired flag shown only when the medal has expired,
        // and the image loaded from the medal's url with Coil.
        val item = model as MedalDetailInfo
        holder.getView<AppCompatTextView>(AppR.id.iv_medal_name).text = item.name
        holder.getView<View>(AppR.id.tv_expired_flag).visible(item.isMedalExpired())
        holder.getView<ImageView>(AppR.id.svga_image_view).load(item.url)
    }

    override fun setBarTitle(): String = getString(R.string.medal)

    override fun onGetUserMedalDetailListInfoResult(list: List<MedalDetailInfo>?) {
        // A null page is treated as an empty one and passed on together with the empty-medal
        // message.
        fillInItemsByPageIndex(list ?: emptyList(), getString(R.string.medal_special_medal_empty))
    }

    override fun onGetUserMedalWearInfoListResult(list: MedalHomeInfo?) {
        // Both a known user and a non-null result are needed; if either is missing, medalWears and
        // the header keep their previous contents.
        val userInfo = userInfo ?: return
        list ?: return
        // The worn medals are one whole list, whatever page the medal list has reached: each
        // result replaces medalWears.
        medalWears.clear()
        this.medalWears.addAll(list.medalWearsInfo.orEmpty())
        _topHeaderBinding.medalUserInfoView.setupMedalUserInfo(list)
        _topHeaderBinding.medalSeatsView.updateSeats(userInfo, list.medalWearsInfo.orEmpty())
    }

    override fun onProgressUpdated(progress: Int, selectedItems: Map<Int, MedalSelectBean>) {

    }

    override fun onPreviousTapped() {

    }

    override fun onNextTapped() {

    }

    fun showMedalSelectDialog(index: Int) {
        // Returns without opening anything until a user is known; any open select dialog is
        // dismissed before the new one replaces it in currentDialog.
        val userInfo = userInfo ?: return
        currentDialog?.dismiss()
        val medals = this.userInfo ?: return

        // The map is built from the worn medals at the moment of opening, so the dialog starts
        // from what the seats show; index is passed through unchanged.
        val medalDetailIdsWithIndexMap = medalWears.getMedalIdsWithIndexMap()

        val medalSelectView: MedalSelectView = MedalSelectView(this)
        // Unlike the detail dialog this one is not cancelable, and it uses the bottom style.
        currentDialog = CustomDialog.show(
            MedalSelectBindView(
                medals,
                index,
                medalDetailIdsWithIndexMap,
                this,
                this,
                medalSelectView,
                this
            ) as OnBindView<CustomDialog>
        ).setCancelable(false).setMaskColor(ContextCompat.getColor(this, R.color.black80))
            .applyBottomStyle()
        currentDialog?.show()
    }

    companion object {
        const val UNSET_INDEX = 0
    }
}
