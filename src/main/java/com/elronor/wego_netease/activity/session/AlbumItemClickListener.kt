/*
 * Handles a tap on one entry of a bottom-sheet list. It looks the entry up in bottomAdapter and
 * opens the picture selector, either in gallery mode or camera mode, for images only. It then
 * stores the entry's type in the shared itemTypeRef and dismisses the dialog. Gallery picks go to
 * GalleryResultListener and camera shots go to CameraResultListener, and both pass the images on
 * to chatActivity. When the CAMERA permission is missing, XXPermissions asks for it, and
 * CameraPermissionCallback opens the camera only if the user grants it.
 */
package com.elronor.wego_netease.activity.session

import android.content.pm.ActivityInfo
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dylanc.longan.isPermissionGranted
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.CustomDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.elronor.wego_component.adapter.BottomItemAdapter
import com.elronor.wego_component.media.AlbumInfo
import com.elronor.wego_component.pictureselector._coilImageEngine
import com.elronor.wego_component.pictureselector._imageCompressEngine
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_component.pictureselector._sandBoxEngine
import com.elronor.wego_core.item.ItemType
import kotlin.jvm.internal.Ref

/**
 * @param itemTypeRef receives the type of the clicked item
 */
class AlbumItemClickListener(
    private val bottomAdapter: BottomItemAdapter,
    private val dialog: CustomDialog,
    private val albumActivity: AppCompatActivity,
    private val albumInfo: AlbumInfo,
    private val itemTypeRef: Ref.ObjectRef<ItemType>,
    private val chatActivity: PrivacyChatSessionActivity
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, pos: Int) {
        // getItemOrNull yields null for a position with no item, and in that case the method only
        // dismisses the dialog.
        val item = bottomAdapter.getItemOrNull(pos)
        if (item != null) {
            // Item types other than the two handled here open nothing, but their type is still
            // written to itemTypeRef below.
            when (item.itemType) {
                /** 本地相册 */
                ItemType.LocalAlbum -> PictureSelector.create(albumActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .isGif(albumInfo.isDisplayGif).isPreviewImage(true)
                    .isWebp(true)
                    .setSelectMaxFileSize(5 * 1048576L)
                    .setQueryFilterListener(GifFilter(albumInfo.isDisplayGif))
                    .isDisplayCamera(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .setMaxSelectNum(albumInfo.maxSelectNum)
                    .setImageEngine(_coilImageEngine)
                    .setCompressEngine(_imageCompressEngine)
                    .setLanguage(2).setDefaultLanguage(1)
                    .apply { if (albumInfo.isCrop) setCropEngine(_imageCropEngine) }
                    .forResult(GalleryResultListener(albumInfo, chatActivity))
                /** 拍照 */
                ItemType.TakePhoto -> {
                    // The camera opens directly only when the permission is already held;
                    // otherwise the same camera launch is deferred to CameraPermissionCallback.
                    if (albumActivity.isPermissionGranted("android.permission.CAMERA"))
                        // The size limit passed below is 5 * 1048576 = 5,242,880, the same value
                        // used in the gallery branch and in CameraPermissionCallback.
                        PictureSelector.create(albumActivity)
                            .openCamera(SelectMimeType.ofImage())
                            .setLanguage(2).setDefaultLanguage(1)
                            .setSandboxFileEngine(_sandBoxEngine)
                            .setSelectMaxFileSize(5 * 1048576L)
                            .apply {
                                // The crop engine is attached only when albumInfo asks for
                                // cropping; without it no crop step is configured.
                                if (albumInfo.isCrop)
                                    setCropEngine(_imageCropEngine)
                            }
                            .forResult(CameraResultListener(albumInfo, chatActivity))
                    else
                        XXPermissions.with(albumActivity)
                            .permission(arrayOf("android.permission.CAMERA"))
                            .request(CameraPermissionCallback(albumActivity, albumInfo, chatActivity))
                }
                else -> {}
            }
            // This runs right after the selector or permission request is launched, before any
            // result arrives, so callers reading itemTypeRef see the tapped type even if the user
            // later cancels.
            itemTypeRef.element = item.itemType
        }
        // The dialog is dismissed on every tap, whether or not an item was found.
        dialog.dismiss()
    }
}
