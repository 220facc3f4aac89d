package com.elronor.wego_component.dialogX.album

import android.Manifest
import android.content.pm.ActivityInfo
import android.view.View

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dylanc.longan.isPermissionGranted
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.a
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

/**
 * Handles taps on the bottom sheet rows. TakePhoto opens the camera, LocalAlbum opens the image
 * gallery, and any other row only dismisses the dialog.
 */
internal class AlbumItemClickListener(
    private val bottomAdapter: BottomItemAdapter,
    private val dialog: CustomDialog,
    private val fragment: Fragment,
    private val albumInfo: AlbumInfo,
    private val onResult: (LocalMedia) -> Unit,
) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // A null item matches no branch and falls to else, so only the dismiss below runs.
        val listItem = bottomAdapter.getItemOrNull(position)
        when (listItem?.itemType) {
            ItemType.TakePhoto -> {
                val permission = Manifest.permission.CAMERA
                // With the camera permission already held, the camera opens directly. Otherwise
                // XXPermissions asks first, and CameraPermissionCallback continues on the result.
                val seeded = fragment.requireContext().isPermissionGranted(permission)
                if (seeded) {
                    val isCrop = albumInfo.isCrop
                    // The size cap is 5 * 1048576 = 5,242,880 bytes, the same as in
                    // CameraPermissionCallback.
                    a.d(
                        PictureSelector.create(fragment)
                            .openCamera(SelectMimeType.ofImage()),
                        2,
                        1
                    )
                        .setSandboxFileEngine(_sandBoxEngine)
                        // 5 MB
                        .setSelectMaxFileSize(5 * 1048576L)
                        .let {
                            // Cropping is added only when albumInfo.isCrop is set.
                            if (isCrop) {
                                it.setCropEngine(_imageCropEngine)
                            } else {
                                it
                            }
                        }.forResult(
                            CameraResultCallback(
                                albumInfo,
                                onResult
                            )
                        )
                } else {
                    XXPermissions.with(fragment)
                        .permission(arrayOf(permission))
                        .request(
                            CameraPermissionCallback(
                                fragment,
                                albumInfo,
                                onResult,
                                permission
                            )
                        )
                }
            }

            ItemType.LocalAlbum -> {
                val isCrop = albumInfo.isCrop
                val maxSelectNum = albumInfo.maxSelectNum
                val isDisplayGif = albumInfo.isDisplayGif
                // isDisplayGif is passed twice here and also to GifFilter. The in-list camera
                // entry is off, the picker is locked to portrait, and the selection limit comes
                // from albumInfo.maxSelectNum.
                a.f(
                    a.z(
                        a.e(
                            5,
                            1048576L,
                            a.g(
                                PictureSelector.create(fragment)
                                    .openGallery(SelectMimeType.ofImage()),
                                isDisplayGif,
                                true,
                                true,
                                isDisplayGif
                            ),
                            true
                        )
                            .setQueryFilterListener(GifFilter(isDisplayGif))
                            .isDisplayCamera(false)
                            .setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            ),
                        maxSelectNum
                    )
                        .setImageEngine(_coilImageEngine)
                        .setCompressEngine(_imageCompressEngine),
                    2
                ).let {
                    // The crop engine is attached last, and only when albumInfo.isCrop is set.
                    if (isCrop) {
                        it.setCropEngine(_imageCropEngine)
                    } else {
                        it
                    }
                }.forResult(
                    AlbumResultCallback(
                        albumInfo,
                        onResult
                    )
                )
            }

            else -> {}
        }

        // Runs for every row, after any picker or permission request has been started, so the
        // sheet always closes on a tap.
        dialog.dismiss()
    }
}
