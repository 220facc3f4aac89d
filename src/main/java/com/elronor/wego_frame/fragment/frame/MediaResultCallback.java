/*
 * Handles the image picker result for the room detail screen. A cancel or an empty result only
 * shows a toast. Otherwise each media item that is sent is first written to the log as a
 * multi-line property dump and then handed to the fragment's presenter, cast to
 * BaseRoomDetailsPresenter, through sendImageMsg. The picker's multi-select flag decides whether
 * only the first item or the whole list is sent.
 */
package com.elronor.wego_frame.fragment.frame;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.elronor.wego_component.R;
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter;
import com.elronor.wego_component.media.AlbumInfo;

import java.util.ArrayList;
import java.util.Iterator;

import app.util.CommonHelpers;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Receives image picker results for the room detail screen. In single-select mode the first item
 * is logged and sent as an image message. In multi-select mode each item is logged and sent as
 * an image message.
 */
public final class MediaResultCallback implements OnResultCallbackListener<LocalMedia> {
    /**
     * Read only for its multi-select flag when a result arrives.
     */
    public final AlbumInfo ablumInfo;
    /**
     * Supplies the MVP presenter that sends each image.
     */
    public final BaseRoomDetailFragment fragment;

    public MediaResultCallback(AlbumInfo albumInfo, BaseRoomDetailFragment baseRoomDetailFragment) {
        this.ablumInfo = albumInfo;
        this.fragment = baseRoomDetailFragment;
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public void onCancel() {
        // No message is sent on cancel; the user only gets a short toast.
        ToastUtils.showShort(R.string.msg_operation_canceled);
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public void onResult(ArrayList<LocalMedia> result) {
        // A null or empty list skips both branches and ends at the error toast below.
        if (result != null && !result.isEmpty()) {
            // In single-select mode any items after the first are ignored.
            if (!ablumInfo.getMultiSelect()) {
                LocalMedia localMedia = result.get(0);
                LocalMedia media = localMedia;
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
                long size = media.getSize();
                long kilo = 1024;
                // Integer division rounds down twice, so 3,500,000 bytes gives 3417 and then 3;
                // any file under 1,048,576 bytes logs a size of 0.
                long sizeMb = (size / kilo) / kilo;
                String fileName = media.getFileName();
                int width = media.getWidth();
                int height = media.getHeight();
                // Each property goes on its own line, and the last line has no trailing newline.
                StringBuilder sb = new StringBuilder();
                sb.append("id: " + id + '\n');
                sb.append("path: " + path + '\n');
                sb.append("realPath: " + realPath + '\n');
                sb.append("originalPath: " + originalPath + '\n');
                sb.append("compressPath: " + compressPath + '\n');
                sb.append("cutPath: " + cutPath + '\n');
                sb.append("watermarkPath: " + watermarkPath + '\n');
                sb.append("videoThumbnailPath: " + videoThumbnailPath + '\n');
                sb.append("sandboxPath: " + sandboxPath + '\n');
                sb.append("duration: " + duration + '\n');
                sb.append("isChecked: " + checked + '\n');
                sb.append("isCut: " + cut + '\n');
                sb.append("position: " + position + '\n');
                sb.append("num: " + num + '\n');
                sb.append("mimeType: " + mimeType + '\n');
                sb.append("chooseModel: " + chooseModel + '\n');
                sb.append("isCameraSource: " + cameraSource + '\n');
                sb.append("compressed: " + compressed + '\n');
                sb.append("size: " + sizeMb + '\n');
                sb.append("isOriginal: " + fileName + '\n');
                sb.append("width: " + width + '\n');
                sb.append("height: " + height);
                // The dump is passed along with a newline string and a tag string.
                CommonHelpers.logBuilder(sb, "\n", "DialogCustomExt");
                ((BaseRoomDetailsPresenter) fragment.getMvpPresenter()).sendImageMsg(media);
                // Returning here keeps the multi-select loop from sending the same image a second
                // time.
                return;
            }
            ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(result, 10));
            Iterator<LocalMedia> it = result.iterator();
            // Items are logged and sent one at a time in the order the picker returned them, and
            // the same property dump is built for each.
            while (it.hasNext()) {
                LocalMedia item = it.next();
                long id = item.getId();
                String path = item.getPath();
                String realPath = item.getRealPath();
                String originalPath = item.getOriginalPath();
                String compressPath = item.getCompressPath();
                String cutPath = item.getCutPath();
                String watermarkPath = item.getWatermarkPath();
                String videoThumbnailPath = item.getVideoThumbnailPath();
                String sandboxPath = item.getSandboxPath();
                long duration = item.getDuration();
                boolean checked = item.isChecked();
                boolean cut = item.isCut();
                int position = item.position;
                int num = item.getNum();
                String mimeType = item.getMimeType();
                int chooseModel = item.getChooseModel();
                boolean cameraSource = item.isCameraSource();
                boolean compressed = item.isCompressed();
                long size = item.getSize();
                long kilo = 1024;
                // Same whole-megabyte rounding as the single-item path.
                long sizeMb = (size / kilo) / kilo;
                String fileName = item.getFileName();
                int width = item.getWidth();
                int height = item.getHeight();
                StringBuilder sb = new StringBuilder();
                sb.append("id: " + id + '\n');
                sb.append("path: " + path + '\n');
                sb.append("realPath: " + realPath + '\n');
                sb.append("originalPath: " + originalPath + '\n');
                sb.append("compressPath: " + compressPath + '\n');
                sb.append("cutPath: " + cutPath + '\n');
                sb.append("watermarkPath: " + watermarkPath + '\n');
                sb.append("videoThumbnailPath: " + videoThumbnailPath + '\n');
                sb.append("sandboxPath: " + sandboxPath + '\n');
                sb.append("duration: " + duration + '\n');
                sb.append("isChecked: " + checked + '\n');
                sb.append("isCut: " + cut + '\n');
                sb.append("position: " + position + '\n');
                sb.append("num: " + num + '\n');
                sb.append("mimeType: " + mimeType + '\n');
                sb.append("chooseModel: " + chooseModel + '\n');
                sb.append("isCameraSource: " + cameraSource + '\n');
                sb.append("compressed: " + compressed + '\n');
                sb.append("size: " + sizeMb + '\n');
                sb.append("isOriginal: " + fileName + '\n');
                sb.append("width: " + width + '\n');
                sb.append("height: " + height);
                CommonHelpers.logBuilder(sb, "\n", "DialogCustomExt");
                ((BaseRoomDetailsPresenter) fragment.getMvpPresenter()).sendImageMsg(item);
                mapped.add(Unit.INSTANCE);
            }
            // Returning here keeps the error toast for null or empty results only.
            return;
        }
        // Reached only when the result is null or empty.
        ToastUtils.showShort(R.string.return_data_error);
    }
}
