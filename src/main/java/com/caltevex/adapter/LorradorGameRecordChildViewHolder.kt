/*
 * View holder that keeps the game record item binding so the adapter can reach the row's views
 * directly.
 */
package com.caltevex.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import lorrador.binding.LorradorGameRecordListItemBinding

class LorradorGameRecordChildViewHolder(
    val binding : LorradorGameRecordListItemBinding,
) : BaseViewHolder(binding.root) {

}
