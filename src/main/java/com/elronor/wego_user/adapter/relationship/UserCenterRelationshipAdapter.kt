/*
 * Binds a list of RelationshipInfo into a grid where the item at position 0 is a full-width top
 * card showing both users of a relationship, and every later item is a one-span tile for the other
 * user. getItemViewType and convert both pick the layout from the adapter position alone, and
 * getSpanSize reuses getItemViewType, so all three must keep the same position-0 rule. Avatars
 * load asynchronously through Coil into the bound ImageView. Avatar taps go to
 * RelationshipClickListener with mode 1 on the top card and mode 0 on tiles.
 */
package com.elronor.wego_user.adapter.relationship

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_core.kit.TimeKit
import com.elronor.wego_core.relationship.bean.RelationshipInfo
import com.elronor.wego_core.user.bean.Gender
import com.calvenor.android.R

import app.user.ui.RelationshipClickListener

class UserCenterRelationshipAdapter : BaseMultiItemQuickAdapter<RelationshipInfo, BaseViewHolder>(null), GridSpanSizeLookup {

    companion object {
        const val ITEM_TYPE_NONE = 0

        /**
         * 根据性别返回对应的图标资源，未知性别返回0
         */
        @JvmStatic
        fun getGenderAvatarRes(gender: Gender?): Int {
            // Null also falls to the else branch, so a missing gender and an unknown one both
            // yield 0, which callers pass straight to setImageResource.
            return when (gender) {
                Gender.Male -> R.drawable.ic_avatar_male
                Gender.Female -> R.drawable.ic_avatar_female
                else -> 0
            }
        }
    }

    init {
        // 1: 顶部关系卡片, 2: 普通关系项
        addItemType(1, R.layout.item_user_center_relationship_top)
        addItemType(2, R.layout.item_user_center_relationship)
        // Registers the adapter as its own span lookup, so getSpanSize below decides how many
        // columns each position takes.
        setGridSpanSizeLookup(this)
    }


    override fun convert(holder: BaseViewHolder, item: RelationshipInfo) {
        // The branch comes from bindingAdapterPosition, not from item fields, matching
        // getItemViewType: position 0 binds the top layout and, for example, position 3 binds a
        // tile. A holder whose position is NO_POSITION (-1) takes the tile branch.
        when(if (holder.bindingAdapterPosition == 0) 1 else 2) {
            1 -> {
                with(holder) {
                    val relationshipType = item.relationshipType
                    // A missing relationshipType makes both the big icon and the top wall fall
                    // back to resource 0.
                    getView<ImageView>(R.id.iv_icon).setImageResource((relationshipType?.bigIconRes ?: 0))
                    getView<ImageView>(R.id.iv_background).setImageResource((item.relationshipType?.wallResTop ?: 0))

                    getView<ImageView>(R.id.iv_self_avatar).run {
                        // A null uidDto or avatar becomes an empty string, which is still handed
                        // to Coil as the request data.
                        val avatar = item.uidDto?.avatar ?: ""
                        val loader = Coil.imageLoader(context)
                        val request = ImageRequest.Builder(context)
                            .data(avatar)
                            .target(this)
                            .build()
                        // enqueue returns at once and the image arrives after convert has
                        // finished; targeting this view lets Coil set it when loading completes.
                        loader.enqueue(request)
                    }

                    getView<ImageView>(R.id.iv_target_avatar).apply {
                        val avatar = item.recDto?.avatar ?: ""
                        val loader = Coil.imageLoader(context)
                        val request = ImageRequest.Builder(context)
                            .data(avatar)
                            .target(this)
                            .build()
                        loader.enqueue(request)
                        // Only the target avatar on the top card is clickable here; mode 1 tells
                        // the listener it came from the top card.
                        setOnClickListener(RelationshipClickListener(this, this@UserCenterRelationshipAdapter, item, 1))
                    }
                    getView<TextView>(R.id.tv_self_nick).text = item.uidDto?.nick ?: ""
                    getView<TextView>(R.id.tv_target_nick).text = item.recDto?.nick ?: ""
                    getView<TextView>(R.id.tv_relation_day).run {
                        setBackgroundResource((item.relationshipType?.dayBorderRes ?: 0))
                        // Elapsed bind time in milliseconds is turned into a day count, and a null
                        // bindTimePass counts as 0.
                        val days = TimeKit.getDaysByMilliseconds((item.bindTimePass ?: 0L), false)
                        // A count of 0 is shown as 1, so a relationship bound today reads as one
                        // day; a count of 3 stays 3.
                        text = context.getString(com.elronor.wego_core.R.string.relation_bind_day_count, if (days == 0) 1 else days)
                    }
                    setImageResource(R.id.iv_self_gender, getGenderAvatarRes(item.uidDto?.gender))
                    setImageResource(R.id.iv_target_gender, getGenderAvatarRes(item.recDto?.gender))
                }
            }
            2 -> {
                with(holder) {
                    // Tiles use wallRes, while the top card uses wallResTop.
                    getView<ImageView>(R.id.iv_background).setImageResource((item.relationshipType?.wallRes ?: 0))
                    getView<ImageView>(R.id.iv_avatar).run {
                        val avatar = item.recDto?.avatar ?: ""
                        val loader = Coil.imageLoader(context)
                        val request = ImageRequest.Builder(context)
                            .data(avatar)
                            .target(this)
                            .build()
                        loader.enqueue(request)
                        // Mode 0 marks a tile avatar, as opposed to mode 1 on the top card.
                        setOnClickListener(RelationshipClickListener(this, this@UserCenterRelationshipAdapter, item, 0))
                    }
                    getView<TextView>(R.id.tv_nick).text = item.recDto?.nick ?: ""
                    setImageResource(R.id.iv_gender, getGenderAvatarRes(item.recDto?.gender))
                }
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on position, so after a reorder whichever item comes first is
        // drawn as the top card.
        return if (position == 0) 1 else 2
    }

    override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int {
        // The top card takes 3 spans and each tile 1; in a three-column grid the card fills the
        // first row alone and tiles follow three per row.
        return when(getItemViewType(position)) {
            1 -> {
                3
            }
            else -> {
                1
            }
        }
    }

}
