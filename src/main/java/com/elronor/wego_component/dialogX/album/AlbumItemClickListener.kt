package com.elronor.wego_component.dialogX.album

import android.Manifest
import android.content.pm.ActivityInfo
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.m0_2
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

/**
 * Bottom-sheet item handler: the album item opens the gallery picker, the photo item opens the
 * camera (asking for CAMERA first when needed), and every click ends by dismissing the dialog.
 */
class AlbumItemClickListener(
    private val bottomAdapter: BottomItemAdapter,
    private val dialog: CustomDialog,
    private val fragment: Fragment,
    private val albumInfo: AlbumInfo,
    private val onResults: (ArrayList<LocalMedia>) -> Unit
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // A position with no adapter item does nothing except the dismiss below.
        bottomAdapter.getItemOrNull(position)?.run {
            when (itemType) {
                ItemType.LocalAlbum -> {

                    val isCrop = albumInfo.isCrop
                    val maxSelectNum = albumInfo.maxSelectNum
                    val isDisplayGif = albumInfo.isDisplayGif

                    // The three options are read from albumInfo once per click, so later changes
                    // to albumInfo do not affect a picker that is already open.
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
                            // Returning true marks the media for filtering. GIFs are filtered only
                            // when isDisplayGif is false. Anything longer than 1000 * 60 * 5 =
                            // 300,000 ms (5 minutes) is filtered too.
                            override fun onFilter(media: LocalMedia): Boolean {
                                return if (!isDisplayGif && PictureMimeType.isHasGif(media.mimeType))
                                    true
                                else media.duration > 1000 * 60 * 5 //过滤时长在5分钟以内的资源
                            }
                        })
                        .forResult(DefaultAlbumResultListener(albumInfo, onResults))
                }

                ItemType.TakePhoto -> {
                    // If CAMERA is already granted, the camera opens with no request. The camera
                    // setup here and in onGranted is the same and must stay in sync.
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
                        XXPermissions.with(fragment)
                            .permission(arrayOf(Manifest.permission.CAMERA))
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                    // With a partial grant the camera is not opened.
                                    if (!all) {
                                        m0_2.b(R.string.obtain_partial_permissions_failed)
                                        return
                                    }
                                    val isCrop = albumInfo.isCrop
                                    PictureSelector.create(fragment)
                                        .openCamera(SelectMimeType.ofImage())
                                        .setSandboxFileEngine(com.elronor.wego_component.pictureselector._sandBoxEngine)  //压缩后转存引擎
                                        .setCropEngine(if (isCrop) _imageCropEngine else null)  //裁剪引擎
                                        .setSelectMaxFileSize(1024 * 1024 * 5L)  //限制最大选择大小
                                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                        .forResult(DefaultPermissionResultListener(albumInfo, onResults))
                                }

                                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                    // After a permanent denial a new request cannot succeed, so
                                    // the user is sent to the app's permission settings instead.
                                    if (never) {
                                        m0_2.b(R.string.obtain_permission_failed)
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(fragment, permissions)
                                        return
                                    }
                                    m0_2.b(R.string.obtain_permission_failed)
                                }
                            })
                    }
                }
                else -> {}
            }
        }
        // This runs for every item type, even a missing item, right after the picker or permission
        // request starts. It does not wait for a result, so the callbacks must not rely on the
        // dialog.
        dialog.dismiss()
    }
}
