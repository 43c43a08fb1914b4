/*
 * Zooms by scaling the whole view through scaleX and scaleY rather than the drawable's matrix,
 * with the pivot following the pinch focus.
 */
package com.calmenex.animeista.utils.views.zoomimage

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that can be pinched to zoom between 1x and [maxZoom] around the fingers' focus;
 * a double tap is not handled, and lifting the fingers keeps the zoom.
 */
class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var maxZoom = 4f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // scaleFactor is relative to the previous event, so it multiplies the current scale: 2
            // times 1.5 gives 3, while 2 times 3 is held at maxZoom 4.
            val zoom = (scaleX * detector.scaleFactor).coerceIn(1f, maxZoom)
            pivotX = detector.focusX
            pivotY = detector.focusY
            scaleX = zoom
            scaleY = zoom
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // While zoomed or pinching, the parent (a pager or list) must not take the gesture.
        parent?.requestDisallowInterceptTouchEvent(scaleX > 1f || scaleDetector.isInProgress)
        // Once zoomed, the view consumes every touch, so the click handling in super runs only at
        // 1x.
        return scaleDetector.isInProgress || scaleX > 1f || super.onTouchEvent(event)
    }
}
