/*
 * Fills a custom dialog with the media source rows listed by AlbumInfo.getItemTypes and routes
 * each tap to MediaBottomItemClickListener in mode 0. That listener opens the camera or the
 * gallery and sends the results to MediaResultCallback or AlbumResultCallback. The host fragment
 * starts the picker, and the room fragment receives the picked media.
 */
package com.elronor.wego_frame.fragment.frame;

import kotlin.collections.ArraysKt;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.adapter.BottomItemAdapter;
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding;
import com.elronor.wego_component.media.AlbumInfo;

public final class MediaBottomDialogBinder extends OnBindView<CustomDialog> {
    public final AlbumInfo albumInfo;
    public final Fragment hostFragment;
    public final BaseRoomDetailFragment roomFragment;

    public MediaBottomDialogBinder(AlbumInfo albumInfo, BaseRoomDetailFragment hostFragment, int layoutId, BaseRoomDetailFragment roomFragment) {
        super(layoutId);
        this.albumInfo = albumInfo;
        this.hostFragment = hostFragment;
        this.roomFragment = roomFragment;
    }

    @Override // com.kongzue.dialogx.interfaces.OnBindView
    public final void onBind(CustomDialog dialog, View view) {
        DialogLayoutBottomListBinding binding = DialogLayoutBottomListBinding.bind(view);
        Fragment hostFragment = this.hostFragment;
        // Cancel only closes the dialog; no picker or permission request is started.
        binding.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
        RecyclerView rvBottomList = binding.rvBottomList;
        rvBottomList.setHasFixedSize(true);
        BottomItemAdapter bottomItemAdapter = new BottomItemAdapter();
        AlbumInfo albumInfo = this.albumInfo;
        // The row order follows the array returned by getItemTypes.
        bottomItemAdapter.setList(ArraysKt.toList(albumInfo.getItemTypes()));
        // The listener reads rows back from this same adapter by position, which is why it is
        // given the adapter that holds the item types.
        bottomItemAdapter.setOnItemClickListener(new MediaBottomItemClickListener(bottomItemAdapter, dialog, hostFragment, albumInfo, this.roomFragment, 0));
        rvBottomList.setAdapter(bottomItemAdapter);
    }
}
