/*
 * Fills a bottom-sheet list inside a DialogX CustomDialog and turns a tapped row into a
 * PictureSelector launch. onBind lists albumInfo.itemTypes in a BottomItemAdapter and wires the
 * cancel button to CancelClickListener. TakePhoto opens the camera if CAMERA is granted, or else
 * requests it; LocalAlbum opens the image gallery. Both pickers report through
 * SingleAlbumResultCallback to onResult. Each tap stores the row's type in the shared itemTypeRef
 * before dismissing, so a dismiss callback holding the same Ref can tell a choice from a cancel.
 */
package com.elronor.wego_component.dialogX.album

import android.Manifest
import android.content.pm.ActivityInfo
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.dylanc.longan.isPermissionGranted
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.elronor.wego_component.adapter.BottomItemAdapter
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding
import com.elronor.wego_component.media.AlbumInfo
import com.elronor.wego_component.pictureselector._coilImageEngine
import com.elronor.wego_component.pictureselector._imageCompressEngine
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_component.pictureselector._sandBoxEngine
import com.elronor.wego_core.item.ItemType
import kotlin.jvm.internal.Ref

/**
 * layoutResId is only forwarded to OnBindView, while onBind binds the resulting view as
 * DialogLayoutBottomListBinding, so it must be that layout.
 */
class AlbumSelectorOnBind(
    private val itemTypeRef: Ref.ObjectRef<ItemType>,
    private val albumInfo: AlbumInfo,
    private val activity: AppCompatActivity,
    private val onResult: (LocalMedia) -> Unit,
    @LayoutRes layoutResId: Int
) : OnBindView<CustomDialog>(layoutResId) {
    override fun onBind(dialog: CustomDialog, v: View) {
        DialogLayoutBottomListBinding.bind(v).apply {
            // Cancel writes Invalid into the same Ref that row taps write into, which keeps the
            // two outcomes apart after dismissal.
            cancelTextView.setOnClickListener(
                CancelClickListener(
                    itemTypeRef,
                    dialog,
                )
            )
            // Tells the RecyclerView its size does not depend on adapter contents, so setting
            // items need not trigger a relayout of the list itself.
            rvBottomList.setHasFixedSize(true)
            rvBottomList.adapter = BottomItemAdapter().apply {
                // The adapter gets a List built from albumInfo.itemTypes, so row order and click
                // index follow that collection's order.
                setList(albumInfo.itemTypes.toList())
                // getItemOrNull yields null for an index outside the list; then nothing is
                // launched and the Ref keeps its old value, but the dialog is still dismissed.
                setOnItemClickListener { _, _, index ->
                    getItemOrNull(index)?.also {
                        when (it.itemType) {
                            ItemType.TakePhoto -> {
                                // Without the permission the camera is not opened on this path;
                                // the request result goes to SingleAlbumPermissionCallback, which
                                // receives the same albumInfo and onResult.
                                if (activity.isPermissionGranted(Manifest.permission.CAMERA)) {
                                    // Options are read from albumInfo on each tap, not when the
                                    // dialog is bound.
                                    val isCrop = albumInfo.isCrop
                                    PictureSelector.create(activity)
                                        .openCamera(SelectMimeType.ofImage())
                                        .setLanguage(2)
                                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                        .setSandboxFileEngine(_sandBoxEngine)
                                        .setSelectMaxFileSize(5 * 1048576L)
                                        .also { model ->
                                            if (isCrop) {
                                                // With isCrop false no crop engine is configured for
                                                // the camera.
                                                model.setCropEngine(_imageCropEngine)
                                            }
                                        }
                                        .forResult(SingleAlbumResultCallback(albumInfo, onResult))
                                } else {
                                    // Only CAMERA is requested here.
                                    XXPermissions.with(activity)
                                        .permission(arrayOf(Manifest.permission.CAMERA))
                                        .request(
                                            SingleAlbumPermissionCallback(
                                                activity,
                                                albumInfo,
                                                onResult,
                                            )
                                        )
                                }
                            }

                            ItemType.LocalAlbum -> {
                                val isCrop = albumInfo.isCrop
                                // maxSelectNum caps how many images the gallery lets the user
                                // pick.
                                val maxSelectNum = albumInfo.maxSelectNum
                                // One flag drives GIF and WebP display and the query filter below;
                                // with isDisplayGif true that filter returns false for every item.
                                val isDisplayGif = albumInfo.isDisplayGif
                                PictureSelector.create(activity)
                                    .openGallery(SelectMimeType.ofImage())
                                    .isGif(isDisplayGif)
                                    .isPreviewImage(true)
                                    .isPreviewZoomEffect(true)
                                    .isWebp(isDisplayGif)
                                    .setSelectMaxFileSize(5 * 1048576L)
                                    .isDisplayTimeAxis(true)
                                    // Hide GIFs from the gallery when they are not allowed
                                    .setQueryFilterListener { media ->
                                        !isDisplayGif && PictureMimeType.isHasGif(media.mimeType)
                                    }
                                    .isDisplayCamera(false)
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .setMaxSelectNum(maxSelectNum)
                                    .setImageEngine(_coilImageEngine)
                                    .setCompressEngine(_imageCompressEngine)
                                    .setLanguage(2)
                                    .also { model ->
                                        if (isCrop) {
                                            // Same crop rule as the camera path: the engine is set
                                            // only when isCrop is true.
                                            model.setCropEngine(_imageCropEngine)
                                        }
                                    }
                                    .forResult(SingleAlbumResultCallback(albumInfo, onResult))
                            }

                            else -> {}
                        }
                        // Written after the picker is started and before dismiss, so
                        // AlbumSelectorDismissCallback reads this row's type; rows other than
                        // TakePhoto and LocalAlbum launch nothing but are still recorded.
                        itemTypeRef.element = it.itemType
                    }
                    // Runs on every tap, including one whose index yields no item.
                    dialog.dismiss()
                }
            }
        }
    }
}
