/*
 * Draws a rounded rectangle outline over a composable's content and leaves out any sides named in
 * excludeSides. rectBorder only wraps drawBorderSides in a drawWithContent modifier.
 * drawBorderSides draws the content first, then the straight edges, each shortened by the corner
 * radius, then a quarter-circle arc at each corner whose two adjoining sides are both drawn. Lines
 * and arcs are centred on the layout bounds, so half of the stroke falls outside the content area.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

fun Modifier.rectBorder(
    color: Color,
    cornerRadius: Dp,
    strokeWidth: Dp,
    excludeSides: Set<RectSide>
): Modifier {
    return this.then(
        Modifier.drawWithContent {
            drawBorderSides(
                strokeWidth = strokeWidth,
                cornerRadius = cornerRadius,
                excludeSides = excludeSides,
                color = color
            )
        }
    )
}

/**
 * Converts the Dp inputs to pixels on each draw pass, so the border follows the current size and
 * density.
 */
private fun ContentDrawScope.drawBorderSides(
    strokeWidth: Dp,
    cornerRadius: Dp,
    excludeSides: Set<RectSide>,
    color: Color,
) {
    // Draws the content before the border so the outline paints on top of it.
    drawContent()

    val px = strokeWidth.toPx()
    val width = size.width
    val height = size.height
    val radius = cornerRadius.toPx()

    // The top edge leaves one radius free at each end for the corner arcs; for example, width 100
    // and radius 8 give a line from x 8 to x 92.
    if (RectSide.Top !in excludeSides) {
        drawLine(
            color = color,
            start = Offset(radius, 0f),
            end = Offset(width - radius, 0f),
            strokeWidth = px
        )
    }
    // The side lines start one radius below the top edge and run to the full height, or stop one
    // radius short of it when the bottom line and its corner arcs are drawn.
    val sideEnd = if (RectSide.Bottom !in excludeSides) height - radius else height
    if (RectSide.Left !in excludeSides) {
        drawLine(
            color = color,
            start = Offset(0f, radius),
            end = Offset(0f, sideEnd),
            strokeWidth = px
        )
    }
    if (RectSide.Right !in excludeSides) {
        drawLine(
            color = color,
            start = Offset(width, radius),
            end = Offset(width, sideEnd),
            strokeWidth = px
        )
    }
    // The bottom edge is inset by the radius at both ends, the same as the top edge.
    if (RectSide.Bottom !in excludeSides) {
        drawLine(
            color = color,
            start = Offset(radius, height),
            end = Offset(width - radius, height),
            strokeWidth = px
        )
    }

    // Top left corner
    if (RectSide.Top !in excludeSides && RectSide.Left !in excludeSides) {
        // Compose measures angles clockwise from three o'clock, so 180 to 270 degrees traces the
        // arc from the left edge up to the top edge, inside a 2r square at the origin.
        drawArc(
            color = color,
            startAngle = 180f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset.Zero,
            size = Size(radius * 2, radius * 2),
            style = Stroke(px)
        )
    }

    // Top right corner
    if (RectSide.Top !in excludeSides && RectSide.Right !in excludeSides) {
        // Sweeps from 270 to 360 degrees, top to right, in a 2r box whose left side sits at width
        // minus 2r; for example, width 100 and radius 8 give x 84.
        drawArc(
            color = color,
            startAngle = 270f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(width - radius * 2, 0f),
            size = Size(radius * 2, radius * 2),
            style = Stroke(px)
        )
    }

    // Bottom left corner
    if (RectSide.Bottom !in excludeSides && RectSide.Left !in excludeSides) {
        // Sweeps from 90 to 180 degrees, bottom to left, in a 2r box placed against the bottom
        // edge.
        drawArc(
            color = color,
            startAngle = 90f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(0f, height - radius * 2),
            size = Size(radius * 2, radius * 2),
            style = Stroke(px)
        )
    }

    // Bottom right corner
    if (RectSide.Bottom !in excludeSides && RectSide.Right !in excludeSides) {
        // Sweeps from 0 to 90 degrees, right to bottom, in a 2r box placed in the bottom right
        // corner.
        drawArc(
            color = color,
            startAngle = 0f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(
                x = width - radius * 2,
                y = height - radius * 2
            ),
            size = Size(radius * 2, radius * 2),
            style = Stroke(px)
        )
    }
}
