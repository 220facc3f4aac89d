/*
 * A FrameLayout that claims each touch gesture on ACTION_DOWN and sorts the finished gesture by
 * how far the finger moved between down and up, in raw screen coordinates. A press that stays
 * under five pixels on both axes is reported as a click through performClick. Any other movement,
 * except a near-vertical drag in edit mode, is passed up the parent chain to MessageContainer
 * ancestors. The down position is kept in fields so the up branch can measure against the touch
 * that started the gesture.
 */
package com.elronor.common_base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

@SuppressLint("UseKtx")
class TouchRootLayout @JvmOverloads constructor(
    context: Context,
    private val attr: AttributeSet? = null,
    private val defInt: Int = 0
) : FrameLayout(context, attr, defInt) {

    /**
     * Screen-space point of the last ACTION_DOWN; ACTION_UP measures the gesture distance from
     * here.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    private var moveRawX: Float = 0f
    private var moveRawY: Float = 0f
    private var upRawX: Float = 0f
    private var upRawY: Float = 0f
    private var lastX: Float = 0f
    private var lastY: Float = 0f

    /**
     * Only EDIT_MOVE changes behaviour: while it is set, each ACTION_MOVE resets the view's
     * translation to zero.
     */
    private var state: State? = null

    /**
     * Read only on ACTION_UP: when true, a drag with horizontal movement under 5 and vertical
     * movement over 5 goes to neither the click branch nor the parent walk.
     */
    private var inEditMode = false

    enum class State {
        EDIT_MOVE, NONE
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            // Returning true here claims the gesture, so this view receives the later MOVE and UP
            // events; the move point starts equal to the down point.
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                moveRawX = downRawX
                moveRawY = downRawY
                lastX = event.x
                lastY = event.y
                true
            }
            MotionEvent.ACTION_MOVE -> {
                if (state == State.EDIT_MOVE) {
                    setTranslationX(0F)
                    setTranslationY(0F)
                }
                true
            }

            MotionEvent.ACTION_UP -> {
                upRawX = event.rawX
                upRawY = event.rawY
                // Both deltas must be under 5 pixels. For example, down at (100,200) and up at
                // (103,198) gives 3 and 2, which is a click; a delta of exactly 5 on either axis
                // fails this test.
                if (abs(upRawX - downRawX) < 5 && abs(upRawY - downRawY) < 5) {
                    performClick()
                }
                else if(abs(upRawX - downRawX) < 5 && abs(upRawY - downRawY) > 5 && inEditMode){

                } else {
                    var parentView = parent as View
                    var isMoveFinish = false
                    // Walks up through the ancestors. Each MessageContainer found is told to stop
                    // intercepting, and its isMoveFinish result decides whether the walk stops; a
                    // parent that is not a View ends the loop.
                    while ((parentView != null) && (isMoveFinish.not())) {
                        if (parentView is MessageContainer) {
                            parentView.isInterceptTouchEvent(false)
                            isMoveFinish = parentView.isMoveFinish(event)
                        }

                        parentView = parentView.parent as? View ?: break
                    }
                }
                true
            }
            MotionEvent.ACTION_CANCEL -> {
                true
            }
            
            else -> {
                super.onTouchEvent(event)
            }
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
