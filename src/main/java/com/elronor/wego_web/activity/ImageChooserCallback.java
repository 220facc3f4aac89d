/*
 * Receives PictureSelector picks for a web page and logs every picked item's fields to the debug
 * log. For single selection it also uploads one image file. A null or empty result shows an error
 * toast and stops. With multi-select on in the AlbumInfo, each item is only logged. Otherwise the
 * first item is logged, one path is chosen from it, and the file goes to FileOssFileManager with a
 * ShowImageChooserCallback bound to the same webActivity. A cancel shows a toast and tells the
 * page through the JS interface.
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
import java.util.List;

import kotlin.Unit;

/**
 * Both fields are fixed at construction. albumInfo alone picks the branch in onResult, and
 * webActivity receives the toasts, the upload callback and the cancel notice.
 */
public final class ImageChooserCallback implements OnResultCallbackListener<LocalMedia> {
    public final AlbumInfo albumInfo;
    public final BaseWebViewActivity webActivity;

    public ImageChooserCallback(AlbumInfo albumInfo, BaseWebViewActivity webActivity) {
        this.albumInfo = albumInfo;
        this.webActivity = webActivity;
    }

    /**
     * Called with the picked media. A null list is handled exactly like an empty one, so neither
     * reaches the arrayList.get(0) access below.
     */
    @Override
    public final void onResult(ArrayList<LocalMedia> arrayList) {
        boolean isEmptyData = arrayList == null || arrayList.isEmpty();
        if (isEmptyData) {
            ToastUtils.showShort(R.string.return_data_error);

            return;
        }

        // getMultiSelect() by itself chooses the branch, so even a one-item list with multi-select
        // on is only logged and never uploaded.
        if (albumInfo.getMultiSelect()) {
            // Multiple selection only logs each picked item.
            List<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            // collectionSizeOrDefault returns the list's own size here because arrayList is a
            // Collection. The loop adds one Unit per item, so results ends with exactly
            // arrayList.size() entries.
            for (LocalMedia result : arrayList) {
                // Both divisors are long, so the size is divided by 1024 twice with integer
                // division. For example, 3,500,000 becomes 3417 and then 3, and anything below
                // 1,048,576 logs as 0.
                long l = 1024;
                StringBuilder builder = new StringBuilder();
                builder.append("id: ");
                builder.append(result.getId());
                builder.append("\npath: ");
                builder.append(result.getPath());
                builder.append("\nrealPath: ");
                builder.append(result.getRealPath());
                builder.append("\noriginalPath: ");
                builder.append(result.getOriginalPath());
                builder.append("\ncompressPath: ");
                builder.append(result.getCompressPath());
                builder.append("\ncutPath: ");
                builder.append(result.getCutPath());
                builder.append("\nwatermarkPath: ");
                builder.append(result.getWatermarkPath());
                builder.append("\nvideoThumbnailPath: ");
                builder.append(result.getVideoThumbnailPath());
                builder.append("\nsandboxPath: ");
                builder.append(result.getSandboxPath());
                builder.append("\nduration: ");
                builder.append(result.getDuration());
                builder.append("\nisChecked: ");
                builder.append(result.isChecked());
                builder.append("\nisCut: ");
                builder.append(result.isCut());
                builder.append("\nposition: ");
                builder.append(result.position);
                builder.append("\nnum: ");
                builder.append(result.getNum());
                builder.append("\nmimeType: ");
                builder.append(result.getMimeType());
                builder.append("\nchooseModel: ");
                builder.append(result.getChooseModel());
                builder.append("\nisCameraSource: ");
                builder.append(result.isCameraSource());
                builder.append("\ncompressed: ");
                builder.append(result.isCompressed());
                builder.append("\nsize: ");
                builder.append(result.getSize() / l / l);
                builder.append("\nisOriginal: ");
                builder.append(result.getFileName());
                builder.append("\nwidth: ");
                builder.append(result.getWidth());
                builder.append("\nheight: ");
                builder.append(result.getHeight());
                // Each item is logged as its own multi-line record under the same tag, ending in
                // an extra newline.
                LogUtil.d("DialogCustomExt", builder.append("\n").toString());
                results.add(Unit.INSTANCE);
            }
        } else {
            // The list is known to be non-empty here. Only index 0 is logged and uploaded, and any
            // further items are ignored.
            LocalMedia localMedia = arrayList.get(0);
            // Same twice-by-1024 integer division as the multi-select log, so for example
            // 2,097,152 logs as 2.
            long i = 1024;
            StringBuilder builder = new StringBuilder();
            builder.append("id: ");
            builder.append(localMedia.getId());
            builder.append("\npath: ");
            builder.append(localMedia.getPath());
            builder.append("\nrealPath: ");
            builder.append(localMedia.getRealPath());
            builder.append("\noriginalPath: ");
            builder.append(localMedia.getOriginalPath());
            builder.append("\ncompressPath: ");
            builder.append(localMedia.getCompressPath());
            builder.append("\ncutPath: ");
            builder.append(localMedia.getCutPath());
            builder.append("\nwatermarkPath: ");
            builder.append(localMedia.getWatermarkPath());
            builder.append("\nvideoThumbnailPath: ");
            builder.append(localMedia.getVideoThumbnailPath());
            builder.append("\nsandboxPath: ");
            builder.append(localMedia.getSandboxPath());
            builder.append("\nduration: ");
            builder.append(localMedia.getDuration());
            builder.append("\nisChecked: ");
            builder.append(localMedia.isChecked());
            builder.append("\nisCut: ");
            builder.append(localMedia.isCut());
            builder.append("\nposition: ");
            builder.append(localMedia.position);
            builder.append("\nnum: ");
            builder.append(localMedia.getNum());
            builder.append("\nmimeType: ");
            builder.append(localMedia.getMimeType());
            builder.append("\nchooseModel: ");
            builder.append(localMedia.getChooseModel());
            builder.append("\nisCameraSource: ");
            builder.append(localMedia.isCameraSource());
            builder.append("\ncompressed: ");
            builder.append(localMedia.isCompressed());
            builder.append("\nsize: ");
            builder.append(localMedia.getSize() / i / i);
            builder.append("\nisOriginal: ");
            builder.append(localMedia.getFileName());
            builder.append("\nwidth: ");
            builder.append(localMedia.getWidth());
            builder.append("\nheight: ");
            builder.append(localMedia.getHeight());
            LogUtil.d("DialogCustomExt", builder.append("\n").toString());

            // The compressed path wins. getAvailablePath() is consulted only when compressPath is
            // null, not when it is an empty string.
            String imagePath = localMedia.getCompressPath();
            if (imagePath == null) {
                imagePath = localMedia.getAvailablePath();
            }
            // Both null and empty paths end here. An empty compressPath skips the fallback, so it
            // lands on the error toast even if another usable path exists.
            boolean isEmpty = imagePath == null || imagePath.length() == 0;
            if (isEmpty) {
                // This error uses webActivity.toast with a resource from com.calvenor.android.R,
                // unlike the ToastUtils message shown for an empty list; no cancel is sent to the
                // page.
                webActivity.toast(com.calvenor.android.R.string.return_data_error);
            } else {
                // The File is only built from a non-empty path, and nothing checks that it exists
                // before the upload starts.
                var file = new File(imagePath);
                // The upload outcome goes to ShowImageChooserCallback, which is
                // given webActivity.
                FileOssFileManager.INSTANCE.uploadFile(
                        file,
                        new ShowImageChooserCallback(webActivity)
                );
            }
        }
    }

    @Override
    public final void onCancel() {
        // Every cancel shows the toast and then calls notifyImageCancel() on the JS interface. The
        // empty-result branch makes no such call.
        ToastUtils.showShort(R.string.msg_operation_canceled);
        webActivity.getJsInterface().notifyImageCancel();
    }
}
