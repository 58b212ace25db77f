/*
 * Draws a hint tooltip in Compose: a small filled triangle sits above a rounded, nearly opaque box
 * holding the hint text and a bordered, clickable button label. The public
 * hintTooltipViewForNativeView passes its arguments through to the private
 * HintTooltipViewForNativeView. That composable places the tail from HintTooltipTail horizontally
 * using tailPositionPx, and reports button taps through onClick. Both the tail and the box use the
 * same tooltip background color at 0.95 alpha, so they read as one shape.
 */
package com.valvorix.common.common_ui.presentation.popup

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithShape
import com.valvorix.common.common_ui.presentation.compose.extensions.pxToDp
import com.valvorix.common.common_ui.presentation.compose.themeColor

import compose.AppTypography
import compose.ThemeColors

@Composable
private fun HintTooltipViewForNativeView(
    tailPositionPx: Int,
    text: String,
    onClick: () -> Unit,
) {
    val maxWidth = 300.dp
    // This width must match the 10.dp Canvas width in HintTooltipTail for the centering math to
    // hold. With 300.dp the base offset is 150 - 5 = 145.dp, so a tailPositionPx of 0 puts the
    // tail in the middle, and positive values shift it right by that many pixels converted through
    // pxToDp.
    val tailWidth = 10.dp
    // Start offset that centers the tail under the tooltip
    val tailOffset = maxWidth / 2 - tailWidth / 2

    // The fixed 300.dp width is the same maxWidth the tail offset is computed from, so changing
    // one without the other misplaces the tail.
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .width(maxWidth),
    ) {
        // With Alignment.Start the tail's offset counts from the left edge, and because it comes
        // first in the column it is drawn above the content box.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Tail
            HintTooltipTail(
                color = themeColor(ThemeColors.tooltipBackground).copy(alpha = 0.95f),
                modifier = Modifier
                    .offset(x = tailOffset + tailPositionPx.pxToDp()),
            )
            // Content
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = themeColor(ThemeColors.tooltipBackground).copy(alpha = 0.95f),
                        shape = RoundedCornerShape(10.dp),
                    )
                    .padding(8.dp),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = text,
                        color = themeColor(ThemeColors.tooltipText),
                        style = AppTypography.body,
                    )
                    // Leaves a fixed 12.dp gap between the hint text and the button label.
                    Spacer(
                        modifier = Modifier.size(12.dp),
                    )
                    // The modifier order matters: the border and click area wrap the padding
                    // applied last, so the whole padded label is outlined and tappable.
                    Text(
                        text = stringResource(R.string.hint_tooltip_button),
                        color = themeColor(ThemeColors.tooltipButtonText),
                        style = AppTypography.button,
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = themeColor(ThemeColors.tooltipButtonBorder),
                                shape = RoundedCornerShape(8.dp),
                            )
                            .clickableWithShape(shape = RoundedCornerShape(8.dp)) { onClick() }
                            .padding(horizontal = 20.dp, vertical = 5.dp),
                    )
                }
            }
        }
    }
}

@Composable
private fun HintTooltipTail(
    color: Color,
    modifier: Modifier = Modifier,
    tailOffset: Dp = 0.dp,
) {
    // The 10.dp by 6.dp size sets the triangle's bounds; the default tailOffset of 0.dp leaves it
    // where the caller's modifier puts it.
    Canvas(
        modifier = modifier
            .size(width = 10.dp, height = 6.dp)
            .offset(x = tailOffset),
    ) {
        // The path runs from bottom-left (0, height) to top-center (width/2, 0) to bottom-right,
        // which gives an upward-pointing triangle whose base touches the box below.
        val path = Path().apply {
            moveTo(0f, size.height)
            lineTo(size.width / 2f, 0f)
            lineTo(size.width, size.height)
            close()
        }
        // drawPath fills the closed triangle by default, in the same color as the box background.
        drawPath(
            path = path,
            color = color,
        )
    }
}

@Composable
fun hintTooltipViewForNativeView(
    tailPositionPx: Int,
    text: String,
    onClick: () -> Unit,
) {
    // The public entry takes the same three arguments and forwards them unchanged.
    HintTooltipViewForNativeView(
        tailPositionPx = tailPositionPx,
        text = text,
        onClick = onClick,
    )
}
