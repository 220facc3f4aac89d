package com.elronor.wego_component.dialogX.album

import android.Manifest
import android.content.pm.ActivityInfo
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dylanc.longan.isPermissionGranted
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.CustomDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elronor.wego_component.R
import com.elronor.wego_component.adapter.BottomItemAdapter
import com.elronor.wego_component.media.AlbumInfo
import com.elronor.wego_component.pictureselector.GalleryQueryFilterListener
import com.elronor.wego_component.pictureselector._coilImageEngine
import com.elronor.wego_component.pictureselector._imageCompressEngine
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_component.pictureselector._sandBoxEngine
import com.elronor.wego_core.item.ItemType
import kotlin.jvm.internal.Ref

/** Logs the text built by [block], followed by a line break, under the "DialogCustomExt" tag. */
private inline fun LocalMedia.logBuilder(block: StringBuilder.() -> Unit) {
    Log.d("DialogCustomExt", buildString {
        block()
        append("\n")
    })
}

/**
 * Handles a tap in the album bottom sheet. It opens the gallery or the camera picker for the
 * tapped item, records the item's type in the shared itemType holder, then dismisses the dialog.
 * The picker reports back through result for one item, results for several, or cancel.
 */
class AlbumItemClickListener(
    private val adapter: BottomItemAdapter,
    private val dialog: CustomDialog,
    private val activity: AppCompatActivity,
    private val albumInfo: AlbumInfo,
    private val cancel: () -> Unit,
    private val itemType: Ref.ObjectRef<ItemType>,
    private val result: (LocalMedia) -> Unit,
    private val results: (List<LocalMedia>) -> Unit
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // Inside apply, itemType means the tapped item's own property, which shadows this class's
        // holder. The holder is reached through this@AlbumItemClickListener. A position with no
        // item skips both the picker and the type update, but the dialog is still dismissed below.
        this.adapter.getItemOrNull(position = position)?.apply {
            when (itemType) {
                ItemType.LocalAlbum -> {
                    val buildIsCrop: Boolean = albumInfo.isCrop
                    val maxSelectNum = albumInfo.maxSelectNum
                    val isDisplayGif = albumInfo.isDisplayGif
                    // The same isDisplayGif flag drives both isGif and the query filter, so the
                    // two stay in step. The camera tile is hidden because capture has its own
                    // TakePhoto item. The size limit passed here is 5 * 1048576 = 5,242,880.
                    val pictureSelector = PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
                        .isGif(isDisplayGif)
                        .isWebp(true)
                        .isBmp(true)
                        .setSelectMaxFileSize(5 * 1048576L)
                        .setQueryFilterListener(GalleryQueryFilterListener(isDisplayGif))
                        .isDisplayCamera(false)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .setMaxSelectNum(maxSelectNum)
                        .setImageEngine(_coilImageEngine)
                        .setCompressEngine(_imageCompressEngine)
                        .setLanguage(2)
                    // The crop engine is attached only when albumInfo asks for cropping.
                    if (buildIsCrop) {
                        pictureSelector.setCropEngine(_imageCropEngine)
                    }
                    pictureSelector.forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(list: ArrayList<LocalMedia>?) {
                            // A null or empty result shows an error toast and returns without
                            // calling result, results or cancel, so the caller hears nothing back.
                            if (list.isNullOrEmpty()) {
                                ToastUtils.b(R.string.return_data_error)
                                return
                            }
                            // In multi-select mode every picked item is logged and the whole list
                            // goes to results. result is not called.
                            if (albumInfo.multiSelect) {
                                list.map {
                                    it.logBuilder {
                                        append("id: ${it.id}")
                                        append("\npath: ${it.path}")
                                        append("\nrealPath: ${it.realPath}")
                                        append("\noriginalPath: ${it.originalPath}")
                                        append("\ncompressPath: ${it.compressPath}")
                                        append("\ncutPath: ${it.cutPath}")
                                        append("\nwatermarkPath: ${it.watermarkPath}")
                                        append("\nvideoThumbnailPath: ${it.videoThumbnailPath}")
                                        append("\nsandboxPath: ${it.sandboxPath}")
                                        append("\nduration: ${it.duration}")
                                        append("\nisChecked: ${it.isChecked}")
                                        append("\nisCut: ${it.isCut}")
                                        append("\nposition: ${it.position}")
                                        append("\nnum: ${it.num}")
                                        append("\nmimeType: ${it.mimeType}")
                                        append("\nchooseModel: ${it.chooseModel}")
                                        append("\nisCameraSource: ${it.isCameraSource}")
                                        append("\ncompressed: ${it.isCompressed}")
                                        // This divides twice by 1024 with integer division, so
                                        // fractions drop: 3,500,000 logs as 3, and anything under
                                        // 1,048,576 logs as 0.
                                        append("\nsize: ${it.size / 1024 / 1024}")
                                        append("\nisOriginal: ${it.fileName}")
                                        append("\nwidth: ${it.width}")
                                        append("\nheight: ${it.height}")
                                    }
                                }
                                results.invoke(list)
                            } else {
                                // Single-select mode hands only the first item to result. Any
                                // further items are dropped.
                                val it = list[0]
                                it.logBuilder {
                                    append("id: ${it.id}")
                                    append("\npath: ${it.path}")
                                    append("\nrealPath: ${it.realPath}")
                                    append("\noriginalPath: ${it.originalPath}")
                                    append("\ncompressPath: ${it.compressPath}")
                                    append("\ncutPath: ${it.cutPath}")
                                    append("\nwatermarkPath: ${it.watermarkPath}")
                                    append("\nvideoThumbnailPath: ${it.videoThumbnailPath}")
                                    append("\nsandboxPath: ${it.sandboxPath}")
                                    append("\nduration: ${it.duration}")
                                    append("\nisChecked: ${it.isChecked}")
                                    append("\nisCut: ${it.isCut}")
                                    append("\nposition: ${it.position}")
                                    append("\nnum: ${it.num}")
                                    append("\nmimeType: ${it.mimeType}")
                                    append("\nchooseModel: ${it.chooseModel}")
                                    append("\nisCameraSource: ${it.isCameraSource}")
                                    append("\ncompressed: ${it.isCompressed}")
                                    append("\nsize: ${it.size / 1024 / 1024}")
                                    append("\nisOriginal: ${it.fileName}")
                                    append("\nwidth: ${it.width}")
                                    append("\nheight: ${it.height}")
                                }
                                result.invoke(it)
                            }
                        }

                        // Cancelling the picker shows a toast and then calls cancel. By then the
                        // sheet has been dismissed with a non-Invalid type, so this is the only
                        // cancel the caller gets.
                        override fun onCancel() {
                            ToastUtils.b(R.string.msg_operation_canceled)
                            cancel.invoke()
                        }
                    })
                }

                // The camera opens only when CAMERA is already granted. Otherwise the request goes
                // to PermissionRequestCallback, which is handed the same albumInfo and callbacks.
                ItemType.TakePhoto -> {
                    if (activity.isPermissionGranted(Manifest.permission.CAMERA)) {
                        val buildIsCrop: Boolean = albumInfo.isCrop
                        // Unlike the gallery path, the camera picker gets the sandbox file engine
                        // and no maximum count. It keeps the same 5,242,880 size limit.
                        val pictureSelector = PictureSelector.create(activity).openCamera(SelectMimeType.ofImage())
                            .setLanguage(2)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .setSandboxFileEngine(_sandBoxEngine)
                            .setSelectMaxFileSize(5 * 1048576L)
                        if (buildIsCrop) {
                            pictureSelector.setCropEngine(_imageCropEngine)
                        }
                        pictureSelector.forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(list: ArrayList<LocalMedia>?) {
                                // Same rule as the gallery: a null or empty result toasts and
                                // returns with no callback.
                                if (list.isNullOrEmpty()) {
                                    ToastUtils.b(R.string.return_data_error)
                                    return
                                } else {
                                    // The camera result follows the same multiSelect split: all
                                    // items go to results, or only the first goes to result.
                                    if (albumInfo.multiSelect) {
                                        list.map {
                                            it.logBuilder {
                                                append("id: ${it.id}")
                                                append("\npath: ${it.path}")
                                                append("\nrealPath: ${it.realPath}")
                                                append("\noriginalPath: ${it.originalPath}")
                                                append("\ncompressPath: ${it.compressPath}")
                                                append("\ncutPath: ${it.cutPath}")
                                                append("\nwatermarkPath: ${it.watermarkPath}")
                                                append("\nvideoThumbnailPath: ${it.videoThumbnailPath}")
                                                append("\nsandboxPath: ${it.sandboxPath}")
                                                append("\nduration: ${it.duration}")
                                                append("\nisChecked: ${it.isChecked}")
                                                append("\nisCut: ${it.isCut}")
                                                append("\nposition: ${it.position}")
                                                append("\nnum: ${it.num}")
                                                append("\nmimeType: ${it.mimeType}")
                                                append("\nchooseModel: ${it.chooseModel}")
                                                append("\nisCameraSource: ${it.isCameraSource}")
                                                append("\ncompressed: ${it.isCompressed}")
                                                append("\nsize: ${it.size / 1024 / 1024}")
                                                append("\nisOriginal: ${it.fileName}")
                                                append("\nwidth: ${it.width}")
                                                append("\nheight: ${it.height}")
                                            }
                                        }
                                        results.invoke(list)
                                    } else {
                                        val it = list[0]
                                        it.logBuilder {
                                            append("id: ${it.id}")
                                            append("\npath: ${it.path}")
                                            append("\nrealPath: ${it.realPath}")
                                            append("\noriginalPath: ${it.originalPath}")
                                            append("\ncompressPath: ${it.compressPath}")
                                            append("\ncutPath: ${it.cutPath}")
                                            append("\nwatermarkPath: ${it.watermarkPath}")
                                            append("\nvideoThumbnailPath: ${it.videoThumbnailPath}")
                                            append("\nsandboxPath: ${it.sandboxPath}")
                                            append("\nduration: ${it.duration}")
                                            append("\nisChecked: ${it.isChecked}")
                                            append("\nisCut: ${it.isCut}")
                                            append("\nposition: ${it.position}")
                                            append("\nnum: ${it.num}")
                                            append("\nmimeType: ${it.mimeType}")
                                            append("\nchooseModel: ${it.chooseModel}")
                                            append("\nisCameraSource: ${it.isCameraSource}")
                                            append("\ncompressed: ${it.isCompressed}")
                                            append("\nsize: ${it.size / 1024 / 1024}")
                                            append("\nisOriginal: ${it.fileName}")
                                            append("\nwidth: ${it.width}")
                                            append("\nheight: ${it.height}")
                                        }
                                        result.invoke(it)
                                    }
                                }
                            }

                            override fun onCancel() {
                                ToastUtils.b(R.string.msg_operation_canceled)
                                cancel.invoke()
                            }

                        })
                    } else {
                        XXPermissions.with(activity)
                            .permission(
                                arrayOf(
                                    Manifest.permission.CAMERA
                                )
                            )
                            .request(
                                PermissionRequestCallback(
                                    activity,
                                    albumInfo,
                                    cancel,
                                    result,
                                    results
                                )
                            )
                    }
                }

                else -> {}
            }

            // This must be set before the dismiss below. AlbumSelectorLifecycleCallback reads this
            // holder on dismiss and calls cancel only while it holds Invalid, so recording the
            // tapped type stops a second cancel.
            this@AlbumItemClickListener.itemType.element = this.itemType
        }

        // This runs for every tap, including positions with no item. Any picker or permission
        // request has already been started above.
        dialog.dismiss()
    }
}
