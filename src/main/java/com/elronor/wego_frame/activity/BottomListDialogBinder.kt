/*
 * Binds the bottom list dialog's layout. The cancel text gets a ThemeUploadClickListener, and the
 * RecyclerView gets a new BottomItemAdapter filled from albumInfo.itemTypes, whose taps go to a
 * BottomItemClickListener. Both listeners receive the same selectedTypeRef cell, so the caller
 * holds one shared value that either can reach.
 */
package com.elronor.wego_frame.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.adapter.BottomItemAdapter
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding
import com.elronor.wego_component.media.AlbumInfo
import com.elronor.wego_core.item.ItemType
import kotlin.jvm.internal.Ref

class BottomListDialogBinder(
    private val selectedTypeRef: Ref.ObjectRef<ItemType?>,
    private val albumInfo: AlbumInfo,
    activity: RoomFrameEditActivity,
    layoutResId: Int,
    private val hostActivity: RoomFrameEditActivity
) : OnBindView<CustomDialog>(layoutResId) {
    /**
     * Passed on as the AppCompatActivity argument; it is the RoomFrameEditActivity type of
     * hostActivity that selects BottomItemClickListener's mode 0 constructor.
     */
    private val activity: AppCompatActivity = activity

    /**
     * 当对话框渲染时
     */
    override fun onBind(dialog: CustomDialog, v: View) {
        val binding =  DialogLayoutBottomListBinding.bind(v)
        // 点击事件
        binding.cancelTextView.setOnClickListener(ThemeUploadClickListener(this.selectedTypeRef, dialog))
        // 列表显示
        binding.rvBottomList.setHasFixedSize(true)
       binding.rvBottomList.run {
            // A new adapter is built on every bind, and toList copies itemTypes into a fresh list
            // for setList.
            adapter = BottomItemAdapter()
                .apply {
                    this.setList(this@BottomListDialogBinder.albumInfo.itemTypes.toList())
                    // 设置监听器
                    this.setOnItemClickListener(
                        BottomItemClickListener(
                            this,
                            dialog,
                            this@BottomListDialogBinder.activity,
                            this@BottomListDialogBinder.albumInfo,
                            this@BottomListDialogBinder.selectedTypeRef,
                            this@BottomListDialogBinder.hostActivity
                        )
                    )
                }
        }
    }
}
