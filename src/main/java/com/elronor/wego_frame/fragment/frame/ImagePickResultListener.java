/*
 * Receives the media chosen or captured through PictureSelector and sends each image into the room
 * as a message. A null or empty result shows an error toast and stops. When AlbumInfo allows
 * multi-select, every LocalMedia in the list is logged as a multi-line description and passed to
 * the fragment's presenter through sendImageMsg. Otherwise only the first item is logged and sent.
 * A cancelled pick shows a toast and sends nothing.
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

import app.util.CommonHelpers;
import com.blankj.utilcode.util.ToastUtils;

public final class ImagePickResultListener implements OnResultCallbackListener {

    /**
     * Only getMultiSelect() is read from it here, to choose between sending every item and sending
     * the first.
     */
    public final AlbumInfo albumInfo;
    /**
     * Its MVP presenter is cast to BaseRoomDetailsPresenter for every send, so the fragment must
     * be backed by that presenter type.
     */
    public final BaseRoomDetailFragment fragment;

    public ImagePickResultListener(AlbumInfo albumInfo, BaseRoomDetailFragment fragment) {
        this.albumInfo = albumInfo;
        this.fragment = fragment;
    }


    @Override
    public void onResult(ArrayList list) {
        String msg;
        // Null and empty are treated alike, so the later list.get(0) in the single-select branch
        // always finds an item.
        boolean b = list == null || list.isEmpty();
        if (b) {
            ToastUtils.showShort(R.string.return_data_error);
            return;
        }
        // In multi-select mode each item is logged and handed to the presenter; the single-select
        // branch below hands over only the first.
        if (albumInfo.getMultiSelect()) {
            // 多选
            ArrayList<Object> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            // Items are sent in list order, with one sendImageMsg call per item.
            for (Object o : list) {
                // The cast assumes each element is a LocalMedia, the type PictureSelector returns;
                // any other type throws ClassCastException.
                LocalMedia localMedia = (LocalMedia) o;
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
                boolean checked = localMedia.isChecked();
                boolean cut = localMedia.isCut();
                int position = localMedia.position;
                int num = localMedia.getNum();
                String mimeType = localMedia.getMimeType();
                int chooseModel = localMedia.getChooseModel();
                boolean cameraSource = localMedia.isCameraSource();
                boolean compressed = localMedia.isCompressed();
                long size = localMedia.getSize();
                // Integer division twice truncates, so a size of 3,500,000 gives 3417 and then 3,
                // and anything below 1,048,576 logs as 0.
                long sizeInMb = (size / 1024) / 1024;
                String fileName = localMedia.getFileName();
                int width = localMedia.getWidth();
                int height = localMedia.getHeight();

                // A newline goes before each label, so every value lands on its own line in the
                // logged text.
                msg = "id: " + id + "\npath: " + path + "\nrealPath: " + realPath + "\n" +
                        "originalPath: " + originalPath + "\ncompressPath: " + compressPath + "\n" +
                        "cutPath: " + cutPath + "\nwatermarkPath: " + watermarkPath + "\n" +
                        "videoThumbnailPath: " + videoThumbnailPath + "\nsandboxPath: " + sandboxPath + "\n" +
                        "duration: " + duration + "\nisChecked: " + checked + "\n" +
                        "isCut: " + cut + "\nposition: " + position + "\n" +
                        "num: " + num + "\nmimeType: " + mimeType + "\n" +
                        "chooseModel: " + chooseModel + "\nisCameraSource: " + cameraSource + "\n" +
                        "compressed: " + compressed + "\nsize: " + sizeInMb + "\n" +
                        "isOriginal: " + fileName + "\nwidth: " + width + "\n" +
                        "height: " + height;
                CommonHelpers.logBuilder(new StringBuilder(msg), "\n", "DialogCustomExt");
                ((BaseRoomDetailsPresenter) fragment.getMvpPresenter()).sendImageMsg(localMedia);
                destination.add(Unit.INSTANCE);
            }
        } else {
            // 单选
            LocalMedia media = (LocalMedia) list.get(0);
            // 图片
            long id = media.getId();
            // From here on only the first item is described and sent; any further items in the
            // list are ignored in this mode.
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
            // The same truncating conversion as in the loop: 2,097,152 gives exactly 2, while
            // 2,097,151 gives 1.
            long sizeInMb = (size / 1024) / 1024;
            String fileName = media.getFileName();
            int width = media.getWidth();
            int height = media.getHeight();

            msg = "id: " + id + "\npath: " + path + "\nrealPath: " + realPath + "\n" +
                    "originalPath: " + originalPath + "\ncompressPath: " + compressPath + "\n" +
                    "cutPath: " + cutPath + "\nwatermarkPath: " + watermarkPath + "\n" +
                    "videoThumbnailPath: " + videoThumbnailPath + "\nsandboxPath: " + sandboxPath + "\n" +
                    "duration: " + duration + "\nisChecked: " + checked + "\n" +
                    "isCut: " + cut + "\nposition: " + position + "\n" +
                    "num: " + num + "\nmimeType: " + mimeType + "\n" +
                    "chooseModel: " + chooseModel + "\nisCameraSource: " + cameraSource + "\n" +
                    "compressed: " + compressed + "\nsize: " + sizeInMb + "\n" +
                    "isOriginal: " + fileName + "\nwidth: " + width + "\n" +
                    "height: " + height;
            CommonHelpers.logBuilder(new StringBuilder(msg), "\n", "DialogCustomExt");

            // The presenter is fetched at send time rather than stored, so whatever presenter the
            // fragment holds at that moment is used.
            BaseRoomDetailsPresenter roomPresenter = (BaseRoomDetailsPresenter) fragment.getMvpPresenter();
            roomPresenter.sendImageMsg(media);
        }
    }


    /**
     * Reached when the picker closes without a result; no message is sent.
     */
    @Override
    public void onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled);
    }
}
