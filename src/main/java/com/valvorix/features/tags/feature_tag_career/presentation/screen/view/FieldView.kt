/*
 * Draws a filled rounded rectangle with a pitch outline on it: a centre line and circle, two
 * nested boxes at each side edge and an arc beside each outer box. Colours, stroke width and
 * corner radius are read once from styled attributes in init, falling back to defaults. Every
 * marking shares one stroke paint. Each draw pass computes every shape from the current width and
 * height. onMeasure sets the width from the height so the shape keeps its proportions when the
 * parent allows it.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.valvorix.features.tags.feature_tag_career.TagCareerAttributes

class FieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * These fallbacks apply to any attribute the layout leaves unset. The width and radius are
     * pixel values, the same units getDimension returns.
     */
    private val defaultStrokeColor = Color.GRAY
    private val defaultStrokeWidth: Float = 6f
    private val defaultCornerRadius: Float = 20f
    private val defaultFillColor = Color.BLACK

    private var strokeColor = defaultStrokeColor
    private var strokeWidth = defaultStrokeWidth
    private var fillColor = defaultFillColor
    private var cornerRadius = defaultCornerRadius

    private val strokePaint = Paint()
    private val fillPaint = Paint()

    init {
        strokePaint.color = strokeColor
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth
        fillPaint.color = fillColor
        fillPaint.style = Paint.Style.FILL

        // Values given in the layout override the defaults. With a null attrs set, each getter
        // returns its default.
        val typedArray = context.obtainStyledAttributes(attrs, TagCareerAttributes.fieldView)

        try {
            strokeColor = typedArray.getColor(TagCareerAttributes.fieldViewStrokeColor, defaultStrokeColor)
            strokeWidth = typedArray.getDimension(TagCareerAttributes.fieldViewStrokeWidth, defaultStrokeWidth)
            fillColor = typedArray.getColor(TagCareerAttributes.fieldViewFillColor, defaultFillColor)
            cornerRadius = typedArray.getDimension(TagCareerAttributes.fieldViewCornerRadius, defaultCornerRadius)
        } finally {
            // Recycling in finally releases the TypedArray even if a getter throws.
            typedArray.recycle()
        }

        // The paints were set up before the attributes were read, so they must be updated again
        // here or the layout's values would never be drawn.
        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth
        fillPaint.color = fillColor
    }

    private fun drawBackground(canvas: Canvas) {
        canvas.drawRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            cornerRadius,
            cornerRadius,
            fillPaint,
        )
    }

    private fun drawCenterCircle(canvas: Canvas) {
        // The radius is one sixth of the height, so a height of 180 px gives a 30 px circle.
        canvas.drawCircle(width / 2f, height / 2f, height.toFloat() / 6, strokePaint)
    }

    private fun drawCenterLine(canvas: Canvas) {
        canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), strokePaint)
    }

    private fun drawPenaltyAreas(canvas: Canvas) {
        // Each box is a seventh of the width and two thirds of the height, centred vertically. At
        // 320x180 it spans y 30..150 and is about 45.7 px wide. Because height / 2 is integer
        // division, odd heights round the centre down.
        val penaltyAreaWidth = width / 7f
        val penaltyAreaHeight = height / 1.5f

        // Starting at minus the stroke width pushes the outer edge's stroke off-canvas, so only
        // three sides of the box show.
        canvas.drawRoundRect(
            -strokePaint.strokeWidth, (height / 2) - penaltyAreaHeight / 2,
            penaltyAreaWidth, (height / 2) + penaltyAreaHeight / 2, 8f, 8f, strokePaint,
        )

        canvas.drawRoundRect(
            width - penaltyAreaWidth, (height / 2) - penaltyAreaHeight / 2,
            width + strokePaint.strokeWidth, (height / 2) + penaltyAreaHeight / 2, 8f, 8f, strokePaint,
        )
    }

    private fun drawCornerArcs(canvas: Canvas) {
        // Each arc's oval is arcSize wide and twice arcSize tall, centred on the penalty-box line.
        // At 320x180 this gives arcSize 30, y 60..120, and a left oval spanning about x
        // 30.7..60.7.
        val arcSize = height.toFloat() / 6
        val leftX = width / 7f
        val rightX = width / 7f * 6
        val bottom = height.toFloat() / 2 + arcSize
        val top = bottom - arcSize * 2

        // Starting at 90° (bottom) and sweeping -180° passes through 0°, so the left arc bulges
        // toward the centre. The right arc's +180° sweep mirrors it.
        canvas.drawArc(
            leftX - arcSize / 2, top, leftX + arcSize / 2, bottom,
            90f, -180f, false, strokePaint,
        )

        canvas.drawArc(
            rightX - arcSize / 2, top, rightX + arcSize / 2, bottom,
            90f, 180f, false, strokePaint,
        )
    }

    private fun drawGoalAreas(canvas: Canvas) {
        val goalAreaWidth = width / 16f
        val goalAreaHeight = height / 3f

        canvas.drawRoundRect(
            -strokePaint.strokeWidth, (height / 2) - goalAreaHeight / 2,
            goalAreaWidth, (height / 2) + goalAreaHeight / 2, 8f, 8f, strokePaint,
        )

        canvas.drawRoundRect(
            width - goalAreaWidth, (height / 2) - goalAreaHeight / 2,
            width + strokePaint.strokeWidth, (height / 2) + goalAreaHeight / 2, 8f, 8f, strokePaint,
        )
    }

    /**
     * The background must be drawn first so every stroke lands on top of the fill.
     */
    override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)
        drawCenterCircle(canvas)
        drawCenterLine(canvas)
        drawGoalAreas(canvas)
        drawPenaltyAreas(canvas)
        drawCornerArcs(canvas)
    }

    /**
     * The width comes only from the height spec, then resolveSize clamps it. With height 180, the
     * wanted width is 320, but an AT_MOST width of 300 yields 300 and breaks the ratio. An
     * UNSPECIFIED height of size 0 gives a 0x0 view.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width follows the height at a 16:9 ratio.
        val width = View.MeasureSpec.getSize(heightMeasureSpec) * 16 / 9
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(
            View.resolveSize(width, widthMeasureSpec),
            View.resolveSize(height, heightMeasureSpec),
        )
    }
}
