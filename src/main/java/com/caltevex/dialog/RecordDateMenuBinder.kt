/*
 * Binds the record date menu layout of a CustomDialog. It fills the list with dateItems and hands
 * each row tap to GiftTypeItemClickListener, which writes the chosen GiftType into selection and
 * closes the dialog.
 */
package com.caltevex.dialog

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_core.gift.bean.GiftType
import com.caltevex.adapter.RecordDateMenuAdapter
import com.calvenor.android.R
import lorrador.binding.RecordDateMenuBinding
import kotlin.jvm.internal.Ref

class RecordDateMenuBinder constructor(
    val dateItems: List<*>,
    val selection: Ref.ObjectRef<GiftType?>
) : OnBindView<CustomDialog>(R.layout.dialog_layout_lorrador_record_date_menu) {
    override fun onBind(dialog: CustomDialog, v: View) {
        val recyclerView = RecordDateMenuBinding.bind(v).recordDateMenuRecyclerView
        recyclerView.adapter = RecordDateMenuAdapter(dateItems, GiftTypeItemClickListener(selection, dialog))
    }
}
