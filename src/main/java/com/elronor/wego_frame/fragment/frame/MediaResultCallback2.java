package com.elronor.wego_frame.fragment.frame;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import androidx.lifecycle.n1_2;

import app.util.CommonHelpers;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.elronor.wego_component.R;
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter;
import com.elronor.wego_component.media.AlbumInfo;

import java.util.ArrayList;

import strings.StringAppender;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Receives camera results for listener mode 1. It logs each picked item and, in single-select
 * mode, sends it as an image message in the room.
 */
public final class MediaResultCallback2 implements OnResultCallbackListener<LocalMedia> {
    public final AlbumInfo albumInfo;
    public final BaseRoomDetailFragment roomFragment;

    public MediaResultCallback2(AlbumInfo albumInfo, BaseRoomDetailFragment roomFragment) {
        this.albumInfo = albumInfo;
        this.roomFragment = roomFragment;
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public final void onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled);
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public final void onResult(ArrayList<LocalMedia> result) {
        // A null or empty result only shows an error message and sends nothing.
        if (result == null || result.isEmpty()) {
            ToastUtils.showShort(R.string.return_data_error);
        } else {
            // With multi-select on, this branch returns without reaching the single-item send
            // below.
            if (this.albumInfo.getMultiSelect()) {
                ArrayList<Object> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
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
                    // Size is logged in whole MB with truncation. For example, 3,500,000 bytes
                    // logs as 3, and anything under 1,048,576 bytes logs as 0.
                    StringBuilder builder = com.kongzue.dialogx.dialogs.a.n("id: ", id, "\npath: ", path);
                    StringAppender.appendFour(builder, "\nrealPath: ", realPath, "\noriginalPath: ", originalPath);
                    StringAppender.appendFour(builder, "\ncompressPath: ", compressPath, "\ncutPath: ", cutPath);
                    StringAppender.appendFour(builder, "\nwatermarkPath: ", watermarkPath, "\nvideoThumbnailPath: ", videoThumbnailPath);
                    StringAppender.appendThree(builder, "\nsandboxPath: ", sandboxPath, "\nduration: ");
                    com.kongzue.dialogx.dialogs.a.t(builder, duration, "\nisChecked: ", checked);
                    com.kongzue.dialogx.dialogs.a.x(builder, "\nisCut: ", cut, "\nposition: ", position);
                    n1_2.B(builder, "\nnum: ", num, "\nmimeType: ", mimeType);
                    com.kongzue.dialogx.dialogs.a.u(builder, "\nchooseModel: ", chooseModel, "\nisCameraSource: ", cameraSource);
                    com.kongzue.dialogx.dialogs.a.w(builder, "\ncompressed: ", compressed, "\nsize: ");
                    com.kongzue.dialogx.dialogs.a.s(builder, size, "\nisOriginal: ", fileName);
                    n1_2.A(builder, "\nwidth: ", width, "\nheight: ", height);
                    CommonHelpers.logBuilder(builder, "\n", "DialogCustomExt");
                    items.add(Unit.INSTANCE);
                }
                return;
            }
            // In single-select mode, only the first item is used and any others are ignored.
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
            StringBuilder builder = com.kongzue.dialogx.dialogs.a.n("id: ", id, "\npath: ", path);
            StringAppender.appendFour(builder, "\nrealPath: ", realPath, "\noriginalPath: ", originalPath);
            StringAppender.appendFour(builder, "\ncompressPath: ", compressPath, "\ncutPath: ", cutPath);
            StringAppender.appendFour(builder, "\nwatermarkPath: ", watermarkPath, "\nvideoThumbnailPath: ", videoThumbnailPath);
            StringAppender.appendThree(builder, "\nsandboxPath: ", sandboxPath, "\nduration: ");
            com.kongzue.dialogx.dialogs.a.t(builder, duration, "\nisChecked: ", checked);
            com.kongzue.dialogx.dialogs.a.x(builder, "\nisCut: ", cut, "\nposition: ", position);
            n1_2.B(builder, "\nnum: ", num, "\nmimeType: ", mimeType);
            com.kongzue.dialogx.dialogs.a.u(builder, "\nchooseModel: ", chooseModel, "\nisCameraSource: ", cameraSource);
            com.kongzue.dialogx.dialogs.a.w(builder, "\ncompressed: ", compressed, "\nsize: ");
            com.kongzue.dialogx.dialogs.a.s(builder, size, "\nisOriginal: ", fileName);
            n1_2.A(builder, "\nwidth: ", width, "\nheight: ", height);
            // Logging finishes before the send. getMvpPresenter() must return a
            // BaseRoomDetailsPresenter, or the cast below throws.
            CommonHelpers.logBuilder(builder, "\n", "DialogCustomExt");
            ((BaseRoomDetailsPresenter) this.roomFragment.getMvpPresenter()).sendImageMsg(media);
        }
    }
}
