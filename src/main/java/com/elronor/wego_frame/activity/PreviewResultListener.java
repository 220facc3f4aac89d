/*
 * Receives the result that the camera flow in CameraPermissionCallback produces and routes it the
 * same way as the album result. A cancel or a null or empty list each produce a short toast.
 * Otherwise every item's fields are logged under the DialogCustomExt tag.
 * AlbumInfo.getMultiSelect() then decides the outcome: multi-select logs all items and returns,
 * and single mode logs the first item and passes it to RoomFrameEditActivity.onRoomCoverSelected.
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
 * Created per camera launch with the AlbumInfo and the activity from the permission callback; the
 * picker library calls onResult or onCancel on it.
 */
public final class PreviewResultListener implements OnResultCallbackListener<LocalMedia> {
    /**
     * Consulted only for its multi-select flag when a result arrives.
     */
    public final AlbumInfo albumInfo;
    /**
     * Receives the chosen media in the single-item path only.
     */
    public final RoomFrameEditActivity activity;

    public PreviewResultListener(AlbumInfo albumInfo, RoomFrameEditActivity roomFrameEditActivity) {
        this.albumInfo = albumInfo;
        this.activity = roomFrameEditActivity;
    }

    /**
     * A cancelled capture shows a short toast and leaves the activity untouched.
     */
    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public void onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled);
    }

    /**
     * The null and empty check comes first, so the later arrayList.get(0) always has an element to
     * read.
     */
    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public void onResult(ArrayList<LocalMedia> arrayList) {
        if (arrayList != null && !arrayList.isEmpty()) {
            // Path choice depends on the flag, not the list size; with the flag off only the first
            // item is used even if more arrive.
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
                    // Two truncating divisions turn bytes into whole mebibytes: 5,000,000 bytes
                    // gives 4882 and then 4, and anything below 1,048,576 bytes logs as 0.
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
                    // The value logged after the isOriginal label is the file name from
                    // getFileName.
                    builder.append(size).append("\nisOriginal: ").append(fileName);
                    builder.append("\nwidth: ").append(width).append("\nheight: ").append(height);
                    CommonHelpers.logBuilder(builder, "\n", "DialogCustomExt");
                    mapped.add(Unit.INSTANCE);
                }
                // This return skips the hand-off below, so multi-select results are only logged.
                return;
            }
            // Only index 0 is read; any extra items are ignored in single mode.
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
            // The dump is logged before the hand-off, so it appears even if onRoomCoverSelected
            // throws.
            this.activity.onRoomCoverSelected(media);
            return;
        }
        // A null or empty result list is reported with a toast rather than passed to the activity.
        ToastUtils.showShort(R.string.return_data_error);
    }
}
