/*
 * Receives the result of a PictureSelector media pick and routes it. A cancel shows a short toast,
 * and a null or empty list shows an error toast. Otherwise each picked item's fields are written
 * to the log under the DialogCustomExt tag. What follows depends on AlbumInfo.getMultiSelect():
 * with multi-select every item is logged and the method returns, while in single mode only the
 * first item is logged and then handed to RoomFrameEditActivity.onRoomCoverSelected. The albumInfo
 * and activity are fixed at construction and only read afterwards.
 */
package com.elronor.wego_frame.activity;

import app.util.CommonHelpers;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.elronor.wego_component.R;
import com.elronor.wego_component.media.AlbumInfo;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Built with the AlbumInfo that configured the pick and the activity that receives a single chosen
 * cover; the picker library calls onResult or onCancel on it.
 */
public final class AlbumResultListener implements OnResultCallbackListener<LocalMedia> {
    /**
     * Read on each result to choose between the multi-select and single-item paths; nothing here
     * changes it.
     */
    public final AlbumInfo albumInfo;
    /**
     * Target of onRoomCoverSelected in the single-item path; the multi-select path does not touch
     * it.
     */
    public final RoomFrameEditActivity activity;

    public AlbumResultListener(AlbumInfo albumInfo, RoomFrameEditActivity roomFrameEditActivity) {
        this.albumInfo = albumInfo;
        this.activity = roomFrameEditActivity;
    }

    /**
     * Cancelling the pick only shows a short toast; no state is changed and the activity is not
     * notified.
     */
    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public void onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled);
    }

    /**
     * Null and empty lists are checked first, so arrayList.get(0) further down is never reached
     * with nothing to read.
     */
    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public void onResult(ArrayList<LocalMedia> arrayList) {
        if (arrayList != null && !arrayList.isEmpty()) {
            // The multi-select flag, not the list size, decides the path: a two-item list with
            // multi-select off still takes the single-item path below and uses only the first
            // item.
            if (this.albumInfo.getMultiSelect()) {
                ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                for (LocalMedia localMedia : arrayList) {
                    long id = localMedia.getId();
                    String path = localMedia.getPath();
                    String realPath = localMedia.getRealPath();
                    String originalPath = localMedia.getOriginalPath();
                    String compressPath = localMedia.getCompressPath();
                    String cutPath = localMedia.getCutPath();
                    String watermarkPath = localMedia.getWatermarkPath();
                    String videoThumbnailPath = localMedia.getVideoThumbnailPath();
                    String sandboxPath = localMedia.getSandboxPath();
                    long duration = localMedia.getDuration();
                    boolean isChecked = localMedia.isChecked();
                    boolean isCut = localMedia.isCut();
                    int position = localMedia.position;
                    int num = localMedia.getNum();
                    String mimeType = localMedia.getMimeType();
                    int chooseModel = localMedia.getChooseModel();
                    boolean isCameraSource = localMedia.isCameraSource();
                    boolean isCompressed = localMedia.isCompressed();
                    // Size goes from bytes to whole mebibytes through two truncating divisions:
                    // 3,500,000 bytes gives 3417 and then 3, and any file under 1,048,576 bytes
                    // logs as 0.
                    long size = (localMedia.getSize() / 1024) / 1024;
                    String fileName = localMedia.getFileName();
                    int width = localMedia.getWidth();
                    int height = localMedia.getHeight();
                    // Debug dump of the selected media, logged under the "DialogCustomExt" tag
                    StringBuilder builder = new StringBuilder("id: ").append(id).append("\npath: ").append(path);
                    builder.append("\nrealPath: ").append(realPath).append("\noriginalPath: ").append(originalPath);
                    builder.append("\ncompressPath: ").append(compressPath).append("\ncutPath: ").append(cutPath);
                    builder.append("\nwatermarkPath: ").append(watermarkPath).append("\nvideoThumbnailPath: ").append(videoThumbnailPath);
                    builder.append("\nsandboxPath: ").append(sandboxPath).append("\nduration: ");
                    builder.append(duration).append("\nisChecked: ").append(isChecked);
                    builder.append("\nisCut: ").append(isCut).append("\nposition: ").append(position);
                    builder.append("\nnum: ").append(num).append("\nmimeType: ").append(mimeType);
                    builder.append("\nchooseModel: ").append(chooseModel).append("\nisCameraSource: ").append(isCameraSource);
                    builder.append("\ncompressed: ").append(isCompressed).append("\nsize: ");
                    // The value logged after the isOriginal label is the file name returned by
                    // getFileName.
                    builder.append(size).append("\nisOriginal: ").append(fileName);
                    builder.append("\nwidth: ").append(width).append("\nheight: ").append(height);
                    CommonHelpers.logBuilder(builder, "\n", "DialogCustomExt");
                    mapped.add(Unit.INSTANCE);
                }
                // Returning here skips the single-item code, so no item from a multi-select pick
                // reaches the activity.
                return;
            }
            // Single mode reads only index 0; any further items in the list are ignored.
            LocalMedia media = arrayList.get(0);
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
            boolean isChecked = media.isChecked();
            boolean isCut = media.isCut();
            int position = media.position;
            int num = media.getNum();
            String mimeType = media.getMimeType();
            int chooseModel = media.getChooseModel();
            boolean isCameraSource = media.isCameraSource();
            boolean isCompressed = media.isCompressed();
            long size = (media.getSize() / 1024) / 1024;
            String fileName = media.getFileName();
            int width = media.getWidth();
            int height = media.getHeight();
            StringBuilder builder = new StringBuilder("id: ").append(id).append("\npath: ").append(path);
            builder.append("\nrealPath: ").append(realPath).append("\noriginalPath: ").append(originalPath);
            builder.append("\ncompressPath: ").append(compressPath).append("\ncutPath: ").append(cutPath);
            builder.append("\nwatermarkPath: ").append(watermarkPath).append("\nvideoThumbnailPath: ").append(videoThumbnailPath);
            builder.append("\nsandboxPath: ").append(sandboxPath).append("\nduration: ");
            builder.append(duration).append("\nisChecked: ").append(isChecked);
            builder.append("\nisCut: ").append(isCut).append("\nposition: ").append(position);
            builder.append("\nnum: ").append(num).append("\nmimeType: ").append(mimeType);
            builder.append("\nchooseModel: ").append(chooseModel).append("\nisCameraSource: ").append(isCameraSource);
            builder.append("\ncompressed: ").append(isCompressed).append("\nsize: ");
            builder.append(size).append("\nisOriginal: ").append(fileName);
            builder.append("\nwidth: ").append(width).append("\nheight: ").append(height);
            CommonHelpers.logBuilder(builder, "\n", "DialogCustomExt");
            // Logging happens before the hand-off, so the dump is written even if
            // onRoomCoverSelected throws.
            this.activity.onRoomCoverSelected(media);
            return;
        }
        // Reached for a null or empty list, which is reported with a toast instead of a callback
        // to the activity.
        ToastUtils.showShort(R.string.return_data_error);
    }
}
