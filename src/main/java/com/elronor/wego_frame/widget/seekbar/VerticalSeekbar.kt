/*
 * Turns a seek bar on its side: onMeasure and onSizeChanged swap width and height so the base
 * class lays its track along the view's height, and onDraw rotates the canvas to match. Touches
 * set progress from the finger's y and report to _delegate.
 */
package com.elronor.wego_frame.widget.seekbar

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatSeekBar

import app.resources.ids.AttrIds

import delegate.SeekbarDelegate

import com.elronor.wego_framework.ext.WeakReferenceDelegate

class VerticalSeekbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatSeekBar(context, attrs, 0) {

    var _delegate by WeakReferenceDelegate<SeekbarDelegate>()

    /**
     * True only when the first attribute of AttrIds.attrIdsThird is 1; picks which track end is
     * zero.
     */
    private val vertical: Boolean

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, AttrIds.attrIdsThird, 0, 0)
        vertical = (typedArray.getInt(0, 0) == 1)
        typedArray.recycle()
    }

    fun updateProgressFromEvent(event: MotionEvent) {
        // Example: max 100, height 200, y 50 gives 25 when vertical, else 75, so zero sits at the
        // top or the bottom; touches outside the view give values outside 0..max, passed to the
        // delegate as computed.
        val reversedProgress = max - (event.y * max / height).toInt()
        val newProgress = if (vertical) {
            (event.y * max / height).toInt()
        } else {
            reversedProgress
        }

        progress = newProgress
        _delegate?.onVolumeChanged(newProgress)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The base class measured a horizontal bar; swapping makes its length the view's height.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The track and thumb are laid out in the turned frame (the view's height is the track's length), so that
        // onDraw's rotation brings them into the view.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    override fun onDraw(canvas: Canvas) {
        // Rotating 90 and shifting by width puts the track start at the top; rotating -90 and
        // shifting by height puts it at the bottom, matching updateProgressFromEvent.
        if (vertical) {
            canvas.rotate(90f)
            canvas.translate(0f, -width.toFloat())
        } else {
            canvas.rotate(-90f)
            canvas.translate(-height.toFloat(), 0f)
        }
        super.onDraw(canvas)
    }

    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // Rerunning the swapped size logic lays out track and thumb again for the new value.
        this.onSizeChanged(width, height, 0, 0)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only key-down events are handled; the replacement carries just action and key code, so
        // meta state is lost.
        if (event.action == KeyEvent.ACTION_DOWN) {
            var keyCode: KeyEvent
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    keyCode = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    keyCode = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)
                }
                KeyEvent.KEYCODE_DPAD_LEFT-> {
                    keyCode = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)
                }
                KeyEvent.KEYCODE_DPAD_RIGHT-> {
                    keyCode = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP)
                }
                else -> {
                    keyCode = KeyEvent(KeyEvent.ACTION_DOWN, event.keyCode)
                }
            }

            val dispatcherState = KeyEvent.DispatcherState()
            dispatcherState.isTracking(event)
            return keyCode.dispatch(this, dispatcherState, event)
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled) {
            return false
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                _delegate?.onStartTracking()
                updateProgressFromEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                updateProgressFromEvent(event)
                parent?.requestDisallowInterceptTouchEvent(true) //解决滑动冲突问题
            }
            MotionEvent.ACTION_UP -> {
                _delegate?.onStopTracking()
            }
        }
        // Every action is consumed, including cancel, which sends no stop callback.
        return true
    }
}
