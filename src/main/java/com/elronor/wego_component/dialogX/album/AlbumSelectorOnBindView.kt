/*
 * Binds a bottom-list dialog layout to one album request. The cancel text gets a
 * DismissClickListener built from the dialog. The list shows the album's item types through a
 * BottomItemAdapter, and clicks go to a FragmentAlbumItemClickListener. That listener receives the
 * adapter, the dialog, the fragment, the album info and both result callbacks.
 */
package com.elronor.wego_component.dialogX.album

import android.view.View
import androidx.fragment.app.Fragment
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.elronor.wego_component.adapter.BottomItemAdapter
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding
import com.elronor.wego_component.media.AlbumInfo

class AlbumSelectorOnBindView(
    private val albumInfo: AlbumInfo,
    private val fragment: Fragment,
    private val onResult: (LocalMedia) -> Unit,
    private val onResults: (ArrayList<LocalMedia>) -> Unit,
    layoutId: Int,
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(dialog: CustomDialog, view: View) {
        DialogLayoutBottomListBinding.bind(view).run {
            cancelTextView.setOnClickListener(DismissClickListener(dialog))
            rvBottomList.setHasFixedSize(true)
            rvBottomList.adapter = BottomItemAdapter().apply {
                // toMutableList always builds a new list, so the adapter never holds
                // albumInfo.itemTypes itself.
                setList(albumInfo.itemTypes.toMutableList())
                // Passing this hands the listener the adapter whose items it was built from,
                // alongside the dialog it can close.
                setOnItemClickListener(FragmentAlbumItemClickListener(this, dialog, fragment, albumInfo, onResult, onResults))
            }
        }
    }
}
