/*
 * Stand-in for the range seek bar library (not served here): a bar with two thumbs that picks a
 * range between a minimum and a maximum, the thumbs kept at least a minimum interval apart. It
 * keeps the member names its callers use: setRange (sets the range and the interval), setProgress
 * (places the thumbs), minInterval (the interval), rangeSeekBarState (the thumbs' values);
 * BaseCallback is its listener.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/** A thumb's value. */
class SeekBarState(var value: Float)

/** The bar's listener; each call does nothing unless overridden. */
open class BaseCallback {
    open fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {}
    open fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
    open fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
}

class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var min = 0f
    private var max = 1f

    /** The least distance between the thumbs (the whole range when that is shorter). */
    var minInterval = 0f
        private set

    /** The left and the right thumb. */
    val rangeSeekBarState = arrayOf(SeekBarState(0f), SeekBarState(1f))

    private var listener: BaseCallback? = null
    private var draggingLeft: Boolean? = null
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4 * density }

    fun setOnRangeChangedListener(listener: BaseCallback?) {
        this.listener = listener
    }

    fun setMinInterval(interval: Float) {
        minInterval = interval
    }

    fun setRange(min: Float, max: Float, minInterval: Float) {
        this.min = min
        // A max below min is raised to min here, and an interval longer than the range is cut to
        // the range; the library's setRange throws IllegalArgumentException for both.
        this.max = maxOf(min, max)
        this.minInterval = minInterval
        setProgress(rangeSeekBarState[0].value, rangeSeekBarState[1].value)
    }

    fun setProgress(leftValue: Float, rightValue: Float) = place(leftValue, rightValue, null)

    /** Keeps both thumbs in the range and apart; the one dragged gives way to the other. */
    private fun place(leftValue: Float, rightValue: Float, dragged: Boolean?) {
        val gap = minOf(minInterval, max - min)
        val (left, right) = if (dragged == true) {
            val right = rightValue.coerceIn(min + gap, max)
            leftValue.coerceIn(min, right - gap) to right
        } else {
            val left = leftValue.coerceIn(min, max - gap)
            left to rightValue.coerceIn(left + gap, max)
        }
        rangeSeekBarState[0].value = left
        rangeSeekBarState[1].value = right
        invalidate()
        listener?.onRangeChanged(this, left, right, dragged != null)
    }

    private val trackStart get() = paddingLeft + 12 * density
    private val trackWidth get() = width - paddingRight - 12 * density - trackStart

    private fun xOf(value: Float) = trackStart + trackWidth * if (max > min) (value - min) / (max - min) else 0f

    private fun valueAt(x: Float) = min + (max - min) * ((x - trackStart) / trackWidth).coerceIn(0f, 1f)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((32 * density).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        val (left, right) = rangeSeekBarState.map { xOf(it.value) }
        paint.color = Color.GRAY
        canvas.drawLine(trackStart, y, trackStart + trackWidth, y, paint)
        paint.color = Color.rgb(0xFF, 0x8A, 0x00)
        canvas.drawLine(left, y, right, y, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(left, y, 10 * density, paint)
        canvas.drawCircle(right, y, 10 * density, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val (left, right) = rangeSeekBarState.map { it.value }
        val value = valueAt(event.x)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val isLeft = abs(event.x - xOf(left)) <= abs(event.x - xOf(right))
                draggingLeft = isLeft
                listener?.onStartTrackingTouch(this, isLeft)
            }
            MotionEvent.ACTION_MOVE -> when (draggingLeft) {
                true -> place(value, right, true)
                false -> place(left, value, false)
                null -> {}
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                draggingLeft?.let { listener?.onStopTrackingTouch(this, it) }
                draggingLeft = null
            }
        }
        return true
    }
}
