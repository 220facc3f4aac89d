/*
 * Turns a PictureSelector result into outgoing image messages for the room detail screen. A cancel
 * only shows a toast, and a null or empty list shows an error toast and sends nothing. Otherwise
 * albumInfo.getMultiSelect() picks the branch. Each item that is sent first has about twenty of
 * its LocalMedia fields written into a StringBuilder, which is handed to CommonHelpers.logBuilder
 * under the tag "DialogCustomExt". The item is then passed whole to the presenter's sendImageMsg.
 * Both fields are final and set once in the constructor, and the callback holds no other state.
 */
package com.elronor.wego_frame.fragment.frame;

import kotlin.collections.CollectionsKt;

import app.util.CommonHelpers;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.elronor.wego_component.R;
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter;
import com.elronor.wego_component.media.AlbumInfo;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Receives PictureSelector results for the room detail screen. Single-select sends the first
 * picked image through the fragment's presenter. Multi-select sends each picked image.
 */
public final class AlbumResultCallback implements OnResultCallbackListener<LocalMedia> {
    /**
     * Read here only through getMultiSelect() in onResult; the crop flag it also carries is read
     * by the code that builds the picker, not by this class.
     */
    public final AlbumInfo albumInfo;
    /**
     * Source of the presenter: onResult casts getMvpPresenter() to BaseRoomDetailsPresenter, so a
     * fragment whose presenter is of another type throws ClassCastException at the first send.
     */
    public final BaseRoomDetailFragment fragment;

    public AlbumResultCallback(AlbumInfo albumInfo, BaseRoomDetailFragment baseRoomDetailFragment) {
        this.albumInfo = albumInfo;
        this.fragment = baseRoomDetailFragment;
    }

    @Override
    public void onCancel() {
        // Nothing reaches the presenter on cancel; the toast is the only effect.
        ToastUtils.showShort(R.string.msg_operation_canceled);
    }

    @Override
    public void onResult(ArrayList<LocalMedia> list) {
        boolean isEmpty;
        // Null and empty are treated alike, and the check runs before the branch, so the later
        // list.get(0) can never hit an empty list.
        if (list != null && !list.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (isEmpty) {
            ToastUtils.showShort(R.string.return_data_error);
            return;
        }
        // The loop branch sends items in the list's own order; the branch below ignores every item
        // after index 0.
        if (albumInfo.getMultiSelect()) {
            // Multi-select results are logged and each is sent
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<LocalMedia> it = list.iterator();
            while (it.hasNext()) {
                LocalMedia next = it.next();
                long id = next.getId();
                String path = next.getPath();
                String realPath = next.getRealPath();
                String originalPath = next.getOriginalPath();
                String compressPath = next.getCompressPath();
                String cutPath = next.getCutPath();
                String watermarkPath = next.getWatermarkPath();
                String videoThumbnailPath = next.getVideoThumbnailPath();
                String sandboxPath = next.getSandboxPath();
                long duration = next.getDuration();
                boolean checked = next.isChecked();
                boolean cut = next.isCut();
                int position = next.position;
                int num = next.getNum();
                String mimeType = next.getMimeType();
                int chooseModel = next.getChooseModel();
                boolean cameraSource = next.isCameraSource();
                boolean compressed = next.isCompressed();
                long size = next.getSize();
                // Converts bytes to whole mebibytes by integer division, so the logged value
                // rounds down: 5242880 bytes logs 5 and 1048575 bytes logs 0.
                long size2 = size / 1024 / 1024;
                String fileName = next.getFileName();
                int width = next.getWidth();
                int height = next.getHeight();
                StringBuilder sb = new StringBuilder();
                sb.append("id: ");
                sb.append(id);
                sb.append("\npath: ");
                sb.append(path);
                sb.append("\nrealPath: ");
                sb.append(realPath);
                sb.append("\noriginalPath: ");
                sb.append(originalPath);
                sb.append("\ncompressPath: ");
                sb.append(compressPath);
                sb.append("\ncutPath: ");
                sb.append(cutPath);
                sb.append("\nwatermarkPath: ");
                sb.append(watermarkPath);
                sb.append("\nvideoThumbnailPath: ");
                sb.append(videoThumbnailPath);
                sb.append("\nsandboxPath: ");
                sb.append(sandboxPath);
                sb.append("\nduration: ");
                sb.append(duration);
                sb.append("\nisChecked: ");
                sb.append(checked);
                sb.append("\nisCut: ");
                sb.append(cut);
                sb.append("\nposition: ");
                sb.append(position);
                sb.append("\nnum: ");
                sb.append(num);
                sb.append("\nmimeType: ");
                sb.append(mimeType);
                sb.append("\nchooseModel: ");
                sb.append(chooseModel);
                sb.append("\nisCameraSource: ");
                sb.append(cameraSource);
                sb.append("\ncompressed: ");
                sb.append(compressed);
                sb.append("\nsize: ");
                sb.append(size2);
                sb.append("\nisOriginal: ");
                sb.append(fileName);
                sb.append("\nwidth: ");
                sb.append(width);
                sb.append("\nheight: ");
                sb.append(height);
                // Logging happens before the send, so an item's fields are logged even if
                // sendImageMsg then throws.
                CommonHelpers.logBuilder(sb, "\n", "DialogCustomExt");
                ((BaseRoomDetailsPresenter) fragment.getMvpPresenter()).sendImageMsg(next);
                arrayList.add(Unit.INSTANCE);
            }
            // Without this return the single-item path below would also run and send the first
            // item a second time.
            return;
        }
        // Index 0 is always present here because the empty check above returned early.
        LocalMedia localMedia = list.get(0);
        LocalMedia localMedia2 = localMedia;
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
        boolean checked2 = localMedia2.isChecked();
        boolean cut2 = localMedia2.isCut();
        int position2 = localMedia2.position;
        int num2 = localMedia2.getNum();
        String mimeType2 = localMedia2.getMimeType();
        int chooseModel2 = localMedia2.getChooseModel();
        boolean cameraSource2 = localMedia2.isCameraSource();
        boolean compressed2 = localMedia2.isCompressed();
        long size3 = localMedia2.getSize();
        // Same rounding as in the loop: a 3145727-byte file logs size 2.
        long size4 = size3 / 1024 / 1024;
        String fileName2 = localMedia2.getFileName();
        int width2 = localMedia2.getWidth();
        int height2 = localMedia2.getHeight();
        // The same fields as in the loop are gathered in the same order, so both branches produce
        // identically shaped log text.
        StringBuilder sb2 = new StringBuilder();
        sb2.append("id: ");
        sb2.append(id2);
        sb2.append("\npath: ");
        sb2.append(path2);
        sb2.append("\nrealPath: ");
        sb2.append(realPath2);
        sb2.append("\noriginalPath: ");
        sb2.append(originalPath2);
        sb2.append("\ncompressPath: ");
        sb2.append(compressPath2);
        sb2.append("\ncutPath: ");
        sb2.append(cutPath2);
        sb2.append("\nwatermarkPath: ");
        sb2.append(watermarkPath2);
        sb2.append("\nvideoThumbnailPath: ");
        sb2.append(videoThumbnailPath2);
        sb2.append("\nsandboxPath: ");
        sb2.append(sandboxPath2);
        sb2.append("\nduration: ");
        sb2.append(duration2);
        sb2.append("\nisChecked: ");
        sb2.append(checked2);
        sb2.append("\nisCut: ");
        sb2.append(cut2);
        sb2.append("\nposition: ");
        sb2.append(position2);
        sb2.append("\nnum: ");
        sb2.append(num2);
        sb2.append("\nmimeType: ");
        sb2.append(mimeType2);
        sb2.append("\nchooseModel: ");
        sb2.append(chooseModel2);
        sb2.append("\nisCameraSource: ");
        sb2.append(cameraSource2);
        sb2.append("\ncompressed: ");
        sb2.append(compressed2);
        sb2.append("\nsize: ");
        sb2.append(size4);
        sb2.append("\nisOriginal: ");
        sb2.append(fileName2);
        sb2.append("\nwidth: ");
        sb2.append(width2);
        sb2.append("\nheight: ");
        sb2.append(height2);
        CommonHelpers.logBuilder(sb2, "\n", "DialogCustomExt");
        ((BaseRoomDetailsPresenter) fragment.getMvpPresenter()).sendImageMsg(localMedia2);
    }
}
