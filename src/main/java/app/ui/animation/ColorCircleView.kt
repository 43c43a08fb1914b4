/*
 * Draws a circle that fades between colours with an ARGB animator; callers set the duration before
 * calling setColor.
 */
package app.ui.animation

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

/**
 * One dot of the typing indicator: a filled circle whose colour fades to the new colour over the
 * animation duration each time setColor is called.
 */
class ColorCircleView(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private var animationDuration = 400
    private var secondColor = Color.LTGRAY
    private var animator: ValueAnimator? = null

    fun setAnimationDuration(duration: Int) {
        animationDuration = duration
    }

    fun setSecondColor(color: Int) {
        secondColor = color
    }

    fun setColor(color: Int) {
        // Cancelling leaves the paint at its mid-fade colour, so the new fade starts from what is
        // on screen instead of jumping back.
        animator?.cancel()
        // Without a window nothing is drawn, so the colour is set at once instead of animated.
        if (!isAttachedToWindow) {
            paint.color = color
            invalidate()
            return
        }
        animator = ValueAnimator.ofObject(ArgbEvaluator(), paint.color, color).apply {
            // A change of duration affects only fades that start after it.
            duration = animationDuration.toLong()
            addUpdateListener { paint.color = it.animatedValue as Int; invalidate() }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The circle fits the smaller side: a 40 by 30 view draws a circle of radius 15 centred at
        // (20, 15).
        val radius = minOf(width, height) / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }
}
