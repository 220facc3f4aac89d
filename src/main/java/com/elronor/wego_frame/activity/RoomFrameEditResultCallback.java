/*
 * Receives the picture-selector result on the room frame edit screen. Depending on the album's
 * multi-select flag, it either only logs the picked items or logs the first item and hands it to
 * the activity as the new room cover. Each item's fields are gathered into a StringBuilder of
 * "name: value" lines and passed to CommonHelpers.logBuilder with a newline separator and the
 * DialogCustomExt tag. The activity is reached only through onRoomCoverSelected, and only in
 * single-select mode.
 */
package com.elronor.wego_frame.activity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.elronor.wego_component.R;
import com.elronor.wego_component.media.AlbumInfo;

import java.util.ArrayList;

import kotlin.Unit;

import app.util.CommonHelpers;
import com.blankj.utilcode.util.ToastUtils;

public final class RoomFrameEditResultCallback implements OnResultCallbackListener<LocalMedia> {
    /**
     * Its multi-select flag is read on each result, not at construction.
     */
    public final AlbumInfo albumInfo;
    public final RoomFrameEditActivity activity;
    public RoomFrameEditResultCallback(AlbumInfo albumInfo, RoomFrameEditActivity roomFrameEditActivity) {
        this.albumInfo = albumInfo;
        this.activity = roomFrameEditActivity;
    }


    /**
     * Both branches run after the null/empty guard, so at least one item exists when either
     * starts.
     */
    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // A null or empty result passes return_data_error to ToastUtils.showShort and stops here. No cover is
        // updated.
        if (result == null || result.isEmpty()) {
            ToastUtils.showShort(R.string.return_data_error);
            return;
        }
        // In multi-select mode the loop covers every item and then returns, so onRoomCoverSelected
        // is never reached from this branch.
        if (this.albumInfo.getMultiSelect()) {
            // Only logs the details of each picked media
            ArrayList<Unit> mapped = new ArrayList<>(result.size());
            for (LocalMedia media : result) {
                // Every field is read into a local before the StringBuilder is built; the same set
                // of reads repeats in the single-select path below.
                long localMediaId = media.getId();
                String string = media.getPath();
                String string1 = media.getRealPath();
                String originalPath = media.getOriginalPath();
                String compressPath = media.getCompressPath();
                String cutPath = media.getCutPath();
                String watermarkPath = media.getWatermarkPath();
                String videoThumbnailPath = media.getVideoThumbnailPath();
                String sandboxPath = media.getSandboxPath();
                long duration = media.getDuration();
                boolean isCheck = media.isChecked();
                boolean isCut = media.isCut();
                int position = media.position;
                int num = media.getNum();

                String media2 = media.getMimeType();
                int chooseModel = media.getChooseModel();
                boolean isCameraSource = media.isCameraSource();
                boolean mIsCompressed = media.isCompressed();
                // Integer division truncates to whole mebibytes: 3,500,000 bytes becomes 3417,
                // then 3, and any file under 1,048,576 bytes logs 0.
                long mSize = media.getSize() / 1024 / 1024;
                String fileName = media.getFileName();
                int width = media.getWidth();
                int height = media.getHeight();
                // Entries go out in a fixed order, each on its own line, starting with the id.
                StringBuilder stringBuilder = new StringBuilder("id: ");
                stringBuilder.append(localMediaId).append("\n" + "path: ").append(string).append("\n" + "realPath: ").append(string1).append("\n" + "originalPath: ").append(originalPath).append("\n" + "compressPath: ").append(compressPath).append("\n" + "cutPath: ").append(cutPath)
                        .append("\n" + "watermarkPath: ").append(watermarkPath).append("\n" + "videoThumbnailPath: ").append(videoThumbnailPath).append("\n" + "sandboxPath: ").append(sandboxPath).append("\n" + "duration: ").append(duration).append("\n" + "isChecked: ").append(isCheck).append("\n" + "isCut: ").append(isCut).append("\n" + "position: ").append(position)
                        .append("\n" + "num: ").append(num).append("\n" + "mimeType: ").append(media2).append("\n" + "chooseModel: ").append(chooseModel).append("\n" + "isCameraSource: ").append(isCameraSource).append("\n" + "compressed: ").append(mIsCompressed).append("\n" + "size: ").append(mSize).append("\n" + "isOriginal: ").append(fileName)
                        .append("\n" + "width: ").append(width).append("\n" + "height: ").append(height);
                // Called once per item, so N picked items produce N separate log calls.
                CommonHelpers.logBuilder(stringBuilder, "\n", "DialogCustomExt");
                mapped.add(Unit.INSTANCE);
            }
            return;
        }
        // Single-select uses only the first element; any further elements are ignored.
        LocalMedia media3 = (LocalMedia) result.get(0);
        LocalMedia localMedia2 = (LocalMedia) media3;
        // Reads the same fields in the same order as the multi-select loop, so both paths produce
        // log text of the same shape.
        long localMediaId = localMedia2.getId();
        String string2 = localMedia2.getPath();
        String string3 = localMedia2.getRealPath();
        String originalPath2 = localMedia2.getOriginalPath();
        String compressPath2 = localMedia2.getCompressPath();
        String cutPath2 = localMedia2.getCutPath();
        String watermarkPath2 = localMedia2.getWatermarkPath();
        String videoThumbnailPath2 = localMedia2.getVideoThumbnailPath();
        String sandboxPath2 = localMedia2.getSandboxPath();
        long duration2 = localMedia2.getDuration();
        boolean isCheck2 = localMedia2.isChecked();
        boolean isCut2 = localMedia2.isCut();
        int position2 = localMedia2.position;
        int num = localMedia2.getNum();

        String media2 = localMedia2.getMimeType();
        int chooseModel = localMedia2.getChooseModel();
        boolean isCameraSource = localMedia2.isCameraSource();
        boolean mIsCompressed = localMedia2.isCompressed();
        // Same truncation to whole mebibytes as in the multi-select loop.
        long mSize = localMedia2.getSize() / 1024 / 1024;

        
        String fileName = localMedia2.getFileName();
        int width = localMedia2.getWidth();
        int height = localMedia2.getHeight();
        StringBuilder stringBuilder = new StringBuilder("id: ");
        stringBuilder.append(localMediaId).append("\n" + "path: ").append(string2).append("\n" + "realPath: ").append(string3).append("\n" + "originalPath: ").append(originalPath2).append("\n" + "compressPath: ").append(compressPath2).append("\n" + "cutPath: ").append(cutPath2)
                .append("\n" + "watermarkPath: ").append(watermarkPath2).append("\n" + "videoThumbnailPath: ").append(videoThumbnailPath2).append("\n" + "sandboxPath: ").append(sandboxPath2).append("\n" + "duration: ").append(duration2).append("\n" + "isChecked: ").append(isCheck2).append("\n" + "isCut: ").append(isCut2).append("\n" + "position: ").append(position2)
                .append("\n" + "num: ").append(num).append("\n" + "mimeType: ").append(media2).append("\n" + "chooseModel: ").append(chooseModel).append("\n" + "isCameraSource: ").append(isCameraSource).append("\n" + "compressed: ").append(mIsCompressed).append("\n" + "size: ").append(mSize).append("\n" + "isOriginal: ").append(fileName)
                .append("\n" + "width: ").append(width).append("\n" + "height: ").append(height);
        // Logging finishes before the activity is notified.
        CommonHelpers.logBuilder(stringBuilder, "\n", "DialogCustomExt");

        // The whole LocalMedia is passed rather than a path string, so no path is chosen in this
        // callback.
        this.activity.onRoomCoverSelected(localMedia2);
    }

    @Override
    public void onCancel() {
        // Cancelling only passes msg_operation_canceled to ToastUtils.showShort; nothing on the activity
        // changes.
        ToastUtils.showShort(R.string.msg_operation_canceled);
    }
}
