/*
 * Turns drag gestures into rotation of this FrameLayout around its own center. Every touch goes
 * through a GestureDetector, and each scroll step is converted into an angle change around the
 * center. That change is added to the view's rotation property. The new rotation is then passed to
 * the listener from setRotationListener. Taps, long presses and flings are left unhandled.
 */
package com.tordatix.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.atan2

@SuppressLint("ClickableViewAccessibility")
class RotateView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), GestureDetector.OnGestureListener {
    private var gestureDetector: GestureDetector
    private var action: ((Float) -> Unit)? = null

    init {
        gestureDetector = GestureDetector(context, this)
    }

    // Angle of the point around the center, in degrees from 0 to 360.
    private fun calculateAngle(x1: Float, y1: Float, centerX: Float, centerY: Float): Float {
        // atan2 returns -180..180 with y growing downward, so angles increase clockwise on screen.
        // For example, a point straight below the center gives 90.
        val atan2 = Math.toDegrees(atan2((y1 - centerY).toDouble(), (x1 - centerX).toDouble()))
        var angle = atan2.toFloat()
        // For example, a point straight above the center gives -90, which becomes 270.
        if (angle < 0) {
            angle += 360f
        }
        return angle
    }

    override fun onDown(e: MotionEvent): Boolean {
        // Returning true claims ACTION_DOWN, so the later move events reach the detector and
        // onScroll can fire.
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    /**
     * The delta runs from the previous scroll event's point (the current point plus the scroll
     * distance) to the current point, and is added to the current rotation on each call.
     */
    override fun onScroll(startEvent: MotionEvent, curEvent: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val cx = width / 2F
        val cy = height / 2F

        // distanceX and distanceY are the previous position minus the current one, so adding them
        // to the current point recovers the previous point.
        val startAngle = calculateAngle(curEvent.x + distanceX, curEvent.y + distanceY, cx, cy)
        val currentAngle = calculateAngle(curEvent.x, curEvent.y, cx, cy)
        val angleDelta = currentAngle - startAngle
        // Kotlin's % keeps the sign, so the value stays strictly between -360 and 360. For
        // example, 350 + 20 gives 10.
        rotation = (rotation + angleDelta) % 360
        invalidate()
        action?.invoke(rotation)
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // FrameLayout handling runs only when the detector does not consume the event.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    /**
     * Only one listener is held, and a new one replaces the old.
     */
    fun setRotationListener(action: (Float) -> Unit) {
        this.action = action
    }

    companion object {
        private const val TAG = "RotateView"
    }
}
