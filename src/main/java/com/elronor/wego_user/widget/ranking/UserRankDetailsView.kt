/*
 * Shows one user's ranking row, filled from a single RankingItemInfo: rank, avatar with wear
 * decoration, diff value, name, id, flag, VIP icon and medals. A null info hides the whole view.
 * Otherwise the view is made visible again before the fields are bound.
 */
package com.elronor.wego_user.widget.ranking

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import coil.load

import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.widget.vip.bindUserName
import com.elronor.wego_core.ranking.RankingItemInfo
import com.calvenor.android.R

import databinding.LayoutWidgetUserRankDetailsBinding

class UserRankDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    private val binding: LayoutWidgetUserRankDetailsBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_user_rank_details, this)
        binding = LayoutWidgetUserRankDetailsBinding.bind(this)
        setBackgroundResource(R.drawable.ic_user_rank_list_my_rank_background)
    }

    @SuppressLint("SetTextI18n")
    fun setupUserRankDetailsView(info: RankingItemInfo?) {
        if (info == null) {
            setGone()
            return
        }
        setVisible()
        with(binding) {
            // A rank of zero or below counts as unranked: the not-ranked text shows, the diff
            // value hides, and the rank reads "-". Positive ranks above 99 are capped, so 150
            // shows "99+" while 7 shows "7".
            notRankedTextView.visible(info.rank <= 0)
            diffValueTextView.visible(info.rank > 0)
            if (info.rank > 0) {
                if (info.rank > 99) {
                    rankTextView.text = "99+"
                } else {
                    rankTextView.text = info.rank.toString()
                }
            } else {
                rankTextView.text = "-"
            }
            userAvatarImageView.load(info.avatar)
            userAvatarImageView.loadUserRankChildHeaderWearAndAvatar(info)
            // A null diff value is shown as 0.
            diffValueTextView.text = (info.diffValue ?: 0).toString()
            tvNickname.bindUserName(info.vipId, info.nick)
            userRankIdTextView.setupData(info)
            nationalFlagImageView.load(info.countryIcon)
            vipIconImageView.setupVipIconImageView(info)
            medals.apply {
                // Medals are hidden for a null or empty list, but setupMedalWearsInfo still runs
                // with false in both cases.
                visible(!info.medalWearsInfo.isNullOrEmpty())
                setupMedalWearsInfo(info, false)
            }
        }
    }
}
