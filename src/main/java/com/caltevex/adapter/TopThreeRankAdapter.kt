/*
 * Shows one row per weekly ranking entry, using the first three entries of its sortedUserInfos as
 * the top three users. Each row also shows a begin-end date text. The first row gets its own
 * background and headwear margin, and the other rows share another.
 */
package com.caltevex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.lorrador.bean.LorradorRankWeekListBean
import com.calvenor.android.R
import lorrador.binding.RankLastFourWeekTopItemBinding

/**
 * The list is fixed when the adapter is built; nothing here replaces it or notifies changes.
 */
class TopThreeRankAdapter(val lorradorUserRankInfoList: List<LorradorRankWeekListBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return  lorradorUserRankInfoList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RankLastFourWeekTopItemBinding.bind(
            LayoutInflater.from(parent.context)
            .inflate(R.layout.item_lorrador_game_rank_last_four_week_top, parent, false)
        )
        return LorradorItemHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LorradorItemHolder)
        val data = lorradorUserRankInfoList[position]
        // Entries past the third are ignored. A missing user info child shows a null avatar and
        // nickname even though the slot exists.
        val topThree = data.sortedUserInfos
        // getOrNull yields null for slots past the end of the list, and those slots are cleared so
        // a recycled row shows no users from an earlier week.
        topThree.getOrNull(0)?.let {
            holder.binding.rankAvatarTop1Image.load(it.lorradorUserRankInfoChild?.avatar)
            holder.binding.rankNickNameTop1TextView.text = it.lorradorUserRankInfoChild?.nick
        } ?: run {
            // Casting null to String? selects coil's String overload of load, which clears the
            // avatar.
            holder.binding.rankAvatarTop1Image.load(null as String?)
            holder.binding.rankNickNameTop1TextView.text = ""
        }
        topThree.getOrNull(1)?.let {
            holder.binding.rankAvatarTop2Image.load(it.lorradorUserRankInfoChild?.avatar)
            holder.binding.rankNickNameTop2TextView.text = it.lorradorUserRankInfoChild?.nick
        } ?: run {
            holder.binding.rankAvatarTop2Image.load(null as String?)
            holder.binding.rankNickNameTop2TextView.text = ""
        }
        topThree.getOrNull(2)?.let {
            holder.binding.rankAvatarTop3Image.load(it.lorradorUserRankInfoChild?.avatar)
            holder.binding.rankNickNameTop3TextView.text = it.lorradorUserRankInfoChild?.nick
        } ?: run {
            holder.binding.rankAvatarTop3Image.load(null as String?)
            holder.binding.rankNickNameTop3TextView.text = ""
        }
        // Both ends must be non-empty. For example, beginTime "X" and endTime "Y" show "X-Y",
        // while one missing end shows nothing.
        if (data.beginTime.isNullOrEmpty() || data.endTime.isNullOrEmpty()) {
            holder.binding.rankDateTextView.text = ""
        } else {
            holder.binding.rankDateTextView.text = "${data.beginTime}-${data.endTime}"
        }
        // Checks the holder's adapter position rather than the position parameter, though both
        // name the same row during a bind.
        holder.binding.contentBackgroundImageView.setImageResource(if (holder.bindingAdapterPosition == 0) R.drawable.ic_lorrador_rank_last_week_top_bg else R.drawable.ic_lorrador_rank_last_four_week_top_bg)

        // 46dp for the first row and 26dp for the others, written on every bind so a recycled row
        // never keeps the other margin. Assigning layoutParams back is what makes the view lay out
        // again with the new margin.
        val lp = holder.binding.rankHeadwearTop2Image.layoutParams
        (lp as ConstraintLayout.LayoutParams).topMargin = Dimens.dp2px(if (holder.bindingAdapterPosition == 0) 46F else 26F)
        holder.binding.rankHeadwearTop2Image.layoutParams = lp
    }
}
