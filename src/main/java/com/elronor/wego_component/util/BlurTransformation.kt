/*
 * Blurs a bitmap for Coil by running RenderScript's intrinsic Gaussian blur on the Default
 * dispatcher and copying the result into a new ARGB_8888 bitmap of the same size. One RenderScript
 * context is created lazily and kept in the companion, so all instances reuse it.
 */
package com.elronor.wego_component.util

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import coil.size.Size
import coil.transform.Transformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *
 * @Description: 图片模糊处理
 * @FileName: BlurTransformation
 */
class BlurTransformation(
    private val context: Context,
    name: String, // 使用唯一标识替换cacheKey
    private val radius: Float = 25f
) : Transformation {

    /**
     * Coil keys cached results on this, so two transforms with the same name and radius share
     * cached output.
     */
    override val cacheKey: String = "BlurTransformation(name=$name,radius=$radius)"

    companion object {
        private var rsInstance: RenderScript? = null
        private fun getRenderScript(context: Context): RenderScript {
            // Locking on the companion stops concurrent transforms from each creating their own
            // context.
            synchronized(this) {
                if (rsInstance == null) {
                    rsInstance = RenderScript.create(context)
                }
                return rsInstance!!
            }
        }
    }

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        return withContext(Dispatchers.Default) {
            val rs = getRenderScript(context)
            val output = Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888)
            val inputAlloc = Allocation.createFromBitmap(rs, input)
            ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).apply {
                setInput(inputAlloc)
                setRadius(radius)
                val outputAlloc = Allocation.createTyped(rs, inputAlloc.type)
                forEach(outputAlloc)
                outputAlloc.copyTo(output)
            }
            output
        }
    }
}
