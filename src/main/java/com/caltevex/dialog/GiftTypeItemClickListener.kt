/*
 * Stores the tapped row's GiftType in the shared Ref holder and dismisses the dialog. A position
 * with no item leaves both untouched, and an adapter that is not a UserGiftWallEditGiftTypeAdapter
 * throws ClassCastException.
 */
package com.caltevex.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.gift.bean.GiftType
import com.elronor.wego_user.adapter.gift.UserGiftWallEditGiftTypeAdapter
import kotlin.jvm.internal.Ref

class GiftTypeItemClickListener constructor(
    val selection: Ref.ObjectRef<GiftType?>,
    val dialog: CustomDialog
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val adapter = adapter as UserGiftWallEditGiftTypeAdapter
        adapter.getItemOrNull(position)?.let {
            selection.element = it
            dialog.dismiss()
        }
    }
}
