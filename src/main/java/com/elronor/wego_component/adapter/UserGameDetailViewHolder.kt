/*
 * Binds one game record into a row: the total play count, the win rate followed by a percent sign,
 * a badge tinted by game type, and the game's mini icon loaded through Coil.
 */
package com.elronor.wego_component.adapter

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.ItemUserInfoGameDetailBinding
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGameRecord

class UserGameDetailViewHolder(
    private val binding: ItemUserInfoGameDetailBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Maps each listed GameType to a colour resource; any other type falls back to the same colour
     * as Ludo.
     */
    private fun getBackgroundColor(gameType: GameType) = when (gameType) {
        GameType.Ludo -> R.color.color_ff21c003
        GameType.Ball -> R.color.color_ff0d5eee
        GameType.Bumper -> R.color.color_ffc18600
        GameType.Dominoes -> R.color.color_ff9703ff
        GameType.Baloot -> R.color.color_ff35169d
        GameType.UMO -> R.color.color_fff0545a
        GameType.Jackaroo -> R.color.color_ffC56713
        else -> R.color.color_ff21c003
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: SUDGameRecord): Unit = with(binding) {
        lorradorRecordTotalTextView.text = item.totalPlayNum.toString()
        lorradorRecordRateTextView.text = "${item.winRate}%"
        // The colour resource id is resolved to a colour int against the row's context before it
        // is passed to changeSolidColor.
        lorradorRecordBackgroundTextView.changeSolidColor(
            ContextCompat.getColor(root.context, getBackgroundColor(item.type))
        )
        lorradorRecordLogoImageView.load(item.miniIcon)
    }

}
