package com.elronor.wego_component.dialogX.album

import android.Manifest
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dylanc.longan.isPermissionGranted
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.a
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.elronor.wego_component.adapter.BottomItemAdapter
import com.elronor.wego_component.media.AlbumInfo
import com.elronor.wego_component.pictureselector.OpenGalleryFilterListener
import com.elronor.wego_component.pictureselector._coilImageEngine
import com.elronor.wego_component.pictureselector._imageCompressEngine
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_component.pictureselector._sandBoxEngine
import com.elronor.wego_core.item.ItemType

/**
 * Routes taps on the bottom list. LocalAlbum opens the image gallery and TakePhoto opens the
 * camera, and both deliver through the same onResult/onResults pair.
 */
class AlbumItemClickListener(
    private val bottomAdapter: BottomItemAdapter,
    private val dialog: CustomDialog,
    private val fragment: Fragment,
    private val albumInfo: AlbumInfo,
    private val onResult: (LocalMedia) -> Unit,
    private val onResults: (ArrayList<LocalMedia>) -> Unit,
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull returns null for a position with no item. Nothing is opened then, but the
        // dialog is still dismissed below.
        bottomAdapter.getItemOrNull(position)?.run {
            when (itemType) {
                ItemType.LocalAlbum -> {
                    val crop = albumInfo.isCrop
                    val maxSelectNum = albumInfo.maxSelectNum
                    val displayGif = albumInfo.isDisplayGif
                    // displayGif goes both into a.g and into OpenGalleryFilterListener, so the
                    // gallery query and its filter both follow albumInfo.isDisplayGif.
                    a.f(
                        a.z(
                            a.e(
                                5,
                                1048576L,
                                a.g(
                                    PictureSelector.create(fragment).openGallery(SelectMimeType.ofImage()),
                                    displayGif,
                                    true,
                                    true,
                                    displayGif
                                ),
                                true
                            )
                                .setQueryFilterListener(OpenGalleryFilterListener(displayGif))
                                .isDisplayCamera(false)
                                .setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT),
                            maxSelectNum
                        )
                            .setImageEngine(_coilImageEngine)
                            .setCompressEngine(_imageCompressEngine),
                        2
                    ).apply {
                        // A crop engine is set only when albumInfo.isCrop is true. Otherwise the
                        // request has no crop step.
                        if (crop) {
                            setCropEngine(_imageCropEngine)
                        }
                    }.forResult(
                        GalleryResultListener(
                            albumInfo = albumInfo,
                            onResult = onResult,
                            onResults = onResults,
                        )
                    )
                }

                ItemType.TakePhoto -> {
                    if (!fragment.requireContext().isPermissionGranted(Manifest.permission.CAMERA)) {
                        throw NullPointerException()
                    }
                    val crop = albumInfo.isCrop
                    // Camera capture is image-only and uses the sandbox file engine. 5 * 1048576L
                    // is 5,242,880. The crop rule is the same as in the gallery branch.
                    a.d(PictureSelector.create(fragment).openCamera(SelectMimeType.ofImage()), 2, 1)
                        .setSandboxFileEngine(_sandBoxEngine)
                        .setSelectMaxFileSize(5 * 1048576L)
                        .apply {
                            if (crop) {
                                setCropEngine(_imageCropEngine)
                            }
                        }.forResult(
                            CameraResultListener(
                                albumInfo = albumInfo,
                                onResult = onResult,
                                onResults = onResults,
                            )
                        )
                }

                else -> {

                }
            }
        }
        // Runs for every tap, including unmatched item types and missing items, so any tap closes
        // the dialog.
        dialog.dismiss()
    }

}
