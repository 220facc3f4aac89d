/*
 * Shows a room's weekly contribution ranking as a list in which an item of type 1 draws a podium
 * of up to three users from its weekTopList and any other item draws one ranked user. On refresh
 * the presenter named in BindPresenter is asked for the weekly list, and the
 * onGetContributionListResult callback passes its result to the base fragment. convert picks what
 * to bind by itemType, matching the layouts mapped in providersItemType. Taps on podium avatars
 * open that user's profile through ARouter, and taps on a whole row go to
 * ContributionItemClickListener.
 */
package com.elronor.wego_frame.fragment.contribution

import android.widget.ImageView
import android.widget.TextView

import coil.load
import com.alibaba.android.arouter.launcher.ARouter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_component.frame.fragment.AudioRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IAudioRoomDetailsView
import com.elronor.wego_component.widget.vip.VipExclusiveTextView
import com.elronor.wego_component.widget.vip.VipIconImageView
import com.elronor.wego_component.widget.vip.bindUserName
import com.elronor.wego_core.coil.loadAvatar
import com.elronor.wego_core.frame.bean.RoomRankingItemInfo
import com.elronor.wego_core.R as CoreR
import com.calvenor.android.R
import com.calvenor.android.R.id as ViewId
import app.contribution.ContributionItemClickListener
import dagger.hilt.android.AndroidEntryPoint
import mvp.BindPresenter

/**
 * 贡献榜列表
 */
@BindPresenter(AudioRoomDetailsPresenter::class)
@AndroidEntryPoint
class WeekContributeListFragment : Hilt_WeekContributeListFragment<RoomRankingItemInfo, IAudioRoomDetailsView, AudioRoomDetailsPresenter>(), IAudioRoomDetailsView {
    /**
     * Only the normal row type has a named constant; the podium header type is the bare literal 1,
     * used both in providersItemType and in convert.
     */
    companion object {
        const val normalItemType = 0
    }

    /**
     * Maps each item type to its row layout, so an item's itemType must be 0 or 1 to have a layout
     * here; convert relies on type 1 meaning the podium layout is bound.
     */
    override fun providersItemType(): MutableMap<Int, Int> {
        return mutableMapOf(
            Pair(normalItemType, R.layout.fragment_contribute_list_item_week_normal),
            Pair(1, R.layout.fragment_contribute_list_item_week_top_header),
        )
    }

    /**
     * Binds one holder: a type 1 item fills the three podium slots from its weekTopList, and any
     * other item fills a single ranked row from its own fields.
     */
    override fun convert(helper: BaseViewHolder, item: RoomRankingItemInfo) {
        if (item.itemType == 1) {
            // With no top list, all three rank groups are hidden and every podium name is set to
            // the awaiting-vacancy text, so a reused holder does not keep names from an earlier
            // list.
            if (item.weekTopList.isNullOrEmpty()) {
                helper.setGone(ViewId.group_week_rank1, true)
                helper.setGone(ViewId.group_week_rank2, true)
                helper.setGone(ViewId.group_week_rank3, true)
                helper.getView<ImageView>(ViewId.avatar_level1_image_view).loadAvatar("")
                helper.getView<ImageView>(ViewId.avatar_level2_image_view).loadAvatar("")
                helper.getView<ImageView>(ViewId.avatar_level3_image_view).loadAvatar("")
                helper.getView<TextView>(ViewId.nick_name_level1_text_view).text = getString(CoreR.string.awaiting_vacancy)
                helper.getView<TextView>(ViewId.nick_name_level2_text_view).text = getString(CoreR.string.awaiting_vacancy)
                helper.getView<TextView>(ViewId.nick_name_level3_text_view).text = getString(CoreR.string.awaiting_vacancy)
            } else {
                // The list is known to be non-empty here, so index 0 exists; later slots are
                // reached only when the size shows they exist.
                item.weekTopList?.let { topList ->
                    topList[0].let { itemInfo1 ->
                        helper.setGone(ViewId.group_week_rank1, false)
                        helper.setText(ViewId.diamond_num_level1_text_view, itemInfo1.sumDiamond.toString())
                        helper.getView<ImageView>(ViewId.avatar_level1_image_view).load(itemInfo1.avatar)
                        helper.getView<ImageView>(ViewId.user_country_level1_image_view).load(itemInfo1.countryIcon)
                        val vipGradeIsShow = itemInfo1.vipGradeUrl
                        helper.getView<VipIconImageView>(ViewId.vipLevelImageView1).setupVipIconImageView(vipGradeIsShow)
                        helper.getView<VipExclusiveTextView>(ViewId.nick_name_level1_text_view).bindUserName(itemInfo1.vipId, itemInfo1.nick)

                        // A list of one user fills slot 1 and resets slots 2 and 3 the same way as
                        // the empty case.
                        if (topList.size == 1) {
                            helper.setGone(ViewId.group_week_rank2, true)
                            helper.setGone(ViewId.group_week_rank3, true)
                            helper.getView<ImageView>(ViewId.avatar_level2_image_view).loadAvatar("")
                            helper.getView<ImageView>(ViewId.avatar_level3_image_view).loadAvatar("")
                            helper.getView<TextView>(ViewId.nick_name_level2_text_view).text = getString(CoreR.string.awaiting_vacancy)
                            helper.getView<TextView>(ViewId.nick_name_level3_text_view).text = getString(CoreR.string.awaiting_vacancy)
                        } else {
                            // Reached only when the size is 2 or more, so index 1 exists.
                            topList[1].let { itemInfo2 ->
                                helper.setGone(ViewId.group_week_rank2, false)
                                helper.setText(ViewId.diamond_num_level2_text_view, itemInfo2.sumDiamond.toString())
                                helper.getView<ImageView>(ViewId.avatar_level2_image_view).load(itemInfo2.avatar)
                                helper.getView<ImageView>(ViewId.user_country_level2_image_view).load(itemInfo2.countryIcon)
                                val vipGradeIsShow = itemInfo2.vipGradeUrl
                                helper.getView<VipIconImageView>(ViewId.vipLevelImageView2).setupVipIconImageView(vipGradeIsShow)
                                helper.getView<VipExclusiveTextView>(ViewId.nick_name_level2_text_view).bindUserName(itemInfo2.vipId, itemInfo2.nick)

                                // With exactly two users only slot 3 is reset; with three or more,
                                // index 2 is bound and any entries past it are never shown.
                                if (topList.size == 2) {
                                    helper.setGone(ViewId.group_week_rank3, true)
                                    helper.getView<ImageView>(ViewId.avatar_level3_image_view).loadAvatar("")
                                    helper.getView<TextView>(ViewId.nick_name_level3_text_view).text = getString(CoreR.string.awaiting_vacancy)
                                } else {
                                    topList[2].let { itemInfo3 ->
                                        helper.setGone(ViewId.group_week_rank3, false)
                                        helper.setText(ViewId.diamond_num_level3_text_view, itemInfo3.sumDiamond.toString())
                                        helper.getView<ImageView>(ViewId.avatar_level3_image_view).load(itemInfo3.avatar)
                                        helper.getView<ImageView>(ViewId.user_country_level3_image_view).load(itemInfo3.countryIcon)
                                        val vipGradeIsShow = itemInfo3.vipGradeUrl
                                        helper.getView<VipIconImageView>(ViewId.vipLevelImageView3).setupVipIconImageView(vipGradeIsShow)
                                        helper.getView<VipExclusiveTextView>(ViewId.nick_name_level3_text_view).bindUserName(itemInfo3.vipId, itemInfo3.nick)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The shown rank is the adapter position plus 3, so a row at position 1 reads 4 and a
            // row at position 2 reads 5.
            helper.setText(ViewId.user_rank_text_view, (helper.bindingAdapterPosition + 3).toString())
            helper.setText(ViewId.diamond_num_text_view, item.sumDiamond.toString())
            helper.getView<ImageView>(ViewId.avatar_image_view).load(item.avatar)

            helper.getView<ImageView>(ViewId.user_country_flag_image_view).load(item.countryIcon)

            item.vipGradeUrl.let {
                helper.getView<VipIconImageView>(ViewId.vipLevelImageView).setupVipIconImageView(it)
            }
            helper.getView<VipExclusiveTextView>(ViewId.nick_name_text_view).bindUserName(item.vipId, item.nick)
        }
    }

    /**
     * Registers the six podium avatar views for child clicks; without addChildClickViewIds the
     * child click listener below would not fire for them.
     */
    override fun setOnListener() {
// 头像
        _genericQuickAdapter.addChildClickViewIds(
            ViewId.user_header_level1_image_view,
            ViewId.user_header_level1_bottom_image_view,
            ViewId.user_header_level2_image_view,
            ViewId.user_header_level2_bottom_image_view,
            ViewId.user_header_level3_image_view,
            ViewId.user_header_level3_bottom_image_view)
        _genericQuickAdapter.setOnItemChildClickListener { _, view, position ->
            // Level 1, 2 and 3 headers are weekTopList[0], [1] and [2]: a tap opens that profile.
            val item = _genericQuickAdapter.getItemOrNull(position) as? RoomRankingItemInfo
            // Both the top and bottom image of a level map to the same index, and any other
            // registered id falls to index 2, the third-place slot.
            val rank = when (view.id) {
                ViewId.user_header_level1_image_view, ViewId.user_header_level1_bottom_image_view -> 0
                ViewId.user_header_level2_image_view, ViewId.user_header_level2_bottom_image_view -> 1
                else -> 2
            }
            // getOrNull yields null when the list is shorter than the tapped rank, so tapping an
            // empty podium slot does nothing; otherwise the contributor's ctrbUid is passed as the
            // userId string.
            item?.weekTopList?.getOrNull(rank)?.let {
                ARouter.getInstance().build("/user/activity/info")
                    .withString("userId", it.ctrbUid.toString())
                    .navigation()
            }
        }
        // Whole-row taps are handled by ContributionItemClickListener, built with this fragment
        // and the value 1.
        _genericQuickAdapter.setOnItemClickListener(ContributionItemClickListener(this, 1))
    }

    /**
     * Each refresh requests the full weekly list again from the presenter.
     */
    override fun onRefreshRequested() {
        mvpPresenter.getWeekContributeList()
    }

    /**
     * Paging is off, so the list holds only what a refresh returns.
     */
    override fun enableLoadMore(): Boolean = false

    /** The presenter's list result goes to the list (IAudioRoomDetailsView's default drops it). */
    override fun onGetContributionListResult(result: List<RoomRankingItemInfo>?) {
        // Kotlin requires the super<> qualifier because both the base fragment and the view
        // interface supply this method; naming the base fragment picks its version over the
        // interface default.
        super<Hilt_WeekContributeListFragment>.onGetContributionListResult(result)
    }
}
