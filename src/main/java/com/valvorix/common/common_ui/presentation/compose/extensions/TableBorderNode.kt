/*
 * Draws one row's share of a table outline on top of its content, so that stacked TOP, MIDDLE and
 * BOTTOM rows, or a lone SINGLE row, together form one rounded box. TableBorderNodeElement creates
 * the node and, on update, copies new settings into its mutable fields. draw reads those fields on
 * every pass and chooses the straight edges and corner arcs from the item type. The corner radius
 * is the fixed cornerRadius when one is set, and otherwise cornerPercent of the node's height.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.unit.Dp

import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

/**
 * The settings are vars so that TableBorderNodeElement.update can change them on an existing node
 * instead of replacing it.
 */
internal class TableBorderNode(
    var itemType: BorderDrawItemType,
    var strokeWidth: Dp,
    var color: Color,
    var cornerPercent: Int,
    var cornerRadius: Dp?
) : Modifier.Node(), DrawModifierNode {

    /**
     * Every line and arc depends on the measured size, so a new measurement must trigger a redraw.
     */
    override fun onMeasureResultChanged() {
        invalidateDraw()
    }

    override fun ContentDrawScope.draw() {
        // Draws the content first so the border paints over it.
        drawContent()

        val px = strokeWidth.toPx()
        val width = size.width
        val height = size.height
        // Fixed radius if given, otherwise a percentage of the height
        val radius = cornerRadius?.toPx() ?: (cornerPercent * height / 100)

        // The radius comes from a Float height, so no integer rounding happens; for example,
        // cornerPercent 16 and height 50 give 16 * 50 / 100 = 8 px.
        when (itemType) {
            // TOP draws no bottom edge, and its sides run down to the full height so that they
            // join the next row, whose top line forms the divider.
            BorderDrawItemType.TOP -> {
                drawLine(
                    color = color,
                    start = Offset(radius, 0f),
                    end = Offset(width - radius, 0f),
                    strokeWidth = px,
                )

                drawLine(
                    color = color,
                    start = Offset(0f, radius),
                    end = Offset(0f, height),
                    strokeWidth = px,
                )

                drawLine(
                    color = color,
                    start = Offset(width, radius),
                    end = Offset(width, height),
                    strokeWidth = px,
                )

                // The top left arc sweeps from 180 to 270 degrees, left edge to top edge, in a 2r
                // square at the origin.
                drawArc(
                    color = color,
                    startAngle = 180f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset.Zero,
                    size = Size(radius * 2, radius * 2),
                    style = Stroke(px)
                )

                // The top right box starts at width minus 2r; for example, width 200 and radius 8
                // give x 184.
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

            // MIDDLE has square corners: a full-width top line divides it from the row above, and
            // its sides run the full height with no bottom edge.
            BorderDrawItemType.MIDDLE -> {
                drawLine(
                    color = color,
                    start = Offset(0f, 0f),
                    end = Offset(width, 0f),
                    strokeWidth = px
                )

                drawLine(
                    color = color,
                    start = Offset(0f, 0f),
                    end = Offset(0f, height),
                    strokeWidth = px
                )

                drawLine(
                    color = color,
                    start = Offset(width, 0f),
                    end = Offset(width, height),
                    strokeWidth = px
                )
            }

            // BOTTOM keeps a full-width top divider, stops its sides one radius above the bottom,
            // and rounds only the two lower corners.
            BorderDrawItemType.BOTTOM -> {
                drawLine(
                    color = color,
                    start = Offset(0f, 0f),
                    end = Offset(width, 0f),
                    strokeWidth = px,
                )

                // The side ends at height minus radius, which is where the lower corner arc
                // begins.
                drawLine(
                    color = color,
                    start = Offset(0f, 0f),
                    end = Offset(0f, height - radius),
                    strokeWidth = px,
                )

                drawLine(
                    color = color,
                    start = Offset(width, 0f),
                    end = Offset(width, height - radius),
                    strokeWidth = px,
                )

                // The bottom edge is inset by the radius at both ends, leaving room for the two
                // lower arcs.
                drawLine(
                    color = color,
                    start = Offset(radius, height),
                    end = Offset(width - radius, height),
                    strokeWidth = px,
                )

                // Sweeps from 90 to 180 degrees, bottom to left, in a 2r box resting on the bottom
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

                // Sweeps from 0 to 90 degrees, right to bottom, in the 2r box in the bottom right
                // corner.
                drawArc(
                    color = color,
                    startAngle = 0f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(width - radius * 2, height - radius * 2),
                    size = Size(radius * 2, radius * 2),
                    style = Stroke(px)
                )
            }

            // SINGLE is a complete rounded rectangle: all four edges are inset by the radius at
            // both ends, and an arc closes each corner.
            BorderDrawItemType.SINGLE -> {

                drawLine(
                    color = color,
                    start = Offset(0f, radius),
                    end = Offset(0f, height - radius),
                    strokeWidth = px,
                )

                drawLine(
                    color = color,
                    start = Offset(width, radius),
                    end = Offset(width, height - radius),
                    strokeWidth = px,
                )

                drawLine(
                    color = color,
                    start = Offset(radius, height),
                    end = Offset(width - radius, height),
                    strokeWidth = px,
                )

                drawLine(
                    color = color,
                    start = Offset(radius, 0f),
                    end = Offset(width - radius, 0f),
                    strokeWidth = px,
                )


                // The four arcs use the same angles and boxes as the corner arcs in the TOP and
                // BOTTOM branches.
                drawArc(
                    color = color,
                    startAngle = 180f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset.Zero,
                    size = Size(radius * 2, radius * 2),
                    style = Stroke(px)
                )

                drawArc(
                    color = color,
                    startAngle = 270f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(width - radius * 2, 0f),
                    size = Size(radius * 2, radius * 2),
                    style = Stroke(px)
                )

                drawArc(
                    color = color,
                    startAngle = 90f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(0f, height - radius * 2),
                    size = Size(radius * 2, radius * 2),
                    style = Stroke(px)
                )

                drawArc(
                    color = color,
                    startAngle = 0f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(width - radius * 2, height - radius * 2),
                    size = Size(radius * 2, radius * 2),
                    style = Stroke(px)
                )
            }
        }
    }
}
