/*
 * Draws a full-width grey track with a darker bar over it, whose width is the stored share of the
 * view's width. setProgress and setProgressColor each store a value and invalidate, so the next
 * onDraw repaints with it.
 */
package com.valvorix.common.common_ui.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A flat line filled from the start by the given share (0..1), as the tournament header's season progress. */
class HorizontalProgressLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var progress = 0f

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    fun setProgress(progress: Float) {
        // Clamped so the bar never runs past either end: 1.4 draws as full and -0.2 as empty.
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val height = height.toFloat()
        canvas.drawRect(0f, 0f, width.toFloat(), height, trackPaint)
        // Drawn after the track so it covers it; with a width of 200 and progress 0.25, the bar
        // ends at x = 50.
        canvas.drawRect(0f, 0f, width * progress, height, progressPaint)
    }
}
