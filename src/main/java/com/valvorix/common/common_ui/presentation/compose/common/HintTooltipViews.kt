/*
 * Draws a dark, slightly translucent hint bubble with a small upward-pointing triangular tail. The
 * bubble shows a caller-supplied message and an update-now button that calls the given callback.
 * HintTooltipView offsets the bubble by the anchor position, converted from pixels with pxToDp,
 * and keeps the tail at a fixed spot near the bubble's left edge. AdjustableHintTooltipView reads
 * the available width, clamps the bubble's horizontal offset to fit inside it, and then shifts the
 * tail so its tip stays over the anchor. Both draw the tail with the private HintTooltipTail on a
 * 10x6dp canvas.
 */
package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.min
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithShape
import com.valvorix.common.common_ui.presentation.compose.extensions.pxToDp
import compose.AppColors
import compose.AppTypography

/**
 * Displays a hint tooltip with a tail above it, placed at the given anchor position
 */
@Composable
fun HintTooltipView(
    anchorX: Int,
    anchorY: Int,
    text: String,
    onButtonClick: () -> Unit
) {
    // The 20dp start padding comes before the offset, so the bubble's left edge lands 20dp right
    // of anchorX. The tail's own 20dp padding then puts the tail tip at anchorX plus 45dp. Nothing
    // here keeps the bubble within the screen.
    Box(
        modifier = Modifier
            .padding(start = 20.dp)
            .wrapContentSize()
            .offset(
                x = anchorX.pxToDp(),
                y = anchorY.pxToDp()
            ),
    ) {
        Column {
            // The tail comes first in the Column so it sits directly on top of the bubble. It uses
            // the same colour and alpha as the bubble background, so the two read as one shape.
            HintTooltipTail(
                color = AppColors.bgNegative.color.copy(alpha = 0.95f),
                modifier = Modifier.padding(start = 20.dp)
            )
            Box(
                modifier = Modifier
                    .background(
                        color = AppColors.bgNegative.color.copy(alpha = 0.95f),
                        shape = RoundedCornerShape(10.dp)
                    )
                    .padding(8.dp)
            ) {
                // The fixed 240dp width makes long messages wrap instead of widening the bubble.
                Column(
                    modifier = Modifier
                        .width(240.dp),
                ) {
                    Text(
                        text = text,
                        style = AppTypography.ts14W500Static,
                        color = AppColors.textPrimaryInverse.color
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // The border and the click area share the same 8dp rounded shape. The padding
                    // comes after clickableWithShape, so it lies inside both the border and the
                    // tap area, which makes the target larger than the text.
                    Text(
                        text = stringResource(R.string.update_now),
                        style = AppTypography.ts16W600Static,
                        color = AppColors.textLinkInverse.color,
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = AppColors.buttonBorder.color,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .clickableWithShape(
                                shape = RoundedCornerShape(8.dp),
                                onClick = { onButtonClick() }
                            )
                            .padding(horizontal = 20.dp, vertical = 5.dp),
                    )
                }
            }
        }
    }
}

/**
 * The offset comes after size, so it moves the drawn triangle sideways without changing the 10x6dp
 * space it takes in layout. A negative offset moves it left.
 */
@Composable
private fun HintTooltipTail(color: Color, modifier: Modifier = Modifier, offset: Dp = 0.dp) {
    Canvas(
        modifier = modifier
            .size(width = 10.dp, height = 6.dp)
            .offset(x = offset),
        onDraw = {
            drawPath(
                path = Path().apply {
                    // The coordinates are canvas pixels, so the apex at the top centre points up
                    // toward the anchor.
                    moveTo(0f, size.height) // Start at the bottom-left corner
                    lineTo(size.width / 2, 0f) // Draw a line to the top-center
                    lineTo(size.width, size.height) // Draw a line to the bottom-right corner
                    close() // Close the path to connect back to the starting point
                },
                color = color,
                style = Fill
            )
        }
    )
}

/**
 * Displays [HintTooltipView] shifted horizontally so that it stays within the available width
 */
@Composable
fun AdjustableHintTooltipView(
    anchorX: Int,
    anchorY: Int,
    text: String,
    onButtonClick: () -> Unit,
    width: Dp = 300.dp
) {
    // BoxWithConstraints supplies maxWidth, the incoming width limit that the clamp below needs.
    BoxWithConstraints {
        // The tooltip is centred on the anchor unless that would overflow the right or left edge.
        // For example, with width 300dp, maxWidth 360dp and anchor 300dp: min(150, 60) gives 60dp.
        val offsetX = max(0.dp, min(anchorX.pxToDp() - width / 2, maxWidth - width))
        // offsetX is never negative. For example, an anchor at 100dp with width 300dp gives 100 −
        // 150 = −50dp, which is clamped to 0. If maxWidth is less than width, then maxWidth −
        // width is negative and the outer max still gives 0, so the bubble is pinned left and runs
        // past the right edge.
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .width(width)
                .offset(
                    x = offsetX,
                    y = anchorY.pxToDp()
                ),
        ) {
            Column {
                // The tail offset is measured inside the bubble, and 5dp is half the tail's 10dp
                // width, so the tip lands on the anchor. With anchor 300dp and offsetX 60dp, the
                // offset is 235dp, the tip sits at 240dp inside the bubble, and that is 300dp
                // overall. An anchor left of 5dp gives a negative offset, and the tail then sticks
                // out past the bubble's left edge.
                HintTooltipTail(
                    color = AppColors.bgNegative.color.copy(alpha = 0.95f),
                    modifier = Modifier,
                    offset = anchorX.pxToDp() - offsetX - 5.dp
                )
                Box(
                    modifier = Modifier
                        .background(
                            color = AppColors.bgNegative.color.copy(alpha = 0.95f),
                            shape = RoundedCornerShape(10.dp)
                        )
                        .padding(8.dp)
                ) {
                    // fillMaxWidth takes the outer width minus the 8dp padding on each side, so
                    // the text area is width − 16dp.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                    ) {
                        Text(
                            text = text,
                            style = AppTypography.ts14W500Static,
                            color = AppColors.textPrimaryInverse.color
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // This button matches the one in HintTooltipView. The click is passed on
                        // to onButtonClick with no arguments.
                        Text(
                            text = stringResource(R.string.update_now),
                            style = AppTypography.ts16W600Static,
                            color = AppColors.textLinkInverse.color,
                            modifier = Modifier
                                .border(
                                    width = 1.dp,
                                    color = AppColors.buttonBorder.color,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .clickableWithShape(
                                    shape = RoundedCornerShape(8.dp),
                                    onClick = { onButtonClick() }
                                )
                                .padding(horizontal = 20.dp, vertical = 5.dp),
                        )
                    }
                }
            }
        }
    }
}
