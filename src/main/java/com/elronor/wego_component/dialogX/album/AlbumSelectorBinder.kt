/*
 * Binds the bottom-list dialog layout. The cancel text dismisses the dialog through
 * DismissClickListener. The RecyclerView is filled by a BottomItemAdapter holding
 * albumInfo.itemTypes. Item taps go to a SingleAlbumItemClickListener, which is given the adapter,
 * dialog, fragment, albumInfo and onResult.
 */
package com.elronor.wego_component.dialogX.album

import android.view.View

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.elronor.wego_component.adapter.BottomItemAdapter
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding
import com.elronor.wego_component.media.AlbumInfo

internal class AlbumSelectorBinder(
    private val albumInfo: AlbumInfo,
    private val fragment: Fragment,
    private val onResult: (LocalMedia) -> Unit,
    @LayoutRes layoutId: Int,
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(dialog: CustomDialog, view: View) {
        val binding = DialogLayoutBottomListBinding.bind(view)
        binding.apply {
            cancelTextView.setOnClickListener(DismissClickListener(dialog))
            // The RecyclerView's own size is declared independent of adapter contents, so list
            // changes do not trigger a re-measure of the view itself.
            rvBottomList.setHasFixedSize(true)
            rvBottomList.adapter = BottomItemAdapter().apply {
                // toMutableList hands the adapter a new list rather than albumInfo.itemTypes
                // itself.
                setList(albumInfo.itemTypes.toMutableList())
                setOnItemClickListener(
                    SingleAlbumItemClickListener(
                        this,
                        dialog,
                        fragment,
                        albumInfo,
                        onResult
                    )
                )
            }
        }
    }
}
