/* Stand-in for the rotate-loading spinner (not served here): an arc that turns while [isStart] is set. */
package com.victor.loading.rotate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class RotateLoading @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** Whether the spinner turns. */
    @JvmField
    var isStart = false

    private var angle = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 8f
    }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth
        canvas.drawArc(RectF(inset, inset, width - inset, height - inset), angle, 270f, false, paint)
        if (isStart) {
            angle = (angle + 10f) % 360f
            postInvalidateOnAnimation()
        }
    }
}
