/*
 * Wraps PictureSelector in extension functions that open the camera, the image gallery and a
 * preview screen from an activity, fragment or view. Each picker builds a selector model and
 * attaches the shared engine instances declared here, adding the crop engine only when asked. It
 * then registers a result listener that shows a toast on a null, empty or cancelled result and
 * passes a non-empty list to the caller's lambda. getCurrentLanguage turns the device locale into
 * the selector's language code for the preview screens. The pickers are inline with crossinline
 * lambdas, so the engines they reach are marked PublishedApi.
 */
package com.elronor.wego_component.pictureselector

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elronor.wego_component.R
import com.elronor.wego_framework.constants.GlobalConfig

/** 图像裁剪引擎控制器 */
@PublishedApi
internal val _imageCropEngine = ImageCropEngine()

/** 单例 Coil 引擎控制器 */
@PublishedApi
internal val _coilImageEngine = CoilImageEngine()
/**
 * Compression engine attached only by the two gallery pickers; the camera pickers never set one.
 */
@PublishedApi
internal val _imageCompressEngine = ImageCompressEngine()

/** 单例样式控制器 */
internal val _pictureSelectorStyle = CustomPictureSelectorStyle()

/** 单例构建沙盒治理引擎 */
@PublishedApi
internal val _sandBoxEngine = SandBoxEngine()

/**
 * 获取当前系统语言对应的图片选择器语言码
 */
fun getCurrentLanguage(): Int {
  // Only the listed language codes are matched; any other, such as "fr", gets the same code as
  // "en".
  return when (GlobalConfig.appContext.resources.configuration.locale.language) {
    "en" -> 2
    "es" -> 8
    "zh" -> 0
    "ar" -> 10
    "pt" -> 9
    else -> 2
  }
}

/**
 * 打开图片选择相机
 * - 默认关闭裁剪
 * - 默认五兆
 */
@SuppressLint("SourceLockedOrientationActivity")
inline fun <T : AppCompatActivity> T.openCamera(
  isCrop: Boolean = false,
  maxFileSize: Int = 5,
  crossinline onResult: (ArrayList<LocalMedia>) -> Unit,
  crossinline onCancel: () -> Unit = {}
) {
  // The camera model uses fixed language codes here instead of getCurrentLanguage, so they do not
  // follow the device locale.
  val loc = PictureSelector
      .create(this)
      .openCamera(SelectMimeType.ofImage())
      .setLanguage(2)
      .setDefaultLanguage(1)
  loc.setSandboxFileEngine(_sandBoxEngine)
  // Converts megabytes to bytes; the Long literals make the product Long, so large inputs do not
  // overflow Int. For example, the default 5 gives 5 * 1024 * 1024 = 5242880 bytes.
  loc.setSelectMaxFileSize(maxFileSize * 1024L * 1024L)
  // Cropping is opt-in; without isCrop no crop engine is set on the model.
  if (isCrop) {
    loc.setCropEngine(_imageCropEngine)
  }
  loc.forResult(object : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
      // A null and an empty list are both treated as a failed return: a toast is shown and
      // onResult is not invoked, so the caller's lambda only ever receives at least one item.
      if (result.isNullOrEmpty()) {
        ToastUtils.showShort(R.string.return_data_error)
      } else {
        onResult(result)
      }
    }

    override fun onCancel() {
      ToastUtils.showShort(R.string.msg_operation_canceled)
      onCancel()
    }
  })
}

/**
 * 打开图库选择
 * - 默认关闭裁剪
 * - 默认最大选择一个
 * - 默认五兆
 * - 默认不显示 GIF、WEBP 等图片
 */
@SuppressLint("SourceLockedOrientationActivity")
inline fun <T : AppCompatActivity> T.openGallery(
  isCrop: Boolean = false,
  maxSelectNum: Int = 1,
  isDisplayCamera: Boolean = false,
  maxFileSize: Int = 5,
  isDisplayGif: Boolean = false,
  crossinline onResult: (ArrayList<LocalMedia>) -> Unit,
  crossinline onCancel: () -> Unit = {}
) {
  // The GIF and WEBP switches both follow isDisplayGif, the orientation is locked to portrait, and
  // the size limit is maxFileSize megabytes at 1048576 bytes each, so 5 gives 5242880.
  val loc = PictureSelector
            .create(this)
            .openGallery(SelectMimeType.ofImage())
          .isGif(isDisplayGif)
          .isPreviewImage(true)
          .isMaxSelectEnabledMask(true)
          .isWebp(isDisplayGif)
        .setSelectMaxFileSize(maxFileSize * 1048576L)
        .isEmptyResultReturn(true)
        .setQueryFilterListener {
          // Prefers realPath and falls back to availablePath when it is null.
          val path = it.realPath ?: it.availablePath
          // Returns true for GIF/WEBP paths when isDisplayGif is false, and true for every other
          // path when it is true; this Boolean is what the selector's query filter receives.
          if (isDisplayGif) {
            !MediaFormatKit.isGifOrWebp(path)
          } else {
            MediaFormatKit.isGifOrWebp(path)
          }
        }
        .isDisplayCamera(isDisplayCamera)
        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
      .setMaxSelectNum(maxSelectNum)
    .setImageEngine(_coilImageEngine)
      .setCompressEngine(_imageCompressEngine)
    .setSelectionMode(2)
  if (isCrop) {
    loc.setCropEngine(_imageCropEngine)
  }
  loc.forResult(object : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
      // isEmptyResultReturn(true) lets an empty selection reach this callback, where it gets the
      // same toast as a null result.
      if (result.isNullOrEmpty()) {
        ToastUtils.showShort(R.string.return_data_error)
      } else {
        onResult(result)
      }
    }

    override fun onCancel() {
      ToastUtils.showShort(R.string.msg_operation_canceled)
      onCancel()
    }
  })
}

/**
 * 打开图片预览，拓展在 View 上
 */
@SuppressLint("SourceLockedOrientationActivity")
fun View.openPreview(position: Int = 0, list: List<LocalMedia>?) {
  // For a null or empty list nothing opens and no toast is shown. The selector is created on the
  // activity found from the view's context.
  if (list.isNullOrEmpty()) return
  // list is copied into an ArrayList before it is handed over. position is
  // passed through unchecked.
  PictureSelector.create(ActivityUtils.getActivityByContext(this.context))
    .openPreview()
    .setImageEngine(_coilImageEngine)
    .setLanguage(getCurrentLanguage())
    .setDefaultLanguage(2)
    .startActivityPreview(position, false, ArrayList(list))
}

/**
 * 打开图片预览，拓展在 AppCompatActivity 上
 */
@SuppressLint("SourceLockedOrientationActivity")
fun AppCompatActivity.openPreview(position: Int = 0, list: List<LocalMedia>?) {
  // Preview screens take their language from getCurrentLanguage, with 2 passed as the default
  // code.
  if (list.isNullOrEmpty()) return
  // The list is copied into an ArrayList, as in the View overload.
  PictureSelector.create(this)
    .openPreview()
    .setImageEngine(_coilImageEngine)
    .setLanguage(getCurrentLanguage())
    .setDefaultLanguage(2)
    .startActivityPreview(position, false, ArrayList(list))
}

/**
 * 打开图片预览，拓展在 Fragment 上
 */
@SuppressLint("SourceLockedOrientationActivity")
fun Fragment.openPreview(position: Int = 0, list: List<LocalMedia>?) {
  // This overload passes the fragment itself to PictureSelector.create rather than an activity.
  if (list.isNullOrEmpty()) return
  // The list is copied into an ArrayList, as in the View overload.
  PictureSelector.create(this)
    .openPreview()
    .setImageEngine(_coilImageEngine)
    .setLanguage(getCurrentLanguage())
    .setDefaultLanguage(2)
    .startActivityPreview(position, false, ArrayList(list))
}

/**
 * 打开图片选择相机
 * - 默认关闭裁剪
 * - 默认五兆
 */
@SuppressLint("SourceLockedOrientationActivity")
inline fun <T : Fragment> T.openCamera(
  isCrop: Boolean = false,
  maxFileSize: Int = 5,
  crossinline onResult: (ArrayList<LocalMedia>) -> Unit
) {
  // Builds the same camera model as the activity overload, but this overload takes no onCancel
  // lambda.
  val loc = PictureSelector
      .create(this)
      .openCamera(SelectMimeType.ofImage())
      .setLanguage(2)
      .setDefaultLanguage(1)
  loc.setSandboxFileEngine(_sandBoxEngine)
  loc.setSelectMaxFileSize(maxFileSize * 1024L * 1024L)
  if (isCrop) {
    loc.setCropEngine(_imageCropEngine)
  }
  loc.forResult(object : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
      // Same null-or-empty guard as the activity camera: a toast replaces the callback.
      if (result.isNullOrEmpty()) {
        ToastUtils.showShort(R.string.return_data_error)
      } else {
        onResult(result)
      }
    }

    // Cancelling only shows the toast; the caller's code is not notified.
    override fun onCancel() {
      ToastUtils.showShort(R.string.msg_operation_canceled)
    }
  })
}

/**
 * 打开图库选择
 * - 默认关闭裁剪
 * - 默认最大选择一个
 * - 默认五兆
 * - 默认不显示 GIF、WEBP 等图片
 */
@SuppressLint("SourceLockedOrientationActivity")
inline fun <T : Fragment> T.openGallery(
  isCrop: Boolean = false,
  maxSelectNum: Int = 1,
  isDisplayCamera: Boolean = false,
  maxFileSize: Int = 5,
  isDisplayGif: Boolean = false,
  crossinline onResult: (ArrayList<LocalMedia>) -> Unit
) {
  // Same gallery model and query filter as the activity overload, including the portrait lock and
  // megabyte limit.
  val loc = PictureSelector
            .create(this)
            .openGallery(SelectMimeType.ofImage())
          .isGif(isDisplayGif)
          .isPreviewImage(true)
          .isMaxSelectEnabledMask(true)
          .isWebp(isDisplayGif)
        .setSelectMaxFileSize(maxFileSize * 1048576L)
        .isEmptyResultReturn(true)
        .setQueryFilterListener {
          val path = it.realPath ?: it.availablePath
          if (isDisplayGif) {
            !MediaFormatKit.isGifOrWebp(path)
          } else {
            MediaFormatKit.isGifOrWebp(path)
          }
        }
        .isDisplayCamera(isDisplayCamera)
        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
      .setMaxSelectNum(maxSelectNum)
    .setImageEngine(_coilImageEngine)
      .setCompressEngine(_imageCompressEngine)
    .setSelectionMode(2)
  if (isCrop) {
    loc.setCropEngine(_imageCropEngine)
  }
  loc.forResult(object : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
      if (result.isNullOrEmpty()) {
        ToastUtils.showShort(R.string.return_data_error)
      } else {
        onResult(result)
      }
    }

    // As in the fragment camera, a cancel only shows the toast and reaches no caller code.
    override fun onCancel() {
      ToastUtils.showShort(R.string.msg_operation_canceled)
    }
  })
}
