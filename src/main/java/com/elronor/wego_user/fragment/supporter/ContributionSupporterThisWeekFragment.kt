/*
 * Shows a gift ranking for one user as a list, with a header row holding up to three leading
 * entries and normal rows for the rest. A refresh asks UserPresenter for the sent or received
 * ranking of _userId. The result comes back through onGetContributionSupporterListResult and fills
 * the adapter. convert then binds each row by itemType, using the layouts mapped in
 * providersItemType. sendGiftType and _userId are set from route arguments by the ARouter injector
 * class, which must run before the first refresh.
 */
package com.elronor.wego_user.fragment.supporter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.contribution.ContributionItemClickListener
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_component.widget.vip.VipExclusiveTextView
import com.elronor.wego_component.widget.vip.VipIconImageView
import com.elronor.wego_component.widget.vip.bindUserName
import com.elronor.wego_core.frame.bean.RoomRankingItemInfo
import com.calvenor.android.R
import dagger.hilt.android.AndroidEntryPoint
import mvp.BindPresenter

@BindPresenter(UserPresenter::class)
@AndroidEntryPoint
@Route(path = "/user/fragment/contributionSupporter/thisWeek")
class ContributionSupporterThisWeekFragment : Hilt_ContributionSupporterThisWeekFragment<RoomRankingItemInfo, IUserMvpView, UserPresenter>(), IUserMvpView {

    /**
     * True requests the sent ranking (code "5") and false the received one (code "2"); it stays
     * false unless the "isSendGiftType" argument says otherwise.
     */
    @JvmField
    var sendGiftType = false // 送礼物或收礼物
    /**
     * Set only when the "userId" argument is present; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _userId: String

    override fun convert(holder: BaseViewHolder, item: RoomRankingItemInfo) {
        // Items are RoomRankingItemInfo, the type of the presenter's result, so that result fills the list.
        val infoData = item as RoomRankingItemInfo
        // Type 1 is the header row built from weekTopList; every other type, such as
        // normalUserItemType, is a ranked row bound from the item itself.
        if (item.itemType == 1) {
            // 头部
            val infoList = infoData.weekTopList
            // A null or empty list leaves the header views as they were, so nothing in the header
            // is rebound.
            if (!infoList.isNullOrEmpty()) {
                val levelOneData = infoList[0]
                holder.getView<VipExclusiveTextView>(R.id.nick_name_level1_text_view).bindUserName(levelOneData.vipId, levelOneData.nick ?: StringUtils.getString(com.elronor.wego_core.R.string.awaiting_vacancy))
                // A null nick marks an empty slot: the name falls back to the vacancy string and
                // the diamond count is removed from the layout.
                holder.setGone(R.id.diamond_num_level1_text_view, levelOneData.nick == null)
                holder.setText(R.id.diamond_num_level1_text_view, levelOneData.sumDiamond.toString())
                // Coil shows the default avatar while loading and also when the load fails.
                holder.getView<ImageView>(R.id.avatar_level1_image_view).load(levelOneData.avatar) { placeholder(R.drawable.nim_avatar_default); error(R.drawable.nim_avatar_default) }
                holder.getView<ImageView>(R.id.user_country_level1_image_view).load(levelOneData.countryIcon) {}
                holder.getView<VipIconImageView>(R.id.vipLevelImageView1).setupVipIconImageView(levelOneData.vipGradeUrl)
                // With only one entry, both lower slots and their VIP icons are hidden.
                if (infoList.size == 1) {
                    holder.setGone(R.id.group_week_rank2, true)
                    holder.setGone(R.id.vipLevelImageView2, true)
                    holder.setGone(R.id.group_week_rank3, true)
                    holder.setGone(R.id.vipLevelImageView3, true)
                } else {
                    // 第二名
                    val levelTwoData = infoList[1]
                    // The slot is shown again explicitly because a recycled holder may still carry
                    // the hidden state from an earlier bind.
                    holder.setGone(R.id.group_week_rank2, false)
                    holder.getView<VipExclusiveTextView>(R.id.nick_name_level2_text_view).bindUserName(levelTwoData.vipId, levelTwoData.nick ?: StringUtils.getString(com.elronor.wego_core.R.string.awaiting_vacancy))
                    // Unlike the first slot, an empty slot here hides the count by alpha, so the
                    // view keeps its space in the layout.
                    holder.getView<TextView>(R.id.diamond_num_level2_text_view).alpha = if (levelTwoData.nick == null) 0f else 1f
                    holder.setText(R.id.diamond_num_level2_text_view, levelTwoData.sumDiamond.toString())
                    holder.getView<ImageView>(R.id.avatar_level2_image_view).load(levelTwoData.avatar) { placeholder(R.drawable.nim_avatar_default); error(R.drawable.nim_avatar_default) }
                    holder.getView<ImageView>(R.id.user_country_level2_image_view).load(levelTwoData.countryIcon) {}
                    holder.getView<VipIconImageView>(R.id.vipLevelImageView2).setupVipIconImageView(levelTwoData.vipGradeUrl)

                    if (infoList.size == 2) {
                        holder.setGone(R.id.group_week_rank3, true)
                    } else {
                        // 第三名
                        val levelThreeData = infoList[2]
                        // This repeats the unhide done for slot two; with three or more entries,
                        // only indexes 0 to 2 are used.
                        holder.setGone(R.id.group_week_rank3, false)
                        holder.getView<VipExclusiveTextView>(R.id.nick_name_level3_text_view).bindUserName(levelThreeData.vipId, levelThreeData.nick ?: StringUtils.getString(com.elronor.wego_core.R.string.awaiting_vacancy))
                        holder.getView<TextView>(R.id.diamond_num_level3_text_view).alpha = if (levelThreeData.nick == null) 0f else 1f
                        holder.setText(R.id.diamond_num_level3_text_view, levelThreeData.sumDiamond.toString())
                        holder.getView<ImageView>(R.id.avatar_level3_image_view).load(levelThreeData.avatar) { placeholder(R.drawable.nim_avatar_default); error(R.drawable.nim_avatar_default) }
                        holder.getView<ImageView>(R.id.user_country_level3_image_view).load(levelThreeData.countryIcon) {}
                        holder.getView<VipIconImageView>(R.id.vipLevelImageView3).setupVipIconImageView(levelThreeData.vipGradeUrl)
                    }
                }
            }
        } else {
            // 设置列表背景
            when {
                // Without an adapter position, the background is left unchanged.
                holder.bindingAdapterPosition == RecyclerView.NO_POSITION -> {
                }
                // This is tested before the position cases. With exactly two items, position 1 is
                // also the last, and it gets the fully rounded shape.
                _genericQuickAdapter.data.size == 2 -> holder.itemView.setBackgroundResource(R.drawable.shape_r_12_color_081e17)
                // Example with five items: position 1 gets the top rounded shape, position 4 the
                // bottom one, and positions 2 and 3 the plain colour.
                holder.bindingAdapterPosition == 1 -> holder.itemView.setBackgroundResource(R.drawable.shape_r_12_color_081e17_top_semicircle)
                holder.bindingAdapterPosition == _genericQuickAdapter.data.size - 1 -> holder.itemView.setBackgroundResource(R.drawable.shape_r_12_color_081e17_bottom_semicircle)
                else -> holder.itemView.setBackgroundResource(R.color.color_ff081e17)
            }

            // Position 1 shows 4, following the three header slots, so ranks run from 4 upward.
            holder.setText(R.id.user_rank_text_view, (holder.bindingAdapterPosition + 3).toString())
            holder.setText(R.id.diamond_num_text_view, infoData.sumDiamond.toString())
            holder.getView<ImageView>(R.id.avatar_image_view).load(infoData.avatar) {}
            holder.getView<ImageView>(R.id.user_country_flag_image_view).load(infoData.countryIcon) {}
            holder.getView<VipIconImageView>(R.id.vipLevelImageView).setupVipIconImageView(infoData.vipGradeUrl)
            // Normal rows fall back to an empty name rather than the vacancy string.
            holder.getView<VipExclusiveTextView>(R.id.nick_name_text_view).bindUserName(infoData.vipId, infoData.nick ?: "")
        }
    }

    override fun setOnListener() {
        // Clicks on these three header image views are routed to the item child click listener.
        _genericQuickAdapter.addChildClickViewIds(R.id.user_header_level1_image_view, R.id.user_header_level2_image_view, R.id.user_header_level3_image_view)
        _genericQuickAdapter.setOnItemChildClickListener { _, _, _ -> }

        _genericQuickAdapter.setOnItemClickListener(ContributionItemClickListener(this, 3))
    }

    // 获取用户list
    override fun onRefreshRequested() {
        (mvpPresenter as UserPresenter).getUserReceiveGiftRanking(if (sendGiftType) "5" else "2", _userId)
    }

    /**
     * With load more off, one refresh supplies the whole list.
     */
    override fun enableLoadMore(): Boolean = false

    /**
     * Keys are itemType values: normalUserItemType (0) for ranked rows and 1 for the header.
     */
    override fun providersItemType(): MutableMap<Int, Int> {
        return mutableMapOf(
            normalUserItemType to R.layout.fragment_contribute_list_item_week_normal_user,
            1 to R.layout.fragment_contribute_list_item_week_top_header_user,
        )
    }

    /**
     * The list base and IUserMvpView both declare this result; the list base's fills the page.
     */
    override fun onGetContributionSupporterListResult(result: List<RoomRankingItemInfo>?) {
        // Kotlin needs the qualified super here because more than one supertype supplies this
        // member.
        super<Hilt_ContributionSupporterThisWeekFragment>.onGetContributionSupporterListResult(result)
    }

    companion object {
        const val normalUserItemType = 0
    }
}
