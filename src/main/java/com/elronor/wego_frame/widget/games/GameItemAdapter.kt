/*
 * Binds each row of the game dialog list. It casts the item to GameDetailInfo, shows its
 * multilingual name and an icon loaded by coil, and makes the row clickable through an
 * ActionClickListener.
 */
package com.elronor.wego_frame.widget.games

import android.widget.ImageView
import android.widget.TextView
import app.dialog.ActionClickListener
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.game.GameDetailInfo
import com.calvenor.android.R

class GameItemAdapter(private val dialog: CustomDialog, private val gameIconView: GameIconView) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_select_game) {

    override fun convert(
        holder: BaseViewHolder,
        item: Any
    ) {
        // The list is typed Any, so any item that is not a GameDetailInfo throws here.
        val gameInfo = item as GameDetailInfo
        holder.getView<TextView>(R.id.tv_name).text = gameInfo.getNameForMultilingual()
        holder.getView<ImageView>(R.id.iv_icon)
            .load(gameInfo.icon)
        // The listener gets the row view, the game, the dialog and the GameIconView.
        holder.itemView?.let { itemView ->
            itemView.setOnClickListener(
                ActionClickListener(itemView, gameInfo, dialog, gameIconView)
            )
        }
    }
}
