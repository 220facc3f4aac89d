/*
 * Binds each GameDetailInfo to an item_select_game row. The multilingual name goes into the text
 * view, the icon is loaded with Coil, and the whole row gets a click listener that carries the
 * item.
 */
package com.elronor.wego_frame.dialog.custom

import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_core.game.GameDetailInfo
import com.calvenor.android.R
import app.dialog.ActionClickListener

class GamesDialogAdapter : BaseQuickAdapter<GameDetailInfo, BaseViewHolder>(R.layout.item_select_game) {

    override fun convert(holder: BaseViewHolder, item: GameDetailInfo) {
        holder.getView<TextView>(R.id.tv_name).text = item.getNameForMultilingual()
        val view = holder.getView<ImageView>(R.id.iv_icon)
        view.load(item.icon) {}
        // A new ActionClickListener is set on every bind. When a row is recycled, this replaces
        // the listener left from its previous item.
        holder.itemView?.let {
            it.setOnClickListener(ActionClickListener(it, null, item, null, 0))
        }
    }
}
