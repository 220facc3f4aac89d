/*
 * Fills a CustomDialog layout with a vertical list of every GiftType in giftTypes. Item clicks go
 * to a GiftTypeItemClickListener that is handed the shared selection Ref and the dialog itself.
 */
package app.medal

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_core.gift.bean.GiftType
import com.elronor.wego_user.adapter.gift.UserGiftWallEditGiftTypeAdapter
import com.caltevex.dialog.GiftTypeItemClickListener
import com.calvenor.android.R
import app.databinding2.GiftWallTypeSelectDialogBinding
import kotlin.jvm.internal.Ref
import java.util.ArrayList

/**
 * 类型选择弹窗
 */
class GiftTypeSelectBinder(
    private val giftTypes: ArrayList<GiftType>,
    private val selectionRef: Ref.ObjectRef<GiftType?>
) :
    OnBindView<CustomDialog>(R.layout.dialog_layout_user_gift_wall_type_select) {

    override fun onBind(dialog: CustomDialog, v: View) {
        val binding = GiftWallTypeSelectDialogBinding.bind(v)

        val recyclerView = binding.recyclerView
        (recyclerView.itemAnimator as? DefaultItemAnimator)?.apply {
            // Without this, DefaultItemAnimator cross-fades an item each time it is reported
            // changed, which makes a row flicker when its state is redrawn.
            supportsChangeAnimations = false
        }
        val adapter = UserGiftWallEditGiftTypeAdapter(giftTypes).apply {
            setOnItemClickListener(GiftTypeItemClickListener(selectionRef, dialog))
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(v.context)
        // Lets RecyclerView skip measuring itself again when the adapter contents change.
        recyclerView.setHasFixedSize(true)
    }
}
