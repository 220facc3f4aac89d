/*
 * Extension helpers for views: visibility toggles in both static and receiver forms, compound
 * drawable setters on text views, padding, gradient text and enable/disable. startAnimator ties an
 * animator to an owner and cancels it on destroy. getLifecycleOwner builds an owner driven by the
 * view's attach and detach, and keeps it in a view tag until detach. clickOnce combines disabled,
 * enabled and a delayed post to ignore repeat taps.
 */
@file:JvmName("ViewsKt")

package com.elronor.wego_component.ext

import android.animation.AnimatorInflater
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.CycleInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.dylanc.longan.doOnLifecycle
import com.elronor.wego_component.R

/**
 * Replaces whatever interpolator the resource declares with CycleInterpolator(1F), so each run
 * traces one sine cycle. The animator starts at once, and the owner's onDestroy clears the view
 * animation and cancels it.
 */
fun <T : View> T.startAnimator(lifecycleOwner: LifecycleOwner, animResId: Int) {

    val animator = AnimatorInflater.loadAnimator(context, animResId).apply {
        interpolator = CycleInterpolator(1F)
        setTarget(this@startAnimator)
        start()
    }

    lifecycleOwner.doOnLifecycle(onDestroy = {
        this@startAnimator.clearAnimation()
        animator.cancel()
    })

}


/**
 * View显示 隐藏
 */
fun visible(view: View?, isVisible: Boolean) {
    // A null view is a no-op; false gives GONE, so the view gives up its layout space, unlike
    // invisible() which keeps it.
    view?.visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun invisible(view: View?, isVisible: Boolean) {
    view?.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

fun setGone(view: View?) {
    view?.visibility = View.GONE
}

fun setInvisible(view: View?) {
    view?.visibility = View.INVISIBLE
}

fun setVisible(view: View?) {
    view?.visibility = View.VISIBLE
}

// The same helpers called on the view itself, as Kotlin callers write them.
@JvmName("visibleOn")
fun View?.visible(isVisible: Boolean) = visible(this, isVisible)

/**
 * Each extension on View? compiles to a static method taking the view first, which would clash on
 * the JVM with the top-level function of the same name; the JvmName keeps them apart.
 */
@JvmName("invisibleOn")
fun View?.invisible(isVisible: Boolean) = invisible(this, isVisible)

@JvmName("setGoneOn")
fun View?.setGone() = setGone(this)

@JvmName("setInvisibleOn")
fun View?.setInvisible() = setInvisible(this)

@JvmName("setVisibleOn")
fun View?.setVisible() = setVisible(this)


fun AppCompatTextView.clearDrawable() {

    setCompoundDrawablesRelativeWithIntrinsicBounds(
        null, null, null, null
    )

}

/**
 * The drawable goes in the end slot of the relative setter, so "right" follows layout direction
 * and sits on the left in RTL; the other three slots are cleared.
 */
fun AppCompatTextView.setDrawableRight(resId: Int) {

    setCompoundDrawablesRelativeWithIntrinsicBounds(
        null,
        null,
        ContextCompat.getDrawable(context, resId),
        null
    )

}

/**
 * Start slot, so "left" flips in RTL; every other compound drawable is cleared.
 */
fun AppCompatTextView.setDrawableLeft(resId: Int) {

    setCompoundDrawablesRelativeWithIntrinsicBounds(
        ContextCompat.getDrawable(context, resId),
        null,
        null,
        null
    )

}

fun AppCompatTextView.setDrawableLeft(drawable: Drawable?) {

    setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawable,
        null,
        null,
        null
    )

}

fun AppCompatTextView.setDrawableRight(drawable: Drawable?) {

    setCompoundDrawablesRelativeWithIntrinsicBounds(
        null,
        null,
        drawable,
        null
    )

}

fun AppCompatTextView.setDrawableTop(resId: Int) {

    setCompoundDrawablesRelativeWithIntrinsicBounds(
        null,
        ContextCompat.getDrawable(context, resId),
        null,
        null
    )

}

/**
 * The four-argument call inside resolves to the View member, not this extension. It runs only when
 * some side differs: a view padded 8,8,8,0 gets 8 on all four sides, while one already at 8,8,8,8
 * is left alone.
 */
fun View.setPadding(unit: Int) {


    if (paddingLeft != unit || paddingRight != unit || paddingTop != unit || paddingBottom != unit) {

        setPadding(
            unit,
            unit,
            unit,
            unit
        )

    }

}


/**
 * Arguments are color resource ids. The gradient runs vertically from y=0 to y=textSize in pixels
 * and is clamped beyond that. Any exception, such as an unknown id, is swallowed, and the paint
 * keeps its old shader.
 */
fun AppCompatTextView.setLinearGradientTextColorRes(
    startColor: Int,
    endColor: Int
) {

    runCatching {

        val shader: Shader = LinearGradient(
            0f, 0f, 0f, paint.textSize, ContextCompat.getColor(context, startColor),
            ContextCompat.getColor(context, endColor), Shader.TileMode.CLAMP
        )

        paint.shader = shader
        invalidate()

    }

}

fun AppCompatTextView.setTextColorRes(resId: Int) {

    setTextColor(ContextCompat.getColor(context, resId))

}


/**
 * The receiver is unused. The method follows baseContext through ContextWrapper layers until it
 * finds a FragmentActivity, and returns null when the chain ends at a context that is neither.
 */
fun View.getActivityFromContext(context: Context): FragmentActivity? {

    return when (context) {

        is FragmentActivity -> context
        is ContextWrapper -> getActivityFromContext(context.baseContext)
        else -> null
    }
}


/**
 * 获取跟随 View attach/detach 状态的 LifecycleOwner，缓存在 View 的 tag 中
 */
fun View.getLifecycleOwner(): LifecycleOwner {

    val lifecycleOwnerKey = R.id.view_lifecycle_owner

    // as? yields null when the tag is absent or holds another type, and a new owner is then made.
    var existingLifecycleOwner = getTag(lifecycleOwnerKey) as? LifecycleOwner

    if (existingLifecycleOwner == null) {

        existingLifecycleOwner = object : LifecycleOwner {
            private val mLifecycleRegistry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle
                get() = mLifecycleRegistry
        }

        setTag(lifecycleOwnerKey, existingLifecycleOwner)

        val view = this

        val lifecycle = existingLifecycleOwner.lifecycle as LifecycleRegistry

        // Adding the listener only in this branch gives one listener per stored owner. An owner
        // created while the view is already attached stays INITIAL until the next attach.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {

                lifecycle.currentState = Lifecycle.State.CREATED
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }

            override fun onViewDetachedFromWindow(v: View) {

                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                // After detach the owner is DESTROYED and removed from the tag, so the next call
                // builds a fresh owner, and observers of the old one are not carried over.
                lifecycle.currentState = Lifecycle.State.DESTROYED
                view.setTag(lifecycleOwnerKey, null)
                view.removeOnAttachStateChangeListener(this)

            }

        })

    }

    return existingLifecycleOwner

}

fun Drawable.resizeDrawable(w: Int, h: Int): Drawable {

    // Any drawable that is not a BitmapDrawable makes this cast throw. The result wraps a new
    // filtered, scaled copy, and the receiver is left unchanged.
    val bitmap = (this as BitmapDrawable).bitmap
    val d = BitmapDrawable(Bitmap.createScaledBitmap(bitmap, w, h, true))
    return d

}

fun View?.selected(select: Boolean) {

    this?.isSelected = select

}

fun View?.enabled() {

    this?.isEnabled = true

}


fun View?.disabled() {

    this?.isEnabled = false

}

/**
 * 单个view防止连续点击
 */
fun View?.clickOnce(time: Long = 500L, runnable: () -> Unit) {

    // A null receiver returns without setting a listener.
    val target = this ?: return

    target.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            // A disabled view does not dispatch clicks, so taps are ignored while runnable runs
            // and for time ms after it returns (500 ms by default). If runnable throws, the
            // re-enable is never posted.
            target.disabled()
            runnable()
            target.postDelayed({
                target.enabled()
            }, time)

        }

    })

}
