/*
 * Binds the rows of an agency details list that mixes three row kinds: a header (type 2) showing
 * the agency and its president, a row of agency stars (type 1) that hosts a nested three-column
 * grid, and normal room cells (type 0). The init block registers one layout per type and a span
 * rule, so the header and star rows fill a whole grid row while room cells take one span each.
 * convert switches on itemType and fills the matching views from the AgentRoomInfo, and the class
 * implements LoadMoreModule for paging.
 */
package com.elronor.wego_user.adapter.agency

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setLinearGradientTextColorRes
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.svga.ext.loadLocal
import com.elronor.wego_component.svga.ext.svgaConfigNoCacheLoop
import com.elronor.wego_component.util.BlurTransformation
import com.elronor.wego_component.widget.avatar.UserAvatarView
import com.elronor.wego_component.widget.gender.UserGenderView
import com.elronor.wego_component.widget.marquee.MarqueeTextView
import com.elronor.wego_component.widget.online.OnlineNumDynamicView
import com.elronor.wego_component.widget.prettyno.PrettyNoView
import com.elronor.wego_core.agency.AgentRoomInfo
import com.elronor.wego_core.agency.GuildLevel
import com.calvenor.android.R

/**
 * Passes null as the initial data, so the list is empty until rows are supplied.
 */
class UserAgencyDetailsAdapter :
    BaseMultiItemQuickAdapter<AgentRoomInfo, BaseViewHolder>(null), LoadMoreModule {

    init {
        addItemType(2, R.layout.activity_user_agency_details_list_item_header)
        addItemType(1, R.layout.activity_user_agency_details_list_item_top)
        addItemType(ITEM_TYPE_NORMAL, R.layout.activity_user_agency_details_list_item_normal)

        // Header and star rows take the full span count and normal rooms take one span. For
        // example, with a span count of 2, rooms sit two per row under a full-width header.
        setGridSpanSizeLookup { gridLayoutManager, itemType, position ->
            when {
                itemType == 1 || itemType == 2 -> gridLayoutManager.spanCount
                else -> 1
            }
        }

        // Clicks on the header's info area are reported through the adapter's child-click listener
        // rather than as a row click.
        addChildClickViewIds(R.id.user_agency_details_list_item_header_info)
    }

    companion object {
        const val ITEM_TYPE_NORMAL = 0
    }

    override fun convert(holder: BaseViewHolder, item: AgentRoomInfo) {
        when (item.itemType) {
            // Room cell: the title falls back to the owner's nick when title is null, so a room
            // without a title shows the nick in both places.
            0 -> {
                holder.setText(
                    R.id.home_live_item_room_name_text_view,
                    item.title ?: item.nick
                )
                // The default avatar is used both while loading and when the load fails.
                holder.getView<ImageView>(R.id.home_live_item_avatar_image_view)
                    .load(item.avatar) {
                        placeholder(R.drawable.nim_avatar_default)
                        error(R.drawable.nim_avatar_default)
                    }

                holder.getView<ImageView>(R.id.iv_room_owner_country).load(item.countryIcon)
                // The flag view's visibility follows whether countryIcon is non-empty. The load
                // call has already been made either way.
                holder.getView<View>(R.id.iv_room_owner_country)
                    .visible(!item.countryIcon.isNullOrEmpty())

                holder.setText(R.id.tv_room_owner_nick, item.nick)
                holder.getView<OnlineNumDynamicView>(R.id.home_live_item_count_text_view)
                    .setupOnlineNumDynamicView(item.onlineNum)
            }
            1 -> {
                when {
                    // With no stars, the whole star group is hidden and the nested list is left
                    // untouched.
                    item.agencyStars.isNullOrEmpty() -> {
                        holder.getView<View>(R.id.group_user_agency_details_agency_star).setGone()
                    }
                    else -> {
                        holder.getView<View>(R.id.group_user_agency_details_agency_star)
                            .setVisible()
                        val recyclerView =
                            holder.getView<RecyclerView>(R.id.user_agency_details_agency_star_recycler_view)
                        val default = recyclerView.itemAnimator as? DefaultItemAnimator
                        // Turning off change animations stops DefaultItemAnimator from
                        // cross-fading nested items when they are rebound.
                        default?.supportsChangeAnimations = false
                        // A new star adapter and a new layout manager are set on every bind, so
                        // the nested list always reflects the current item's stars.
                        recyclerView.adapter =
                            UserAgencyDetailsStarAdapter(item.agencyStars)
                        // The three columns line up with the star adapter's three titles, which
                        // are chosen by positions 0, 1 and 2.
                        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
                        recyclerView.setHasFixedSize(true)
                    }
                }
            }
            2 -> {
                // When agency is null, none of the agency views are set, so a recycled header
                // keeps whatever it showed before.
                item.agency?.apply {
                    holder.getView<ImageView>(R.id.user_agency_details_list_item_header_avatar)
                        .load(avatar)
                    holder.getView<MarqueeTextView>(R.id.user_agency_details_list_item_header_name)
                        .apply {
                            text = name
                            setLinearGradientTextColorRes(
                                com.elronor.wego_component.R.color.color_ffffeba7,
                                com.elronor.wego_component.R.color.color_ffff9f21
                            )
                        }
                    holder.getView<ImageView>(R.id.user_agency_details_list_item_header_nation_flag)
                        .load(countryIcon)
                    holder.getView<PrettyNoView>(R.id.user_agency_details_list_item_header_id)
                        .setupDataByAgency(
                            this,
                            colorRes = com.elronor.wego_core.R.color.white60
                        )
                    holder.setText(
                        R.id.user_agency_details_list_item_header_number,
                        memberCount
                    )
                    holder.setText(
                        R.id.user_agency_details_list_item_header_notice,
                        notice
                    )
                    // The notice line is removed when notice is null or empty. The text is set
                    // first in either case.
                    holder.setGone(
                        R.id.user_agency_details_list_item_header_notice,
                        notice.isNullOrEmpty()
                    )
                    val backgroundView =
                        holder.getView<AppCompatImageView>(R.id.user_agency_details_list_item_header_background)
                    // The background reuses the header avatar, run through BlurTransformation with
                    // the avatar value (empty if null) and 16f.
                    backgroundView.load(avatar) {
                        transformations(BlurTransformation(backgroundView.context, avatar.orEmpty(), 16f))
                    }
                    // Maps each of the four named guild levels to its own SVGA asset and marks the
                    // level badge visible. Any other level, including null, gives an empty path
                    // and hides the badge.
                    val (url, isVisible) = when (guildLevel) {
                        GuildLevel.LEVEL_SSS -> Pair(
                            "agency/user_agency_details_list_header_wear_sss.svga",
                            true
                        )
                        GuildLevel.LEVEL_SS -> Pair(
                            "agency/user_agency_details_list_header_wear_ss.svga",
                            true
                        )
                        GuildLevel.LEVEL_S -> Pair(
                            "agency/user_agency_details_list_header_wear_s.svga",
                            true
                        )
                        GuildLevel.LEVEL_A -> Pair(
                            "agency/user_agency_details_list_header_wear_a.svga",
                            true
                        )
                        else -> Pair("", false)
                    }
                    holder.getView<SVGAImageView>(R.id.user_agency_details_list_item_header_wear)
                        .apply {
                            when {
                                // For an empty path, d() is called on the view and a static wear
                                // drawable is loaded instead of an animation.
                                url.isEmpty() -> {
                                    d()
                                    load(R.drawable.ic_user_agency_details_list_header_wear)
                                }
                                else -> {
                                    loadLocal(url, svgaConfigNoCacheLoop)
                                }
                            }
                        }
                    holder.getView<AppCompatImageView>(R.id.guild_level_view).apply {
                        when {
                            !isVisible -> {
                                setGone()
                            }
                            else -> {
                                // isVisible is true only for the four named levels, so guildLevel
                                // is non-null here, and its code selects the drawable level.
                                setImageLevel(guildLevel!!.code)
                                setVisible()
                            }
                        }
                    }
                }
                // President details are bound only when president is non-null, independently of
                // the agency block above.
                item.president?.apply {
                    holder.getView<UserAvatarView>(R.id.userAvatarImageView).apply {
                        load(avatar)
                        loadUserHeaderWear(headwearUrl, headwearVggUrl)
                    }
                    holder.setText(
                        R.id.user_agency_details_list_item_header_info_name,
                        nick
                    )
                    holder.getView<UserGenderView>(R.id.user_gender_background_text_view)
                        .setupUserGenderView(gender, age)
                    holder.getView<ImageView>(R.id.user_agency_details_list_item_header_info_nation)
                        .load(countryIcon)
                    // The id line is the me_user_id string formatted with erbanNo.
                    holder.setText(
                        R.id.user_agency_details_list_item_header_info_id,
                        StringUtils.getString(
                            com.elronor.wego_core.R.string.me_user_id,
                            erbanNo
                        )
                    )

                    // The owner label gets the same gradient colours as the agency name.
                    holder.getView<AppCompatTextView>(R.id.tv_owner).apply {
                        setLinearGradientTextColorRes(
                            com.elronor.wego_component.R.color.color_ffffeba7,
                            com.elronor.wego_component.R.color.color_ffff9f21
                        )
                    }
                }
            }
        }
    }
}
