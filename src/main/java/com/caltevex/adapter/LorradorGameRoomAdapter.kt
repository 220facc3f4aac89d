/*
 * Binds each game-hall room (SUDGamePlayInfo) into a list row: a background chosen by game type,
 * the bet amount, the watcher count, the mode label and up to four player avatars. The base
 * adapter first calls onCreateDefViewHolder, which inflates the row layout and wraps its binding
 * in a LorradorGameRoomViewHolder. It then calls convert for each item to fill that holder's
 * views. Implementing LoadMoreModule attaches the base library's load-more support to the list.
 */
package com.caltevex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.bean.SUDMode
import com.calvenor.android.R
import lorrador.binding.GameRoomListItemBinding

/**
 * 游戏大厅游戏房间适配器。
 */
class LorradorGameRoomAdapter
    : BaseQuickAdapter<SUDGamePlayInfo, LorradorGameRoomViewHolder>(R.layout.activity_lorrador_game_room_list_item),
    LoadMoreModule {

    // Every view is set on each call, on both the shown and the hidden paths, because recycled
    // holders keep values from earlier items.
    override fun convert(holder: LorradorGameRoomViewHolder, item: SUDGamePlayInfo) {
        val binding = holder.binding
        binding.backgroundImageView.setImageResource(
            when (item.gameType) {
                GameType.Ludo -> R.drawable.ic_lorrador_game_list_item_ludo
                GameType.Baloot -> R.drawable.ic_lorrador_game_list_item_baloot
                GameType.Jackaroo -> R.drawable.ic_lorrador_game_list_item_jackaroo
                GameType.UMO -> R.drawable.ic_lorrador_game_list_item_umo
                GameType.Ball -> R.drawable.ic_lorrador_game_list_item_ball
                GameType.Bumper -> R.drawable.ic_lorrador_game_list_item_bumper
                GameType.Dominoes -> R.drawable.ic_lorrador_game_list_item_dominoes
                else -> 0
            }
        )
        // gold is truncated to Int for the format argument. A null gold formats as 0, but the
        // label is then hidden.
        val gold = item.gold
        binding.betsTextView.text = StringUtils.getString(
            com.elronor.wego_core.R.string.lorrador_game_list_item_bets_count, *arrayOf(gold?.toInt() ?: 0))
        binding.betsTextView.visibility = if (gold == null) View.GONE else View.VISIBLE
        // A missing watch count is shown as 0.
        binding.visitorTextView.text = (item.watchNum ?: 0L).toString()
        val mode = SUDGamePlayInfo.getSUDModeByGameType(item.gameType, item.mode)
        // The Default mode shows an empty label; any other mode shows the string from its
        // detailsStr resource.
        val tip = if (mode == SUDMode.Default) {
            ""
        } else {
            StringUtils.getString(mode.detailsStr)
        }
        binding.modeTextView.text = tip
        val users = item.users
        // Users at index 0 and 1 fill the start and end avatars. getOrNull returns null past the
        // end of the list, so an empty slot hides its avatar view.
        val leftTop = users.getOrNull(0)
        val rightTop = users.getOrNull(1)
        leftTop?.run {
            binding.startAvatarImageView.load(avatar) {
                placeholder(R.drawable.nim_avatar_default)
            }
            binding.startAvatarImageView.setVisible()
        } ?: binding.startAvatarImageView.setGone()
        rightTop?.run {
            binding.endAvatarImageView.load(avatar) {
                placeholder(R.drawable.nim_avatar_default)
            }
            binding.endAvatarImageView.setVisible()
        } ?: binding.endAvatarImageView.setGone()
        // Users at index 2 and 3 go to the top and bottom avatar views. With three users, for
        // example, index 3 is null, so only the bottom avatar is hidden.
        val leftBottom = users.getOrNull(2)
        val rightBottom = users.getOrNull(3)
        leftBottom?.run {
            binding.topAvatarImageView.load(avatar) {
                placeholder(R.drawable.nim_avatar_default)
            }
            binding.topAvatarImageView.setVisible()
        } ?: binding.topAvatarImageView.setGone()
        rightBottom?.run {
            binding.bottomAvatarImageView.load(avatar) {
                placeholder(R.drawable.nim_avatar_default)
            }
            binding.bottomAvatarImageView.setVisible()
        } ?: binding.bottomAvatarImageView.setGone()
    }

    // Inflates the same row layout given to the base constructor, without attaching it to the
    // parent, and wraps the binding in the holder that convert reads.
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): LorradorGameRoomViewHolder {
        val binding = GameRoomListItemBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.activity_lorrador_game_room_list_item, parent, false)
        )
        return LorradorGameRoomViewHolder(binding)
    }
}
