// Stand-in for SVGAPlayer's view (com.opensource.svgaplayer.SVGAImageView), which no registry here
// serves. Decoding and rendering SVGA files would outgrow its callers, so it shows a plain
// placeholder while an animation "plays", with the texts and pictures the app puts in its slots
// drawn over it in one row, and reports start, repeats and the end to its callback on a fixed
// clock. Short names (e, f, d, j, k, o) are the ones the app's code calls.
package com.opensource.svgaplayer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @set:JvmName("assignCallback")
    var callback: SVGACallback? = null

    fun setCallback(callback: SVGACallback?) {
        this.callback = callback
    }

    /** Times an animation plays; 0 repeats until stopped. */
    var loops: Int = 0

    /** The source last loaded; cleared to have the next load start over. */
    @JvmField
    var o: String? = null

    var isAnimating: Boolean = false
        private set

    private var clearsAfterDetached = false

    private var played = 0

    /** The slots of the animation on show, filled by the app after it loaded. */
    internal var dynamic: SVGADynamicEntity? = null
        private set

    private val tick = object : Runnable {
        override fun run() {
            if (!isAnimating) return
            played++
            if (loops in 1..played) {
                isAnimating = false
                callback?.onFinished()
            } else {
                callback?.onRepeat()
                postDelayed(this, LOOP_MILLIS)
            }
        }
    }

    @get:JvmName("lifecycleOwnerOrNull")
    val lifecycleOwner: LifecycleOwner?
        get() = findViewTreeLifecycleOwner() ?: context as? LifecycleOwner

    fun getLifecycleOwner(): LifecycleOwner? = lifecycleOwner

    /**
     * Loads [source] (an asset name, file path or URL) with [config] and plays it: [onError] when
     * there is nothing to load, else [onSuccess] with the entity whose slots the caller fills.
     */
    fun e(
        source: String?,
        config: SVGAConfig? = null,
        onError: ((SVGAImageView) -> Unit)? = null,
        onSuccess: (SVGADynamicEntity.() -> Unit)? = null
    ) {
        if (begin(source, config, onError)) {
            val entity = SVGADynamicEntity().also { it.onChange = { invalidate() } }
            dynamic = entity
            onSuccess?.invoke(entity)
            j()
        }
    }

    /** Like [e], with [onSuccess] given the loaded animation. */
    fun load(
        source: String?,
        config: SVGAConfig?,
        onError: ((SVGAImageView) -> Unit)? = null,
        onSuccess: (SVGAVideoEntity.() -> Unit)? = null
    ) {
        if (begin(source, config, onError)) {
            onSuccess?.invoke(SVGAVideoEntity(source!!))
            j()
        }
    }

    private fun begin(source: String?, config: SVGAConfig?, onError: ((SVGAImageView) -> Unit)?): Boolean {
        if (source.isNullOrEmpty()) {
            onError?.invoke(this)
            return false
        }
        stopAnimation()
        dynamic = null
        if (config != null) loops = config.loops
        o = source
        setImageDrawable(ColorDrawable(PLACEHOLDER_COLOR))
        return true
    }

    fun f(source: String?, config: SVGAConfig?) = e(source, config)

    /** Whether what the view shows is cleared when it leaves the window. */
    fun setClearsAfterDetached(clear: Boolean) {
        clearsAfterDetached = clear
    }

    /** Volume of the animation's audio; the placeholder is silent. */
    fun setVolume(volume: Float) {}

    fun play(source: String?) = e(source)

    /** Starts or resumes the animation. */
    fun j() {
        if (isAnimating || drawable == null) return
        isAnimating = true
        played = 0
        callback?.onStart()
        postDelayed(tick, LOOP_MILLIS)
    }

    /** Pauses the animation. */
    fun k() {
        if (!isAnimating) return
        isAnimating = false
        removeCallbacks(tick)
        callback?.onPause()
    }

    fun stopAnimation() {
        if (!isAnimating) return
        isAnimating = false
        removeCallbacks(tick)
        callback?.onCancel()
    }

    /** Stops the animation and clears what it showed. */
    fun d() {
        stopAnimation()
        dynamic = null
        setImageDrawable(null)
    }

    /**
     * Over the placeholder, the filled slots in one row across the view, the first at its start and
     * the last at its end: a picture at its own size (smaller where the view is lower), a text on one
     * line in the paint the app gave it, each centred on the view's height.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val slots = dynamic?.slots?.takeIf { drawable != null && it.isNotEmpty() } ?: return
        fun scale(bitmap: Bitmap) = minOf(1f, height.toFloat() / bitmap.height)
        val widths = slots.map { if (it is Bitmap) it.width * scale(it) else (it as StaticLayout).paint.measureText(it.text, 0, it.text.length) }
        val gap = if (slots.size > 1) (width - widths.sum()) / (slots.size - 1) else 0f
        var x = if (slots.size > 1) 0f else (width - widths[0]) / 2
        for ((slot, w) in slots.zip(widths)) {
            if (slot is Bitmap) {
                val h = slot.height * scale(slot)
                if (!slot.isRecycled) canvas.drawBitmap(slot, null, RectF(x, (height - h) / 2, x + w, (height + h) / 2), bitmapPaint)
            } else {
                // an outline of black or white, whichever the text's colour is not near, sets it off any ground
                val paint = (slot as StaticLayout).paint
                val y = height / 2 - (paint.descent() + paint.ascent()) / 2
                val outline = TextPaint(paint).apply {
                    style = Paint.Style.STROKE; strokeWidth = 3f; color = if (Color.luminance(paint.color) > 0.4f) Color.BLACK else Color.WHITE
                }
                canvas.drawText(slot.text, 0, slot.text.length, x, y, outline)
                canvas.drawText(slot.text, 0, slot.text.length, x, y, paint)
            }
            x += w + gap
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(tick)
        isAnimating = false
        if (clearsAfterDetached) setImageDrawable(null)
    }

    companion object {
        private const val LOOP_MILLIS = 1000L
        private val PLACEHOLDER_COLOR = Color.argb(0x55, 0xFF, 0xC1, 0x07)
        private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)

        /** [e] with its default arguments, as Java callers reach it: mask bits 4 and 8 default onError and onSuccess. */
        @JvmStatic
        fun f(
            view: SVGAImageView,
            source: String?,
            config: SVGAConfig?,
            onError: ((SVGAImageView) -> Unit)?,
            onSuccess: (SVGADynamicEntity.() -> Unit)?,
            mask: Int
        ) = view.e(
            source,
            config,
            if (mask and 4 != 0) null else onError,
            if (mask and 8 != 0) null else onSuccess
        )
    }
}
