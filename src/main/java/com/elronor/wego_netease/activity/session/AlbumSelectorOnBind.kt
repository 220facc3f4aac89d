/*
 * Fills a bottom-list dialog with an album's item types. The cancel text and each row tap get
 * their own listeners, and both are passed the same itemTypeRef and dialog, so a choice made in
 * either one shows up in that shared reference.
 */
package com.elronor.wego_netease.activity.session

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.adapter.BottomItemAdapter
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding
import com.elronor.wego_component.media.AlbumInfo
import com.elronor.wego_core.item.ItemType
import kotlin.jvm.internal.Ref

class AlbumSelectorOnBind(private val itemTypeRef: Ref.ObjectRef<ItemType>, private val albumInfo: AlbumInfo, private val selectorActivity: AppCompatActivity, layoutRes: Int, private val owner: PrivacyChatSessionActivity) : OnBindView<CustomDialog>(layoutRes) {
    override fun onBind(dialog: CustomDialog, v: View) {
        val vb = DialogLayoutBottomListBinding.bind(v)
        vb.cancelTextView.setOnClickListener(AlbumDialogClearClickListener(itemTypeRef, dialog))
        // The rows keep a fixed size, so the list need not measure again when items change.
        vb.rvBottomList.setHasFixedSize(true)
        vb.rvBottomList.adapter = BottomItemAdapter().apply {
            // map builds a new list, so the adapter never holds the album's own collection.
            setList(albumInfo.itemTypes.map { it })
            // Inside apply, this is the adapter itself, so the listener can read the rows it was
            // bound with.
            setOnItemClickListener(AlbumItemClickListener(this, dialog,selectorActivity, albumInfo, itemTypeRef, owner))
        }
    }
}
