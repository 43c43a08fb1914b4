/*
 * Draws a row of rounded bars from down-sampled audio and turns touches into a progress value.
 * setRawData waits updateDelay, has Sampler reduce the bytes to chunksCount values, stores them in
 * scaledData and may start the animator, which drives expansion from 0 to 1 with overshoot. Every
 * progress change, whether set from code or from a touch, reaches both the listener object and the
 * lambdas, and isTouched tells them which source it came from.
 */
package com.calmenex.animeista.utils.views.audio_wave

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator

/**
 * A voice note's waveform that doubles as its seek bar: the raw audio bytes are down-sampled by
 * [Sampler] into one chunk per bar, the bars left of [progress] (0..100) are drawn in [waveColor]
 * and the rest faded, and a touch moves the progress and reports the seek through
 * [onStartTracking], [onProgressChanged] and [onStopTracking].
 */
class AudioWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var onProgressListener: OnProgressListener? = null

    var onProgressChanged: ((Float, Boolean) -> Unit)? = null

    /**
     * The JvmName moves the generated setter off setOnStartTracking, which the explicit function
     * below already uses with the same parameter type; progress and scaledData are renamed for the
     * same reason.
     */
    @set:JvmName("onStartTrackingSet")
    var onStartTracking: ((Float) -> Unit)? = null

    @set:JvmName("onStopTrackingSet")
    var onStopTracking: ((Float) -> Unit)? = null

    /**
     * Sizes are in pixels, converted from dp when the view is built; assigning them later does not
     * redraw by itself.
     */
    var chunkWidth = dp(2f)
    var chunkSpacing = dp(1f)
    var chunkRadius = dp(2f)
    var minChunkHeight = dp(2f)
    var waveColor = Color.BLACK
        set(value) {
            field = value
            wavePaint.color = value
            postInvalidate()
        }

    /** Delay (ms) before new raw data is sampled, so the view has been measured by then. */
    var updateDelay = 50L

    /** Whether the bars grow in when new data arrives, and the animator that grows them. */
    var playing = true
    /**
     * Each frame writes the animated value into expansion, which multiplies every bar's height;
     * expansion starts at 1, so data shown without the animator is drawn at full height.
     */
    val player: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 400
        interpolator = OvershootInterpolator()
        addUpdateListener { expansion = it.animatedValue as Float; invalidate() }
    }

    var isTouched = false
        private set

    var isTouchable = true

    @set:JvmName("progressSet")
    var progress: Float = 0f
        set(value) {
            // Values outside 0..100 throw IllegalArgumentException, and an equal value returns
            // before the listeners are called, so repeated moves over one spot report nothing.
            require(value in 0f..100f) { "Progress must be within 0..100" }
            if (field == value) return
            field = value
            onProgressListener?.onProgressChanged(value, isTouched)
            onProgressChanged?.invoke(value, isTouched)
            postInvalidate()
        }

    @set:JvmName("scaledDataSet")
    var scaledData: ByteArray = ByteArray(0)
        set(value) {
            // Data no longer than chunksCount is handed to paste along with a zero-filled array of
            // chunksCount; longer data is kept as it is, and onDraw draws every entry.
            field = if (value.size <= chunksCount) ByteArray(chunksCount).paste(value) else value
            postInvalidate()
        }

    private var expansion = 1f
    private val chunkBounds = RectF()
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = waveColor }
    private val fadedPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * The number of bars that fit the content width, never below 1. For example, width 300 px, no
     * padding and density 2 give bars of 4 + 2 px, so the count is 50. Before layout the width is
     * 0, which the clamp turns into 1.
     */
    private val chunksCount: Int
        get() = ((width - paddingLeft - paddingRight) / (chunkWidth + chunkSpacing)).toInt().coerceAtLeast(1)

    fun setProgress(progress: Float) {
        this.progress = progress
    }

    fun setOnStartTracking(listener: ((Float) -> Unit)?) {
        onStartTracking = listener
    }

    fun setOnStopTracking(listener: ((Float) -> Unit)?) {
        onStopTracking = listener
    }

    fun setScaledData(data: ByteArray) {
        scaledData = data
    }

    /** Samples [raw] down to one value per bar off the main thread, then shows it and calls [callback]. */
    @JvmOverloads
    fun setRawData(raw: ByteArray, callback: () -> Unit = {}) {
        MAIN_THREAD.postDelayed({
            Sampler.downSampleAsync(raw, chunksCount) {
                scaledData = it
                callback()
                if (playing) player.start()
            }
        }, updateDelay)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = scaledData
        if (data.isEmpty()) return
        fadedPaint.color = waveColor
        fadedPaint.alpha = 0x55
        val height = (this.height - paddingTop - paddingBottom).toFloat()
        val centerY = paddingTop + height / 2f
        // Example: with content 300 px wide and progress 40 the split falls at 120 px, and a bar
        // takes waveColor when its left edge lies before it.
        val progressX = paddingLeft + (width - paddingLeft - paddingRight) * progress / 100f
        data.forEachIndexed { i, value ->
            val left = paddingLeft + i * (chunkWidth + chunkSpacing)
            // The height is value.abs over Byte.MAX_VALUE times the content height: with 100 px, a
            // value of 64 gives about 50 px, which is then multiplied by expansion and may briefly
            // exceed the full height while overshooting; small values still get minChunkHeight.
            val chunkHeight = (height * value.abs / Byte.MAX_VALUE * expansion).coerceAtLeast(minChunkHeight)
            chunkBounds.set(left, centerY - chunkHeight / 2f, left + chunkWidth, centerY + chunkHeight / 2f)
            canvas.drawRoundRect(chunkBounds, chunkRadius, chunkRadius, if (left < progressX) wavePaint else fadedPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isTouchable || !isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // isTouched is set before progress so the setter reports the change as coming from
                // the user.
                isTouched = true
                progress = toProgress(event)
                onProgressListener?.onStartTracking(progress)
                onStartTracking?.invoke(progress)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                isTouched = true
                progress = toProgress(event)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The stop report uses the progress from the last move; the up event's own
                // position is not applied.
                isTouched = false
                onProgressListener?.onStopTracking(progress)
                onStopTracking?.invoke(progress)
                // Calling performClick lets click listeners and accessibility services see the
                // tap.
                performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    private fun toProgress(event: MotionEvent): Float {
        // The width is clamped to 1 so it is never divided by zero, and the result is clamped to
        // 0..100 so a finger past the ends never fails the setter's check; x 75 on a 300 px bar
        // gives 25.
        val contentWidth = (width - paddingLeft - paddingRight).coerceAtLeast(1)
        return ((event.x - paddingLeft) / contentWidth * 100f).coerceIn(0f, 100f)
    }

    private fun dp(value: Float): Float = value * resources.displayMetrics.density
}
