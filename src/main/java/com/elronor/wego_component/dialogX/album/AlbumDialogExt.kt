/*
 * Shows a bottom sheet of album actions and returns the images picked through PictureSelector to
 * an AppCompatActivity or a Fragment. Options travel in an AlbumInfo built by buildAlbumSelector
 * or buildCommonAlbumSelector. The convenience overloads build one and forward it to one of two
 * inline showAlbumSelector functions. Each inline function first writes the crop aspect ratio into
 * the shared _imageCropEngine, then opens a CustomDialog whose item clicks launch the camera or
 * the gallery. Picker results pass through printMediaInfoWithCallback, which logs every item and
 * routes by albumInfo.multiSelect to either the single callback or the list callback.
 */
package com.elronor.wego_component.dialogX.album

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elronor.wego_component.R
import com.elronor.wego_component.adapter.BottomItemAdapter
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding
import com.elronor.wego_component.media.AlbumInfo
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_core.item.BottomItem
import com.elronor.wego_core.item.ItemType
import com.elronor.wego_framework.constants.GlobalConfig

/**
 * 构建相册选择配置
 * @param isCrop 是否裁剪
 * @param xAspectRatio X轴宽高比
 * @param yAspectRatio Y轴宽高比
 * @param itemTypes 弹出项集合
 * @param maxSelectNum 最大选择图片数
 */
fun buildAlbumSelector(
    isCrop: Boolean = false,
    xAspectRatio: Float = 1f,
    yAspectRatio: Float = 1f,
    itemTypes: Array<BottomItem>,
    maxSelectNum: Int = 1,
    isDisplayGif: Boolean=false
): AlbumInfo {
    // Copies the arguments into an AlbumInfo unchanged. multiSelect is not passed, so the
    // selection mode comes from AlbumInfo's own default for that field.
    return AlbumInfo(
        isCrop = isCrop,
        xAspectRatio = xAspectRatio,
        yAspectRatio = yAspectRatio,
        itemTypes = itemTypes,
        maxSelectNum = maxSelectNum,
        isDisplayGif = isDisplayGif
    )
}

/**
 * 生成通用相册选择器
 */
fun Context.buildCommonAlbumSelector(
    isCrop: Boolean = false,
    xAspectRatio: Float = 1f,
    yAspectRatio: Float = 1f,
    itemTypes: Array<BottomItem> = arrayOf(
        BottomItem(getString(R.string.take_pic_upload), ItemType.TakePhoto),
        BottomItem(getString(R.string.local_album), ItemType.LocalAlbum),
    ),
    maxSelectNum: Int = 1,
    multiSelect: Boolean = false,
): AlbumInfo {
    // Unlike buildAlbumSelector, this sets multiSelect but not isDisplayGif. The default item list
    // resolves its labels through this Context and offers taking a photo first, then the local
    // album.
    return AlbumInfo(
        isCrop = isCrop,
        xAspectRatio = xAspectRatio,
        yAspectRatio = yAspectRatio,
        itemTypes = itemTypes,
        maxSelectNum = maxSelectNum,
        multiSelect = multiSelect,
    )
}

/**
 * 打印图片信息和调用传入回调
 * @param isMultiple 是否多选
 * @param medias
 * @param onResult  单选
 * @param onResults 多选
 */
fun printMediaInfoWithCallback(
    isMultiple: Boolean,
    medias: ArrayList<LocalMedia>,
    onResult: (Any?) -> Unit,
    onResults: (Any?) -> Unit
) {
    // The branch follows isMultiple, which the dialogs pass as albumInfo.multiSelect, not the
    // number of items returned. With isMultiple false, only the first item is delivered even if
    // the list holds more.
    if (isMultiple) {
        medias.forEach {
            val id = it.id
            val path = it.path
            val rPath = it.realPath
            val oPath = it.originalPath
            val cPath = it.compressPath
            val objectKey = it.cutPath
            val wmPath = it.watermarkPath
            val vtPath = it.videoThumbnailPath
            val sbdPath = it.sandboxPath
            val duration = it.duration
            val isCheck = it.isChecked
            val isCut = it.isCut
            val position = it.position
            val num = it.num
            val mType = it.mimeType
            val chooseModel = it.chooseModel
            val isCameraSource = it.isCameraSource
            val isCompress = it.isCompressed
            val size = it.size// 图片大小
            // Integer division truncates at each step. For example, 3,500,000 bytes gives 3417 KB
            // and then 3 MB, and any file under 1,048,576 bytes logs a size of 0.
            val sizeKB = size / 1024 // 转换为KB
            val sizeMB = sizeKB / 1024 // 转换为MB
            val fileName = it.fileName // 获取文件名
            val wPx = it.width    // 宽度
            val hPx = it.height   // 高度

            // Each field goes on its own label: value line, and every item is logged under the
            // same fixed tag as a separate entry.
            val msg = StringBuilder("id: ").append(id)
                .append("\n")
                .append("path: ").append(path)
                .append("\n")
                .append("realPath: ").append(rPath)
                .append("\n")
                .append("originalPath: ").append(oPath)
                .append("\n")
                .append("compressPath: ").append(cPath)
                .append("\n")
                .append("cutPath: ").append(objectKey)
                .append("\n")
                .append("watermarkPath: ").append(wmPath)
                .append("\n")
                .append("videoThumbnailPath: ").append(vtPath)
                .append("\n")
                .append("sandboxPath: ").append(sbdPath)
                .append("\n")
                .append("duration: ").append(duration)
                .append("\n")
                .append("isChecked: ").append(isCheck)
                .append("\n")
                .append("isCut: ").append(isCut)
                .append("\n")
                .append("position: ").append(position)
                .append("\n")
                .append("num: ").append(num)
                .append("\n")
                .append("mimeType: ").append(mType)
                .append("\n")
                .append("chooseModel: ").append(chooseModel)
                .append("\n")
                .append("isCameraSource: ").append(isCameraSource)
                .append("\n")
                .append("compressed: ").append(isCompress)
                .append("\n")
                .append("size: ").append(sizeMB)
                .append("\n")
                .append("isOriginal: ").append(fileName)
                .append("\n")
                .append("width: ").append(wPx)
                .append("\n")
                .append("height: ").append(hPx)
                .append("\n")
            LogUtil.d("DialogCustomExt", msg.toString())
        }
        // The whole list is passed once, after every item has been logged.
        onResults.invoke(medias)
    } else {
        // Assumes the picker returned at least one item. An empty list would throw
        // IndexOutOfBoundsException here before any callback runs.
        val media = medias[0]
        val id = media.id
        val path = media.path
        val rPath = media.realPath
        val oPath = media.originalPath
        val cPath = media.compressPath
        val objectKey = media.cutPath
        val wmPath = media.watermarkPath
        val vtPath = media.videoThumbnailPath
        val sbdPath = media.sandboxPath
        val duration = media.duration
        val isCheck = media.isChecked
        val isCut = media.isCut
        val position = media.position
        val num = media.num
        val mType = media.mimeType
        val chooseModel = media.chooseModel
        val isCameraSource = media.isCameraSource
        val isCompress = media.isCompressed
        val size = media.size// 图片大小
        val sizeKB = size / 1024 // 转换为KB
        val sizeMB = sizeKB / 1024 // 转换为MB
        val fileName = media.fileName // 获取文件名
        val wPx = media.width    // 宽度
        val hPx = media.height   // 高度

        val msg = StringBuilder("id: ").append(id)
            .append("\n")
            .append("path: ").append(path)
            .append("\n")
            .append("realPath: ").append(rPath)
            .append("\n")
            .append("originalPath: ").append(oPath)
            .append("\n")
            .append("compressPath: ").append(cPath)
            .append("\n")
            .append("cutPath: ").append(objectKey)
            .append("\n")
            .append("watermarkPath: ").append(wmPath)
            .append("\n")
            .append("videoThumbnailPath: ").append(vtPath)
            .append("\n")
            .append("sandboxPath: ").append(sbdPath)
            .append("\n")
            .append("duration: ").append(duration)
            .append("\n")
            .append("isChecked: ").append(isCheck)
            .append("\n")
            .append("isCut: ").append(isCut)
            .append("\n")
            .append("position: ").append(position)
            .append("\n")
            .append("num: ").append(num)
            .append("\n")
            .append("mimeType: ").append(mType)
            .append("\n")
            .append("chooseModel: ").append(chooseModel)
            .append("\n")
            .append("isCameraSource: ").append(isCameraSource)
            .append("\n")
            .append("compressed: ").append(isCompress)
            .append("\n")
            .append("size: ").append(sizeMB)
            .append("\n")
            .append("isOriginal: ").append(fileName)
            .append("\n")
            .append("width: ").append(wPx)
            .append("\n")
            .append("height: ").append(hPx)
            .append("\n")
        LogUtil.d("DialogCustomExt", msg.toString())
        // onResult receives a single LocalMedia typed as Any?, so callers must cast it back to
        // LocalMedia.
        onResult.invoke(media)
    }
}

/**
 * 重置裁剪框比例
 */
fun resetAspectRatio() {
    // Writes a square 1:1 ratio into the shared crop engine. Because every selector in this file
    // reuses that one object, the value holds until the next write.
    _imageCropEngine.xAspectRatio = 1f
    _imageCropEngine.yAspectRatio = 1f
}

/**
 * 自定义裁剪框比例
 * @param xAspectRatio X轴宽高比
 * @param yAspectRatio Y轴宽高比
 */
fun setAspectRatio(xAspectRatio: Float, yAspectRatio: Float) {
    // Writes straight into the shared engine. The next showAlbumSelector call replaces these
    // values with its albumInfo ratio before any picker opens.
    _imageCropEngine.xAspectRatio = xAspectRatio
    _imageCropEngine.yAspectRatio = yAspectRatio
}

/**
 * 支持传入自定义对象的 AlbumSelect 视图，支持多选
 * @param albumInfo AlbumInfo
 * @param onResults 多选回调
 */
fun <T : AppCompatActivity> T.showAlbumMultiSelector(
    albumInfo: AlbumInfo,
    onResults: (Any?) -> Unit
) {
    // Passes an empty single-select callback, so results reach onResults only when
    // albumInfo.multiSelect is true. With it false, the chosen item goes to the empty lambda.
    showAlbumSelector<AppCompatActivity>(albumInfo, onResult = {}, onResults = onResults)
}

/**
 * 支持传入自定义对象的 AlbumSelect 视图，支持单选和多选
 * @param albumInfo AlbumInfo
 * @param onResult 单选回调
 * @param onResults 多选回调
 * @param onCancel 取消回调
 */
inline fun <reified T : AppCompatActivity> T.showAlbumSelector(
    albumInfo: AlbumInfo,
    crossinline onResult: (Any?) -> Unit,
    crossinline onResults: (Any?) -> Unit,
    crossinline onCancel: () -> Unit = {},
) {
    // 设置裁剪框比例
    _imageCropEngine.apply {
        // These are set before the dialog shows because both picker branches hand this same engine
        // to setCropEngine when isCrop is true.
        this.xAspectRatio = albumInfo.xAspectRatio
        this.yAspectRatio = albumInfo.yAspectRatio
    }
    // 用于保存选择的具体相册功能类别
    var pickItem: ItemType = ItemType.Invalid

    // pickItem is captured by both the item click listener and onDismiss. It starts as Invalid and
    // is set before dismiss(), so onDismiss can tell a real choice from a plain close.
    CustomDialog
        .show(object : OnBindView<CustomDialog>(R.layout.dialog_layout_bottom_list) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DialogLayoutBottomListBinding.bind(v)
                // Closing through the cancel text leaves pickItem Invalid, so the lifecycle
                // callback below reports it through onCancel.
                binding.cancelTextView.setOnClickListener { dialog.dismiss() }
                binding.rvBottomList.setHasFixedSize(true)
                binding.rvBottomList.adapter = BottomItemAdapter().apply {
                    // Rows appear in the order of albumInfo.itemTypes, and the click position
                    // indexes that same list through getItem.
                    setList(albumInfo.itemTypes.toList())
                    setOnItemClickListener { _, _, position ->
                        pickItem = getItem(position).itemType
                        // The dismiss comes after pickItem is assigned. Reversing the two lines
                        // would let onDismiss see Invalid and call onCancel for a real choice.
                        dialog.dismiss()
                        // One listener serves both branches. Results go through
                        // printMediaInfoWithCallback, and backing out inside the camera or gallery
                        // also reaches the caller's onCancel.
                        val callback = object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                printMediaInfoWithCallback(
                                    albumInfo.multiSelect,
                                    result,
                                    { onResult.invoke(it) },
                                    { onResults.invoke(it) }
                                )
                            }

                            override fun onCancel() {
                                onCancel.invoke()
                            }
                        }
                        // Item types other than TakePhoto, LocalAlbum and Invalid open nothing.
                        // Since pickItem is then no longer Invalid, onCancel is not called for
                        // them either.
                        when (pickItem) {
                            // The camera path sets neither a selection mode nor a max count. It
                            // only attaches the crop engine when isCrop is true, and images are
                            // the only mime type offered.
                            ItemType.TakePhoto -> PictureSelector.create(this@showAlbumSelector)
                                .openCamera(SelectMimeType.ofImage())
                                .setCropEngine(if (albumInfo.isCrop) _imageCropEngine else null)
                                .forResult(callback)

                            // The gallery honours multiSelect, maxSelectNum and isDisplayGif. For
                            // example, multiSelect true with maxSelectNum 9 allows up to nine
                            // images, which are delivered as one list to onResults.
                            ItemType.LocalAlbum -> PictureSelector.create(this@showAlbumSelector)
                                .openGallery(SelectMimeType.ofImage())
                                .setSelectionMode(if (albumInfo.multiSelect) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
                                .setMaxSelectNum(albumInfo.maxSelectNum)
                                .isGif(albumInfo.isDisplayGif)
                                .setCropEngine(if (albumInfo.isCrop) _imageCropEngine else null)
                                .forResult(callback)

                            else -> {}
                        }
                    }
                }
            }
        })
        .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
            // Runs on every dismissal, including the one triggered by an item click. The pickItem
            // check keeps that case from being reported as a cancel.
            override fun onDismiss(dialog: CustomDialog) {
                super.onDismiss(dialog)
                // 未选择任何功能就关闭弹窗时视为取消
                if (pickItem == ItemType.Invalid) onCancel.invoke()
            }
        })
        .setMaskColor(ContextCompat.getColor(GlobalConfig.appContext, R.color.black40))
        .setAlign(CustomDialog.ALIGN.BOTTOM_CENTER)
        .setCancelable(true)
}

/**
 * 支持传入自定义对象的 AlbumSelect 视图，支持单选
 * @param albumInfo AlbumInfo
 * @param onResult 回调  (示例 { val result = it as LocalMedia })
 * @param onCancel 取消回调
 */
fun <T : AppCompatActivity> T.showAlbumSelector(
    albumInfo: AlbumInfo,
    onResult: (Any?) -> Unit,
    onCancel: () -> Unit = {}
) {
    // Resolves to the four-parameter inline overload with an empty list callback, so any data
    // reaches the caller only when albumInfo.multiSelect is false.
    showAlbumSelector<AppCompatActivity>(albumInfo, onResult, {}, onCancel)
}

/**
 * 底部弹窗！
 * @param isCrop 是否裁剪
 * @param itemTypes 选择类型数组（默认选择相册和拍照）
 * @param isDisplayGif 是否显示 GIF
 * @param onResult 选择返回对象
 */
fun <T : AppCompatActivity> T.showAlbumSelector(
    isCrop: Boolean = false,
    itemTypes: Array<BottomItem> = arrayOf(
        BottomItem(getString(R.string.take_pic_upload), ItemType.TakePhoto),
        BottomItem(getString(R.string.local_album), ItemType.LocalAlbum)
    ),
    isDisplayGif: Boolean = false,
    onResult: (Any?) -> Unit
) {
    // Fixes the ratio at 1:1 and the limit at 1, and leaves multiSelect at AlbumInfo's default. No
    // onCancel is passed, so cancels reach the empty default.
    val albumInfo = buildAlbumSelector(isCrop, 1f, 1f, itemTypes, 1, isDisplayGif)
    showAlbumSelector<AppCompatActivity>(albumInfo, onResult = onResult, onResults = {})
}

// 在Fragment中显示底部弹窗！
/**
 * 底部弹窗！
 * @param isCrop 是否裁剪
 * @param itemTypes 选择类型数组（默认选择相册和拍照）
 * @param onResult 选择返回对象
 */
fun <T : Fragment> T.showAlbumSelector(
    isCrop: Boolean = false,
    itemTypes: Array<BottomItem> = arrayOf(
        BottomItem(getString(R.string.take_pic_upload), ItemType.TakePhoto),
        BottomItem(getString(R.string.local_album), ItemType.LocalAlbum)
    ), onResult: (Any?) -> Unit
) {
    // Builds with isDisplayGif false and a 1:1 ratio. The three-argument call below resolves to
    // the inline Fragment overload with an empty list callback.
    val albumInfo = buildAlbumSelector(isCrop, 1f, 1f, itemTypes, 1)

    showAlbumSelector<Fragment>(albumInfo, onResult, {})
}

/**
 * 底部弹窗！
 * @param isCrop 是否裁剪
 * @param xAspectRatio X轴宽高比
 * @param yAspectRatio Y轴宽高比
 * @param itemTypes 选择类型数组（默认选择相册和拍照）
 * @param maxSelectNum 最大选择图片数
 * @param onResult 选择返回对象
 */
fun <T : Fragment> T.showAlbumSelector(
    isCrop: Boolean = false,
    xAspectRatio: Float = 1f,
    yAspectRatio: Float = 1f,
    itemTypes: Array<BottomItem> = arrayOf(
        BottomItem(getString(R.string.take_pic_upload), ItemType.TakePhoto),
        BottomItem(getString(R.string.local_album), ItemType.LocalAlbum)
    ),
    maxSelectNum: Int = 1,
    onResult: (Any?) -> Unit
) {
    // maxSelectNum only limits the gallery. Whether more than one image can be picked still
    // depends on multiSelect, which buildAlbumSelector does not set.
    val albumInfo =
        buildAlbumSelector(
            isCrop, xAspectRatio, yAspectRatio, itemTypes, maxSelectNum,
        )

    showAlbumSelector<Fragment>(albumInfo, onResult, {})
}

/**
 * 支持传入自定义对象的 AlbumSelect 视图，支持多选
 * @param albumInfo AlbumInfo
 * @param onResults 多选回调
 */
fun <T : Fragment> T.showAlbumMultiSelector(
    albumInfo: AlbumInfo,
    onResults: (Any?) -> Unit
) {
    // Mirrors the Activity version: with an empty single callback, results reach onResults only
    // when albumInfo.multiSelect is true.
    showAlbumSelector<Fragment>(albumInfo, {}, onResults)
}

/**
 * 支持传入自定义对象的 AlbumSelect 视图
 * @param albumInfo AlbumInfo
 * @param onResult 单选回调
 * @param onResults 多选回调
 */
inline fun <reified T : Fragment> T.showAlbumSelector(
    albumInfo: AlbumInfo,
    crossinline onResult: (Any?) -> Unit,
    crossinline onResults: (Any?) -> Unit
) {
    // 设置裁剪框比例
    _imageCropEngine.apply {
        // This is the same shared-engine write as in the Activity version. It runs before the
        // dialog, so either picker branch crops with this ratio.
        this.xAspectRatio = albumInfo.xAspectRatio
        this.yAspectRatio = albumInfo.yAspectRatio
    }

    // Unlike the Activity version, there is no pickItem and no lifecycle callback, so closing the
    // sheet without a choice notifies nobody.
    CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_layout_bottom_list) {
        override fun onBind(dialog: CustomDialog, v: View) {
            val binding = DialogLayoutBottomListBinding.bind(v)
            binding.cancelTextView.setOnClickListener { dialog.dismiss() }
            binding.rvBottomList.setHasFixedSize(true)
            binding.rvBottomList.adapter = BottomItemAdapter().apply {
                setList(albumInfo.itemTypes.toList())
                setOnItemClickListener { _, _, position ->
                    dialog.dismiss()
                    val callback = object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            printMediaInfoWithCallback(
                                albumInfo.multiSelect,
                                result,
                                { onResult.invoke(it) },
                                { onResults.invoke(it) }
                            )
                        }

                        // Left empty, so backing out of the camera or gallery also produces no
                        // callback in the Fragment flow.
                        override fun onCancel() {
                        }
                    }
                    // The item type is read from the adapter at click time, so nothing outside
                    // this listener has to remember the choice.
                    when (getItem(position).itemType) {
                        // this@showAlbumSelector is the Fragment receiver, so PictureSelector is
                        // created from the Fragment rather than from its Activity.
                        ItemType.TakePhoto -> PictureSelector.create(this@showAlbumSelector)
                            .openCamera(SelectMimeType.ofImage())
                            .setCropEngine(if (albumInfo.isCrop) _imageCropEngine else null)
                            .forResult(callback)

                        ItemType.LocalAlbum -> PictureSelector.create(this@showAlbumSelector)
                            .openGallery(SelectMimeType.ofImage())
                            .setSelectionMode(if (albumInfo.multiSelect) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
                            .setMaxSelectNum(albumInfo.maxSelectNum)
                            .isGif(albumInfo.isDisplayGif)
                            .setCropEngine(if (albumInfo.isCrop) _imageCropEngine else null)
                            .forResult(callback)

                        else -> {}
                    }
                }
            }
        }
    })
        .setMaskColor(ContextCompat.getColor(GlobalConfig.appContext, R.color.black40))
        .setAlign(CustomDialog.ALIGN.BOTTOM_CENTER)
        .setCancelable(true)
}

/**
 * 支持传入自定义对象的 AlbumSelect 视图
 * @param albumInfo AlbumInfo
 * @param onResult 单选回调
 */
fun <T : Fragment> T.showAlbumSelector(
    albumInfo: AlbumInfo,
    onResult: (Any?) -> Unit,
) {
    // Forwards to the inline Fragment overload with an empty list callback, so only the
    // single-select result reaches the caller.
    showAlbumSelector<Fragment>(albumInfo, onResult, {})
}
