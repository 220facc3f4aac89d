/*
 * Adds RecyclerView helpers that measure laid-out content height, cap height to a number of cells,
 * and turn a SelectPicAdapter into an editable picture grid. Tapping an empty slot opens an option
 * sheet. The camera or album result then fills slots from the tapped one, appends placeholders up
 * to maxItem and uploads each file. Once the whole batch has URLs, it registers them with
 * photoUpload and stores the returned pids. Tapping a filled slot previews the pictures, and the
 * delete button removes a slot, asking the server first when it has a pid. All callbacks share the
 * adapter's data list, which deleteLocalPic never leaves empty.
 */
@file:JvmName("RecyclerViewKt")

package com.elronor.wego_component.ext

import android.Manifest
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.dylanc.longan.isPermissionGranted
import com.dylanc.longan.toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryFilterListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.R
import com.elronor.wego_component.adapter.BottomItemAdapter
import com.elronor.wego_component.adapter.SelectPicAdapter
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding
import com.elronor.wego_component.dialogX.album.buildCommonAlbumSelector
import com.elronor.wego_component.pictureselector._coilImageEngine
import com.elronor.wego_component.pictureselector._imageCompressEngine
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_component.pictureselector._sandBoxEngine
import com.elronor.wego_component.pictureselector.openPreview
import com.elronor.wego_component.pictureselector.MediaFormatKit
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.http.manager.RxNet
import com.elronor.wego_core.item.ItemType
import com.elronor.wego_core.kit.observeOnMainThread
import com.elronor.wego_core.kit.unwrap
import com.elronor.wego_core.support.SelectPicModel
import com.elronor.wego_framework.constants.GlobalConfig
import com.elronor.wego_framework.dialog.dismissWaitDialog
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_framework.oss.FileOssFileManager
import com.elronor.wego_framework.params.ParamsProvider
import java.io.File

/**
 * ### 计算 RecyclerView 已布局子项的内容高度
 *
 * @return              真实内容高度的像素值
 */
fun RecyclerView.calculateRecyclerViewContentHeight(): Int {
    // Returns 0 when no layout manager or adapter is attached. It also returns 0 for any layout
    // manager that is neither a grid nor a linear one, because the when below has no other branch
    // and contentHeight stays at its start value.
    val layoutManager = this.layoutManager ?: return 0
    val adapter = this.adapter ?: return 0
    var contentHeight = 0
    // GridLayoutManager extends LinearLayoutManager, so the grid case has to be tested first.
    // Swapping the branches would send grids into the linear sum, which adds every cell of a row
    // instead of the row's tallest cell.
    when (layoutManager) {
        is GridLayoutManager -> {
            // 处理网格布局
            val spanCount = layoutManager.spanCount
            val totalItems = adapter.itemCount
            var currentSpan = 0
            var rowHeight = 0

            // Items are packed into rows by span size: a row closes when the next item would
            // exceed spanCount, and the row adds its tallest child. Example with spanCount 3, all
            // span sizes 1 and heights 100, 120, 90, 110: items 0 to 2 fill a row of height 120.
            // Item 3 makes 3 + 1 > 3, so 120 is added and a new row starts at 110. The final add
            // after the loop gives 230.
            for (i in 0 until totalItems) {
                // Only views the layout manager currently holds are measured: findViewByPosition
                // returns null for positions that are scrolled away or not yet laid out. So before
                // the first layout pass, or with items off screen, the result covers only what is
                // attached. A skipped position takes no room in the span arithmetic.
                val child = layoutManager.findViewByPosition(i) ?: continue
                val itemSpanSize = layoutManager.spanSizeLookup.getSpanSize(i)

                // The check runs before the item is counted, so an item that exactly fills the row
                // (currentSpan + size == spanCount) stays in that row. The row then closes only
                // when the following item arrives.
                if (currentSpan + itemSpanSize > spanCount) {
                    contentHeight += rowHeight
                    currentSpan = 0
                    rowHeight = 0
                }

                currentSpan += itemSpanSize
                // Uses measuredHeight, so item margins and item decorations are not part of the
                // total.
                rowHeight = maxOf(rowHeight, child.measuredHeight)
            }
            // Adds the last open row, which the loop never closes itself; with no attached items
            // rowHeight is still 0 and the total stays 0.
            contentHeight += rowHeight
        }
        is LinearLayoutManager -> {
            // 处理线性布局
            val totalItems = adapter.itemCount
            // Sums the measured height of each attached child in adapter order. The orientation is
            // not checked, so a horizontal LinearLayoutManager also gets the sum of its children's
            // heights.
            for (i in 0 until totalItems) {
                val child = layoutManager.findViewByPosition(i) ?: continue
                contentHeight += child.measuredHeight
            }
        }
    }
    return contentHeight
}
/**
 * Lifecycle callback handed to the option sheet; it stores the ItemType value passed to its
 * constructor and adds no overrides to DialogLifecycleCallback.
 */
private class AlbumDialogLifecycleCallback(
    val itemType:ItemType
) : DialogLifecycleCallback<CustomDialog>()

/**
 * Installs two listeners on selectPicAdapter. The item click either starts the add flow for an
 * empty slot or opens a preview for a filled one. The child click confirms and deletes a slot. The
 * adapter's data is expected to hold SelectPicModel slots with an empty placeholder among them,
 * and maxItem caps both the slot count and the album quota. Uploads and server calls for adding
 * and deleting run only when delegate is non-null; without it the grid changes only in the
 * adapter.
 */
fun RecyclerView.bindSelectPic(activity:AppCompatActivity, selectPicAdapter: SelectPicAdapter, delegate: QiNiuDelegate? = null, maxItem: Int = 6) {
    /**
     * position is the adapter index of the tapped slot; in the add flow it is also the first slot
     * the results are written to.
     */
    selectPicAdapter.setOnItemClickListener { _, _, position ->
        val data = selectPicAdapter.data[position]
        // A slot counts as filled when it has a local path or, if filePath is null, an uploaded
        // URL. The elvis operator only falls through on null, so an empty filePath is not replaced
        // by qiNiuUrl.
        val picPathOrUrl = data.filePath ?: data.qiNiuUrl
        // 图片列表，第1.....x个，可以编辑
        if (picPathOrUrl.isNullOrEmpty()){
            // The quota subtracts the pictures already present, counting one empty placeholder in
            // the list. Example: maxItem 6 and data size 3 (2 pictures + 1 placeholder) give 6 -
            // (3 - 1) = 4. The grid takes several pictures (the album opens in multiple mode), so
            // the results fill the slots through the multiSelect path.
            val selector = activity.buildCommonAlbumSelector(
                maxSelectNum = maxItem - (selectPicAdapter.data.size - 1), // 最多可选数量 = maxItem - 列表中已有图片数量
                multiSelect = true,
            )
            // _imageCropEngine is a shared object, so on each tap the ratio from this selector is
            // written into it before a camera or album flow can start a crop with it.
            _imageCropEngine.xAspectRatio = selector.xAspectRatio
            _imageCropEngine.yAspectRatio = selector.yAspectRatio
            // Records which option the user last chose: the cancel button sets it back to Invalid
            // and an option click sets it to that option's type.
            var itemType = ItemType.Invalid
            // The sheet is built from dialog_layout_bottom_list, drawn at the bottom center over a
            // translucent mask, and can be dismissed by the user without choosing an option.
            CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_layout_bottom_list) {
                override fun onBind(customDialog: CustomDialog, v: View) {
                val binding = DialogLayoutBottomListBinding.bind(v)

                // Cancel only closes the sheet; nothing is picked and no slot changes.
                binding.cancelTextView.setOnClickListener {
                    itemType = ItemType.Invalid
                    customDialog.dismiss()
                }

                // Holds the option rows. Its click listener is registered before setList fills it
                // from selector.itemTypes at the end of onBind.
                val pigeonAdapter = BottomItemAdapter()

                binding.rvBottomList.apply {
                    // setHasFixedSize tells RecyclerView that adapter changes do not alter the
                    // list's own size, so it can skip a full relayout of the sheet when items
                    // change.
                    setHasFixedSize(true)
                    adapter = pigeonAdapter
                    // An option click starts the matching flow, records the type and closes the
                    // sheet. The picker callbacks keep references to activity and selectPicAdapter
                    // and run after the sheet is gone. A null item at index i skips straight to
                    // dismissal.
                    pigeonAdapter.setOnItemClickListener { _, _, i ->
                        pigeonAdapter.getItemOrNull(i)?.also { item ->
                            when (item.itemType) {
                                ItemType.TakePhoto -> {
                                    activity.apply {
                                        // With CAMERA already granted, the capture opens at once.
                                        // Otherwise the same capture flow runs inside the
                                        // permission callback below, so both copies have to be
                                        // changed together.
                                        if (isPermissionGranted(Manifest.permission.CAMERA)) {
                                            // Opens the camera for images only, copies files
                                            // through the sandbox engine and limits files to 5 *
                                            // 1048576 = 5,242,880 bytes.
                                            val cameraModel = PictureSelector.create(activity).openCamera(SelectMimeType.ofImage()).setLanguage(2).setDefaultLanguage(1)
                                                .setSandboxFileEngine(_sandBoxEngine)
                                                .setSelectMaxFileSize(5 * 1048576L)
                                            // The crop step is added only when the selector asks
                                            // for it; the aspect ratio was already set on the
                                            // shared engine before the sheet opened.
                                            if (selector.isCrop) {
                                                cameraModel.setCropEngine(_imageCropEngine)
                                            }
                                            cameraModel
                                                .forResult(object: OnResultCallbackListener<LocalMedia> {
                                                    override fun onResult(result: ArrayList<LocalMedia>?) {
                                                        // A null or empty result leaves every slot untouched
                                                        // and only shows an error toast.
                                                        if (result.isNullOrEmpty()) {
                                                            ToastUtils.showShort(R.string.return_data_error)
                                                        } else {
                                                            // The grid's selector is multiSelect: the results fill
                                                            // the slots and are uploaded. A single pick only logs
                                                            // result[0].
                                                            if (selector.multiSelect) {
                                                                // map is used only for its side effect: each
                                                                // LocalMedia is written to the log one field per
                                                                // line through logLines. The size line divides bytes
                                                                // by 1024 twice with integer math, so 3,500,000
                                                                // bytes log as 3 and anything under 1,048,576 bytes
                                                                // logs as 0.
                                                                result.map { media ->
                                                                    media.run {
                                                                        logLines(
                                                                            StringBuilder(
                                                                                """
                                                                                id: $id
                                                                                path: $path
                                                                                realPath: $realPath
                                                                                originalPath: $originalPath
                                                                                compressPath: $compressPath
                                                                                cutPath: $cutPath
                                                                                watermarkPath: $watermarkPath
                                                                                videoThumbnailPath: $videoThumbnailPath
                                                                                sandboxPath: $sandboxPath
                                                                                duration: $duration
                                                                                isChecked: $isChecked
                                                                                isCut: $isCut
                                                                                position: ${this.position}
                                                                                num: $num
                                                                                mimeType: $mimeType
                                                                                chooseModel: $chooseModel
                                                                                isCameraSource: $isCameraSource
                                                                                compressed: $isCompressed
                                                                                size: ${size / 1024 / 1024}
                                                                                isOriginal: $fileName
                                                                                width: $width
                                                                                height: $height
                                                                                """.trimIndent()
                                                                            ), "\n", "DialogCustomExt"
                                                                        )
                                                                    }
                                                                }
                                                                // Results are written to consecutive slots starting
                                                                // at the tapped one. Example with maxItem 6 and data
                                                                // of two pictures plus a placeholder at index 2:
                                                                // three results fill indices 2, 3 and 4. After each
                                                                // fill the size (3, then 4, then 5) is below 6, so a
                                                                // placeholder is appended each time, and the list
                                                                // ends with five filled slots and one placeholder.
                                                                var localPosition = position
                                                                // 开启等待框
                                                                if (delegate !=null) activity.showWaitDialog(R.string.uploading_waiting)
                                                                // Collects the uploaded URLs of this batch in the
                                                                // order the upload callbacks arrive. All uploads of
                                                                // the batch share it, and its size decides when the
                                                                // batch is complete.
                                                                val keyList = arrayListOf<String>()
                                                                result.forEachIndexed { index, localMedia ->
                                                                    // 添加图片到展示集合
                                                                    val compressPath = localMedia.compressPath ?: localMedia.availablePath ?: ""
                                                                    if (compressPath.isNotEmpty()){
                                                                        selectPicAdapter.data[localPosition].run {
                                                                            this.filePath = compressPath
                                                                        }
                                                                        // Redraws only the filled slot so its picture
                                                                        // appears before the upload has finished.
                                                                        selectPicAdapter.notifyItemChanged(localPosition)
                                                                        // A placeholder is appended while the list is below
                                                                        // maxItem, so the grid keeps an add slot until it is
                                                                        // full. Once the list holds maxItem slots, the last
                                                                        // filled slot is the final item and no placeholder
                                                                        // remains.
                                                                        if (selectPicAdapter.data.size < maxItem ){
                                                                            selectPicAdapter.addData(SelectPicModel.create())
                                                                        }
                                                                        if (delegate != null) {
                                                                            // The slot this file filled is kept, so the callback
                                                                            // finds it whenever the upload ends, even after other
                                                                            // slots were removed.
                                                                            val slotModel = selectPicAdapter.data[localPosition]
                                                                            // Each file is uploaded on its own. On HTTP 200 the
                                                                            // URL is stored on the kept slot and added to
                                                                            // keyList. photoUpload runs only when keyList
                                                                            // reaches result.size, so every result of the batch
                                                                            // must have a usable path and a successful upload.
                                                                            // Any other code removes the slot and closes the
                                                                            // wait dialog.
                                                                            FileOssFileManager.uploadFile(File(compressPath)) { httpCode, resultUrl ->
                                                                                if (httpCode == 200) {
                                                                                    LogUtil.d("uploadFile", "uploadFile, result = $resultUrl")
                                                                                    slotModel.run { this.qiNiuUrl = resultUrl }
                                                                                    // A null URL is stored on the slot as null but
                                                                                    // counted in keyList as an empty string, so it still
                                                                                    // counts toward completing the batch.
                                                                                    keyList.add(resultUrl ?: "")
                                                                                    if (keyList.size == result.size) {
                                                                                        // Sends uid, ticket and the comma-joined URL list.
                                                                                        // On success, pids are matched to slots by their URL
                                                                                        // in keyList, a missing pid becomes null through
                                                                                        // getOrNull, and the delegate is told. On error the
                                                                                        // message is toasted and slot start is removed once
                                                                                        // per collected URL.
                                                                                        RxNet.get().serverApi
                                                                                            .photoUpload(params = ParamsProvider.getDefaultParam().apply {
                                                                                                // uid and ticket are read from the auth core at the
                                                                                                // moment the last upload of the batch finishes, not
                                                                                                // when the picker was opened.
                                                                                                put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
                                                                                                put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
                                                                                                // photoStr lists the URLs in keyList order, which is
                                                                                                // the order the uploads completed, not the order the
                                                                                                // files were picked. The returned pid list is
                                                                                                // matched back by that same index.
                                                                                                put("photoStr", keyList.joinToString(","))
                                                                                            }).unwrap().observeOnMainThread(
                                                                                                onSuccess = { pidList ->
                                                                                                    keyList.forEachIndexed { qiNiuIndex, s ->
                                                                                                        selectPicAdapter.data.firstOrNull { it.qiNiuUrl == s }?.run { pid = pidList?.getOrNull(qiNiuIndex) }
                                                                                                    }
                                                                                                    delegate.uploadQiNiuUrl()
                                                                                                    activity.dismissWaitDialog()
                                                                                                },
                                                                                                onError = { throwable ->
                                                                                                    activity.toast(throwable.message)
                                                                                                    keyList.forEachIndexed { qiNiuIndex, s ->
                                                                                                        // 图片上传失败
                                                                                                        deleteLocalPic(selectPicAdapter, localPosition - result.size, maxItem)
                                                                                                    }
                                                                                                    activity.dismissWaitDialog()
                                                                                                }
                                                                                            )

                                                                                    }
                                                                                } else {
                                                                                    // The failing slot is looked up by identity rather
                                                                                    // than by localPosition, because by now the loop has
                                                                                    // moved on and earlier removals may have shifted
                                                                                    // indices.
                                                                                    LogUtil.d("uploadFile", "uploadFile, result = $resultUrl")
                                                                                    // 图片上传失败
                                                                                    deleteLocalPic(selectPicAdapter, selectPicAdapter.data.indexOfFirst { it === slotModel }, maxItem)
                                                                                    // Each failed upload shows its own toast and closes
                                                                                    // the wait dialog, while the other uploads of the
                                                                                    // batch keep running.
                                                                                    activity.toast(R.string.upload_failed)
                                                                                    activity.dismissWaitDialog()
                                                                                }
                                                                            }
                                                                        }
                                                                    }else{
                                                                        activity.toast(R.string.return_data_error)
                                                                    }
                                                                    // Advances even after the error toast, so result
                                                                    // index and slot index stay in step: result k always
                                                                    // maps to slot position + k.
                                                                    localPosition += 1
                                                                }
                                                            } else {
                                                                // Without multiSelect, the first result is only
                                                                // written to the log; no slot is filled and nothing
                                                                // is uploaded.
                                                                result[0].run {
                                                                    logLines(
                                                                        StringBuilder(
                                                                            """
                                                                            id: $id
                                                                            path: $path
                                                                            realPath: $realPath
                                                                            originalPath: $originalPath
                                                                            compressPath: $compressPath
                                                                            cutPath: $cutPath
                                                                            watermarkPath: $watermarkPath
                                                                            videoThumbnailPath: $videoThumbnailPath
                                                                            sandboxPath: $sandboxPath
                                                                            duration: $duration
                                                                            isChecked: $isChecked
                                                                            isCut: $isCut
                                                                            position: ${this.position}
                                                                            num: $num
                                                                            mimeType: $mimeType
                                                                            chooseModel: $chooseModel
                                                                            isCameraSource: $isCameraSource
                                                                            compressed: $isCompressed
                                                                            size: ${size / 1024 / 1024}
                                                                            isOriginal: $fileName
                                                                            width: $width
                                                                            height: $height
                                                                            """.trimIndent()
                                                                        ), "\n", "DialogCustomExt"
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }

                                                    // Backing out of the camera shows a toast and leaves
                                                    // the slots as they were.
                                                    override fun onCancel() {
                                                        ToastUtils.showShort(R.string.msg_operation_canceled)
                                                    }
                                                })
                                            } else {
                                            // 动态申请权限
                                            XXPermissions.with(activity)
                                                .permission(arrayOf(Manifest.permission.CAMERA))
                                                .request(object : OnPermissionCallback {
                                                // The capture runs only when every requested
                                                // permission was granted. When allGranted is false,
                                                // the camera permission tip is shown instead.
                                                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                                if (allGranted) {
                                                    // Same capture setup as the already-granted branch:
                                                    // images only, the sandbox engine and the
                                                    // 5,242,880-byte limit.
                                                    val cameraModel = PictureSelector.create(activity).openCamera(SelectMimeType.ofImage()).setLanguage(2).setDefaultLanguage(1)
                                                        .setSandboxFileEngine(_sandBoxEngine)
                                                        .setSelectMaxFileSize(5 * 1048576L)
                                                    if (selector.isCrop) {
                                                        cameraModel.setCropEngine(_imageCropEngine)
                                                    }
                                                    cameraModel
                                                        .forResult(object: OnResultCallbackListener<LocalMedia> {
                                                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                                                // From here on, handling matches the direct camera
                                                                // flow; an empty or null result only toasts.
                                                                if (result.isNullOrEmpty()) {
                                                                    ToastUtils.showShort(R.string.return_data_error)
                                                                } else {
                                                                    if (selector.multiSelect) {
                                                                        result.map { media ->
                                                                            media.run {
                                                                                logLines(
                                                                                    StringBuilder(
                                                                                        """
                                                                                        id: $id
                                                                                        path: $path
                                                                                        realPath: $realPath
                                                                                        originalPath: $originalPath
                                                                                        compressPath: $compressPath
                                                                                        cutPath: $cutPath
                                                                                        watermarkPath: $watermarkPath
                                                                                        videoThumbnailPath: $videoThumbnailPath
                                                                                        sandboxPath: $sandboxPath
                                                                                        duration: $duration
                                                                                        isChecked: $isChecked
                                                                                        isCut: $isCut
                                                                                        position: ${this.position}
                                                                                        num: $num
                                                                                        mimeType: $mimeType
                                                                                        chooseModel: $chooseModel
                                                                                        isCameraSource: $isCameraSource
                                                                                        compressed: $isCompressed
                                                                                        size: ${size / 1024 / 1024}
                                                                                        isOriginal: $fileName
                                                                                        width: $width
                                                                                        height: $height
                                                                                        """.trimIndent()
                                                                                    ), "\n", "DialogCustomExt"
                                                                                )
                                                                            }
                                                                        }
                                                                        // Slots again start at the tapped position and
                                                                        // advance once per result, whether or not that
                                                                        // result had a usable path.
                                                                        var localPosition = position
                                                                        // 开启等待框
                                                                        if (delegate != null) this@apply.showWaitDialog(R.string.uploading_waiting)
                                                                        val keyList = arrayListOf<String>()
                                                                        result.forEachIndexed { index, localMedia ->
                                                                            // 添加图片到展示集合
                                                                            val compressPath = localMedia.compressPath ?: localMedia.availablePath ?: ""
                                                                            if (compressPath.isNotEmpty()){
                                                                                selectPicAdapter.data[localPosition].run {
                                                                                    this.filePath = compressPath
                                                                                }
                                                                                selectPicAdapter.notifyItemChanged(localPosition)
                                                                                // A placeholder is appended only while the list is
                                                                                // below maxItem, keeping one add slot until the grid
                                                                                // is full.
                                                                                if (selectPicAdapter.data.size < maxItem ){
                                                                                    selectPicAdapter.addData(SelectPicModel.create())
                                                                                }
                                                                                if (delegate != null) {
                                                                                    // The slot this file filled is kept, as in the direct
                                                                                    // camera flow.
                                                                                    val slotModel = selectPicAdapter.data[localPosition]
                                                                                    // Same upload rule as the direct flow: photoUpload
                                                                                    // runs once keyList holds as many URLs as there are
                                                                                    // results.
                                                                                    FileOssFileManager.uploadFile(File(compressPath)) { httpCode, resultUrl ->
                                                                                        if (httpCode == 200) {
                                                                                            LogUtil.d("uploadFile", "uploadFile, result = $resultUrl")
                                                                                            slotModel.run { this.qiNiuUrl = resultUrl }
                                                                                            keyList.add(resultUrl ?: "")
                                                                                            if (keyList.size == result.size) {
                                                                                                RxNet.get().serverApi
                                                                                                    .photoUpload(params = ParamsProvider.getDefaultParam().apply {
                                                                                                        put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
                                                                                                        put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
                                                                                                        put("photoStr", keyList.joinToString(","))
                                                                                                    }).unwrap().observeOnMainThread(
                                                                                                        onSuccess = { pidList ->
                                                                                                            keyList.forEachIndexed { qiNiuIndex, s ->
                                                                                                                selectPicAdapter.data.firstOrNull { it.qiNiuUrl == s }?.run { pid = pidList?.getOrNull(qiNiuIndex) }
                                                                                                            }
                                                                                                            delegate.uploadQiNiuUrl()
                                                                                                            this@apply.dismissWaitDialog()
                                                                                                        },
                                                                                                        onError = { throwable ->
                                                                                                            activity.toast(throwable.message)
                                                                                                            keyList.forEachIndexed { qiNiuIndex, s ->
                                                                                                                // 图片上传失败
                                                                                                                deleteLocalPic(selectPicAdapter, localPosition - result.size, maxItem)
                                                                                                            }
                                                                                                            this@apply.dismissWaitDialog()
                                                                                                        }
                                                                                                    )

                                                                                            }
                                                                                        } else {
                                                                                            LogUtil.d("uploadFile", "uploadFile, result = $resultUrl")
                                                                                            // 图片上传失败
                                                                                            deleteLocalPic(selectPicAdapter, selectPicAdapter.data.indexOfFirst { it === slotModel }, maxItem)
                                                                                            activity.toast(R.string.upload_failed)
                                                                                            this@apply.dismissWaitDialog()
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }else{
                                                                                activity.toast(R.string.return_data_error)
                                                                            }
                                                                            localPosition += 1
                                                                        }
                                                                    } else {
                                                                        // Single selection only logs the first result and
                                                                        // changes no slot.
                                                                        result[0].run {
                                                                            logLines(
                                                                                StringBuilder(
                                                                                    """
                                                                                    id: $id
                                                                                    path: $path
                                                                                    realPath: $realPath
                                                                                    originalPath: $originalPath
                                                                                    compressPath: $compressPath
                                                                                    cutPath: $cutPath
                                                                                    watermarkPath: $watermarkPath
                                                                                    videoThumbnailPath: $videoThumbnailPath
                                                                                    sandboxPath: $sandboxPath
                                                                                    duration: $duration
                                                                                    isChecked: $isChecked
                                                                                    isCut: $isCut
                                                                                    position: ${this.position}
                                                                                    num: $num
                                                                                    mimeType: $mimeType
                                                                                    chooseModel: $chooseModel
                                                                                    isCameraSource: $isCameraSource
                                                                                    compressed: $isCompressed
                                                                                    size: ${size / 1024 / 1024}
                                                                                    isOriginal: $fileName
                                                                                    width: $width
                                                                                    height: $height
                                                                                    """.trimIndent()
                                                                                ), "\n", "DialogCustomExt"
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            // Cancelling the camera leaves slots unchanged and
                                                            // only shows a toast.
                                                            override fun onCancel() {
                                                                ToastUtils.showShort(R.string.msg_operation_canceled)
                                                            }
                                                        })
                                                } else {
                                                    // Shown when not every requested permission was
                                                    // granted; no camera opens and the slots stay as
                                                    // they were.
                                                    ToastUtils.showShort(R.string.tip_permission_camera)
                                                }
                                                }
                                                })
                                        }
                                    }
                                }

                                // Opens the gallery for images with preview, a mask on items once
                                // the quota is reached, and the 5,242,880-byte limit.
                                // isEmptyResultReturn(true) lets an empty confirm come back
                                // through onResult. The quota is selector.maxSelectNum, computed
                                // from maxItem above. A compress engine is set, so compressPath
                                // can be filled for each result.
                                ItemType.LocalAlbum -> {
                                    // 从相册最多选 maxSelectNum 张图片
                                    val displayGif = selector.isDisplayGif
                                    val albumModel = PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).isGif(displayGif).isPreviewImage(true).isMaxSelectEnabledMask(true).isWebp(displayGif).setSelectMaxFileSize(5 * 1048576L).isEmptyResultReturn(true)
                                                .setQueryFilterListener(OnQueryFilterListener { media ->
                                                    val realPath = media.realPath ?: media.availablePath
                                                    // The filter's answer depends on displayGif: it is
                                                    // the negation of MediaFormatKit.isGifOrWebp when
                                                    // the flag is set and the plain check when it is
                                                    // not. realPath falls back to availablePath when it
                                                    // is null.
                                                    if (displayGif) !MediaFormatKit.isGifOrWebp(realPath) else MediaFormatKit.isGifOrWebp(realPath)
                                                })
                                                .isDisplayCamera(false)
                                                .setRequestedOrientation(1).setMaxSelectNum(selector.maxSelectNum)
                                            .setImageEngine(_coilImageEngine)
                                            .setCompressEngine(_imageCompressEngine).setSelectionMode(2)
                                    // Crop is added only when the selector requests it, as in the
                                    // camera flow.
                                    if (selector.isCrop) {
                                        albumModel.setCropEngine(_imageCropEngine)
                                    }
                                    albumModel
                                        .forResult(object: OnResultCallbackListener<LocalMedia> {
                                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                                // Because isEmptyResultReturn is set, confirming
                                                // with nothing selected also arrives here as an
                                                // empty list and shows the error toast.
                                                if (result.isNullOrEmpty()) {
                                                    ToastUtils.showShort(R.string.return_data_error)
                                                } else {
                                                    // multiSelect results fill slots and upload; a single
                                                    // pick only logs result[0].
                                                    if (selector.multiSelect) {
                                                        result.map { media ->
                                                            media.run {
                                                                logLines(
                                                                    StringBuilder(
                                                                        """
                                                                        id: $id
                                                                        path: $path
                                                                        realPath: $realPath
                                                                        originalPath: $originalPath
                                                                        compressPath: $compressPath
                                                                        cutPath: $cutPath
                                                                        watermarkPath: $watermarkPath
                                                                        videoThumbnailPath: $videoThumbnailPath
                                                                        sandboxPath: $sandboxPath
                                                                        duration: $duration
                                                                        isChecked: $isChecked
                                                                        isCut: $isCut
                                                                        position: ${this.position}
                                                                        num: $num
                                                                        mimeType: $mimeType
                                                                        chooseModel: $chooseModel
                                                                        isCameraSource: $isCameraSource
                                                                        compressed: $isCompressed
                                                                        size: ${size / 1024 / 1024}
                                                                        isOriginal: $fileName
                                                                        width: $width
                                                                        height: $height
                                                                        """.trimIndent()
                                                                    ), "\n", "DialogCustomExt"
                                                                )
                                                            }
                                                        }
                                                        // As in the camera flow, result k is written to slot
                                                        // position + k. When the tapped placeholder is the
                                                        // last item, the album quota keeps the count within
                                                        // the slots the appends create; the quota example
                                                        // above ends exactly at index maxItem - 1.
                                                        var localPosition = position
                                                        // 开启等待框
                                                        if (delegate != null) activity.showWaitDialog(R.string.uploading_waiting)
                                                        val keyList = arrayListOf<String>()
                                                        result.forEachIndexed { index, localMedia ->
                                                            // 添加图片到展示集合
                                                            val compressPath = localMedia.compressPath ?: localMedia.availablePath ?: ""
                                                            if (compressPath.isNotEmpty()){
                                                                selectPicAdapter.data[localPosition].run {
                                                                    this.filePath = compressPath
                                                                }
                                                                selectPicAdapter.notifyItemChanged(localPosition)
                                                                if (selectPicAdapter.data.size < maxItem ){
                                                                    selectPicAdapter.addData(SelectPicModel.create())
                                                                }
                                                                if (delegate != null) {
                                                                    // The slot this file filled is kept for the callback.
                                                                    val slotModel = selectPicAdapter.data[localPosition]
                                                                    // Uploads each file; the batch is registered with
                                                                    // the server only after all results uploaded with
                                                                    // HTTP 200.
                                                                    FileOssFileManager.uploadFile(File(compressPath)) { httpCode, resultUrl ->
                                                                        if (httpCode == 200) {
                                                                            LogUtil.d("uploadFile", "uploadFile, result = $resultUrl")
                                                                            slotModel.run { this.qiNiuUrl = resultUrl }
                                                                            keyList.add(resultUrl ?: "")
                                                                            if (keyList.size == result.size) {
                                                                                RxNet.get().serverApi
                                                                                    .photoUpload(params = ParamsProvider.getDefaultParam().apply {
                                                                                        put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
                                                                                        put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
                                                                                        put("photoStr", keyList.joinToString(","))
                                                                                    }).unwrap().observeOnMainThread(
                                                                                        onSuccess = { pidList ->
                                                                                            keyList.forEachIndexed { qiNiuIndex, s ->
                                                                                                selectPicAdapter.data.firstOrNull { it.qiNiuUrl == s }?.run { pid = pidList?.getOrNull(qiNiuIndex) }
                                                                                            }
                                                                                            delegate.uploadQiNiuUrl()
                                                                                            activity.dismissWaitDialog()
                                                                                        },
                                                                                        onError = { throwable ->
                                                                                            activity.toast(throwable.message)
                                                                                            keyList.forEachIndexed { qiNiuIndex, s ->
                                                                                                // 图片上传失败
                                                                                                deleteLocalPic(selectPicAdapter, localPosition - result.size, maxItem)
                                                                                            }
                                                                                            activity.dismissWaitDialog()
                                                                                        }
                                                                                    )

                                                                            }
                                                                        } else {
                                                                            LogUtil.d("uploadFile", "uploadFile, result = $resultUrl")
                                                                            // 图片上传失败
                                                                            deleteLocalPic(selectPicAdapter, selectPicAdapter.data.indexOfFirst { it === slotModel }, maxItem)
                                                                            activity.toast(R.string.upload_failed)
                                                                            activity.dismissWaitDialog()
                                                                        }
                                                                    }
                                                                }
                                                            }else{
                                                                activity.toast(R.string.return_data_error)
                                                            }
                                                            localPosition += 1
                                                        }
                                                    } else {
                                                        // Single selection only logs the first result.
                                                        result[0].run {
                                                            logLines(
                                                                StringBuilder(
                                                                    """
                                                                    id: $id
                                                                    path: $path
                                                                    realPath: $realPath
                                                                    originalPath: $originalPath
                                                                    compressPath: $compressPath
                                                                    cutPath: $cutPath
                                                                    watermarkPath: $watermarkPath
                                                                    videoThumbnailPath: $videoThumbnailPath
                                                                    sandboxPath: $sandboxPath
                                                                    duration: $duration
                                                                    isChecked: $isChecked
                                                                    isCut: $isCut
                                                                    position: ${this.position}
                                                                    num: $num
                                                                    mimeType: $mimeType
                                                                    chooseModel: $chooseModel
                                                                    isCameraSource: $isCameraSource
                                                                    compressed: $isCompressed
                                                                    size: ${size / 1024 / 1024}
                                                                    isOriginal: $fileName
                                                                    width: $width
                                                                    height: $height
                                                                    """.trimIndent()
                                                                ), "\n", "DialogCustomExt"
                                                            )
                                                        }
                                                    }
                                                }
                                            }

                                            override fun onCancel() {
                                                ToastUtils.showShort(R.string.msg_operation_canceled)
                                            }
                                        })
                                }

                                else -> {}
                            }
                            // Set after the flow has started; an item type with no branch above is
                            // still recorded.
                            itemType = item.itemType
                        }

                        // Closes the sheet on each option click, whether or not a flow was
                        // started.
                        customDialog.dismiss()
                    }

                    // The options and their order come from selector.itemTypes; only TakePhoto and
                    // LocalAlbum start a flow.
                    pigeonAdapter.setList(selector.itemTypes.toList())
                }
                }
            })
                .setDialogLifecycleCallback(AlbumDialogLifecycleCallback(itemType))
                .setMaskColor(ContextCompat.getColor(GlobalConfig.appContext,R.color.black40))
                .setAlign(CustomDialog.ALIGN.BOTTOM_CENTER)
                .setCancelable(true)

        }else{
            // For a filled slot a preview opens. firstPicModel is the last slot; when it has
            // neither a path nor a URL it is the placeholder and is left out of the preview.
            val firstPicModel = selectPicAdapter.data.lastOrNull()
            val firstHasPid = firstPicModel?.filePath ?: firstPicModel?.qiNiuUrl ?: ""
            // Dropping only the trailing placeholder keeps every earlier index unchanged, so the
            // tapped position still points at the same picture in previewList. When the list is
            // full there is no placeholder, and all slots are previewed.
            val previewList = if (firstHasPid.isNullOrEmpty()){
                selectPicAdapter.data.dropLast(1)?.map { model ->
                    val qiNiuPath = model.qiNiuUrl ?: model.filePath
                    return@map LocalMedia.generateHttpAsLocalMedia(qiNiuPath)
                }
            } else {
                selectPicAdapter.data.map { model ->
                    val qiNiuPath = model.qiNiuUrl ?: model.filePath
                    return@map LocalMedia.generateHttpAsLocalMedia(qiNiuPath)
                }
            }
            // position is passed unchanged as the page the preview starts on.
            activity.openPreview(position, previewList)
        }
    }

    /**
     * The delete button asks for confirmation in a centered dialog that cannot be dismissed
     * without choosing confirm or cancel.
     */
    selectPicAdapter.setOnItemChildClickListener { _, _, position ->
        val content = StringUtils.getString(R.string.setting_confirm_delete)
        val title = StringUtils.getString(R.string.tip_tips)
        val confirm = StringUtils.getString(R.string.confirm)
        val cancel = StringUtils.getString(R.string.cancel)

        // Built from dialog_layout_custom_notice; the title, button texts and message are set in
        // onBind.
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_layout_custom_notice) {
            override fun onBind(customDialog: CustomDialog, v: View) {
            DialogLayoutCustomNoticeBinding.bind(v).apply {
                this.tipsTextView.text = title
                this.cancelTextView.text = cancel
                // Cancel closes the dialog and keeps the slot.
                this.cancelTextView.setOnClickListener {
                    customDialog.dismiss()
                }
                this.confirmTextView.text = confirm
                this.confirmTextView.setOnClickListener {
                    // With a delegate and a pid, the server delete runs first and the slot is removed
                    // only on success; on error the slot stays. A slot whose pid is null has no
                    // server record and is only removed from the adapter.
                    if (delegate != null && selectPicAdapter.data[position].pid != null){
                        // The wait dialog covers the server delete and is closed in both the
                        // success and the error callback.
                        activity.showWaitDialog()
                        RxNet.get().serverApi
                            .photoDelPhoto(params = ParamsProvider.getDefaultParam().apply {
                                put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
                                put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
                                // pid is read when the request is built, right after the confirm
                                // tap, from the slot at the captured position.
                                put("pid", selectPicAdapter.data[position].pid.toString())
                            }).unwrap().observeOnMainThread(
                                onSuccess = {
                                    deleteLocalPic(selectPicAdapter, position, maxItem)
                                    delegate.deleteQiNiuUrl()
                                    activity.dismissWaitDialog()
                                },
                                onError = {
                                    ToastUtils.showShort(it.message)
                                    activity.dismissWaitDialog()
                                }
                            )
                    }else{
                        // Without a delegate or a pid only the adapter changes.
                        deleteLocalPic(selectPicAdapter, position, maxItem)
                    }
                    // The confirm dialog closes at once; with a server delete, the slot is removed
                    // later, when onSuccess runs.
                    customDialog.dismiss()
                }
                this.contentTextView.text = content
            }
            }
        })
            .setMaskColor(ColorUtils.getColor(R.color.black60))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
    }
}

/**
 * Removes the slot at position while keeping two rules: the list never becomes empty, and a full
 * list whose last slot holds a picture gets a placeholder back after a removal. It works on filled
 * slots and placeholders alike.
 */
private fun deleteLocalPic(selectPicAdapter: SelectPicAdapter,position: Int, maxItem: Int){
    // With a single slot nothing is removed: its pid, path and URL are cleared so it turns back
    // into the placeholder.
    if (selectPicAdapter.data.size == 1){
        // 最后一个不能删除，将照片和数据置空
        selectPicAdapter.data[0].run {
            this.pid = null
            this.filePath = null
            this.qiNiuUrl = null
        }
        selectPicAdapter.notifyItemChanged(0)
    }else{
        // 列表已满且最后一项有图片时，删除后补一个占位项
        val lastData = selectPicAdapter.data.lastOrNull()
        // lastHasPid holds the last slot's filePath, or its qiNiuUrl when filePath is null; a
        // non-empty value means the list has no trailing placeholder.
        val lastHasPid = lastData?.filePath ?: lastData?.qiNiuUrl
        // Decided before removeAt, because the removal changes both the size and the last item.
        // Example with maxItem 6: with six filled slots, deleting index 2 drops the list to five,
        // and a placeholder is appended to make six again. With five filled slots plus a
        // placeholder, the placeholder is already last, so the list just shrinks to five.
        val addSign = if (selectPicAdapter.data.size == maxItem && !lastHasPid.isNullOrEmpty()) true else false
        selectPicAdapter.removeAt(position)
        if (addSign){ selectPicAdapter.addData(SelectPicModel.create()) }
    }
}

/**
 * @param widgetCount 总数量
 * @param maxWidgetNum 最大列表数量
 * @param sizeDp 每个单元的大小(xml中设置的宽高,单位dp)
 */
fun RecyclerView.limitHeight(widgetCount: Int, maxWidgetNum: Int, sizeDp: Float) {
    // With more cells than allowed, the height shows maxWidgetNum cells minus half a cell, so the
    // last visible cell is cut. Example with sizeDp 50 and maxWidgetNum 4, if dp2px gives 100 for
    // 50 dp and 50 for 25 dp: 400 - 50 = 350 px.
    if (widgetCount > maxWidgetNum) {
        val layoutParams = this.layoutParams
        layoutParams.height = Dimens.dp2px(sizeDp) * maxWidgetNum - Dimens.dp2px(sizeDp / 2)
        // Reassigning the params makes the view request a new layout; changing the height field
        // alone would not.
        this.layoutParams = layoutParams
    } else {
        val layoutParams = this.layoutParams
        // Up to the limit, the height fits every cell exactly. A count equal to maxWidgetNum lands
        // here, because the check above is strict, and a count of 0 gives height 0.
        layoutParams.height = Dimens.dp2px(sizeDp) * widgetCount
        this.layoutParams = layoutParams
    }
}

/** Logs [content] to LogUtil under [tag], one entry per [separator]-delimited line. */
private fun logLines(content: CharSequence, separator: String, tag: String) {
    // split keeps empty pieces, so blank lines in content become empty log entries.
    content.split(separator).forEach { LogUtil.d(tag, it) }
}
