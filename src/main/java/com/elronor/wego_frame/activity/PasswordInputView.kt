package com.elronor.wego_frame.activity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Row of password boxes of the locked-room prompt: one dot a typed digit (the digits come from
 * the edit text beside it), and the password is reported once every box is filled.
 */
class PasswordInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface IOnPasswordListener {
        fun onPasswordChange(psw: String?)
        fun onComplete(psw: String?)
    }

    /** Room passwords have four digits (the password settings dialog saves four). */
    var passwordLength = 4

    private var typed = ""

    private var listener: IOnPasswordListener? = null

    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.GRAY
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }

    fun setOnPasswordListener(listener: IOnPasswordListener?) {
        this.listener = listener
    }

    fun setPassword(text: String) {
        typed = text.take(passwordLength)
        invalidate()
        listener?.onPasswordChange(typed)
    }

    fun deletePassword() {
        if (typed.isEmpty()) return
        setPassword(typed.dropLast(1))
    }

    /** Reports the password when every box is filled. */
    fun finishPassword() {
        if (typed.length == passwordLength) listener?.onComplete(typed)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val box = width.toFloat() / passwordLength
        val half = boxPaint.strokeWidth / 2
        for (i in 0 until passwordLength) {
            val left = i * box
            canvas.drawRect(left + half, half, left + box - half, height - half, boxPaint)
            if (i < typed.length) {
                canvas.drawCircle(left + box / 2, height / 2f, minOf(box, height.toFloat()) / 6, dotPaint)
            }
        }
    }
}
