/*
 * Shows a user's gift ranking as a list: a header row for the top three entries and ordinary rows
 * for the rest. The route arguments "isSendGiftType" and "userId" are copied into sendGiftType and
 * userId when the ARouter syringe's inject runs, and both must be set before a refresh. A refresh
 * asks UserPresenter for the ranking, and the result comes back through
 * onGetContributionSupporterListResult into the list base, which fills _genericQuickAdapter.
 * convert then binds each row by its itemType, and the normal-row styling depends on the adapter's
 * total data size.
 */
package com.elronor.wego_user.fragment.supporter

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_component.widget.vip.VipExclusiveTextView
import com.elronor.wego_component.widget.vip.VipIconImageView
import com.elronor.wego_component.widget.vip.bindUserName
import com.elronor.wego_core.frame.bean.RoomRankingItemInfo
import com.calvenor.android.R

import mvp.BindPresenter

@Route(path = "/user/fragment/contributionSupporter/thisMonth")
@BindPresenter(value = UserPresenter::class)
class ContributionSupporterThisMonthFragment : Hilt_ContributionSupporterThisMonthFragment<RoomRankingItemInfo, IUserMvpView, UserPresenter>(),
    IUserMvpView {

    companion object {
        /**
         * Item type 0 maps to the normal-row layout and 1 to the header layout; convert treats
         * every itemType other than 1 as a normal row.
         */
        const val normalUserItemType = 0
    }

    /**
     * 是否送出礼物类型
     */
    @Autowired(name = "isSendGiftType")
    @JvmField
    var sendGiftType = false

    /**
     * Being lateinit, userId has no value until injection finds a non-null "userId" string in the
     * arguments, and onRefreshRequested reads it, so the argument must be present by then.
     */
    @Autowired(name = "userId")
    lateinit var userId: String

    /**
     * With load-more off, a single refresh supplies the whole ranking.
     */
    override fun enableLoadMore(): Boolean = false

    override fun providersItemType(): Map<Int, Int> = mapOf(
        normalUserItemType to R.layout.fragment_contribute_list_item_week_normal_user,
        1 to R.layout.fragment_contribute_list_item_week_top_header_user
    )

    override fun onRefreshRequested() {
        mvpPresenter.apply {
            val type = if (sendGiftType) {
                "6" // 送出礼物
            } else {
                "3" // 收到礼物
            }
            // The list arrives later in onGetContributionSupporterListResult, not as a return
            // value here.
            getUserReceiveGiftRanking(type, userId)
        }
    }

    override fun convert(holder: BaseViewHolder, item: RoomRankingItemInfo) {
        when (item.itemType) {
            // 头部（前三名）
            1 -> {
                // A null or empty weekTopList binds nothing, so the header views keep whatever
                // they already showed.
                if (item.weekTopList.isNullOrEmpty().not()) {
                    val weekTop1 = item.weekTopList!![0]
                    holder.getView<VipExclusiveTextView>(R.id.nick_name_level1_text_view).bindUserName(
                        weekTop1.vipId,
                        weekTop1.nick ?: StringUtils.getString(com.elronor.wego_core.R.string.awaiting_vacancy)
                    )
                    // A null nick counts as an empty slot: the name falls back to the
                    // awaiting-vacancy text and the diamond count is hidden. Rank 1 uses setGone,
                    // which removes the view from the layout, while ranks 2 and 3 use alpha 0,
                    // which keeps their space.
                    holder.setGone(R.id.diamond_num_level1_text_view, weekTop1.nick == null)
                    holder.setText(R.id.diamond_num_level1_text_view, "${weekTop1.sumDiamond}")
                    holder.getView<ImageView>(R.id.avatar_level1_image_view).load(weekTop1.avatar) {
                        placeholder(R.drawable.nim_avatar_default) // 占位资源。
                        error(R.drawable.nim_avatar_default) // 错误资源。
                    }
                    holder.getView<ImageView>(R.id.user_country_level1_image_view)
                        .load(weekTop1.countryIcon)

                    holder.getView<VipIconImageView>(R.id.vipLevelImageView1).setupVipIconImageView(weekTop1.vipGradeUrl)

                    // The list size picks how many podium groups show: size 1 hides groups 2 and
                    // 3, size 2 hides only group 3, and size 3 or more shows all three. Entries
                    // past index 2 are never read here.
                    if (item.weekTopList!!.size == 1) {
                        holder.setGone(R.id.group_week_rank2, true)
                        holder.setGone(R.id.group_week_rank3, true)
                    } else {
                        val weekTop2 = item.weekTopList!![1]
                        holder.setGone(R.id.group_week_rank2, false)
                        holder.getView<VipExclusiveTextView>(R.id.nick_name_level2_text_view).bindUserName(
                            weekTop2.vipId,
                            weekTop2.nick ?: StringUtils.getString(com.elronor.wego_core.R.string.awaiting_vacancy)
                        )
                        // Alpha 0 hides the count but keeps its space, so the second column stays
                        // aligned with the others.
                        holder.getView<TextView>(R.id.diamond_num_level2_text_view).alpha =
                            if (weekTop2.nick == null) 0f else 1f
                        holder.setText(R.id.diamond_num_level2_text_view, "${weekTop2.sumDiamond}")
                        holder.getView<ImageView>(R.id.avatar_level2_image_view)
                            .load(weekTop2.avatar) {
                                placeholder(R.drawable.nim_avatar_default) // 占位资源。
                                error(R.drawable.nim_avatar_default) // 错误资源。
                            }
                        holder.getView<ImageView>(R.id.user_country_level2_image_view)
                            .load(weekTop2.countryIcon)

                        holder.getView<VipIconImageView>(R.id.vipLevelImageView2).setupVipIconImageView(weekTop2.vipGradeUrl)

                        if (item.weekTopList!!.size == 2) { // 只有两个用户
                            holder.setGone(R.id.group_week_rank3, true)
                        } else {
                            val weekTop3 = item.weekTopList!![2]
                            holder.setGone(R.id.group_week_rank3, false)
                            holder.getView<VipExclusiveTextView>(R.id.nick_name_level3_text_view).bindUserName(
                                weekTop3.vipId,
                                weekTop3.nick ?: StringUtils.getString(com.elronor.wego_core.R.string.awaiting_vacancy)
                            )
                            holder.getView<TextView>(R.id.diamond_num_level3_text_view).alpha =
                                if (weekTop3.nick != null) 1f else 0f
                            holder.setText(
                                R.id.diamond_num_level3_text_view,
                                "${weekTop3.sumDiamond}"
                            )
                            holder.getView<ImageView>(R.id.avatar_level3_image_view)
                                .load(weekTop3.avatar) {
                                    placeholder(R.drawable.nim_avatar_default) // 占位资源。
                                    error(R.drawable.nim_avatar_default) // 错误资源。
                                }
                            holder.getView<ImageView>(R.id.user_country_level3_image_view)
                                .load(weekTop3.countryIcon)

                            holder.getView<VipIconImageView>(R.id.vipLevelImageView3).setupVipIconImageView(weekTop3.vipGradeUrl)
                        }
                    }


                }
            }
            else -> {
                // Background shapes depend on the position, so they are set only when the holder
                // is bound to a real adapter position.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // Background rule: with exactly 2 entries in the data, this row gets the fully
                    // rounded shape. Otherwise position 1 gets rounded top corners, the last
                    // position gets rounded bottom corners, and rows in between get a square fill.
                    if (_genericQuickAdapter.data.size == 2) {
                        holder.itemView.apply {
                            setBackgroundResource(R.drawable.shape_r_12_color_081e17)
                        }
                    } else {
                        // Position 0 is taken to be the header, so position 1 is the first normal
                        // row. For example, with a data size of 5, position 1 gets the top-rounded
                        // shape, position 4 the bottom-rounded one, and positions 2 and 3 the
                        // square fill.
                        if (holder.bindingAdapterPosition == 1) {
                            holder.itemView.setBackgroundResource(R.drawable.shape_r_12_color_081e17_top_semicircle)
                        } else if (holder.bindingAdapterPosition == _genericQuickAdapter.data.size - 1) {
                            holder.itemView.setBackgroundResource(R.drawable.shape_r_12_color_081e17_bottom_semicircle)
                        } else {
                            holder.itemView.setBackgroundResource(R.color.color_ff081e17)
                        }
                    }
                }

                // The header covers ranks 1 to 3, so position 1 shows rank 4 and position 2 shows
                // rank 5.
                holder.setText(R.id.user_rank_text_view, "${holder.bindingAdapterPosition + 3}")
                // bindUserName below sets the name again with VIP styling and turns a null nick
                // into an empty string, so it wins over this plain text.
                holder.setText(R.id.nick_name_text_view, item.nick)
                holder.setText(R.id.diamond_num_text_view, "${item.sumDiamond}")
                // Unlike the header avatars, this load sets no placeholder or error drawable.
                holder.getView<ImageView>(R.id.avatar_image_view).load(item.avatar)
                holder.getView<ImageView>(R.id.user_country_flag_image_view)
                    .load(item.countryIcon)

                holder.getView<VipIconImageView>(R.id.vipLevelImageView).setupVipIconImageView(item.vipGradeUrl)

                holder.getView<VipExclusiveTextView>(R.id.nick_name_text_view).bindUserName(
                    item.vipId,
                    item.nick ?: ""
                )
            }
        }
    }

    override fun setOnListener() {
        // Clicks on these three header views go to the item-child click listener rather than the
        // item click listener.
        _genericQuickAdapter
            .addChildClickViewIds(
                R.id.user_header_level1_image_view,
                R.id.user_header_level2_image_view,
                R.id.user_header_level3_image_view
            )
        _genericQuickAdapter.setOnItemChildClickListener { _, _, _ -> }
        _genericQuickAdapter.setOnItemClickListener { _, _, _ -> }
    }

    /**
     * The list base and IUserMvpView both declare this result; the list base's fills the page.
     */
    override fun onGetContributionSupporterListResult(result: List<RoomRankingItemInfo>?) {
        // The super<...> qualifier picks the Hilt base's implementation, so the list base receives
        // the result and fills the adapter.
        super<Hilt_ContributionSupporterThisMonthFragment>.onGetContributionSupporterListResult(result)
    }
}
