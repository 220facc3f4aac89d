/*
 * Binds a grid of gift senders for one gift, using three layouts chosen by each item's own type: a
 * full-width header describing the gift, full-width top rows and single-span normal rows.
 * BaseMultiItemQuickAdapter inflates the layout registered for an item's type and then calls
 * convert, which fills that layout's views. The top rows read the adapter's total item count, so
 * the badge and text they show depend on the list size at the moment each row binds. Every amount
 * shows a silver icon when isSliverGift() is true and a gold icon otherwise.
 */
package com.elronor.wego_user.adapter.gift

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import coil.load
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_component.ext.setDrawableLeft
import com.elronor.wego_component.widget.gender.UserGenderView
import com.elronor.wego_core.gift.bean.SenderUserInfo
import com.elronor.wego_core.kit.TimeKit
import com.calvenor.android.R

/**
 * 礼物墙活跃用户列表
 *
 */
internal class UserGiftWallDetailsAdapter : BaseMultiItemQuickAdapter<SenderUserInfo, BaseViewHolder>(null) {

    /**
     * Registers one layout per type id. convert switches on the same ids, so a new type needs both
     * a layout here and a branch there.
     */
    init {
        addItemType(ITEM_TYPE_NORMAL, R.layout.activity_user_gift_walls_details_list_item_normal)
        addItemType(ITEM_TYPE_TOP2_3, R.layout.activity_user_gift_walls_details_list_item_top)
        addItemType(ITEM_TYPE_HEADER, R.layout.activity_user_gift_walls_details_list_item_header)
        // Only normal rows share a grid line; the other types take the full width
        setGridSpanSizeLookup { gridLayoutManager, viewType, _ ->
            if (viewType == ITEM_TYPE_NORMAL) 1 else gridLayoutManager.spanCount
        }
    }

    override fun convert(holder: BaseViewHolder, item: SenderUserInfo) {
        // The type comes from the item, not its position, so the order of the supplied data
        // decides which rows are header, top or normal.
        when (item.itemType) {
            ITEM_TYPE_NORMAL -> {
                // Coil loads the avatar URL asynchronously into the recycled view, replacing
                // whatever the holder last showed.
                holder.getView<ImageView>(R.id.user_gift_wall_details_avatar_image_view).load(item.avatar)
                holder.setText(
                    R.id.user_gift_wall_details_nickname_text_view,
                    item.nick
                )
                holder.getView<UserGenderView>(R.id.userGenderBackgroundTextView)
                    .setupUserGenderView(item.gender, item.age)
                holder.getView<ImageView>(R.id.user_gift_wall_details_national_flag_image_view)
                    .load(item.countryIcon)
                holder.setText(
                    R.id.user_gift_wall_details_quantity_text_view,
                    item.sendCount.toString()
                )
                // The total value text is shown as given, with the currency drawable placed on its
                // left side.
                holder.getView<AppCompatTextView>(R.id.user_gift_wall_details_gift_quantity_text_view)
                    .apply {
                        text = item.sendTotalValue
                        val currency = if (item.isSliverGift()) R.drawable.ic_user_gift_walls_details_silver else R.drawable.ic_gold_currency_new
                        setDrawableLeft(currency)
                    }

                // The rank image is chosen by adapter position at bind time. Position 2 gets the
                // top2 drawable and every other normal row gets the top3 drawable.
                holder.setImageResource(
                    R.id.user_gift_wall_details_list_item_top_image_view,
                    if (holder.bindingAdapterPosition == 2) R.drawable.ic_user_gift_wall_details_list_item_top2 else R.drawable.ic_user_gift_wall_details_list_item_top3
                )

            }
            ITEM_TYPE_TOP2_3 -> {
                holder.getView<ImageView>(R.id.user_gift_wall_details_avatar_image_view).load(item.avatar)
                holder.setText(
                    R.id.user_gift_wall_details_nickname_text_view,
                    item.nick
                )
                holder.getView<UserGenderView>(R.id.userGenderBackgroundTextView)
                    .setupUserGenderView(item.gender, item.age)
                holder.getView<ImageView>(R.id.user_gift_wall_details_national_flag_image_view)
                    .load(item.countryIcon)
                holder.setText(
                    R.id.user_gift_wall_details_quantity_text_view,
                    item.sendCount.toString()
                )
                // Hides the light-up text once the list holds more than two items, header
                // included. For example, a header plus one top row (itemCount 2) keeps the text
                // visible, while a third row hides it.
                holder.setGone(
                    R.id.user_gift_wall_details_light_up_the_user_text_view,
                    itemCount > 2
                )
                // Uses the same threshold: an itemCount of 2 or less shows the lighted top1
                // bitmap, and a larger count shows the plain one. The choice is made only when
                // this row binds.
                holder.setImageResource(
                    R.id.user_gift_wall_details_list_item_top_image_view,
                    if (itemCount <= 2) R.drawable.bitmap_user_gift_wall_details_top1_lighted else R.drawable.bitmap_user_gift_wall_details_top1
                )
                holder.getView<AppCompatTextView>(R.id.user_gift_wall_details_gift_quantity_text_view)
                    .apply {
                        text = item.sendTotalValue
                        val currency = if (item.isSliverGift()) R.drawable.ic_user_gift_walls_details_silver else R.drawable.ic_gold_currency_new
                        setDrawableLeft(currency)
                    }
            }
            else -> {
                // This branch covers the header type and any unmatched type. When senderHeader is
                // null nothing is bound, and the recycled views keep what they last showed.
                item.senderHeader?.run {
                    holder.getView<ImageView>(R.id.user_gift_wall_details_gift_image_view)
                        .apply {
                            // The labelled receiver takes picUrl from senderHeader rather than
                            // from the ImageView that is the receiver of apply.
                            load(this@run.picUrl)
                        }
                    holder.setText(
                        R.id.user_gift_wall_details_gift_name_text_view,
                        giftName
                    )
                    // firstReceiveTime is formatted by TimeKit with a year-month-day pattern.
                    holder.setText(
                        R.id.user_gift_wall_details_first_lighted_time_text_view,
                        TimeKit.getDateTimeString(firstReceiveTime, "yyyy-MM-dd")
                    )
                    holder.setText(
                        R.id.user_gift_wall_details_total_text_view,
                        receiveCount.toString()
                    )

                    // The header's gold price is shown through toString. The silver icon follows
                    // the header's own isSliverGift(), not any sender's.
                    holder.getView<AppCompatTextView>(R.id.user_gift_wall_details_gold_num_text_view)
                        .apply {
                            text = goldPrice.toString()
                            val currency = if (isSliverGift()) R.drawable.ic_user_gift_walls_details_silver else R.drawable.ic_gold_currency_new
                            setDrawableLeft(currency)
                        }
                }
            }
        }
    }

    /**
     * NORMAL and TOP2_3 are public so items can carry them. HEADER is private and reaches convert
     * only through the else branch.
     */
    companion object {
        const val ITEM_TYPE_NORMAL: Int = 0
        private const val ITEM_TYPE_HEADER = 2
        const val ITEM_TYPE_TOP2_3: Int = 1
    }
}
