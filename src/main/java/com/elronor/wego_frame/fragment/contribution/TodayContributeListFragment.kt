/*
 * Shows today's room contribution ranking in a list with two row layouts chosen by item type: type
 * 1 uses the top-header layout and every other type uses the normal row. A refresh asks the
 * presenter for today's list, and the presenter's result goes through the override at the end into
 * the base list fragment. Paging is off, and row clicks go to a shared contribution click
 * listener.
 */
package com.elronor.wego_frame.fragment.contribution

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_component.frame.fragment.AudioRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IAudioRoomDetailsView
import com.elronor.wego_component.widget.vip.VipExclusiveTextView
import com.elronor.wego_component.widget.vip.VipIconImageView
import com.elronor.wego_component.widget.vip.bindUserName
import com.elronor.wego_core.frame.bean.RoomRankingItemInfo
import com.calvenor.android.R
import dagger.hilt.android.AndroidEntryPoint
import app.contribution.ContributionItemClickListener
import mvp.BindPresenter

@AndroidEntryPoint
@BindPresenter(AudioRoomDetailsPresenter::class)
class TodayContributeListFragment : Hilt_TodayContributeListFragment<RoomRankingItemInfo, IAudioRoomDetailsView, AudioRoomDetailsPresenter>(), IAudioRoomDetailsView {

    companion object {
        const val ITEM_TYPE_NORMAL = 0
    }

    /**
     * Keys are item types and values are layouts. The literal 1 key must match the header branch
     * in convert, or header items would get the wrong layout.
     */
    override fun providersItemType(): Map<Int, Int> {
        return mapOf(
            ITEM_TYPE_NORMAL to R.layout.fragment_contribute_list_item_today_normal,
            1 to R.layout.fragment_contribute_list_item_today_top_header
        )
    }

    /**
     * One presenter request fills the whole ranking, so there is no next page to load.
     */
    override fun enableLoadMore() = false

    override fun setOnListener() {
        _genericQuickAdapter.setOnItemClickListener(ContributionItemClickListener(this, 0))
    }

    override fun onRefreshRequested() {
        getMvpPresenter().getTodayContributeList()
    }

    override fun convert(holder: BaseViewHolder, entity: RoomRankingItemInfo) {
        val item = entity as RoomRankingItemInfo
        when (item.itemType) {
            // top header item
            1 -> {
                holder.apply {
                    setText(R.id.diamond_num_text_view, item.sumDiamond.toString())
                    getView<ImageView>(R.id.avatar_image_view).load(item.avatar)
                    getView<ImageView>(R.id.user_country_flag_image_view).load(item.countryIcon)
                    getView<VipIconImageView>(R.id.vipLevelImageView).setupVipIconImageView(item.vipGradeUrl)
                    // vip昵称颜色
                    getView<VipExclusiveTextView>(R.id.nick_name_text_view).bindUserName(item.vipId, item.nick)
                }
            }

            else -> {
                holder.apply {
                    setGone(R.id.user_rank_text_view, false)
                    // The rank text is the adapter position plus one, so position 0 shows "1".
                    setText(R.id.user_rank_text_view, "${bindingAdapterPosition + 1}")
                    // The rank image is gone at positions 0, 1 and 2 and shown from position 3 on,
                    // where the text reads "4".
                    setGone(R.id.user_rank_image_view, bindingAdapterPosition <= 2)
                    setText(R.id.diamond_num_text_view, item.sumDiamond.toString())
                    getView<ImageView>(R.id.avatar_image_view).load(item.avatar)
                    getView<ImageView>(R.id.user_country_flag_image_view).load(item.countryIcon)
                    getView<VipIconImageView>(R.id.vipLevelImageView).setupVipIconImageView(item.vipGradeUrl)
                    // vip昵称颜色
                    getView<VipExclusiveTextView>(R.id.nick_name_text_view).bindUserName(item.vipId, item.nick)
                }
            }
        }
    }

    /** The presenter's list result goes to the list (IAudioRoomDetailsView's default drops it). */
    override fun onGetContributionListResult(result: List<RoomRankingItemInfo>?) {
        // Naming the supertype picks the base fragment's implementation over the interface's
        // default, so the result reaches the list.
        super<Hilt_TodayContributeListFragment>.onGetContributionListResult(result)
    }
}
