/*
 * Binds a ranking list with two item types. Type 1 is a header that shows the first three entries
 * of its item's topList as a podium, and type 0 is a row for each later entry. convert picks the
 * branch by itemType, and both branches start with bindMedals, which reads its item again by
 * adapter position. rankType picks the header artwork, so set it before binding. Taps on podium
 * slots go to delegate with a rank index from 0 to 2, and onVisibleStateChanged loads or clears
 * avatar wear on visible rows.
 */
package com.elronor.wego_user.adapter.ranking

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.obdarel.sdk.pri_mini.AppContextHolder
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.widget.avatar.UserAvatarView
import com.elronor.wego_component.widget.medal.MedalHorizontalListView
import com.elronor.wego_component.widget.prettyno.PrettyNoView
import com.elronor.wego_component.widget.vip.VipExclusiveTextView
import com.elronor.wego_component.widget.vip.VipIconImageView
import com.elronor.wego_component.widget.vip.bindUserName
import com.elronor.wego_core.ranking.RankingItemInfo
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.calvenor.android.R

class RankingChildAdapter : BaseMultiItemQuickAdapter<RankingItemInfo, BaseViewHolder>(), LoadMoreModule {
    /**
     * Set through WeakReferenceDelegate. Every click handler calls it with ?., so a null delegate
     * means taps do nothing.
     */
    var delegate: RankingChildAdapterDelegate? by WeakReferenceDelegate()

    // "1" = wealth, "2" = charm, otherwise room ranking
    var rankType: String = "1"

    /**
     * Each RankingItemInfo must report itemType 0 or 1. convert has no branch for other values, so
     * such an item would bind nothing.
     */
    init {
        addItemType(0, R.layout.fragment_ranking_child_item)
        addItemType(1, R.layout.fragment_ranking_child_header)
    }

    override fun convert(holder: BaseViewHolder, item: RankingItemInfo) {
        when (item.itemType) {
            0 -> {
                bindMedals(holder)
                // The header at position 0 holds ranks 1–3, so a row's rank is its position plus
                // 3. Position 1 shows 4 and position 5 shows 8.
                holder.setText(R.id.tv_ranking_number, (holder.bindingAdapterPosition + 3).toString())
                // A null diffValue is shown as 0.
                holder.setText(R.id.tv_number, (item.diffValue ?: 0).toString())
                val nickNameTv = holder.getView<VipExclusiveTextView>(R.id.tv_nickname)
                nickNameTv.bindUserName(item.vipId, item.nick)
                val userImageView = holder.getView<UserAvatarView>(R.id.user_avatar_image_view)
                userImageView.load(item.avatar)
                
                holder.getView<ImageView>(R.id.nationalFlagImageView).load(item.countryIcon)
                
                // onVisibleStateChanged makes this same call again when the list is shown, so
                // avatar wear can be rebuilt without a full rebind.
                userImageView.loadUserRankChildHeaderWearAndAvatar(item)
                
                val prettyNoView = holder.getView<PrettyNoView>(R.id.user_rank_id_text_view)
                prettyNoView.setupData(item, 14.0f)
                
                // data.size counts the header, and the background shapes the rows into one card.
                // With size 2 there is one row, which gets the whole shape. With size 3, position
                // 1 is the top and position 2 is the bottom. With size 5, position 1 is the top,
                // position 4 is the bottom, and positions 2–3 are center.
                val itemCount = data.size
                val backgroundRes = when (itemCount) {
                    2 -> R.drawable.ic_user_ranking_list_item_background_whole
                    3 -> {
                        if (holder.bindingAdapterPosition == 1) {
                            R.drawable.ic_user_ranking_list_item_background_half_top
                        } else {
                            R.drawable.ic_user_ranking_list_item_background_half_bottom
                        }
                    }
                    else -> {
                        when (holder.bindingAdapterPosition) {
                            1 -> R.drawable.ic_user_ranking_list_item_background_half_top
                            itemCount - 1 -> R.drawable.ic_user_ranking_list_item_background_half_bottom
                            else -> R.drawable.shape_user_rank_list_item_background_center
                        }
                    }
                }
                holder.setBackgroundResource(R.id.cl_ranking_item, backgroundRes)

                holder.getView<VipIconImageView>(R.id.vipLevelImageView).setupVipIconImageView(item)
            }
            1 -> {
                bindMedals(holder)
                // "1" picks the wealth art, "2" picks the charm art, and any other value picks the
                // room art. The champion badge below follows the same three-way choice.
                holder.setImageResource(R.id.cl_top_bg, when(rankType) {
                    "1" -> R.drawable.ic_user_ranking_wealth_bg
                    "2" -> R.drawable.ic_user_ranking_charm_bg
                    else -> R.drawable.ic_user_ranking_room_bg
                })
                holder.setImageResource(R.id.iv_rank_champion, when(rankType) {
                    "1" -> R.drawable.ic_user_ranking_champion
                    "2" -> R.drawable.ic_user_ranking_champion_charm
                    else -> R.drawable.ic_user_ranking_champion_room
                })
                
                val topList = item.topList
                val championItem = topList?.getOrNull(0)
                // An empty champion slot gets the default avatar and the waiting text, a blanked
                // and hidden flag, a hidden ID and a reset VIP icon. Every view is reset because a
                // recycled header may still show an earlier champion.
                if (championItem == null) {
                    holder.getView<ImageView>(R.id.iv_champion_avatar).load(R.drawable.nim_avatar_default)
                    val nickName = holder.getView<VipExclusiveTextView>(R.id.tv_champion_nickname)
                    nickName.bindUserName(content = AppContextHolder.getString(com.elronor.wego_core.R.string.waiting_for_you, null))
                    holder.getView<ShapeableImageView>(R.id.nationalFlagImageView1).setImageResource(0)
                    holder.getView<View>(R.id.nationalFlagImageView1).setGone()
                    
                    holder.setGone(R.id.tvChampionId, true)

                    holder.getView<VipIconImageView>(R.id.vipLevelImageView1).setupVipIconImageView()
                }else {
                    holder.getView<ImageView>(R.id.iv_champion_avatar).load(championItem.avatar)
                    holder.getView<ImageView>(R.id.nationalFlagImageView1).load(championItem.countryIcon)
                    holder.getView<View>(R.id.nationalFlagImageView1).setVisible()

                    val nickName = holder.getView<VipExclusiveTextView>(R.id.tv_champion_nickname)
                    nickName.bindUserName(championItem.vipId ?: 0, championItem.nick ?: "")
                    
                    val prettyNoView = holder.getView<PrettyNoView>(R.id.tvChampionId)
                    prettyNoView.setVisible()
                    prettyNoView.setupData(championItem, 14f, prettyNoView.context.getColor(com.elronor.wego_core.R.color.white))
                    
                    holder.getView<VipIconImageView>(R.id.vipLevelImageView1).setupVipIconImageView(championItem)
                }
                // The listener is set only when a champion exists. Otherwise it is cleared, so a
                // recycled header cannot report a stale item. The champion tap target is the badge
                // image, while second and third use their background images.
                championItem?.let {
                    holder.getView<ImageView>(R.id.iv_rank_champion).setOnClickListener { _ ->
                        delegate?.onRankingItemClick(it, 0)
                    }
                } ?: holder.getView<ImageView>(R.id.iv_rank_champion).setOnClickListener(null)
                
                // Second and third place share bindRankItem and bindEmptyRankItem, told apart only
                // by view IDs. Index 1 is passed to the delegate for second and index 2 for third.
                val secondPlaceItem = topList?.getOrNull(1)
                if (secondPlaceItem == null) {
                    bindEmptyRankItem(holder, R.id.iv_second_place_avatar, R.id.nationalFlagImageView2, R.id.tv_second_place_nickname, R.id.tv_second_place_number, R.id.tvSecondId, R.id.vipLevelImageView2)
                }else {
                    bindRankItem(holder, R.id.iv_second_place_avatar, R.id.nationalFlagImageView2, R.id.tv_second_place_nickname, R.id.tv_second_place_number, R.id.tvSecondId, R.id.vipLevelImageView2, secondPlaceItem)
                }
                secondPlaceItem?.let {
                    holder.getView<ImageView>(R.id.iv_second_bg).setOnClickListener { _ ->
                        delegate?.onRankingItemClick(it, 1)
                    }
                } ?: holder.getView<ImageView>(R.id.iv_second_bg).setOnClickListener(null)
                
                val thirdPlaceItem = topList?.getOrNull(2)
                if (thirdPlaceItem == null) {
                    bindEmptyRankItem(holder, R.id.iv_third_place_avatar, R.id.nationalFlagImageView3, R.id.tv_third_place_nickname, R.id.tv_third_place_number, R.id.tvThirdId, R.id.vipLevelImageView3)
                }else {
                    bindRankItem(holder, R.id.iv_third_place_avatar, R.id.nationalFlagImageView3, R.id.tv_third_place_nickname, R.id.tv_third_place_number, R.id.tvThirdId, R.id.vipLevelImageView3, thirdPlaceItem)
                }
                thirdPlaceItem?.let { 
                    holder.getView<ImageView>(R.id.iv_third_bg).setOnClickListener { _ ->
                        delegate?.onRankingItemClick(it, 2)
                    }
                } ?: holder.getView<ImageView>(R.id.iv_third_bg).setOnClickListener(null)
            }
        }
    }
    
    /**
     * Looks up the item by absoluteAdapterPosition instead of taking it from convert, and quietly
     * does nothing if no item is found there. It branches on the holder's view type. A row shows
     * its own item's medals, and a header shows the medals of its three topList entries.
     */
    fun bindMedals(holder: BaseViewHolder) {
        val rankingItemInfo = getItemOrNull(holder.absoluteAdapterPosition) ?: return
        when (holder.itemViewType) {
            0 -> {
                holder.getView<MedalHorizontalListView>(R.id.medals).setupMedalWearsInfo(
                    rankingItemInfo, false
                )
            }
            1 -> {
                val topList = rankingItemInfo.topList
                listOf(R.id.champion_medals, R.id.second_medals, R.id.third_medals).forEach {
                    // All three podium medal views are cleared first, so a recycled header keeps
                    // no old medals. For example, if topList has two entries, only champion and
                    // second are filled again and third stays empty.
                    holder.getView<MedalHorizontalListView>(it).setupMedalWearsInfo(null as RankingItemInfo?, false)
                }
                // With a null or empty top list, the cleared medal views are left empty.
                if (topList.isNullOrEmpty()) return
                // This size check means a list with fewer than three entries fills only the slots
                // it has, and get never goes past the end.
                val size = rankingItemInfo.topList?.size ?: 0
                if (size >= 1) {
                    holder.getView<MedalHorizontalListView>(R.id.champion_medals).setupMedalWearsInfo(
                        rankingItemInfo.topList?.get(0), false
                    )
                }
                if (size >= 2) {
                    holder.getView<MedalHorizontalListView>(R.id.second_medals).setupMedalWearsInfo(
                        rankingItemInfo.topList?.get(1), false
                    )
                }
                if (size >= 3) {
                    holder.getView<MedalHorizontalListView>(R.id.third_medals).setupMedalWearsInfo(
                        rankingItemInfo.topList?.get(2), false
                    )
                }
            }
        }
    }

    /**
     * Fills one podium slot and undoes everything bindEmptyRankItem hides: the flag is shown, the
     * number is shown (setGone false) and the ID is shown in white. The number falls back to 0
     * when diffValue is null, and the nickname falls back to VIP 0 and empty text.
     */
    private fun bindRankItem(
        holder: BaseViewHolder,
        avatarViewId: Int,
        countryIconViewId: Int,
        nickNameViewId: Int,
        numberViewId: Int,
        idViewId: Int, vipIconViewId: Int,
        rankItem: RankingItemInfo
    ) {
        holder.getView<ImageView>(avatarViewId).load(rankItem.avatar)

        val countryIconImageView = holder.getView<ImageView>(countryIconViewId)
        countryIconImageView.load(rankItem.countryIcon)
        holder.getView<View>(countryIconViewId).setVisible()

        val nickName = holder.getView<VipExclusiveTextView>(nickNameViewId)
        nickName.bindUserName(rankItem.vipId ?: 0, rankItem.nick ?: "")
        
        holder.setText(numberViewId, (rankItem.diffValue ?: 0).toString())
        holder.setGone(numberViewId, false)

        val idTextView = holder.getView<PrettyNoView>(idViewId)
        idTextView.setVisible()
        idTextView.setupData(rankItem, 14.0f, idTextView.context.getColor(com.elronor.wego_core.R.color.white))

        holder.getView<VipIconImageView>(vipIconViewId).setupVipIconImageView(rankItem)

    }

    /**
     * The empty form of a podium slot. It shows the default avatar and the waiting text, blanks
     * and hides the flag, hides the ID and number, and calls setupVipIconImageView with no item to
     * reset the icon.
     */
    private fun bindEmptyRankItem(holder: BaseViewHolder, avatarViewId: Int, countryIconViewId: Int, nickNameViewId: Int, numberViewId: Int, idViewId: Int, vipIconViewId: Int) {
        holder.getView<ImageView>(avatarViewId).load(R.drawable.nim_avatar_default)
        val nickName = holder.getView<VipExclusiveTextView>(nickNameViewId)
        nickName.bindUserName(content = AppContextHolder.getString(com.elronor.wego_core.R.string.waiting_for_you, null))
        
        holder.getView<ShapeableImageView>(countryIconViewId).setImageResource(0)
        holder.getView<View>(countryIconViewId).setGone()
        
        holder.setGone(idViewId, true)
        holder.setGone(numberViewId, true)
        
        holder.getView<VipIconImageView>(vipIconViewId).setupVipIconImageView()
        
    }

    /**
     * Does nothing when data is empty, when the adapter is not attached to a RecyclerView, or when
     * the layout manager is not a LinearLayoutManager. Only visible type 0 rows are changed. The
     * header and off-screen holders are left as they are, and off-screen holders get their wear on
     * their next convert.
     */
    fun onVisibleStateChanged(show: Boolean) {
        if (data.isEmpty()) return
        val recyclerView = recyclerViewOrNull ?: return
        val layoutManager = recyclerView.layoutManager
        if (layoutManager !is LinearLayoutManager) return
        // If nothing is laid out, both ends are -1. findViewHolderForAdapterPosition then returns
        // null, which fails the BaseViewHolder check, so the loop ends without effect.
        for (index in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
            val holder = recyclerView.findViewHolderForAdapterPosition(index)
            if (holder !is BaseViewHolder || holder.itemViewType != 0) continue
            if (show) {
                // The item is read from data by the same index used for the holder. If the list
                // has changed, it may not be there, and that row is then skipped.
                val item = data.getOrNull(index) ?: continue
                holder.getView<UserAvatarView>(R.id.user_avatar_image_view).loadUserRankChildHeaderWearAndAvatar(item)
            } else {
                // Hiding only clears the head wear. The avatar image loaded in convert stays in
                // place.
                holder.getView<UserAvatarView>(R.id.user_avatar_image_view).clearUserHeaderWear()
            }
        }
    }
}
