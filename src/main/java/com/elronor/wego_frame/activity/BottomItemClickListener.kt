/*
 * Handles taps in a bottom sheet of photo sources. Each tap opens the camera or the gallery picker
 * with options read from AlbumInfo, and the result goes to a callback tied to the host screen. The
 * two public constructors set the mode: 0 for a RoomFrameEditActivity host and 1 for a
 * BaseWebViewActivity host. onItemClick branches on that mode and casts hostActivity to the
 * matching type. A camera tap checks the CAMERA permission first, then either opens the camera or
 * asks for the permission. After dispatch, the tapped item's type is written into the shared
 * selectedTypeRef cell and the dialog is dismissed.
 */
package com.elronor.wego_frame.activity

import android.content.pm.ActivityInfo
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dylanc.longan.isPermissionGranted
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.CustomDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_component.adapter.BottomItemAdapter
import com.elronor.wego_component.media.AlbumInfo
import com.elronor.wego_component.pictureselector._coilImageEngine
import com.elronor.wego_component.pictureselector._imageCompressEngine
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_component.pictureselector._sandBoxEngine
import com.elronor.wego_core.item.BottomItem
import com.elronor.wego_core.item.ItemType
import com.elronor.wego_web.activity.BaseWebViewActivity
import com.elronor.wego_web.activity.ImageChooserResultCallback as WebAlbumResultListener
import com.elronor.wego_web.activity.CameraPermissionCallback as WebCameraPermissionCallback
import com.elronor.wego_web.activity.ImageChooserCallback as WebCameraResultListener
import kotlin.jvm.internal.Ref

/**
 * Only the secondary constructors set mode, so it is always 0 or 1 and always matches the runtime
 * type of hostActivity; the casts in onItemClick depend on that pairing.
 */
class BottomItemClickListener private constructor(
    private val mode: Int,
    private val itemAdapter: BottomItemAdapter,
    private val dialog: CustomDialog,
    private val activity: AppCompatActivity,
    private val albumInfo: AlbumInfo,
    private val selectedTypeRef: Ref.ObjectRef<ItemType?>,
    private val hostActivity: BaseMvpActivity<*, *>
) : OnItemClickListener {

    /**
     * Mode 0: results go to PreviewResultListener, AlbumResultListener or
     * CameraPermissionCallback, each of which takes a RoomFrameEditActivity.
     */
    constructor(
        itemAdapter: BottomItemAdapter,
        dialog: CustomDialog,
        activity: AppCompatActivity,
        albumInfo: AlbumInfo,
        selectedTypeRef: Ref.ObjectRef<ItemType?>,
        hostActivity: RoomFrameEditActivity
    ) : this(0, itemAdapter, dialog, activity, albumInfo, selectedTypeRef, hostActivity)

    /**
     * Mode 1: results go to the web module's image chooser and camera permission callbacks, which
     * take a BaseWebViewActivity.
     */
    constructor(
        itemAdapter: BottomItemAdapter,
        dialog: CustomDialog,
        activity: AppCompatActivity,
        albumInfo: AlbumInfo,
        selectedTypeRef: Ref.ObjectRef<ItemType?>,
        hostActivity: BaseWebViewActivity<*, *>
    ) : this(1, itemAdapter, dialog, activity, albumInfo, selectedTypeRef, hostActivity)

    /**
     * 相册选择监听器。
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull gives null for a position with no item; in that case no picker opens and
        // selectedTypeRef is left unchanged, but the dialog is still dismissed below.
        val item = this.itemAdapter.getItemOrNull(position) as BottomItem?
        if (item != null) {
            // Any mode other than 0 takes the web branch, and only 1 is ever set.
            if (this.mode != 0){
                // Only TakePhoto and LocalAlbum launch anything; any other item type hits the
                // empty else, yet it is still written to selectedTypeRef after the when.
                when(item.itemType) {
                    // The camera opens directly only when CAMERA is already granted; otherwise
                    // XXPermissions requests it and passes the outcome to the web permission
                    // callback, together with the same albumInfo and host.
                    ItemType.TakePhoto -> {
                        // 检查是否已授权相机权限
                        if (activity.isPermissionGranted("android.permission.CAMERA")){
                            val enableCrop = this.albumInfo.isCrop
                            // The size cap is 5 × 1048576 = 5,242,880 bytes, and the crop engine
                            // is attached only when isCrop is true.
                            PictureSelector
                                .create(activity)
                                .openCamera(SelectMimeType.ofImage())
                                .setLanguage(2)
                                .setDefaultLanguage(1)
                                // 设置沙盒目录
                                .setSandboxFileEngine(_sandBoxEngine)
                                .setSelectMaxFileSize(5 * 1048576L)
                                // 是否启用图片裁剪功能
                                .also { if (enableCrop)it.setCropEngine(_imageCropEngine) }
                                .forResult(WebCameraResultListener(this.albumInfo, hostActivity as BaseWebViewActivity<*, *>))
                        } else {
                            // 请求相机权限
                            XXPermissions.with(this.activity)
                                .permission(arrayOf("android.permission.CAMERA"))
                                .request(WebCameraPermissionCallback(this.activity, this.albumInfo, hostActivity as BaseWebViewActivity<*, *>))
                        }
                    }
                    // GIF and WebP files are both allowed only when isDisplayGif is true. The
                    // gallery's own camera entry is hidden, orientation is locked to portrait, up
                    // to maxSelectNum images can be picked, and items over the limit are masked.
                    ItemType.LocalAlbum -> {
                        val enableCrop = this.albumInfo.isCrop
                        val maxSelectNum = this.albumInfo.maxSelectNum
                        val displayGif: Boolean = this.albumInfo.isDisplayGif
                        // 加载本地媒体
                        PictureSelector
                            .create(activity)
                            .openGallery(SelectMimeType.ofImage())
                            .isGif(displayGif)
                            .isPreviewImage(true)
                            .isPreviewFullScreenMode(true)
                            .isWebp(displayGif)
                            // 单位b，设置选择的图片最大尺寸
                            .setSelectMaxFileSize(5 * 1048576L)
                            .isMaxSelectEnabledMask(true)
                            // 未开启GIF显示时过滤GIF图片
                            .setQueryFilterListener { media -> !displayGif && PictureMimeType.isHasGif(media.mimeType) }
                            // 是否启用相机
                            .isDisplayCamera(false)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            // 设置最大张数
                            .setMaxSelectNum(maxSelectNum)
                            .setImageEngine(_coilImageEngine)
                            .setCompressEngine(_imageCompressEngine)
                            .setLanguage(2)
                            .also { if (enableCrop)it.setCropEngine(_imageCropEngine) }
                            .forResult(WebAlbumResultListener(this.albumInfo, hostActivity as BaseWebViewActivity<*, *>))
                    }
                    else -> {}
                }
            } else {
                // The picker settings match the web branch exactly; only the result and permission
                // callbacks differ, and they take the host as RoomFrameEditActivity.
                when(item.itemType) {
                    ItemType.TakePhoto -> {
                        // 检查是否已授权相机权限
                        if (activity.isPermissionGranted("android.permission.CAMERA")){
                            val enableCrop = this.albumInfo.isCrop
                            // Same camera setup as mode 1: 5,242,880-byte cap, sandbox engine,
                            // crop only when isCrop; the shot goes to PreviewResultListener.
                            PictureSelector
                                .create(activity)
                                .openCamera(SelectMimeType.ofImage())
                                .setLanguage(2)
                                .setDefaultLanguage(1)
                                // 设置沙盒目录
                                .setSandboxFileEngine(_sandBoxEngine)
                                .setSelectMaxFileSize(5 * 1048576L)
                                // 是否启用图片裁剪功能
                                .also { if (enableCrop)it.setCropEngine(_imageCropEngine) }
                                .forResult(PreviewResultListener(this.albumInfo, hostActivity as RoomFrameEditActivity))

                        } else {
                            // 请求相机权限
                            XXPermissions.with(this.activity)
                                .permission(arrayOf("android.permission.CAMERA"))
                                .request(CameraPermissionCallback(this.activity, this.albumInfo, hostActivity as RoomFrameEditActivity))
                        }
                    }
                    // Identical to the web LocalAlbum launch except that the picked images go to
                    // AlbumResultListener.
                    ItemType.LocalAlbum -> {
                        val enableCrop = this.albumInfo.isCrop
                        val maxSelectNum = this.albumInfo.maxSelectNum
                        val displayGif: Boolean = this.albumInfo.isDisplayGif
                        // 加载本地媒体
                        PictureSelector
                            .create(activity)
                            .openGallery(SelectMimeType.ofImage())
                            .isGif(displayGif)
                            .isPreviewImage(true)
                            .isPreviewFullScreenMode(true)
                            .isWebp(displayGif)
                            // 单位b，设置选择的图片最大尺寸
                            .setSelectMaxFileSize(5 * 1048576L)
                            .isMaxSelectEnabledMask(true)
                            // 未开启GIF显示时过滤GIF图片
                            .setQueryFilterListener { media -> !displayGif && PictureMimeType.isHasGif(media.mimeType) }
                            // 是否启用相机
                            .isDisplayCamera(false)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            // 设置最大张数
                            .setMaxSelectNum(maxSelectNum)
                            .setImageEngine(_coilImageEngine)
                            .setCompressEngine(_imageCompressEngine)
                            .setLanguage(2)
                            .also { if (enableCrop)it.setCropEngine(_imageCropEngine) }
                            .forResult(AlbumResultListener(this.albumInfo, this.hostActivity as RoomFrameEditActivity))
                    }
                    else -> {}
                }
            }

            // 保存选中类型
            this.selectedTypeRef.element = item.itemType
        }
        // Runs on every tap, including one at a position with no item; any picker has already been
        // started by forResult before this line.
        this.dialog.dismiss()
    }

}
