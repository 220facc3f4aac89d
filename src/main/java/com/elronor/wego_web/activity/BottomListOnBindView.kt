/*
 * Binds the bottom list dialog's layout so that the user's choice lands in the shared resultRef.
 * The rows come from albumInfo.itemTypes through BottomItemAdapter, and row taps go to
 * BottomItemClickListener. The cancel text goes to MenuClickListener, which writes a result and
 * dismisses the dialog.
 */
package com.elronor.wego_web.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.adapter.BottomItemAdapter
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding
import com.elronor.wego_component.media.AlbumInfo
import com.elronor.wego_core.item.ItemType
import com.elronor.wego_frame.activity.BottomItemClickListener
import kotlin.jvm.internal.Ref

class BottomListOnBindView(
    val resultRef: Ref.ObjectRef<Any?>,
    val albumInfo: AlbumInfo,
    activity: BaseWebViewActivity<*, *>,
    layoutId: Int,
    val webActivity: BaseWebViewActivity<*, *>,
) :
    OnBindView<CustomDialog>(layoutId) {
    /**
     * The constructor's activity is stored here as AppCompatActivity, and this is the one onBind
     * hands to BottomItemClickListener next to webActivity.
     */
    val activity: AppCompatActivity = activity

    override fun onBind(dialog: CustomDialog, view: View) {
        val binding = DialogLayoutBottomListBinding.bind(view)
        // Index 0 stores ItemType.Invalid before dismissing, so a cancel can be told apart from a
        // picked row by reading resultRef.
        binding.cancelTextView.setOnClickListener(MenuClickListener(resultRef, dialog, 0))
        binding.rvBottomList.run {
            setHasFixedSize(true)
            adapter = BottomItemAdapter().apply {
                // With an empty itemTypes, the cancel text is the only control left on the list.
                setList(albumInfo.itemTypes.toList())
                // The cast does not create a new ref, so the listener writes into the same object
                // the caller reads, now seen as ObjectRef<ItemType?>.
                setOnItemClickListener(
                    BottomItemClickListener(
                        this,
                        dialog,
                        activity,
                        albumInfo,
                        resultRef as Ref.ObjectRef<ItemType?>,
                        webActivity
                    )
                )
            }
        }
    }
}
