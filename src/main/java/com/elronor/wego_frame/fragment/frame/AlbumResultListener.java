/*
 * Handles the result of a media picker. A cancel shows a toast, and a null or empty result shows
 * an error toast. When the album is set to multi-select, each picked item's fields are written to
 * the log and nothing is sent. When it is single-select, only the first item is logged and is then
 * sent as an image message through the fragment's presenter. albumInfo picks the branch, and
 * fragment supplies the presenter.
 */
package com.elronor.wego_frame.fragment.frame;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.elronor.wego_component.R;
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter;
import com.elronor.wego_component.media.AlbumInfo;

import app.util.CommonHelpers;

import java.util.ArrayList;
import java.util.Iterator;
import com.blankj.utilcode.util.ToastUtils;

public final class AlbumResultListener implements OnResultCallbackListener {
    /**
     * Only getMultiSelect is read from albumInfo; it decides which onResult branch runs.
     */
    public final AlbumInfo albumInfo;
    /**
     * Used only in single-select mode, to reach the presenter that sends the image.
     */
    public final BaseRoomDetailFragment fragment;

    public AlbumResultListener(AlbumInfo albumInfo, BaseRoomDetailFragment fragment) {
        this.albumInfo = albumInfo;
        this.fragment = fragment;
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public final void onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled);
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public final void onResult(ArrayList result) {
        // A null list and an empty list both skip to the error toast at the end of the method.
        if (result != null && !result.isEmpty()) {
            if (this.albumInfo.getMultiSelect()) {
                // The list is presized with collectionSizeOrDefault, which gives the size of a
                // Collection and 10 for other iterables; each item adds one Unit.
                ArrayList units = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
                Iterator it = result.iterator();
                while (it.hasNext()) {
                    LocalMedia localMedia = (LocalMedia) it.next();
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
                    long size = localMedia.getSize();
                    long kib = 1024;
                    // Bytes are divided by 1024 twice with integer division, so the log shows
                    // whole megabytes rounded down: 3,500,000 bytes gives 3417, then 3, and any
                    // file under 1,048,576 bytes logs as 0.
                    long sizeMb = size / kib / kib;
                    String fileName = localMedia.getFileName();
                    int width = localMedia.getWidth();
                    int height = localMedia.getHeight();
                    StringBuilder sb = new StringBuilder();
                    sb.append("id: ").append(id).append("\npath: ").append(path);
                    sb.append("\nrealPath: ").append(realPath).append("\noriginalPath: ").append(originalPath);
                    sb.append("\ncompressPath: ").append(compressPath).append("\ncutPath: ").append(cutPath);
                    sb.append("\nwatermarkPath: ").append(watermarkPath).append("\nvideoThumbnailPath: ").append(videoThumbnailPath);
                    sb.append("\nsandboxPath: ").append(sandboxPath).append("\nduration: ");
                    sb.append(duration).append("\nisChecked: ").append(isChecked);
                    sb.append("\nisCut: ").append(isCut).append("\nposition: ").append(position);
                    sb.append("\nnum: ").append(num).append("\nmimeType: ").append(mimeType);
                    sb.append("\nchooseModel: ").append(chooseModel).append("\nisCameraSource: ").append(isCameraSource);
                    sb.append("\ncompressed: ").append(isCompressed).append("\nsize: ");
                    sb.append(sizeMb).append("\nisOriginal: ").append(fileName);
                    sb.append("\nwidth: ").append(width).append("\nheight: ").append(height);
                    CommonHelpers.logBuilder(sb, "\n", "DialogCustomExt");
                    units.add(kotlin.Unit.INSTANCE);
                }
                // Returning here means multi-select results are only logged; no message is sent
                // for them.
                return;
            }
            // Single-select reads only index 0; any further entries in the list are ignored.
            LocalMedia localMedia2 = (LocalMedia) result.get(0);
            long id2 = localMedia2.getId();
            String path2 = localMedia2.getPath();
            String realPath2 = localMedia2.getRealPath();
            String originalPath2 = localMedia2.getOriginalPath();
            String compressPath2 = localMedia2.getCompressPath();
            String cutPath2 = localMedia2.getCutPath();
            String watermarkPath2 = localMedia2.getWatermarkPath();
            String videoThumbnailPath2 = localMedia2.getVideoThumbnailPath();
            String sandboxPath2 = localMedia2.getSandboxPath();
            long duration2 = localMedia2.getDuration();
            boolean isChecked2 = localMedia2.isChecked();
            boolean isCut2 = localMedia2.isCut();
            int position2 = localMedia2.position;
            int num2 = localMedia2.getNum();
            String mimeType2 = localMedia2.getMimeType();
            int chooseModel2 = localMedia2.getChooseModel();
            boolean isCameraSource2 = localMedia2.isCameraSource();
            boolean isCompressed2 = localMedia2.isCompressed();
            long size2 = localMedia2.getSize();
            long kib2 = 1024;
            // Same rounding-down megabyte figure as in the multi-select loop.
            long sizeMb2 = (size2 / kib2) / kib2;
            String fileName2 = localMedia2.getFileName();
            int width2 = localMedia2.getWidth();
            int height2 = localMedia2.getHeight();
            StringBuilder sb2 = new StringBuilder();
            sb2.append("id: ").append(id2).append("\npath: ").append(path2);
            sb2.append("\nrealPath: ").append(realPath2).append("\noriginalPath: ").append(originalPath2);
            sb2.append("\ncompressPath: ").append(compressPath2).append("\ncutPath: ").append(cutPath2);
            sb2.append("\nwatermarkPath: ").append(watermarkPath2).append("\nvideoThumbnailPath: ").append(videoThumbnailPath2);
            sb2.append("\nsandboxPath: ").append(sandboxPath2).append("\nduration: ");
            sb2.append(duration2).append("\nisChecked: ").append(isChecked2);
            sb2.append("\nisCut: ").append(isCut2).append("\nposition: ").append(position2);
            sb2.append("\nnum: ").append(num2).append("\nmimeType: ").append(mimeType2);
            sb2.append("\nchooseModel: ").append(chooseModel2).append("\nisCameraSource: ").append(isCameraSource2);
            sb2.append("\ncompressed: ").append(isCompressed2).append("\nsize: ");
            sb2.append(sizeMb2).append("\nisOriginal: ").append(fileName2);
            sb2.append("\nwidth: ").append(width2).append("\nheight: ").append(height2);
            // After logging, the item goes to sendImageMsg on the fragment's presenter; the cast
            // throws if getMvpPresenter returns something other than a BaseRoomDetailsPresenter.
            CommonHelpers.logBuilder(sb2, "\n", "DialogCustomExt");
            ((BaseRoomDetailsPresenter) this.fragment.getMvpPresenter()).sendImageMsg(localMedia2);
            return;
        }
        // Reached only when result is null or empty.
        ToastUtils.showShort(R.string.return_data_error);
    }
}
