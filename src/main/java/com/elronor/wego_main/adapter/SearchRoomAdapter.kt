/*
 * Binds SearchRoomInfo search results as room rows: avatar, room title and erbanNo, a locale-aware
 * ID label, an online-count indicator and the owner's country flag. When the caller sets keyword
 * before items are bound, each literal match in the title and number is coloured by
 * highlightKeyword. Every item must be a SearchRoomInfo, or the cast fails.
 */
package com.elronor.wego_main.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import coil.load
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.widget.online.OnlineNumDynamicView
import com.elronor.wego_core.main.search.SearchRoomInfo
import com.calvenor.android.R
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class SearchRoomAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.list_item_search_room) {
    /**
     * This is read at bind time, so a change shows only on rows bound or rebound afterwards.
     */
    @JvmField var keyword: String? = null // Variable to hold the search keyword

    override fun convert(holder: BaseViewHolder, item: Any) {
        val model = item as SearchRoomInfo
        val avatarImageView = holder.getView<ImageView>(R.id.user_avatar_image_view)

        avatarImageView.load(model.avatar)

        // A null or empty keyword keeps plain text. This also guarantees that highlightKeyword,
        // which asserts the keyword is non-null, only runs with a real keyword.
        if (keyword.isNullOrEmpty()) {
            holder.setText(R.id.user_name_text_view, model.title)
            holder.setText(R.id.user_erban_text_view, "${model.erbanNo}")
        } else {
            // A null title becomes an empty string, which yields an empty span with no matches.
            holder.setText(R.id.user_name_text_view, highlightKeyword(model.title ?: ""))
            holder.setText(R.id.user_erban_text_view, highlightKeyword("${model.erbanNo}"))
        }

        // Right-to-left locales get ":ID" and all others get "ID:".
        when (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())) {
            View.LAYOUT_DIRECTION_RTL -> {
                holder.setText(R.id.user_id_text_view, ":ID")
            }

            else -> holder.setText(R.id.user_id_text_view, "ID:")
        }

        // The indicator shows only when valid is exactly true; null or false hides it.
        holder.setGone(
            R.id.room_type_text_view,
            (model.valid != true)
        )

        val onlineNumDynamicViewIndicator =
            holder.getView<OnlineNumDynamicView>(R.id.room_type_text_view)
        // A null onlineNum is passed as 0, and the view is set up even while hidden.
        onlineNumDynamicViewIndicator.setupOnlineNumDynamicView(model.onlineNum ?: 0)

        val countryFlagImageView =
            holder.getView<ImageView>(R.id.roomOwnerCountryImageView)
        // A null icon is loaded as an empty string, but the next line hides the view for null or
        // empty values anyway.
        val countryIcon = model.countryIcon ?: ""
        countryFlagImageView.load(countryIcon)
        countryFlagImageView.visible(!model.countryIcon.isNullOrEmpty())
    }

    /**
     * Requires a non-null keyword. Pattern.quote makes the match literal and case-sensitive, so
     * "." matches only a dot. Each non-overlapping match gets its own colour span; for example,
     * keyword "12" in "31212" colours ranges 1..3 and 3..5.
     */
    fun highlightKeyword(text: String): SpannableString {
        val spannableString = SpannableString(text)
        val pattern = Pattern.compile(Pattern.quote(keyword!!))
        val matcher: Matcher = pattern.matcher(spannableString)

        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge
            // of the match.
            spannableString.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(R.color.color_ff46f2ca)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }
}
