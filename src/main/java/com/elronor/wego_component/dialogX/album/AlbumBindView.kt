/*
 * Fills the bottom-list layout of a DialogX custom dialog so the user can pick one of the album
 * item types. The cancel button and the list's item clicks each get a listener, and both receive
 * the same Ref holder for the selected type and the same dialog. Any change one of them makes to
 * the holder is visible to the other and to whoever created it.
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
 * 绑定相册选择底部弹窗的布局
 * @property selectedType Ref.ObjectRef<ItemType>
 * @property albumInfo AlbumInfo
 * @property activity AppCompatActivity
 * @property onResults (ArrayList<LocalMedia>) -> Unit
 * @constructor
 */
class AlbumBindView(
    /** 选中的条目类型 */
    private val selectedType: Ref.ObjectRef<ItemType>,
    /** 拍照参数 */
    private val albumInfo: AlbumInfo,
    /** 拍摄的上下文 */
    private val activity: AppCompatActivity,
    /** 拍照结果 */
    private val onResults: (ArrayList<LocalMedia>) -> Unit,
    layoutResId: Int
) : OnBindView<CustomDialog>(layoutResId) {

    override fun onBind(dialog: CustomDialog, view: View) {
        // bind attaches to the view DialogX has already inflated from layoutResId, and the binding
        // lives only for this call.
        DialogLayoutBottomListBinding.bind(view).apply {
            cancelTextView.setOnClickListener(
                AlbumCancelClickListener(selectedType, dialog)
            )
            // Tells RecyclerView that adapter changes never change its own size, so it can skip a
            // full relayout when items change.
            rvBottomList.setHasFixedSize(true)
            // toList gives the adapter its own List built from albumInfo.itemTypes. Inside the
            // second apply, this is the adapter, which the click listener receives along with the
            // dialog, activity, album settings, shared holder and result callback.
            rvBottomList.adapter = BottomItemAdapter()
                .apply { setList(albumInfo.itemTypes.toList()) }
                .apply {
                    setOnItemClickListener(
                        ActivityAlbumItemClickListener(
                            this, dialog, activity, albumInfo,
                            selectedType, onResults
                        )
                    )
                }
        }
    }
}
