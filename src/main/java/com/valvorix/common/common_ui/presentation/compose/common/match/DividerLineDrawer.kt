package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

// Draw lambda for two crossing diagonal lines
internal class DividerLineDrawer(
    private val color: Color
) : (DrawScope) -> Unit {
    /**
     * Both strokes share width 3f and one color. Their endpoints are read from drawScope.size on
     * every call, so the cross follows the current draw size.
     */
    override fun invoke(drawScope: DrawScope): Unit = with(drawScope) {
        // Top-left to bottom-right line
        drawLine(
            color,
            Offset(0f, 0f),
            Offset(size.width, size.height),
            strokeWidth = 3f,
            cap = StrokeCap.Round,
        )

        // Top-right to bottom-left line
        drawLine(
            color,
            Offset(size.width, 0f),
            Offset(0f, size.height),
            strokeWidth = 3f,
            cap = StrokeCap.Round,
        )
    }
}
