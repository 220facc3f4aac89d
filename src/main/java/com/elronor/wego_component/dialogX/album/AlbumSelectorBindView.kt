/*
 * Binds the bottom-list layout of the album dialog. The cancel button marks the shared item type
 * as Invalid and closes the dialog. The recycler lists the album's item types, and its click
 * listener gets the dialog, activity, shared holder and all callbacks. Sharing one Ref lets the
 * dismiss callback tell a cancel apart from a pick.
 */
package com.elronor.wego_component.dialogX.album

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.elronor.wego_component.adapter.BottomItemAdapter
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding
import com.elronor.wego_component.media.AlbumInfo
import com.elronor.wego_core.item.ItemType
import kotlin.jvm.internal.Ref

/**
 *
 * 获取bottomList
 *
 *
 */

class AlbumSelectorBindView(
    private val itemType: Ref.ObjectRef<ItemType>,
    private val albumInfo: AlbumInfo,
    private val activity: AppCompatActivity,
    private val cancel: () -> Unit,
    private val result: (LocalMedia) -> Unit,
    private val results: (List<LocalMedia>) -> Unit,
    layoutId: Int
) :
    OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog, view: View) {
        val binding = DialogLayoutBottomListBinding.bind(view)
        with(binding) {
            cancelTextView.setOnClickListener {
                // Invalid has to be set before dismissing, because AlbumSelectorLifecycleCallback
                // checks this value on dismiss to decide whether to call cancel.
                itemType.element = ItemType.Invalid
                dialog.dismiss()
            }

            //底部列表
            rvBottomList.apply {
                setHasFixedSize(true)
                adapter = BottomItemAdapter().apply {
                    // The adapter gets its own mutable copy of itemTypes, so changes made through
                    // it do not touch albumInfo.
                    setList(albumInfo.itemTypes.toMutableList())
                    // A blank plain View is the empty view, so an album with no item types shows
                    // nothing instead of placeholder content.
                    setEmptyView(View(context))
                    setOnItemClickListener(
                        AlbumSelectorItemClickListener(
                            adapter = this,
                            dialog = dialog,
                            activity = activity,
                            albumInfo = albumInfo,
                            cancel = cancel,
                            itemType = itemType,
                            result = result,
                            results = results
                        )
                    )
                }
            }
        }
    }
}
