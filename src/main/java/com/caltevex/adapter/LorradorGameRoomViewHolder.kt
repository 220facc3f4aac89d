/*
 * View holder that exposes the game room row binding, which LorradorGameRoomAdapter fills in
 * convert.
 */
package com.caltevex.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import lorrador.binding.GameRoomListItemBinding

class LorradorGameRoomViewHolder(
    val binding : GameRoomListItemBinding,
) : BaseViewHolder(binding.root) {

}
