/*
 * Opens uCrop from a fragment for images picked in the selector, using a fixed aspect ratio held
 * in two public, mutable fields. onStartCrop builds new options on every call, so a change to
 * xAspectRatio and yAspectRatio, such as resetAspectRatioOne2One, applies to the next crop. The
 * crop screen loads its image with Coil, with the memory cache turned off.
 */
package com.elronor.wego_component.pictureselector

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.blankj.utilcode.util.ColorUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.elronor.wego_component.R
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import java.util.ArrayList

class ImageCropEngine(
    var xAspectRatio: Float = 1f,
    var yAspectRatio: Float = 1f
) : CropFileEngine {

    /**
     * With the bottom controls hidden and free-style cropping off, the user cannot change the
     * ratio: the frame stays at xAspectRatio:yAspectRatio, so 16f and 9f give a 16:9 frame.
     */
    private fun buildOptions(): UCrop.Options = UCrop.Options().apply {
        setHideBottomControls(true)
        setFreeStyleCropEnabled(false)
        setShowCropFrame(true)
        setShowCropGrid(true)
        setCircleDimmedLayer(false)
        withAspectRatio(xAspectRatio, yAspectRatio)
        isCropDragSmoothToCenter(false)
        // WebP files are skipped, and GIF and WebP files are blocked from cropping.
        setSkipCropMimeType(PictureMimeType.ofWEBP())
        isForbidCropGifWebp(true)
        isForbidSkipMultipleCrop(true)
        setMaxScaleMultiplier(100F)
        setStatusBarColor(ColorUtils.getColor(R.color.color_ff393a3e))
        setToolbarColor(ColorUtils.getColor(R.color.color_ff393a3e))
        setToolbarWidgetColor(ColorUtils.getColor(R.color.white))
    }

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        val options = buildOptions()
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.withOptions(options)
        // This loader repeats the view-based load of CoilImageEngine.
        uCrop.setImageEngine(object : UCropImageEngine {
            override fun loadImage(
                context: Context,
                url: String?,
                imageView: ImageView
            ) {
                if (!ActivityCompatHelper.assertValidRequest(context)) {
                    return
                }

                val request = ImageRequest.Builder(context)
                    .data(url)
                    .target(imageView)
                    .memoryCachePolicy(CachePolicy.DISABLED).build()
                context.imageLoader.enqueue(request)
            }

            override fun loadImage(
                context: Context?,
                url: Uri?,
                maxWidth: Int,
                maxHeight: Int,
                call: UCropImageEngine.OnCallbackListener<Bitmap>?
            ) {
            }
        })
        // The crop screen is started through the fragment, so the fragment receives its result.
        uCrop.start(fragment.requireContext(), fragment)
    }

    fun resetAspectRatioOne2One() {
        xAspectRatio = 1F
        yAspectRatio = 1F
    }
}
