/*
 * Lays out matched players two per row. Every row gets the same view type, chosen from
 * playerCount, so two players give one two-player row and four players give two four-player rows.
 * Row 0 hands the whole list to the holder's bindPlayers, which reads indices 0 and 1. Later rows
 * are bound here from indices 2 and 3, with larger margins and their own backgrounds. A partial
 * rebind with the payload "PAYLOAD_RELATIONSHIP" reads relationshipInfo, so that field must be set
 * before the change is dispatched.
 */
package com.caltevex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.relationship.bean.RelationshipInfo
import com.elronor.wego_core.relationship.bean.RelationshipType
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo
import com.calvenor.android.R
import lorrador.binding.Matched2PlayersItemBinding
import lorrador.binding.Matched4PlayersItemBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import coil.load

class MatchedPlayersAdapter constructor(
    val playerCount: Int,
    val players: List<LorradorUserInfo?>?,
    val groupMode: Boolean
) : RecyclerView.Adapter<LorradorBaseViewHolder>() {

    /**
     * Read only on the payload path; it is not copied into holders, so every relationship rebind
     * sees its current value.
     */
    var relationshipInfo: RelationshipInfo? = null

    /**
     * Integer division: 4 players give 2 rows, 3 give 1, and 1 gives 0, so an odd last player is
     * never shown.
     */
    override fun getItemCount(): Int {
        return playerCount / 2
    }

    /**
     * The type ignores position. playerCount 2 gives type 1, the two-player layout, and 3 or 4
     * give type 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (playerCount <= 2) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LorradorBaseViewHolder {
        return when (viewType) {
            1 -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_lorrador_game_matched_2_players_list_item, parent, false)
                LorradorMatchViewHolder(Matched2PlayersItemBinding.bind(v))
            }

            else -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_lorrador_game_matched_4_players_list_item, parent, false)
                MatchedFourPlayersViewHolder(Matched4PlayersItemBinding.bind(v), groupMode)
            }
        }
    }

    override fun onBindViewHolder(holder: LorradorBaseViewHolder, position: Int) {
        if (position == 0) {
            holder.bindPlayers(players)
        } else {
            // Any later row is a four-player row showing the third and fourth players
            holder as MatchedFourPlayersViewHolder
            // With playerCount at 2 or less there is at most one row, so any position past 0 comes
            // from a type 2 holder. That is why the cast above holds. A missing or null player 2
            // or 3 leaves the row untouched.
            if (players == null) return
            val left = players.getOrNull(2) ?: return
            val right = players.getOrNull(3) ?: return
            with(holder.binding) {
                matchAvatarImageView.load(left.avatar)
                matchRightAvatarImageView.load(right.avatar)
                matchNickTextView.text = left.nick
                matchNickTextView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // 12dp here against 9dp in the first row, so the lower row's nicknames sit
                    // further down.
                    topMargin = Dimens.dp2px(12F)
                }
                matchRightNickTextView.text = right.nick
                matchRightNickTextView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = Dimens.dp2px(12F)
                }
                matchBackgroundImageView.setImageResource(
                    if (holder.groupMode) R.drawable.bitmap_lorrador_game_matched_group_item_background_level3
                    else R.drawable.bitmap_lorrador_game_matched_item_background_level3
                )
                matchRightImageView.setImageResource(
                    if (holder.groupMode) R.drawable.bitmap_lorrador_game_matched_group_item_background_level4
                    else R.drawable.bitmap_lorrador_game_matched_item_background_level4
                )
            }
        }
    }

    /**
     * Empty payloads fall back to a full bind. Payloads other than the relationship key are
     * skipped, and a repeated key redoes the same icon work.
     */
    override fun onBindViewHolder(holder: LorradorBaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach {
                if (it != "PAYLOAD_RELATIONSHIP") return@forEach
                val relationshipInfo = relationshipInfo ?: return@forEach
                if (players.isNullOrEmpty()) return@forEach
                val relationshipType = relationshipInfo.relationshipType
                // A missing type or RelationshipEmpty sets no icon at all. Icons set earlier stay
                // where they are.
                if (relationshipType == null || relationshipType == RelationshipType.RelationshipEmpty) return@forEach
                val uidDto = relationshipInfo.uidDto ?: return@forEach
                val recDto = relationshipInfo.recDto ?: return@forEach

                // Stays -1 until a match is found. If a uid appears more than once, the last index
                // wins.
                var uidIndex = -1
                var recIndex = -1
                players.forEachIndexed { index, info ->
                    if (info == null) return@forEachIndexed
                    if (info.uid == uidDto.uid) {
                        uidIndex = index
                    }
                    if (info.uid == recDto.uid) {
                        recIndex = index
                    }
                }
                // Both users must be among the shown players, otherwise neither side gets an icon.
                if (uidIndex == -1 || recIndex == -1) return@forEach

                // Row 0 holds players 0..1, the next row players 2..3
                if (position == 0) {
                    // Example: uidIndex 0 and recIndex 3. Row 0 puts the icon on the left, and row
                    // 1 puts it on the right because 3 is not 2.
                    if (uidIndex in 0..1) {
                        holder.setResultIcon(relationshipType.iconRes, uidIndex == 0)
                    }
                    if (recIndex in 0..1) {
                        holder.setResultIcon(relationshipType.iconRes, recIndex == 0)
                    }
                } else {
                    if (uidIndex in 2..3) {
                        holder.setResultIcon(relationshipType.iconRes, uidIndex == 2)
                    }
                    if (recIndex in 2..3) {
                        holder.setResultIcon(relationshipType.iconRes, recIndex == 2)
                    }
                }
            }
        }
    }

}
