/*
 * Handles the picker's answer. A cancel or an empty result only shows a toast; otherwise each
 * LocalMedia has every field logged under the tag DialogCustomExt and is then passed to the room
 * presenter's sendImageMsg. MediaBottomItemClickListener uses it in its non-zero mode for both
 * camera and gallery picks, not only for the camera. AlbumInfo.getMultiSelect decides whether all
 * items or only the first are sent. The room fragment's presenter must be a
 * BaseRoomDetailsPresenter, or the cast throws.
 */
package com.elronor.wego_frame.fragment.frame;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;


import app.util.CommonHelpers;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.elronor.wego_component.R;
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter;
import com.elronor.wego_component.media.AlbumInfo;

import java.util.ArrayList;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Receives camera results for listener mode 1. It logs each picked item and sends it as an
 * image message in the room.
 */
public final class MediaResultCallback2 implements OnResultCallbackListener<LocalMedia> {
    /**
     * Read only for its multiSelect flag.
     */
    public final AlbumInfo albumInfo;
    public final BaseRoomDetailFragment roomFragment;

    /**
     * The presenter is not stored here; it is looked up from the room fragment each time an item
     * is sent.
     */
    public MediaResultCallback2(AlbumInfo albumInfo, BaseRoomDetailFragment roomFragment) {
        this.albumInfo = albumInfo;
        this.roomFragment = roomFragment;
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public final void onCancel() {
        // Cancelling the camera or gallery only shows a toast; nothing is sent.
        ToastUtils.showShort(R.string.msg_operation_canceled);
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public final void onResult(ArrayList<LocalMedia> result) {
        // A null or empty list only shows an error toast; the gallery can deliver an empty list
        // because it is configured with isEmptyResultReturn(true).
        if (result == null || result.isEmpty()) {
            ToastUtils.showShort(R.string.return_data_error);
        } else {
            // With multi-select on, this branch sends each item and returns without reaching the
            // single-item send below.
            if (this.albumInfo.getMultiSelect()) {
                ArrayList<Object> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
                // Items are sent one at a time in the order the picker returned them, each with
                // its own log entry and sendImageMsg call.
                for (LocalMedia media : result) {
                    long id = media.getId();
                    String path = media.getPath();
                    String realPath = media.getRealPath();
                    String originalPath = media.getOriginalPath();
                    String compressPath = media.getCompressPath();
                    String cutPath = media.getCutPath();
                    String watermarkPath = media.getWatermarkPath();
                    String videoThumbnailPath = media.getVideoThumbnailPath();
                    String sandboxPath = media.getSandboxPath();
                    long duration = media.getDuration();
                    boolean checked = media.isChecked();
                    boolean cut = media.isCut();
                    int position = media.position;
                    int num = media.getNum();
                    String mimeType = media.getMimeType();
                    int chooseModel = media.getChooseModel();
                    boolean cameraSource = media.isCameraSource();
                    boolean compressed = media.isCompressed();
                    // Size in MB
                    long size = media.getSize() / 1024 / 1024;
                    String fileName = media.getFileName();
                    int width = media.getWidth();
                    int height = media.getHeight();
                    // Each field goes on its own "name: value" line, and a null path is written as
                    // the text "null", as StringBuilder.append does for a null String.
                    StringBuilder builder = new StringBuilder("id: ").append(id).append("\npath: ").append(path);
                    builder.append("\nrealPath: ").append(realPath).append("\noriginalPath: ").append(originalPath);
                    builder.append("\ncompressPath: ").append(compressPath).append("\ncutPath: ").append(cutPath);
                    builder.append("\nwatermarkPath: ").append(watermarkPath).append("\nvideoThumbnailPath: ").append(videoThumbnailPath);
                    builder.append("\nsandboxPath: ").append(sandboxPath).append("\nduration: ");
                    builder.append(duration).append("\nisChecked: ").append(checked);
                    builder.append("\nisCut: ").append(cut).append("\nposition: ").append(position);
                    builder.append("\nnum: ").append(num).append("\nmimeType: ").append(mimeType);
                    builder.append("\nchooseModel: ").append(chooseModel).append("\nisCameraSource: ").append(cameraSource);
                    builder.append("\ncompressed: ").append(compressed).append("\nsize: ");
                    builder.append(size).append("\nisOriginal: ").append(fileName);
                    builder.append("\nwidth: ").append(width).append("\nheight: ").append(height);
                    // The log is written before the send, so an item's details are already logged
                    // even if sendImageMsg throws.
                    CommonHelpers.logBuilder(builder, "\n", "DialogCustomExt");
                    ((BaseRoomDetailsPresenter) this.roomFragment.getMvpPresenter()).sendImageMsg(media);
                    items.add(Unit.INSTANCE);
                }
                return;
            }
            // Without multi-select, only the first item is logged and sent, and any further items
            // in result are ignored.
            LocalMedia media = result.get(0);
            long id = media.getId();
            String path = media.getPath();
            String realPath = media.getRealPath();
            String originalPath = media.getOriginalPath();
            String compressPath = media.getCompressPath();
            String cutPath = media.getCutPath();
            String watermarkPath = media.getWatermarkPath();
            String videoThumbnailPath = media.getVideoThumbnailPath();
            String sandboxPath = media.getSandboxPath();
            long duration = media.getDuration();
            boolean checked = media.isChecked();
            boolean cut = media.isCut();
            int position = media.position;
            int num = media.getNum();
            String mimeType = media.getMimeType();
            int chooseModel = media.getChooseModel();
            boolean cameraSource = media.isCameraSource();
            boolean compressed = media.isCompressed();
            // Size in MB
            long size = media.getSize() / 1024 / 1024;
            String fileName = media.getFileName();
            int width = media.getWidth();
            int height = media.getHeight();
            // Uses the same line format as the multi-select loop, so both paths produce identical
            // log entries.
            StringBuilder builder = new StringBuilder("id: ").append(id).append("\npath: ").append(path);
            builder.append("\nrealPath: ").append(realPath).append("\noriginalPath: ").append(originalPath);
            builder.append("\ncompressPath: ").append(compressPath).append("\ncutPath: ").append(cutPath);
            builder.append("\nwatermarkPath: ").append(watermarkPath).append("\nvideoThumbnailPath: ").append(videoThumbnailPath);
            builder.append("\nsandboxPath: ").append(sandboxPath).append("\nduration: ");
            builder.append(duration).append("\nisChecked: ").append(checked);
            builder.append("\nisCut: ").append(cut).append("\nposition: ").append(position);
            builder.append("\nnum: ").append(num).append("\nmimeType: ").append(mimeType);
            builder.append("\nchooseModel: ").append(chooseModel).append("\nisCameraSource: ").append(cameraSource);
            builder.append("\ncompressed: ").append(compressed).append("\nsize: ");
            builder.append(size).append("\nisOriginal: ").append(fileName);
            builder.append("\nwidth: ").append(width).append("\nheight: ").append(height);
            // Uses the same separator and tag as the loop, so single and multiple picks appear
            // alike in the log.
            CommonHelpers.logBuilder(builder, "\n", "DialogCustomExt");
            ((BaseRoomDetailsPresenter) this.roomFragment.getMvpPresenter()).sendImageMsg(media);
        }
    }
}
