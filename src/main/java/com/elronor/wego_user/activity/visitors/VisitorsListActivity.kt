/*
 * Shows a paged list of users who visited the current user, grouped under date rows, with a header
 * of total and today's visit counts and a footer that invites non-VIP users to upgrade. Loading
 * waits for the current user's info. onRefresh asks the user core to update it, and the
 * UserUpdateEvent handler stores it and calls onRefreshRequested, which requests a page from the
 * presenter. The result callback turns the raw visitors into date and visitor items before filling
 * the list. lastVisitor carries the final visitor of one page into the next, so a date row is not
 * repeated across a page boundary.
 */
package com.elronor.wego_user.activity.visitors

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.channel.receiveEvent
import com.google.android.material.imageview.ShapeableImageView
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_component.decoration.SpacingDecoration
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_component.widget.avatar.UserAvatarView
import com.elronor.wego_component.widget.gender.UserGenderView
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.contacts.BaseVisitor
import com.elronor.wego_core.contacts.Visitor
import com.elronor.wego_core.contacts.VisitorItemType
import com.elronor.wego_core.contacts.VisitorTime
import com.elronor.wego_core.contacts.VisitorsInfo
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.kit.TimeKit
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.calvenor.android.R
import com.elronor.wego_core.R as CoreR
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.LayoutWidgetVisitorCountsBinding
import app.databinding2.UserVisitorVipTipDialogBinding
import mvp.BindPresenter
import com.blankj.utilcode.util.SizeUtils
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
@Route(path = "/user/activity/visitors")
@BindPresenter(UserPresenter::class)
class VisitorsListActivity : Hilt_VisitorsListActivity<MultiItemEntity, IUserMvpView, UserPresenter>(), IUserMvpView, OnItemClickListener {

    /**
     * Set when the VIP button is tapped and cleared in onResume, so coming back to this screen
     * reloads the list and the user info.
     */
    var pendingRefresh = false

    /** 每种item类型对应的布局 **/
    override fun bindItemTypesToLayouts(): Map<Int, Int> {
        // Keys are VisitorItemType ordinals, the same values convert branches on, so the two must
        // stay in step.
        return mapOf(Pair(VisitorItemType.VISIT_TIME.ordinal, R.layout.activity_visitors_time_list_item),
            Pair(VisitorItemType.VISITOR_INFO.ordinal, R.layout.activity_visitors_list_item)
        )
    }

    /** Item Decoration **/
    override fun bindItemDecoration(): RecyclerView.ItemDecoration {
        return SpacingDecoration(0, SizeUtils.dp2px(12f), true)
    }

    /** 该列表需要一个总访问人数的header view **/
    override fun bindTopViews(): List<ConstraintLayout> {
        return arrayListOf(countsHeaderBinding.root)
    }

    /** 该列表需要一个开通游客隐私menu的footer view **/
    override fun bindFooterViews(): List<ConstraintLayout> {
        return arrayListOf(vipTipFooterBinding.root)
    }

    override fun bindHeaderVisibleWhenItemEmpty(): Boolean {
        return true
    }

    /** 开通游客隐私 **/
    private val vipTipFooterBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Starts hidden. onGetUserVisitorsListResult shows it on page 1 only for a non-VIP user
        // with at least three visitors.
        UserVisitorVipTipDialogBinding.inflate(LayoutInflater.from(this)).apply { root.visible(false) }
    }

    /** 总的访问人数header **/
    private val countsHeaderBinding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutWidgetVisitorCountsBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Stays null until a UserUpdateEvent for the signed-in user arrives. While it is null,
     * onRefreshRequested sends no list request, and the three-item limit applies.
     */
    private var currentUser: UserInfo? = null

    /**
     * Last visitor of the most recently converted page, used to decide whether the next page opens
     * with a date row. It is reset when page 1 is requested.
     */
    private var lastVisitor: Visitor? = null

    @Suppress("LongMethod")
    override fun initMyView() {
        // The tap only sets the flag. The reload itself happens in onResume.
        vipTipFooterBinding.becomeVipButton.setOnClickListener {
            // 返回页面时重新刷新
            pendingRefresh = true
        }
        receiveEvent<UserUpdateEvent> { event ->
            event.userInfo?.let { newUserInfo ->
                if (CoreManager.getCore(IAuthCore::class.java).isMySelf(newUserInfo.uid)) {
                    currentUser = newUserInfo
                    // This call sends the visitor request, because the onRefresh call below only
                    // asks for fresh user info.
                    onRefreshRequested()
                }
            }
        }
        // The visitor list follows from the UserUpdateEvent handler once the user info arrives,
        // not from this call directly.
        onRefresh()
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // Throws ClassCastException for any item that is not a BaseVisitor.
        item as BaseVisitor
        when (item.itemType) {
            VisitorItemType.VISIT_TIME.ordinal -> {
                item as VisitorTime
                holder.getView<TextView>(R.id.visitors_date).text =
                    TimeKit.getDateTimeString(item.createDate, "yyyy-MM-dd")
            }
            VisitorItemType.VISITOR_INFO.ordinal -> {
                item as Visitor
                with(holder) {
                    // 头像、头饰
                    getView<UserAvatarView>(R.id.user_avatar_image_view).also { avatarImageView ->
                        avatarImageView.loadUserVisitorHeaderWearAndAvatar(item)
                    }

                    // 用户名
                    getView<TextView>(R.id.user_name_text_view).let {
                        it.isSelected = true
                        it.text = item.nick
                    }

                    // 性别/年龄
                    getView<UserGenderView>(R.id.user_gender_background_text_view).let {
                        // A missing age is shown as 0.
                        it.setupUserGenderView(item.gender, item.age ?: 0)
                    }

                    // 来访次数/时间
                    val count = item.num ?: 0
                    val time = TimeKit.getFormatTimeString(item.createDate ?: 0L, "hour:min")
                    // A visit count of 1 or a missing count uses the plain tip with only the time.
                    // For example, num 3 picks the tip that shows both the time and 3.
                    val tipsText = if (count > 1) {
                        getString(CoreR.string.visitors_visited_tip_nums, time, count)
                    } else {
                        getString(CoreR.string.visitors_visited_tip, time)
                    }
                    getView<TextView>(R.id.user_tip_text_view).let {
                        // The tip is narrower (196dp rather than 256dp) when the visitor has a VIP
                        // icon.
                        it.maxWidth = Dimens.dp2px(if (item.vipIcon.isNullOrEmpty()) 256f else 196f)
                        it.isSelected = true
                        it.text = tipsText
                    }
                    // 国家旗帜图片
                    getView<ShapeableImageView>(R.id.user_country_flag_image_view).also { countryFlagImageView ->
                        val value = item.countryIcon.orEmpty()
                        countryFlagImageView.visible(value.isNotEmpty())
                        countryFlagImageView.load(value)
                    }
                    // vip背景图
                    getView<ImageView>(R.id.user_background_image_view).also { backgroundImageView ->
                        if (item.isVip()) {
                            val vipIcon = item.vipIcon
                            backgroundImageView.load(vipIcon)
                        } else {
                            // Resource 0 clears the image, so a recycled holder does not keep an
                            // earlier VIP background.
                            backgroundImageView.setImageResource(0)
                        }
                    }
                }
            }
        }
    }

    override fun setOnListener() {
        _genericQuickAdapter.setOnItemClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position out of range gives null and the click is ignored. Only Visitor rows open a
        // profile; date rows do nothing.
        val item = _genericQuickAdapter.getItemOrNull(position) as BaseVisitor? ?: return
        if (item is Visitor) {
            ARouter.getInstance()
                .build("/user/activity/info")
                .withString("userId", item.uid.toString())
                .navigation()
        }
    }

    override fun setBarTitle(): String {
        return getString(CoreR.string.visitor_record)
    }

    override fun onRefresh() {
        super.onRefresh()
        // 更新当前用户信息
        CoreManager.getCore(IUserCore::class.java).updateCurrentUserInfo()
    }

    override fun onRefreshRequested() {
        // 当前用户信息还未获取成功, 暂不请求
        if (currentUser == null) return

        // Page 1 starts fresh, so its first date row never depends on a visitor from an earlier
        // load.
        if (_currentPage == 1) {
            // 重置上一条数据
            lastVisitor = null
        }
        mvpPresenter.requestedVisitorsList(page = _currentPage)
    }

    override fun onGetUserVisitorsListResult(result: VisitorsInfo?) {
        // 第一页时更新header
        if(_currentPage == 1) {
            countsHeaderBinding.run {
                // A null result shows 0 for both counts.
                totalVisitorsCountTextView.text = (result?.total ?: 0).toString()
                todayVisitorsCountTextView.text = (result?.totalDay ?: 0).toString()
            }

            // A user whose info is missing counts as non-VIP. The check uses the raw list size: 5
            // visitors shows the footer, 2 hides it.
            vipTipFooterBinding.root.visible(
                !(currentUser?.isVip() ?: false) && (result?.list?.size ?: 0) >= 3)
        }

        // If the conversion throws, the raw visitor list is used as it is, with no date rows and
        // no three-item limit.
        val list = runCatching {
            // 添加时间日期
            result.toVisitorItems()
        }.onFailure {
            it.printStackTrace()
        }.getOrDefault(result?.list ?: emptyList())

        // The string is the text shown when there are no visitors.
        fillInItemsByPageIndex(list, getString(CoreR.string.has_no_visitors))
    }

    /**
     * Builds the rows for one page: each visitor, with a date row before it when its day differs
     * from the visitor before it. For example, on page 1, visitors on days A, A, B give [date A,
     * v1, v2, date B, v3]. It also updates lastVisitor as a side effect, so it must run once per
     * page, in page order.
     */
    private fun VisitorsInfo?.toVisitorItems(): ArrayList<BaseVisitor> {
        val result = arrayListOf<BaseVisitor>()
        val list = arrayListOf<Visitor>()
        val rawList = this?.list ?: emptyList<Visitor>()

        // 是否开通游客隐私 Vip 如果没开，最多只能展示三条记录
        if (currentUser?.isVip() != true) {
            list.addAll(
                if (rawList.size > 3) {
                    // Non-VIP users, and users whose info is missing, keep only the first three
                    // visitors of each page.
                    rawList.subList(0, 3)
                } else {
                    rawList
                }
            )
        } else {
            list.addAll(rawList)
        }

        // 按日期插入时间item
        list.forEachIndexed { index, visitor ->
            when {
                // 第一页的第一条数据
                  _currentPage == 1 && index == 0 -> {
                    // 往顶部塞入时间item
                    result.add(0, VisitorTime(createDate = visitor.createDate ?: 0L))
                }

                // 顶部第一个 Item && 上一页暂无数据
                index == 0 && lastVisitor == null -> {
                    // 往顶部塞入时间item
                    result.add(VisitorTime(createDate = visitor.createDate ?: 0L))
                }

                // 顶部第一个 Item && 上一页有数据, 或 非第一条数据
                else -> {
                    // 与前一条数据不是同一天时插入时间item
                    val dateString = TimeKit.getDateTimeString(
                        if (index == 0) {
                            // The non-null assertion holds: index 0 with a null lastVisitor is
                            // caught by the branch above.
                            lastVisitor!!.createDate
                        } else {
                            list[index - 1].createDate
                        } ?: 0L, "yyyy-MM-dd")
                    // Compares whole days as formatted strings. A missing createDate counts as 0
                    // on both sides, so two visitors with no date share a day.
                    if (TimeKit.getDateTimeString(visitor.createDate ?: 0L, "yyyy-MM-dd") != dateString) {
                        result.add(VisitorTime(createDate = visitor.createDate ?: 0L))
                    }
                }
            }
            // Each iteration ends with a visitor, after any date row added for it.
            result.add(visitor)
        }

        // 保存当前最后一条数据
        if (result.isNotEmpty() && result.last() is Visitor) {
            // A non-empty result always ends with a visitor, so this keeps the last visitor of
            // this page for the next call.
            lastVisitor = result.last() as Visitor
        }

        return result
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after the refresh, so later resumes do not reload again.
        if (pendingRefresh) {
            onRefresh()
            pendingRefresh = false
        }
    }
}
