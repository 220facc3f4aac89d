// Stand-in for uCrop (com.yalantis.ucrop), which no registry here serves. The cropping screen is
// not rebuilt: start() crops the source at once to the options' aspect ratio, centred, writes it
// to the destination as JPEG, and hands the result to the fragment as the cropper would
// (request 69, the output Uri under "com.yalantis.ucrop.OutputUri", or result 96 with the error).
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.Fragment
import java.io.IOException

class UCrop private constructor(private val source: Uri, private val destination: Uri) {

    private var options = Options()
    private var imageEngine: UCropImageEngine? = null

    fun withOptions(options: Options): UCrop = apply { this.options = options }

    /**
     * The engine is stored but never used here; the source is decoded with BitmapFactory instead
     * of through the engine as in uCrop.
     */
    fun setImageEngine(engine: UCropImageEngine) {
        imageEngine = engine
    }

    @Suppress("DEPRECATION")
    fun start(context: Context, fragment: Fragment, requestCode: Int = REQUEST_CROP) {
        val result = Intent()
        val resultCode = try {
            val (width, height) = crop(context)
            result.putExtra(EXTRA_OUTPUT_URI, destination)
                .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, width)
                .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, height)
                .putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, width.toFloat() / height)
            Activity.RESULT_OK
        } catch (e: Exception) {
            result.putExtra(EXTRA_ERROR, e)
            RESULT_ERROR
        }
        fragment.onActivityResult(requestCode, resultCode, result)
    }

    private fun crop(context: Context): Pair<Int, Int> {
        val resolver = context.contentResolver
        // EXIF orientation is not applied here, unlike uCrop, which turns the image upright before
        // cropping.
        val bitmap = resolver.openInputStream(source).use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("Cannot decode $source")
        var width = bitmap.width
        var height = bitmap.height
        if (options.aspectX > 0 && options.aspectY > 0) {
            if (width * options.aspectY > height * options.aspectX) {
                width = (height * options.aspectX / options.aspectY).toInt()
            } else {
                height = (width * options.aspectY / options.aspectX).toInt()
            }
        }
        val cropped = Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
        (resolver.openOutputStream(destination) ?: throw IOException("Cannot write $destination")).use {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        return width to height
    }

    /** Settings of the cropper; the stand-in uses the aspect ratio, the rest shape its screen. */
    class Options {
        internal var aspectX = 0f
        internal var aspectY = 0f

        fun withAspectRatio(x: Float, y: Float) {
            aspectX = x
            aspectY = y
        }

        fun setHideBottomControls(hide: Boolean) {}
        fun setFreeStyleCropEnabled(enabled: Boolean) {}
        fun setShowCropFrame(show: Boolean) {}
        fun setShowCropGrid(show: Boolean) {}
        fun setCircleDimmedLayer(isCircle: Boolean) {}
        fun isCropDragSmoothToCenter(isCenter: Boolean) {}
        /**
         * Ignored here, as is the next setting, so every source is cropped whatever its type.
         * uCrop passes the listed types through uncropped.
         */
        fun setSkipCropMimeType(vararg mimeTypes: String) {}
        fun isForbidCropGifWebp(forbid: Boolean) {}
        fun isForbidSkipMultipleCrop(forbid: Boolean) {}
        fun setMaxScaleMultiplier(multiplier: Float) {}
        fun setStatusBarColor(color: Int) {}
        fun setToolbarColor(color: Int) {}
        fun setToolbarWidgetColor(color: Int) {}
    }

    companion object {
        const val REQUEST_CROP = 69
        const val RESULT_ERROR = 96
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth"
        const val EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight"
        const val EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio"
        const val EXTRA_ERROR = "com.yalantis.ucrop.Error"

        /**
         * dataSource is ignored, so only the one source is cropped. In uCrop it lists the images
         * to crop one after another.
         */
        @JvmStatic
        fun of(source: Uri, destination: Uri, dataSource: ArrayList<String>?): UCrop = UCrop(source, destination)
    }
}
