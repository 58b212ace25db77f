/*
 * Image span that rests the drawable's bottom edge on the text baseline and then shifts it by a
 * fixed vertical offset, to line inline images up with the surrounding text.
 */
package com.valvorix.common.common_ui.presentation.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class DrawableSpan(private val verticalOffset: Float, image: Drawable) :
    ImageSpan(image, ALIGN_BASELINE) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Only baseline alignment gets custom placement; any other alignment uses the standard
        // ImageSpan drawing.
        if (mVerticalAlignment != ALIGN_BASELINE) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
            return
        }
        // Place the drawable's bottom on the baseline, shifted by the vertical offset
        canvas.save()
        // y is the baseline: with baseline 40, bounds bottom 24 and offset 2, the origin moves to
        // 18, so positive offsets push the image down.
        canvas.translate(x, y.toFloat() - drawable.bounds.bottom + verticalOffset)
        drawable.draw(canvas)
        canvas.restore()
    }
}
