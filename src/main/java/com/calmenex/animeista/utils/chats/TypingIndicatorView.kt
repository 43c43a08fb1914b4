package com.calmenex.animeista.utils.chats

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import app.ui.animation.ColorCircleView

import com.calmenex.animeista.R
import android.graphics.Paint

/**
 * Animated typing indicator made of a row of dots.
 * Configurable through XML attributes.
 */
class TypingIndicatorView
constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private val dots = mutableListOf<ColorCircleView>()

    private var dotCount: Int = 3
    private var dotSpacing: Int = 20
    private var dotSize: Int = 36
    private var dotColor: Int = Color.LTGRAY
    private var dotSecondColor: Int = Color.LTGRAY
    private var animationDuration: Int = 400
    private var dotDelay: Int = 100

    private val paint = Paint(0).apply { color = Color.WHITE }
    private var animating = false
    private val handler = Handler()

    // One pass is a wave to the second color, a half-duration pause, the second color again, a
    // wave back to the normal color, a pause, then the normal color again. Each step checks
    // animating, so a stop halts the chain. While animating stays set, a finished pass queues the
    // next one.
    private val animationRunnable: Runnable = Runnable {
        // A pass posted before a detach or a hide does nothing, so no dot is recolored off screen.
        if (isAttachedToWindow && visibility == VISIBLE) {
            animateDots {
                if (animating) {
                    handler.postDelayed({
                        animateDots {
                            if (animating) {
                                animateDots(showNormalColors = true) {
                                    if (animating) {
                                        handler.postDelayed({
                                            animateDots(showNormalColors = true) {
                                                if (animating) handler.post(animationRunnable)
                                            }
                                        }, animationDuration.toLong() / 2)
                                    }
                                }
                            }
                        }
                    }, animationDuration.toLong() / 2)
                }
            }
        }
    }

    // Recolors the dots one after another, then calls onEnd
    private fun animateDots(showNormalColors: Boolean = false, onEnd: (() -> Unit)? = null) {
        // Dot i is recolored at i × dotDelay; with 3 dots and a 100 ms delay, the wave takes 0,
        // 100 and 200 ms, and onEnd fires at 300 ms.
        dots.forEachIndexed { index, dot ->
            handler.postDelayed({
                dot.setColor(if (showNormalColors) dotColor else dotSecondColor)
            }, index * dotDelay.toLong())
        }
        handler.postDelayed({ onEnd?.invoke() }, dots.size * dotDelay.toLong())
    }

    // Read the XML attributes, then create the dots
    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.TypingIndicatorView, 0, 0).apply {
            try {
                dotSize = getDimensionPixelSize(7, 36)
                dotCount = getInteger(4, 3)
                dotSpacing = getDimensionPixelSize(5, 20)
                dotColor = getColor(3, Color.LTGRAY)
                // With no second color set, it equals dotColor, and the waves produce no visible
                // change.
                dotSecondColor = getColor(6, dotColor)
                animationDuration = getInteger(2, 400)
                // Glow color is read but not used
                getColor(1, Color.LTGRAY)
                // The default delay is max(animationDuration, 100), so with the default 400 ms
                // duration it is 400, not the field's initial 100.
                dotDelay = getInteger(0, Math.max(animationDuration, 100))
            } finally {
                recycle()
            }
        }

        // Let the dots draw outside their bounds
        clipToPadding = false
        clipChildren = false

        // Each dot gets half the spacing on both sides, so neighbors end up dotSpacing apart; with
        // 20, there are 10 px on each side, including the outer ends.
        val halfSpacing = dotSpacing / 2
        repeat(dotCount) {
            val dot = ColorCircleView(context).apply {
                setAnimationDuration(animationDuration)
                setColor(dotColor) // Set base dot color
                setSecondColor(dotSecondColor)
            }
            val params = LayoutParams(dotSize, dotSize).apply {
                gravity = Gravity.CENTER_VERTICAL
                setMargins(halfSpacing, 0, halfSpacing, 0)
            }

            addView(dot, params)
            dots.add(dot)
        }
    }

    // The animating check keeps a second pass from being queued while one is already running.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE && !animating) {
            animating = true
            handler.post(animationRunnable)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animating = false
        // Clearing every callback also drops recolors that are still pending, so dots can stay in
        // the second color.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            if (!animating) {
                animating = true
                handler.post(animationRunnable)
            }
        } else {
            // Hiding the view stops the pass and cancels every queued step.
            animating = false
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            if (visibility == VISIBLE && !animating) {
                animating = true
                handler.post(animationRunnable)
            }
        } else {
            // Losing window focus stops the animation the same way as hiding the view; focus
            // regained restarts it from the first step.
            animating = false
            handler.removeCallbacksAndMessages(null)
        }
    }
}
