/*
 * Receives the media picker's outcome for a web page, with albumInfo's multi-select setting fixed
 * when the callback is built. A cancel shows a toast and tells the page through
 * JsInterface.notifyImageCancel. In multi-select mode each picked item is only logged. In
 * single-select mode the first item is logged, and then its file is uploaded through
 * FileOssFileManager with a ShowImageChooserCallback bound to the same activity.
 */
package com.elronor.wego_web.activity;

import kotlin.collections.CollectionsKt;
import com.blankj.utilcode.util.ToastUtils;
import com.qualerix.library_utils.log.LogUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.elronor.wego_component.R;
import com.elronor.wego_component.media.AlbumInfo;
import com.elronor.wego_framework.oss.FileOssFileManager;

import java.io.File;
import java.util.ArrayList;


public final class ImagePickerCallback implements OnResultCallbackListener<LocalMedia> {

    public final AlbumInfo albumInfo;

    public final BaseWebViewActivity activity;


    public ImagePickerCallback(AlbumInfo albumInfo, BaseWebViewActivity activity) {

        this.albumInfo = albumInfo;

        this.activity = activity;

    }


    @Override

    public final void onCancel() {

        ToastUtils.showShort(R.string.msg_operation_canceled);

        this.activity.getJsInterface().notifyImageCancel();

    }


    @Override

    public final void onResult(ArrayList<LocalMedia> result) {

        boolean hasResult = true;

        // A null or empty result only shows an error toast; unlike a cancel, the page is not
        // notified.
        if (result == null || result.isEmpty()) {

            hasResult = false;

        }

        if (!hasResult) {

            ToastUtils.showShort(R.string.return_data_error);

        } else if (this.albumInfo.getMultiSelect()) {

            // Multiple selection only logs the picked media
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(result, 10));

            for (LocalMedia localMedia : result) {

                // The size is logged in whole megabytes by two integer divisions, so 3,500,000
                // bytes logs 3 and anything under 1,048,576 bytes logs 0.
                LogUtil.d("DialogCustomExt", "id: " + localMedia.getId() + "\npath: " + localMedia.getPath() + "\nrealPath: " + localMedia.getRealPath() + "\noriginalPath: " + localMedia.getOriginalPath() + "\ncompressPath: " + localMedia.getCompressPath() + "\ncutPath: " + localMedia.getCutPath() + "\nwatermarkPath: " + localMedia.getWatermarkPath() + "\nvideoThumbnailPath: " + localMedia.getVideoThumbnailPath() + "\nsandboxPath: " + localMedia.getSandboxPath() + "\nduration: " + localMedia.getDuration() + "\nisChecked: " + localMedia.isChecked() + "\nisCut: " + localMedia.isCut() + "\nposition: " + localMedia.position + "\nnum: " + localMedia.getNum() + "\nmimeType: " + localMedia.getMimeType() + "\nchooseModel: " + localMedia.getChooseModel() + "\nisCameraSource: " + localMedia.isCameraSource() + "\ncompressed: " + localMedia.isCompressed() + "\nsize: " + (localMedia.getSize() / ((long) 1024) / ((long) 1024)) + "\nisOriginal: " + localMedia.getFileName() + "\nwidth: " + localMedia.getWidth() + "\nheight: " + localMedia.getHeight() + "\n");

                list.add(kotlin.Unit.INSTANCE);

            }

        } else {

            File file;

            boolean noFilePath;

            // Single-select uses only the first item; any further items in the list are ignored.
            LocalMedia media = (LocalMedia) result.get(0);

            LogUtil.d("DialogCustomExt", "id: " + media.getId() + "\npath: " + media.getPath() + "\nrealPath: " + media.getRealPath() + "\noriginalPath: " + media.getOriginalPath() + "\ncompressPath: " + media.getCompressPath() + "\ncutPath: " + media.getCutPath() + "\nwatermarkPath: " + media.getWatermarkPath() + "\nvideoThumbnailPath: " + media.getVideoThumbnailPath() + "\nsandboxPath: " + media.getSandboxPath() + "\nduration: " + media.getDuration() + "\nisChecked: " + media.isChecked() + "\nisCut: " + media.isCut() + "\nposition: " + media.position + "\nnum: " + media.getNum() + "\nmimeType: " + media.getMimeType() + "\nchooseModel: " + media.getChooseModel() + "\nisCameraSource: " + media.isCameraSource() + "\ncompressed: " + media.isCompressed() + "\nsize: " + (media.getSize() / ((long) 1024) / ((long) 1024)) + "\nisOriginal: " + media.getFileName() + "\nwidth: " + media.getWidth() + "\nheight: " + media.getHeight() + "\n");

            // The compressed path is preferred. getAvailablePath is used only when it is null, not
            // when it is empty, so an empty compressed path ends in the error toast below.
            String filePath = media.getCompressPath();

            if (filePath == null) {

                filePath = media.getAvailablePath();

            }

            if (filePath == null || filePath.length() == 0) {

                noFilePath = true;

            } else {

                noFilePath = false;

            }

            if (noFilePath) {

                this.activity.toast(com.calvenor.android.R.string.return_data_error);

                return;

            }

            // The upload runs with the chosen local file, and its outcome is reported to
            // ShowImageChooserCallback rather than returned here.
            FileOssFileManager fileOssFileManager = FileOssFileManager.INSTANCE;

            file = new File(filePath);

            fileOssFileManager.uploadFile(file, new ShowImageChooserCallback(this.activity));

        }

    }

}
