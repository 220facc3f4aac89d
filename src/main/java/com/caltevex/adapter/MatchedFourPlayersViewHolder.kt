/*
 * Binds one four-player row of a match list, showing two players side by side with avatar,
 * nickname, a fixed 9dp nickname top margin and two background images. The left background never
 * changes, and groupMode only picks the right-hand background. setResultIcon puts a relation icon
 * on the left or the right of the row.
 */
package com.caltevex.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import coil.load
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo
import com.calvenor.android.R
import lorrador.binding.Matched4PlayersItemBinding

class MatchedFourPlayersViewHolder(
    val binding: Matched4PlayersItemBinding, val groupMode: Boolean
) : LorradorBaseViewHolder(binding.rootView) {

    /**
     * Returns before touching any view when the list is null or index 0 or 1 is missing or null. A
     * recycled holder then keeps whatever the last bind gave it.
     */
    override fun bindPlayers(players: List<LorradorUserInfo?>?) {
        if (players == null) return
        val left = players.getOrNull(0) ?: return
        val right = players.getOrNull(1) ?: return
        with(binding) {
            matchAvatarImageView.load(left.avatar)
            matchRightAvatarImageView.load(right.avatar)
            matchNickTextView.text = left.nick
            matchNickTextView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = Dimens.dp2px(9F)
            }
            matchRightNickTextView.text = right.nick
            matchRightNickTextView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = Dimens.dp2px(9F)
            }
            matchBackgroundImageView.setImageResource(R.drawable.bitmap_lorrador_game_matched_item_background_level1)
            matchRightImageView.setImageResource(
                if (groupMode) R.drawable.bitmap_lorrador_game_matched_group_item_background_level2
                else R.drawable.bitmap_lorrador_game_matched_item_background_level2
            )
        }
    }

    /**
     * icon is a drawable resource id. left chooses which of the two relation image views gets it,
     * so calling this twice with the same side replaces the first icon.
     */
    override fun setResultIcon(icon: Int, left: Boolean) {
        if (left) {
            binding.matchRelationImageView.setVisible()
            binding.matchRelationImageView.setImageResource(icon)
        } else {
            binding.matchRightRelationImageView.setVisible()
            binding.matchRightRelationImageView.setImageResource(icon)
        }
    }

}
