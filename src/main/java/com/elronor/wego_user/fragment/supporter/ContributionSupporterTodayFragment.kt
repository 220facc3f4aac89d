/*
 * Shows a ranking list of RoomRankingItemInfo rows in two layouts chosen by itemType: 1 is the top
 * header row and every other value uses the normal row. A refresh asks UserPresenter for the
 * ranking of userId. The presenter's result goes through onGetContributionSupporterListResult into
 * the list base, which fills the adapter that convert then binds. sendGiftType and userId come
 * from the route arguments and must be injected before onRefreshRequested runs, since userId is
 * lateinit.
 */
package com.elronor.wego_user.fragment.supporter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_component.widget.vip.VipExclusiveTextView
import com.elronor.wego_component.widget.vip.VipIconImageView
import com.elronor.wego_component.widget.vip.bindUserName
import com.elronor.wego_core.frame.bean.RoomRankingItemInfo
import com.calvenor.android.R
import app.contribution.ContributionItemClickListener
import mvp.BindPresenter

@Route(path = "/user/fragment/contributionSupporter/today")
@BindPresenter(UserPresenter::class)
class ContributionSupporterTodayFragment :
    Hilt_ContributionSupporterTodayFragment<RoomRankingItemInfo, IUserMvpView, UserPresenter>(), IUserMvpView {

    @JvmField
    @Autowired(name = "isSendGiftType")
    var sendGiftType = false

    @Autowired
    lateinit var userId: String

    companion object {
        const val NORMAL_USER_TYPE = 0
    }

    /**
     * Paging is off, so one refresh request supplies the whole list.
     */
    override fun enableLoadMore(): Boolean {
        return false
    }

    /**
     * Keys are itemType values; convert branches on the same 1 versus non-1 split, so a new type
     * needs both a layout here and a branch there.
     */
    override fun providersItemType(): Map<Int, Int> {
        return mapOf(
            Pair(NORMAL_USER_TYPE, R.layout.fragment_contribute_list_item_today_normal_user),
            Pair(1, R.layout.fragment_contribute_list_item_today_top_header_user)
        )
    }

    override fun setOnListener() {
        _genericQuickAdapter.setOnItemClickListener(
            ContributionItemClickListener(this, 4)
        )
    }

    override fun convert(holder: BaseViewHolder, item: RoomRankingItemInfo) {
        when (item.itemType) {
            1 -> {
                holder.getView<VipExclusiveTextView>(R.id.nick_name_text_view).bindUserName(
                    item.vipId,
                    item.nick ?: getString(com.elronor.wego_core.R.string.awaiting_vacancy)
                )
                // A row with no nick shows the awaiting-vacancy string as its name and hides the
                // diamond count, although the count text is still set on the next line.
                holder.setGone(R.id.diamond_num_text_view, item.nick == null)
                holder.setText(R.id.diamond_num_text_view, item.sumDiamond.toString())

                holder.getView<ImageView>(R.id.avatar_image_view).load(item.avatar) {
                    placeholder(R.drawable.nim_avatar_default)
                    error(R.drawable.nim_avatar_default)
                }
                holder.getView<ImageView>(R.id.user_country_flag_image_view).load(item.countryIcon)

                val vipLevelImageView =
                    holder.getView<VipIconImageView>(R.id.vipLevelImageView)
                vipLevelImageView.setupVipIconImageView(item.vipGradeUrl)
            }
            else -> {
                // Rows not bound to an adapter position skip the background choice and keep
                // whatever background they last had.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // 列表只有两项时使用完整圆角背景
                    if (_genericQuickAdapter.data.size == 2) {
                        holder.itemView.setBackgroundResource(R.drawable.shape_r_12_color_081e17)
                    }
                    // 否则首项和末项分别使用上、下半圆背景
                    else {
                        // With five items, position 1 gets the top semicircle, position 4 the
                        // bottom one, and positions 2 and 3 the flat colour; a normal row at
                        // position 0 would also get the flat colour.
                        when (holder.bindingAdapterPosition) {
                            1 -> holder.itemView.setBackgroundResource(R.drawable.shape_r_12_color_081e17_top_semicircle)
                            _genericQuickAdapter.data.size - 1 -> holder.itemView.setBackgroundResource(
                                R.drawable.shape_r_12_color_081e17_bottom_semicircle
                            )
                            else -> holder.itemView.setBackgroundResource(R.color.color_ff081e17)
                        }
                    }
                }

                holder.setGone(R.id.user_rank_text_view, false)
                // The rank is the adapter position plus one, so the row at position 1 shows 2.
                holder.setText(R.id.user_rank_text_view, (holder.bindingAdapterPosition + 1).toString())
                holder.setText(R.id.diamond_num_text_view, item.sumDiamond.toString())

                // Unlike the header branch, no placeholder or error drawable is set for the
                // avatar.
                holder.getView<ImageView>(R.id.avatar_image_view).load(item.avatar)
                holder.getView<ImageView>(R.id.user_country_flag_image_view).load(item.countryIcon)

                val vipLevelImageView =
                    holder.getView<VipIconImageView>(R.id.vipLevelImageView)
                vipLevelImageView.setupVipIconImageView(item.vipGradeUrl)


                holder.getView<VipExclusiveTextView>(R.id.nick_name_text_view).bindUserName(
                    item.vipId,
                    item.nick ?: getString(com.elronor.wego_core.R.string.awaiting_vacancy)
                )
            }
        }
    }

    /**
     * Passes "1" when sendGiftType is false and "4" when it is true; reading userId throws if
     * injection never set it.
     */
    override fun onRefreshRequested() {
        (mvpPresenter as UserPresenter).getUserReceiveGiftRanking(
            if (!sendGiftType) "1" else "4",
            userId
        )
    }

    /**
     * The list base and IUserMvpView both declare this result; the list base's fills the page.
     */
    override fun onGetContributionSupporterListResult(result: List<RoomRankingItemInfo>?) {
        super<Hilt_ContributionSupporterTodayFragment>.onGetContributionSupporterListResult(result)
    }
}
