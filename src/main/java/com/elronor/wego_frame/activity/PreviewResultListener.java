package com.elronor.wego_frame.activity;

import androidx.lifecycle.n1_2;

import builders.BuilderAppender;
import com.kongzue.dialogx.dialogs.a;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.elronor.wego_component.R;
import com.elronor.wego_component.media.AlbumInfo;
import logging.BuilderLogger;

import java.util.ArrayList;

import kotlin.m_2;
import kotlin.collections.s_2;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Receives the photo-capture result started from CameraPermissionCallback. A capture is handled
 * exactly like an album pick: a single item becomes the room cover, and in multi-select mode each
 * item is only logged.
 */
public final class PreviewResultListener implements OnResultCallbackListener<LocalMedia> {
    public final AlbumInfo albumInfo;
    public final RoomFrameEditActivity activity;

    public PreviewResultListener(AlbumInfo albumInfo, RoomFrameEditActivity roomFrameEditActivity) {
        this.albumInfo = albumInfo;
        this.activity = roomFrameEditActivity;
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public void onCancel() {
        // Cancelling the camera only shows a toast. The cover is left unchanged.
        ToastUtils.showShort(R.string.msg_operation_canceled);
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public void onResult(ArrayList<LocalMedia> arrayList) {
        // A null or empty result skips straight to the error toast instead of indexing into the
        // list.
        if (arrayList != null && !arrayList.isEmpty()) {
            // The multi-select flag comes from the same AlbumInfo the camera was opened with. When
            // it is set, items are logged and the method returns without updating the cover.
            if (this.albumInfo.getMultiSelect()) {
                ArrayList mapped = new ArrayList(s_2.N0(arrayList));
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
                    // Whole mebibytes from bytes, with integer division truncating twice. For
                    // example, 5,242,880 bytes gives 5120 KiB and then 5, and 2,000,000 bytes
                    // gives 1.
                    long size = (localMedia.getSize() / 1024) / 1024;
                    String fileName = localMedia.getFileName();
                    int width = localMedia.getWidth();
                    int height = localMedia.getHeight();
                    // Debug dump of the selected media, logged under the "DialogCustomExt" tag
                    StringBuilder builder = a.n("id: ", id, "\npath: ", path);
                    BuilderAppender.appendLabeledPair(builder, "\nrealPath: ", realPath, "\noriginalPath: ", originalPath);
                    BuilderAppender.appendLabeledPair(builder, "\ncompressPath: ", compressPath, "\ncutPath: ", cutPath);
                    BuilderAppender.appendLabeledPair(builder, "\nwatermarkPath: ", watermarkPath, "\nvideoThumbnailPath: ", videoThumbnailPath);
                    BuilderAppender.appendLabeledValue(builder, "\nsandboxPath: ", sandboxPath, "\nduration: ");
                    a.t(builder, duration, "\nisChecked: ", isChecked);
                    a.x(builder, "\nisCut: ", isCut, "\nposition: ", position);
                    n1_2.B(builder, "\nnum: ", num, "\nmimeType: ", mimeType);
                    a.u(builder, "\nchooseModel: ", chooseModel, "\nisCameraSource: ", isCameraSource);
                    a.w(builder, "\ncompressed: ", isCompressed, "\nsize: ");
                    a.s(builder, size, "\nisOriginal: ", fileName);
                    n1_2.A(builder, "\nwidth: ", width, "\nheight: ", height);
                    BuilderLogger.appendAndLog(builder, "\n", "DialogCustomExt");
                    mapped.add(m_2.a);
                }
                return;
            }
            // In single-select mode only the first element is read. Any extra entries are ignored.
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
            // This produces the same labelled dump as the loop above, logged under the same tag.
            StringBuilder builder = a.n("id: ", id, "\npath: ", path);
            BuilderAppender.appendLabeledPair(builder, "\nrealPath: ", realPath, "\noriginalPath: ", originalPath);
            BuilderAppender.appendLabeledPair(builder, "\ncompressPath: ", compressPath, "\ncutPath: ", cutPath);
            BuilderAppender.appendLabeledPair(builder, "\nwatermarkPath: ", watermarkPath, "\nvideoThumbnailPath: ", videoThumbnailPath);
            BuilderAppender.appendLabeledValue(builder, "\nsandboxPath: ", sandboxPath, "\nduration: ");
            a.t(builder, duration, "\nisChecked: ", isChecked);
            a.x(builder, "\nisCut: ", isCut, "\nposition: ", position);
            n1_2.B(builder, "\nnum: ", num, "\nmimeType: ", mimeType);
            a.u(builder, "\nchooseModel: ", chooseModel, "\nisCameraSource: ", isCameraSource);
            a.w(builder, "\ncompressed: ", isCompressed, "\nsize: ");
            a.s(builder, size, "\nisOriginal: ", fileName);
            n1_2.A(builder, "\nwidth: ", width, "\nheight: ", height);
            BuilderLogger.appendAndLog(builder, "\n", "DialogCustomExt");
            // The cover is applied only on this single-item path, after the dump is logged.
            RoomFrameEditActivity.updateRoomCover(this.activity, media);
            return;
        }
        // Reached only when the result is null or empty.
        ToastUtils.showShort(R.string.return_data_error);
    }
}
