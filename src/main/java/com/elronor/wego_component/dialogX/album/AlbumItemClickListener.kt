/*
 * Handles taps on the bottom list of a CustomDialog through five listener classes. Each one reads
 * the tapped entry from a BottomItemAdapter and branches on its ItemType. A LocalAlbum entry opens
 * a PictureSelector image gallery. A TakePhoto entry opens the PictureSelector camera when CAMERA
 * is already granted, and otherwise asks XXPermissions first; any other type does nothing. Each
 * picker is configured from AlbumInfo fields, and its result goes to a result listener built with
 * the caller's onResult or onResults lambda. Every listener dismisses the dialog at the end of
 * onItemClick, whether or not a picker was started, and two of them also write the tapped type
 * into a shared Ref.ObjectRef.
 */
package com.elronor.wego_component.dialogX.album

import android.Manifest
import android.content.pm.ActivityInfo
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dylanc.longan.isPermissionGranted
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.CustomDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryFilterListener
import com.elronor.wego_component.R
import com.elronor.wego_component.adapter.BottomItemAdapter
import com.elronor.wego_component.media.AlbumInfo
import com.elronor.wego_component.pictureselector._coilImageEngine
import com.elronor.wego_component.pictureselector._imageCompressEngine
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_core.item.ItemType
import androidx.appcompat.app.AppCompatActivity
import com.elronor.wego_component.pictureselector._sandBoxEngine
import kotlin.jvm.internal.Ref
import android.util.Log
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

/**
 * Fragment-based listener whose results arrive as a list. The gallery path hands them to
 * DefaultAlbumResultListener, and both camera paths, direct or after a permission grant, hand them
 * to DefaultPermissionResultListener.
 */
class AlbumItemClickListener(
    private val bottomAdapter: BottomItemAdapter,
    private val dialog: CustomDialog,
    private val fragment: Fragment,
    private val albumInfo: AlbumInfo,
    private val onResults: (ArrayList<LocalMedia>) -> Unit
) : OnItemClickListener {
    /**
     * The entry is looked up in bottomAdapter, not in the adapter argument. When getItemOrNull
     * yields null, the whole run block is skipped and only the dismiss at the end runs.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        bottomAdapter.getItemOrNull(position)?.run {
            when (itemType) {
                ItemType.LocalAlbum -> {

                    // These three AlbumInfo values are read once per tap. The builder and the
                    // filter closure below use these copies, so a later change to albumInfo does
                    // not reach this gallery.
                    val isCrop = albumInfo.isCrop
                    val maxSelectNum = albumInfo.maxSelectNum
                    val isDisplayGif = albumInfo.isDisplayGif

                    // When isCrop is false, the crop engine is passed as null rather than left
                    // unset. The size limit 1024 * 1024 * 5L evaluates to 5242880 as a Long.
                    PictureSelector.create(fragment)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(_coilImageEngine)  //图片加载引擎
                        .setCompressEngine(_imageCompressEngine)  //图片压缩引擎
                        .setCropEngine(if (isCrop) _imageCropEngine else null)  //裁剪引擎
                        .setSelectMaxFileSize(1024 * 1024 * 5L)  //限制最大选择大小
                        .setSelectionMode(2)
                        .setMaxSelectNum(maxSelectNum)  //允许选择的最大个数
                        .isDisplayCamera(false)
                        .isGif(isDisplayGif)
                        .isDirectReturnSingle(true)
                        .isPageStrategy(true)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .setQueryFilterListener(object : OnQueryFilterListener {
                            // Returns a Boolean for each LocalMedia. Outside the GIF case, the
                            // result is true only when duration exceeds 1000 * 60 * 5 = 300000, so
                            // a duration of 300000 gives false and 300001 gives true.
                            override fun onFilter(media: LocalMedia): Boolean {
                                // The GIF case returns true only while isDisplayGif is false. With
                                // isDisplayGif true, a GIF falls through to the duration test like
                                // any other item.
                                return if (!isDisplayGif && PictureMimeType.isHasGif(media.mimeType))
                                    true
                                else media.duration > 1000 * 60 * 5 //过滤时长在5分钟以内的资源
                            }
                        })
                        .forResult(DefaultAlbumResultListener(albumInfo, onResults))
                }

                // Both branches build the same camera request. The first runs at once when CAMERA
                // is already granted; the second runs only inside onGranted, after XXPermissions
                // reports the grant.
                ItemType.TakePhoto -> {
                    // requireContext() throws IllegalStateException when the fragment has no
                    // context, so this check needs the tap to arrive while the fragment is
                    // attached.
                    if (fragment.requireContext().isPermissionGranted(Manifest.permission.CAMERA)) {
                        val isCrop = albumInfo.isCrop
                        PictureSelector.create(fragment)
                            .openCamera(SelectMimeType.ofImage())
                            .setSandboxFileEngine(com.elronor.wego_component.pictureselector._sandBoxEngine)  //压缩后转存引擎
                            .setCropEngine(if (isCrop) _imageCropEngine else null)  //裁剪引擎
                            .setSelectMaxFileSize(1024 * 1024 * 5L)  //限制最大选择大小
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .forResult(DefaultPermissionResultListener(albumInfo, onResults))
                    } else {
                        // The outcome of the request is reported through the callback object, not
                        // returned here. Execution therefore carries on to dialog.dismiss()
                        // without waiting for the user's answer.
                        XXPermissions.with(fragment)
                            .permission(arrayOf(Manifest.permission.CAMERA))
                            .request(object : OnPermissionCallback {
                                // If all is false, the method shows
                                // obtain_partial_permissions_failed and returns without opening
                                // the camera.
                                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                    if (!all) {
                                        ToastUtils.showShort(R.string.obtain_partial_permissions_failed)
                                        return
                                    }
                                    // isCrop is read again at grant time. It therefore reflects
                                    // albumInfo when the permission answer arrives, not when the
                                    // item was tapped.
                                    val isCrop = albumInfo.isCrop
                                    PictureSelector.create(fragment)
                                        .openCamera(SelectMimeType.ofImage())
                                        .setSandboxFileEngine(com.elronor.wego_component.pictureselector._sandBoxEngine)  //压缩后转存引擎
                                        .setCropEngine(if (isCrop) _imageCropEngine else null)  //裁剪引擎
                                        .setSelectMaxFileSize(1024 * 1024 * 5L)  //限制最大选择大小
                                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                        .forResult(DefaultPermissionResultListener(albumInfo, onResults))
                                }

                                // When never is true, the toast is followed by
                                // startPermissionActivity for the same denied list and an early
                                // return. When never is false, only the toast at the bottom is
                                // shown.
                                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                    if (never) {
                                        ToastUtils.showShort(R.string.obtain_permission_failed)
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(fragment, permissions.toTypedArray())
                                        return
                                    }
                                    ToastUtils.showShort(R.string.obtain_permission_failed)
                                }
                            })
                    }
                }
                else -> {}
            }
        }
        // Runs after every tap: for unknown types, for positions with no item, and without waiting
        // for any picker result or permission callback.
        dialog.dismiss()
    }
}

/**
 * 底部列表点击：拍照或从相册选择
 * @param bottomAdapter BottomItemAdapter
 * @param dialog CustomDialog
 * @param activity AppCompatActivity
 * @param albumInfo AlbumInfo
 * @param selectedType Ref.ObjectRef<ItemType>
 * @param onResults (ArrayList<LocalMedia>) -> Unit
 */
class ActivityAlbumItemClickListener(
    private val bottomAdapter: BottomItemAdapter,
    private val dialog: CustomDialog,
    private val activity: AppCompatActivity,
    private val albumInfo: AlbumInfo,
    private val selectedType: Ref.ObjectRef<ItemType>,
    private val onResults: (ArrayList<LocalMedia>) -> Unit
) : OnItemClickListener {

    /**
     * Unlike AlbumItemClickListener, this listener works from an AppCompatActivity. It adds the
     * crop engine only when isCrop is true instead of passing null, and it records the tapped type
     * in selectedType.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Here it is the tapped entry. A null from getItemOrNull skips both the picker and the
        // selectedType update, but dismiss below still runs.
        bottomAdapter.getItemOrNull(position)?.let {
            when (it.itemType) {
                ItemType.TakePhoto -> {
                    // The check is made on the activity itself, so no attached-fragment
                    // requirement applies here, unlike the requireContext() calls in the fragment
                    // listeners.
                    if (activity.isPermissionGranted(Manifest.permission.CAMERA)) {
                        PictureSelector.create(activity)
                            .openCamera(SelectMimeType.ofImage())
                            .setLanguage(2)
                            .setDefaultLanguage(1)
                            .setSandboxFileEngine(_sandBoxEngine)
                            .setSelectMaxFileSize(5 * 1024 * 1024L).apply {
                                // apply returns the builder it was called on. forResult is
                                // therefore reached on that same builder whether or not the crop
                                // engine was set.
                                if (albumInfo.isCrop) {
                                    setCropEngine(_imageCropEngine)
                                }
                            }
                            .forResult(DefaultPermissionResultListener(albumInfo, onResults))
                    } else {
                        // When CAMERA is missing, starting the camera is left to
                        // AlbumCameraPermissionCallback. That callback receives the same activity,
                        // albumInfo and onResults used in the granted branch.
                        XXPermissions.with(activity)
                            .permission(arrayOf(Manifest.permission.CAMERA))
                            .request(
                                AlbumCameraPermissionCallback(
                                    activity, albumInfo, onResults
                                )
                            )
                    }
                }

                ItemType.LocalAlbum -> {
                    // displayGif drives isGif, isWebp and GifFilterListener together, so turning
                    // GIFs off also passes false to isWebp.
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
                            // As in the camera branch, the crop engine is added only for isCrop.
                            // The builder returned by apply is the one forResult runs on.
                            if (albumInfo.isCrop) {
                                setCropEngine(_imageCropEngine)
                            }
                        }
                        .forResult(AlbumResultCallback(albumInfo, onResults))
                }

                else -> {}
            }
            // Assigned for every found item, including types that reach the empty else branch. It
            // runs after the branch above has started its picker or permission request.
            selectedType.element = it.itemType
        }

        // Dismisses on every tap without waiting for the picker or permission outcome.
        dialog.dismiss()
    }
}

/**
 * Internal fragment-based variant that reports one LocalMedia through onResult. Camera results go
 * to SingleAlbumResultCallback, gallery results to FragmentAlbumResultCallback, and a missing
 * CAMERA grant goes to CameraPermissionCallback.
 */
internal class SingleAlbumItemClickListener(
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
        val listItem = bottomAdapter.getItemOrNull(position)
        // Because of the safe call, the when subject is null for a position with no item, and null
        // falls into the empty else branch.
        when (listItem?.itemType) {
            ItemType.TakePhoto -> {
                val permission = Manifest.permission.CAMERA
                // seeded holds whether CAMERA is already granted. The same permission string is
                // later passed to both XXPermissions and CameraPermissionCallback.
                val seeded = fragment.requireContext().isPermissionGranted(permission)
                if (seeded) {
                    val isCrop = albumInfo.isCrop
                    PictureSelector.create(fragment)
                            .openCamera(SelectMimeType.ofImage()).setLanguage(2).setDefaultLanguage(1)
                        .setSandboxFileEngine(_sandBoxEngine)
                        // 5 MB
                        .setSelectMaxFileSize(5 * 1048576L)
                        .let {
                            // let returns the lambda's value. When isCrop is true, the chain
                            // continues with whatever setCropEngine returns; otherwise it
                            // continues with the unchanged builder.
                            if (isCrop) {
                                it.setCropEngine(_imageCropEngine)
                            } else {
                                it
                            }
                        }.forResult(
                            SingleAlbumResultCallback(
                                albumInfo,
                                onResult
                            )
                        )
                } else {
                    // XXPermissions gets arrayOf(permission) and CameraPermissionCallback gets
                    // permission too, so both refer to the same CAMERA string.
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
                // The size limit 5 * 1048576L equals 5242880, the same value as 1024 * 1024 * 5L
                // in AlbumItemClickListener. GifFilter takes isDisplayGif in the same way that
                // isGif and isWebp do.
                PictureSelector.create(fragment)
                                    .openGallery(SelectMimeType.ofImage()).isGif(isDisplayGif).isPreviewImage(true).isMaxSelectEnabledMask(true).isWebp(isDisplayGif).setSelectMaxFileSize(5 * 1048576L).isEmptyResultReturn(true)
                            .setQueryFilterListener(GifFilter(isDisplayGif))
                            .isDisplayCamera(false)
                            .setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            ).setMaxSelectNum(maxSelectNum)
                        .setImageEngine(_coilImageEngine)
                        .setCompressEngine(_imageCompressEngine).setSelectionMode(2).let {
                    // The same let pattern as the camera branch: the crop engine is set only for
                    // isCrop, and forResult runs on whatever the lambda returns.
                    if (isCrop) {
                        it.setCropEngine(_imageCropEngine)
                    } else {
                        it
                    }
                }.forResult(
                    FragmentAlbumResultCallback(
                        albumInfo,
                        onResult
                    )
                )
            }

            else -> {}
        }

        // Runs for every tap, including a null item, which reaches the else branch.
        dialog.dismiss()
    }
}

/** Logs the text built by [block], followed by a line break, under the "DialogCustomExt" tag. */
private inline fun LocalMedia.logBuilder(block: StringBuilder.() -> Unit) {
    // block runs with the StringBuilder as its receiver, so the LocalMedia receiver is never read
    // here. Callers refer to the item through their own it, and because the function is inline, no
    // lambda object is created for block.
    Log.d("DialogCustomExt", buildString {
        block()
        append("\n")
    })
}

/**
 * Activity-based listener that handles picker results inline. It checks albumInfo.multiSelect
 * itself, sends either the whole list to results or the first item to result, and calls cancel
 * after the canceled toast.
 */
class AlbumSelectorItemClickListener(
    private val adapter: BottomItemAdapter,
    private val dialog: CustomDialog,
    private val activity: AppCompatActivity,
    private val albumInfo: AlbumInfo,
    private val cancel: () -> Unit,
    private val itemType: Ref.ObjectRef<ItemType>,
    private val result: (LocalMedia) -> Unit,
    private val results: (List<LocalMedia>) -> Unit
) : OnItemClickListener {
    /**
     * The parameter adapter shadows the property of the same name. The lookup below therefore uses
     * this.adapter to reach the BottomItemAdapter.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // Inside apply, itemType means the tapped item's own property, which shadows this class's
        // holder. The holder is reached through this@AlbumSelectorItemClickListener. A position with no
        // item skips both the picker and the type update, but the dialog is still dismissed below.
        this.adapter.getItemOrNull(position = position)?.apply {
            when (itemType) {
                ItemType.LocalAlbum -> {
                    val buildIsCrop: Boolean = albumInfo.isCrop
                    val maxSelectNum = albumInfo.maxSelectNum
                    val isDisplayGif = albumInfo.isDisplayGif
                    // isWebp and isBmp are fixed to true here, while only isGif and
                    // GifFilterListener follow isDisplayGif. No selection mode is set in this
                    // chain.
                    val pictureSelector = PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
                        .isGif(isDisplayGif)
                        .isWebp(true)
                        .isBmp(true)
                        .setSelectMaxFileSize(5 * 1048576L)
                        .setQueryFilterListener(GifFilterListener(isDisplayGif))
                        .isDisplayCamera(false)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .setMaxSelectNum(maxSelectNum)
                        .setImageEngine(_coilImageEngine)
                        .setCompressEngine(_imageCompressEngine)
                        .setLanguage(2)
                    // The builder is kept in pictureSelector so the crop engine can be added
                    // conditionally. The return value of setCropEngine is not used, and forResult
                    // is then called on the same pictureSelector reference.
                    if (buildIsCrop) {
                        pictureSelector.setCropEngine(_imageCropEngine)
                    }
                    pictureSelector.forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(list: ArrayList<LocalMedia>?) {
                            // A null or empty list shows return_data_error and returns. In that
                            // case neither result, results nor cancel is called, and list[0] below
                            // cannot be out of range.
                            if (list.isNullOrEmpty()) {
                                ToastUtils.showShort(R.string.return_data_error)
                                return
                            }
                            // With multiSelect true, every item is logged and the whole list goes
                            // to results. With false, only list[0] is logged and sent to result,
                            // and any further items are not forwarded.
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
                                        // size / 1024 / 1024 is Long integer division, so a size
                                        // of 3500000 logs 3, and any size below 1048576 logs 0.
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

                        // A cancel shows msg_operation_canceled and then calls cancel. The
                        // onResult path never calls cancel, even for an empty list.
                        override fun onCancel() {
                            ToastUtils.showShort(R.string.msg_operation_canceled)
                            cancel.invoke()
                        }
                    })
                }

                // The camera opens only when CAMERA is already granted. Otherwise the request goes
                // to ActivityAlbumPermissionCallback, which is handed the same albumInfo and callbacks.
                ItemType.TakePhoto -> {
                    if (activity.isPermissionGranted(Manifest.permission.CAMERA)) {
                        val buildIsCrop: Boolean = albumInfo.isCrop
                        // The camera builder sets a sandbox engine and orientation but no image or
                        // compress engine. As in the gallery branch, the crop engine is added
                        // afterwards through the held pictureSelector reference.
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
                                if (list.isNullOrEmpty()) {
                                    ToastUtils.showShort(R.string.return_data_error)
                                    return
                                } else {
                                    // The camera result is routed by albumInfo.multiSelect exactly
                                    // like the gallery result, so with multiSelect true even a
                                    // camera result reaches results as a list.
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
                                ToastUtils.showShort(R.string.msg_operation_canceled)
                                cancel.invoke()
                            }

                        })
                    } else {
                        // Only activity, albumInfo, cancel and result are passed to
                        // ActivityAlbumPermissionCallback; results is not among them.
                        XXPermissions.with(activity)
                            .permission(
                                arrayOf(
                                    Manifest.permission.CAMERA
                                )
                            )
                            .request(
                                ActivityAlbumPermissionCallback(
                                    activity,
                                    albumInfo,
                                    cancel,
                                    result
                                )
                            )
                    }
                }

                else -> {}
            }

            // Written after the when, so it also runs for types that reach the empty else branch.
            // It happens right after the picker or permission request is started and before the
            // dialog is dismissed.
            this@AlbumSelectorItemClickListener.itemType.element = this.itemType
        }

        // Runs on every tap without waiting for the picker, the permission answer or cancel.
        dialog.dismiss()
    }
}

/**
 * Fragment-based listener that carries both onResult and onResults. The gallery path and both
 * camera paths pass both lambdas into their result listeners.
 */
class FragmentAlbumItemClickListener(
    private val bottomAdapter: BottomItemAdapter,
    private val dialog: CustomDialog,
    private val fragment: Fragment,
    private val albumInfo: AlbumInfo,
    private val onResult: (LocalMedia) -> Unit,
    private val onResults: (ArrayList<LocalMedia>) -> Unit,
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // run makes the entry the receiver, so itemType is the entry's own property. It also
        // provides the return@run label the camera branch uses to leave early.
        bottomAdapter.getItemOrNull(position)?.run {
            when (itemType) {
                ItemType.LocalAlbum -> {
                    val crop = albumInfo.isCrop
                    val maxSelectNum = albumInfo.maxSelectNum
                    val displayGif = albumInfo.isDisplayGif
                    // The same gallery setup as SingleAlbumItemClickListener, with
                    // GifFilterListener in place of GifFilter. The apply block adds the crop
                    // engine only when crop is true.
                    PictureSelector.create(fragment).openGallery(SelectMimeType.ofImage()).isGif(displayGif).isPreviewImage(true).isMaxSelectEnabledMask(true).isWebp(displayGif).setSelectMaxFileSize(5 * 1048576L).isEmptyResultReturn(true)
                                .setQueryFilterListener(GifFilterListener(displayGif))
                                .isDisplayCamera(false)
                                .setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT).setMaxSelectNum(maxSelectNum)
                            .setImageEngine(_coilImageEngine)
                            .setCompressEngine(_imageCompressEngine).setSelectionMode(2).apply {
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
                    // The missing-permission case is handled first and ends with return@run. The
                    // camera start further down therefore runs only when CAMERA is already
                    // granted.
                    if (!fragment.requireContext().isPermissionGranted(Manifest.permission.CAMERA)) {
                        XXPermissions.with(fragment)
                            .permission(arrayOf(Manifest.permission.CAMERA))
                            .request(object : OnPermissionCallback {
                                // Repeats the camera setup below, but reads albumInfo.isCrop when
                                // the grant arrives instead of using the crop value read at tap
                                // time.
                                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                    if (!all) {
                                        ToastUtils.showShort(R.string.obtain_partial_permissions_failed)
                                        return
                                    }
                                    PictureSelector.create(fragment).openCamera(SelectMimeType.ofImage()).setLanguage(2).setDefaultLanguage(1)
                                        .setSandboxFileEngine(_sandBoxEngine)
                                        .setSelectMaxFileSize(5 * 1048576L)
                                        .apply {
                                            if (albumInfo.isCrop) {
                                                setCropEngine(_imageCropEngine)
                                            }
                                        }.forResult(
                                            CameraResultListener(
                                                albumInfo = albumInfo,
                                                onResult = onResult,
                                                onResults = { onResults(ArrayList(it)) },
                                            )
                                        )
                                }

                                // Every denial, permanent or not, only shows
                                // obtain_permission_failed. Unlike AlbumItemClickListener, no
                                // settings page is opened.
                                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                    ToastUtils.showShort(R.string.obtain_permission_failed)
                                }
                            })
                        // Leaves only the run block, so dialog.dismiss() after it still runs.
                        return@run
                    }
                    val crop = albumInfo.isCrop
                    // onResults is wrapped as { onResults(ArrayList(it)) }. This builds a new
                    // ArrayList from the list CameraResultListener passes, so it fits this class's
                    // ArrayList<LocalMedia> parameter.
                    PictureSelector.create(fragment).openCamera(SelectMimeType.ofImage()).setLanguage(2).setDefaultLanguage(1)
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
                                onResults = { onResults(ArrayList(it)) },
                            )
                        )
                }

                else -> {

                }
            }
        }
        dialog.dismiss()
    }

}
