// Stand-in for SVGAPlayer's view (com.opensource.svgaplayer.SVGAImageView), which no registry here
// serves. Decoding and rendering SVGA files would outgrow its callers, so it shows a plain
// placeholder while an animation "plays" and reports start, repeats and the end to its callback
// on a fixed clock. Short names (e, f, d, j, k, o) are the ones the app's code calls.
package com.opensource.svgaplayer

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
        config: c_2? = null,
        onError: ((SVGAImageView) -> Unit)? = null,
        onSuccess: (SVGADynamicEntity.() -> Unit)? = null
    ) {
        if (begin(source, config, onError)) {
            onSuccess?.invoke(SVGADynamicEntity())
            j()
        }
    }

    /** Like [e], with [onSuccess] given the loaded animation. */
    fun load(
        source: String?,
        config: c_2?,
        onError: ((SVGAImageView) -> Unit)? = null,
        onSuccess: (SVGAVideoEntity.() -> Unit)? = null
    ) {
        if (begin(source, config, onError)) {
            onSuccess?.invoke(SVGAVideoEntity(source!!))
            j()
        }
    }

    private fun begin(source: String?, config: c_2?, onError: ((SVGAImageView) -> Unit)?): Boolean {
        if (source.isNullOrEmpty()) {
            onError?.invoke(this)
            return false
        }
        stopAnimation()
        if (config != null) loops = config.loops
        o = source
        setImageDrawable(ColorDrawable(PLACEHOLDER_COLOR))
        return true
    }

    fun f(source: String?, config: c_2?) = e(source, config)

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
        setImageDrawable(null)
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

        /** [e] with its default arguments, as Java callers reach it: mask bits 4 and 8 default onError and onSuccess. */
        @JvmStatic
        fun f(
            view: SVGAImageView,
            source: String?,
            config: c_2?,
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
