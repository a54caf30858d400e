/*
 * A horizontal bar with two thumbs that choose a range between a minimum and a maximum value. The
 * caller sets the bounds (setMinValue, setMaxValue) and where the thumbs start (setMinStartValue,
 * setMaxStartValue), then calls apply(). Dragging a thumb moves it along the bar, never past the
 * other thumb, and the listener receives the chosen range as Long values.
 */
package com.zalmefen.getaways.customviews.crystalrangeseekbar.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zalmefen.getaways.customviews.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import kotlin.math.abs
import kotlin.math.roundToLong

class CrystalRangeSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var absoluteMinValue = 0L
    private var absoluteMaxValue = 100L
    private var minStartValue = 0L
    private var maxStartValue = 100L
    private var selectedMinValue = 0L
    private var selectedMaxValue = 100L
    private var onRangeSeekbarChangeListener: OnRangeSeekbarChangeListener? = null

    // Which thumb the current touch moves: none, the left (minimum) or the right (maximum) one
    private var pressedThumb = THUMB_NONE

    /**
     * Sizes are given in dp and scaled by density: at density 2 the thumb radius is 20 px and the
     * bar is 8 px high.
     */
    private val density = context.resources.displayMetrics.density
    private val thumbRadius = 10 * density
    private val barHeight = 4 * density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#D6D6D6") }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1E88E5") }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1565C0") }

    /**
     * These four setters only store a value; bounds and thumbs are checked and redrawn only in
     * apply().
     */
    fun setMinValue(minValue: Long) {
        absoluteMinValue = minValue
    }

    fun setMaxValue(maxValue: Long) {
        absoluteMaxValue = maxValue
    }

    fun setMinStartValue(minStartValue: Long) {
        this.minStartValue = minStartValue
    }

    fun setMaxStartValue(maxStartValue: Long) {
        this.maxStartValue = maxStartValue
    }

    /**
     * Puts both thumbs at their start values, kept within the bounds, and reports the range.
     */
    fun apply() {
        // Inverted bounds collapse to one value: min 50 and max 10 become 50..50, and both thumbs
        // sit at 50.
        if (absoluteMaxValue < absoluteMinValue) absoluteMaxValue = absoluteMinValue
        selectedMinValue = minStartValue.coerceIn(absoluteMinValue, absoluteMaxValue)
        // The maximum is clamped against the already clamped minimum, so with bounds 0..100 and
        // starts 80 and 30 both thumbs land on 80.
        selectedMaxValue = maxStartValue.coerceIn(selectedMinValue, absoluteMaxValue)
        notifyRange()
        invalidate()
    }

    fun setOnRangeSeekbarChangeListener(onRangeSeekbarChangeListener: OnRangeSeekbarChangeListener?) {
        this.onRangeSeekbarChangeListener = onRangeSeekbarChangeListener
        notifyRange()
    }

    private fun notifyRange() {
        onRangeSeekbarChangeListener?.valueChanged(selectedMinValue, selectedMaxValue)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height fits one thumb diameter plus the vertical padding; width takes what the parent
        // offers.
        val height = (2 * thumbRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    private fun barStart(): Float = paddingLeft + thumbRadius

    /**
     * At least 1 px, so xToValue never divides by zero before layout gives the view a width.
     */
    private fun barWidth(): Float = (width - paddingLeft - paddingRight - 2 * thumbRadius).coerceAtLeast(1f)

    private fun valueToX(value: Long): Float {
        val span = absoluteMaxValue - absoluteMinValue
        // A zero span puts every value at the bar start. Example: with bounds 0..100, a bar start
        // of 30 px and a bar width of 600 px, value 25 maps to 30 + 0.25 × 600 = 180 px.
        val fraction = if (span == 0L) 0f else (value - absoluteMinValue).toFloat() / span
        return barStart() + fraction * barWidth()
    }

    private fun xToValue(x: Float): Long {
        // Inverse of valueToX, clamped so that touches past either end give the bound: in the
        // example above, 180 px gives back 25 and 5 px gives 0.
        val fraction = ((x - barStart()) / barWidth()).coerceIn(0f, 1f)
        return absoluteMinValue + (fraction * (absoluteMaxValue - absoluteMinValue)).roundToLong()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = paddingTop + thumbRadius
        canvas.drawRect(barStart(), centerY - barHeight / 2, barStart() + barWidth(), centerY + barHeight / 2, barPaint)
        val minX = valueToX(selectedMinValue)
        val maxX = valueToX(selectedMaxValue)
        // Drawn after the grey bar and before the thumbs, so the range sits between them.
        canvas.drawRect(minX, centerY - barHeight / 2, maxX, centerY + barHeight / 2, rangePaint)
        canvas.drawCircle(minX, centerY, thumbRadius, thumbPaint)
        canvas.drawCircle(maxX, centerY, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the touches of a disabled bar go elsewhere.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The thumb nearer to the touch is taken; on a tie the one with room to move wins
                val toMin = abs(event.x - valueToX(selectedMinValue))
                val toMax = abs(event.x - valueToX(selectedMaxValue))
                pressedThumb = when {
                    toMin < toMax -> THUMB_MIN
                    toMax < toMin -> THUMB_MAX
                    event.x < valueToX(selectedMinValue) -> THUMB_MIN
                    else -> THUMB_MAX
                }
                // Keeps a scrolling parent from taking over the drag; the hold is released again
                // on up or cancel.
                parent?.requestDisallowInterceptTouchEvent(true)
                // Moving on down already makes a tap on the bar jump the nearer thumb to that
                // spot.
                moveThumb(event.x)
            }
            MotionEvent.ACTION_MOVE -> if (pressedThumb != THUMB_NONE) moveThumb(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (pressedThumb != THUMB_NONE) moveThumb(event.x)
                pressedThumb = THUMB_NONE
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning true keeps the move and up events of this gesture coming here.
        return true
    }

    private fun moveThumb(x: Float) {
        val value = xToValue(x)
        if (pressedThumb == THUMB_MIN) {
            // A thumb stops at the other one: with the maximum at 60, dragging the minimum to 75
            // leaves it at 60.
            selectedMinValue = value.coerceAtMost(selectedMaxValue)
        } else if (pressedThumb == THUMB_MAX) {
            selectedMaxValue = value.coerceAtLeast(selectedMinValue)
        }
        // The listener hears every move event, even when the value did not change.
        notifyRange()
        invalidate()
    }

    companion object {
        /**
         * The values pressedThumb can take.
         */
        private const val THUMB_NONE = 0
        private const val THUMB_MIN = 1
        private const val THUMB_MAX = 2
    }
}
