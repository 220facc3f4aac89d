package com.elronor.wego_component.dialogX.album

import android.Manifest
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dylanc.longan.isPermissionGranted
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.CustomDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.elronor.wego_component.adapter.BottomItemAdapter
import com.elronor.wego_component.media.AlbumInfo
import com.elronor.wego_component.pictureselector._coilImageEngine
import com.elronor.wego_component.pictureselector._imageCompressEngine
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_component.pictureselector._sandBoxEngine
import com.elronor.wego_core.item.ItemType
import kotlin.jvm.internal.Ref

/**
 * 底部列表点击：拍照或从相册选择
 * @param bottomAdapter BottomItemAdapter
 * @param dialog CustomDialog
 * @param activity AppCompatActivity
 * @param albumInfo AlbumInfo
 * @param selectedType Ref.ObjectRef<ItemType>
 * @param onResults (ArrayList<LocalMedia>) -> Unit
 */
class AlbumItemClickListener(
    private val bottomAdapter: BottomItemAdapter,
    private val dialog: CustomDialog,
    private val activity: AppCompatActivity,
    private val albumInfo: AlbumInfo,
    private val selectedType: Ref.ObjectRef<ItemType>,
    private val onResults: (ArrayList<LocalMedia>) -> Unit
) : OnItemClickListener {

    /**
     * An out-of-range position yields no item, so nothing opens and selectedType is left
     * unchanged, but the dialog is still dismissed.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        bottomAdapter.getItemOrNull(position)?.let {
            when (it.itemType) {
                ItemType.TakePhoto -> {
                    // When the permission is already held, the camera opens at once. Otherwise
                    // AlbumCameraPermissionCallback opens it after the grant, with the same
                    // settings.
                    if (activity.isPermissionGranted(Manifest.permission.CAMERA)) {
                        PictureSelector.create(activity)
                            .openCamera(SelectMimeType.ofImage())
                            .setLanguage(2)
                            .setDefaultLanguage(1)
                            .setSandboxFileEngine(_sandBoxEngine)
                            .setSelectMaxFileSize(5 * 1024 * 1024L).apply {
                                if (albumInfo.isCrop) {
                                    setCropEngine(_imageCropEngine)
                                }
                            }
                            .forResult(AlbumTakePhotoResultCallback(albumInfo, onResults))
                    } else {
                        XXPermissions.with(activity)
                            .permission(arrayOf(Manifest.permission.CAMERA))
                            .request(
                                AlbumCameraPermissionCallback(
                                    activity, albumInfo, onResults
                                )
                            )
                    }
                }

                // isGif, isWebp and GifFilterListener all take the same flag. When it is true the
                // list shows only gif/webp; when it is false those formats are hidden.
                ItemType.LocalAlbum -> {
                    val displayGif = albumInfo.isDisplayGif
                    PictureSelector.create(activity)
                        .openGallery(SelectMimeType.ofImage())
                        .isGif(displayGif)
                        .isPreviewImage(true)
                        .isMaxSelectEnabledMask(true)
                        .isWebp(displayGif)
                        .setSelectMaxFileSize(5 * 1024 * 1024L)
                        .isEmptyResultReturn(true)
                        .setQueryFilterListener(GifFilterListener(displayGif))
                        .isDisplayCamera(false)
                        .setRequestedOrientation(1)
                        .setMaxSelectNum(albumInfo.maxSelectNum)
                        .setImageEngine(_coilImageEngine)
                        .setCompressEngine(_imageCompressEngine)
                        .setSelectionMode(2)
                        .apply {
                            if (albumInfo.isCrop) {
                                setCropEngine(_imageCropEngine)
                            }
                        }
                        .forResult(AlbumResultCallback(albumInfo, onResults))
                }

                else -> {}
            }
            // This is set for every found item, including types with no action, and before the
            // dismiss below so the dismiss callback sees it.
            selectedType.element = it.itemType
        }

        // The dialog closes on every click, whether or not a picker was launched.
        dialog.dismiss()
    }
}
