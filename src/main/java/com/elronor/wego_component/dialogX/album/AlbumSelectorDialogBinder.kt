/*
 * Fills a bottom-list CustomDialog with the entry types from AlbumInfo and turns a tap into a
 * photo request. A TakePhoto tap opens the camera when the camera permission is already held and
 * otherwise asks for it, passing the same AlbumInfo and lambdas to the permission callback. A
 * LocalAlbum tap opens the gallery with the limits from AlbumInfo, and both pickers report through
 * AlbumResultListener. After a tap the chosen type goes into the shared Ref and the dialog is
 * dismissed; the cancel button gets that same Ref and dialog.
 */
package com.elronor.wego_component.dialogX.album

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dylanc.longan.isPermissionGranted
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.basic.PictureSelector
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
 * itemTypeRef is a mutable holder, so a choice written here can be read by whoever else holds it;
 * layoutId is only passed on to OnBindView.
 */
class AlbumSelectorDialogBinder(
    private val itemTypeRef: Ref.ObjectRef<ItemType>,
    private val albumInfo: AlbumInfo,
    private val activity: AppCompatActivity,
    private val onCancel: () -> Unit,
    private val onResult: (LocalMedia) -> Unit,
    layoutId: Int,
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(dialog: CustomDialog, v: View) {
        // Binds to the view the dialog already inflated from layoutId instead of inflating a new
        // one.
        val binding = DialogLayoutBottomListBinding.bind(v)
        binding.cancelTextView.setOnClickListener(CancelClickListener(itemTypeRef, dialog))
        binding.rvBottomList.run {
            setHasFixedSize(true)
            adapter = BottomItemAdapter().apply {
                // 数据
                setList(albumInfo.itemTypes.toList())
                // 点击事件
                setOnItemClickListener { _, _, position ->
                    getItemOrNull(position)
                        ?.let {
                            // Only TakePhoto and LocalAlbum start a picker; any other type falls
                            // through to Unit but is still recorded, and the dialog still closes.
                            when (it.itemType) {
                                // 拍照
                                ItemType.TakePhoto -> {
                                    // The camera opens only when the permission is already held;
                                    // otherwise the tap starts a permission request and opens
                                    // nothing itself.
                                    if (activity.isPermissionGranted(Permission.CAMERA)) {
                                        val crop = albumInfo.isCrop
                                        // 打开相机
                                        PictureSelector.create(activity)
                                                .openCamera(SelectMimeType.ofImage()).setLanguage(2).setDefaultLanguage(1)
                                            .setSandboxFileEngine(_sandBoxEngine)
                                            .setSelectMaxFileSize(5 * 1024 * 1024L) // MaxFileSize 5 MB
                                            .apply {
                                                // The crop engine is attached only when isCrop is
                                                // true.
                                                if (crop) {
                                                    // 支持裁剪
                                                    setCropEngine(_imageCropEngine)
                                                }
                                            }
                                            .forResult(AlbumResultListener(onCancel, albumInfo, onResult))
                                    } else {
                                        // dialog.dismiss() below runs right after this request
                                        // starts, not after it is answered, so the callback is
                                        // given the activity, AlbumInfo and both lambdas directly,
                                        // plus an empty lambda.
                                        XXPermissions
                                            .with(activity)
                                            .permission(arrayOf(Permission.CAMERA))
                                            .request(
                                                ActivityCameraPermissionCallback(
                                                    activity, albumInfo, onCancel, onResult, {}
                                                )
                                            )
                                    }
                                }

                                // 选择已有照片
                                ItemType.LocalAlbum -> {
                                    val crop = albumInfo.isCrop
                                    val maxSelectNum = albumInfo.maxSelectNum
                                    val displayGif = albumInfo.isDisplayGif
                                    // Gif and webp display both follow isDisplayGif, and
                                    // GifFilterListener gets the same flag. The limit 5 * 1048576
                                    // is 5,242,880 bytes, equal to 5 * 1024 * 1024 on the camera
                                    // path, and the in-gallery camera tile is turned off.
                                    PictureSelector.create(activity)
                                                        .openGallery(SelectMimeType.ofImage()).isGif(displayGif).isPreviewImage(true).isMaxSelectEnabledMask(true).isWebp(displayGif).setSelectMaxFileSize(5 * 1048576L).isEmptyResultReturn(true)
                                                .setQueryFilterListener(GifFilterListener(displayGif))
                                                .isDisplayCamera(false)
                                                .setRequestedOrientation(1).setMaxSelectNum(maxSelectNum)
                                            .setImageEngine(_coilImageEngine)
                                            .setCompressEngine(_imageCompressEngine).setSelectionMode(2)
                                        .apply {
                                            if (crop) {
                                                // 支持裁剪
                                                setCropEngine(_imageCropEngine)
                                            }
                                        }
                                        .forResult(
                                            AlbumResultListener(onCancel, albumInfo, onResult)
                                        )
                                }

                                else -> Unit
                            }
                            // Written for every item that resolves, including types with no
                            // branch, and before the dismiss; a position with no item leaves the
                            // Ref unchanged, but the dialog still closes.
                            itemTypeRef.element = it.itemType
                        }
                    // 选择结束后关闭 dialog
                    dialog.dismiss()
                }
            }
        }
    }
}
