/*
 * Shows a team's rank across tournament editions as a titled card with a tournament selector above
 * a horizontally scrollable chart drawn on one Canvas. TeamRankInTournamentWidget builds the card
 * and hands the model to TeamRankInTournamentChart. The chart computes sizes and then calls five
 * DrawScope helpers in a fixed order: background, grid lines, connecting lines, point boxes, then
 * year labels, so later layers paint over earlier ones. Every helper walks model.points with the
 * same 64dp column stride starting at the column centre, so item i lines up at x = 32dp + i·64dp
 * in every layer. Items that are not DataPoint keep their column but get no box or line and are
 * labelled "...".
 */
package com.valvorix.common.common_ui.presentation.compose.common.team_rank_in_tournaments

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.compose.common.DropDownColumn
import com.valvorix.common.common_ui.presentation.compose.extensions.nestedHorizontalScroll
import com.valvorix.common.common_ui.presentation.compose.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.compose.extensions.pxToDp
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithNoEffect
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.team_rank.TeamRankInTournamentUIModel
import compose.AppTypography
import compose.ThemeColors
import kotlin.math.max

/**
 * Sizes the canvas from the point count and the measured container width, then draws all chart
 * layers in one Canvas inside a horizontally scrolling Box.
 */
@Composable
private fun TeamRankInTournamentChart(
    model: TeamRankInTournamentUIModel
) {
    val horizontalScroll = rememberScrollState()
    // The scroll flag is passed to nestedHorizontalScroll as a state object and read again as
    // horizontalScroll's enabled value, so any change made through that state turns this Box's own
    // scrolling on or off.
    val horizontalScrollEnabledState = remember { mutableStateOf(true) }

    // Holds the Box's measured width in pixels. It is 0 on the first composition, so the
    // background then covers only the columns. It is written from onGloballyPositioned, and that
    // write recomposes the chart with the real width.
    var containerWidth by remember { mutableIntStateOf(0) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .nestedHorizontalScroll(horizontalScroll, horizontalScrollEnabledState)
            .horizontalScroll(
                state = horizontalScroll,
                enabled = horizontalScrollEnabledState.value
            )
            .onGloballyPositioned { coordinates ->
                containerWidth = coordinates.size.width
            }
    ) {
        ThemeColors.apply {
            val gridLinesColor = chartGrid.getColor()
            val backgroundColor = chartBackground.getColor()
            val labelsColor = textPrimary.getColor()
            val connectingLineColor = chartLine.getColor()
            val pointTextColor = textPrimary.getColor()
            val pointBackgroundColor = surface.getColor()

            // The canvas is 16dp wider than its columns because its 8dp horizontal padding on each
            // side takes that space; with 5 points it is 336dp, leaving 320dp of drawing width.
            val chartWidth = (model.points.size * 64 + 16).dp
            val columnWidth = 64.dp
            // Grid lines are 4dp taller than the 144dp background, so they extend just below it;
            // labels start 8dp under the lines, at 156dp.
            val gridLinesHeight = 148.dp
            val chartHeight = 144.dp
            val labelsTop = gridLinesHeight + 8.dp
            // The background is at least as wide as the visible area
            val backgroundWidth = max(
                columnWidth.dpToPx() * model.points.size,
                containerWidth - 16.dp.dpToPx()
            ).pxToDp()
            // One remembered measurer is shared by the height calculation, the point text and the
            // labels.
            val textMeasurer = rememberTextMeasurer()
            // Room for the labels is measured from "..." in the label style, and 8dp of bottom
            // margin is added below it.
            val canvasHeight = labelsTop +
                    textMeasurer.measure("...", AppTypography.chartLabel).size.height.pxToDp() +
                    8.dp

            Canvas(
                modifier = Modifier
                    .width(chartWidth)
                    .height(canvasHeight)
                    .padding(horizontal = 8.dp)
            ) {
                drawBackground(
                    height = chartHeight,
                    width = backgroundWidth,
                    color = backgroundColor
                )

                drawGridLines(
                    lineHeight = gridLinesHeight,
                    columnWidth = columnWidth,
                    color = gridLinesColor,
                    pointCount = model.points.size
                )

                // Lines are drawn before the boxes so each box's fill is painted over the line
                // ends that meet at its centre.
                drawConnectingLines(
                    points = model.points,
                    chartHeight = chartHeight,
                    columnWidth = columnWidth,
                    verticalPadding = 10.dp,
                    color = connectingLineColor,
                    positionsCount = model.positionsCount
                )

                drawDataPoints(
                    points = model.points,
                    textMeasurer = textMeasurer,
                    chartHeight = chartHeight,
                    columnWidth = columnWidth,
                    verticalPadding = 10.dp,
                    borderColor = connectingLineColor,
                    textColor = pointTextColor,
                    fillColor = pointBackgroundColor,
                    positionsCount = model.positionsCount
                )

                drawLabels(
                    textMeasurer = textMeasurer,
                    labelsTop = labelsTop,
                    columnWidth = columnWidth,
                    model = model,
                    color = labelsColor
                )
            }
        }
    }
}

/**
 * Draws one vertical line per point at each column centre, from the canvas top down to lineHeight;
 * with 3 points and 64dp columns the lines fall at 32, 96 and 160dp.
 */
private fun DrawScope.drawGridLines(
    lineHeight: Dp,
    columnWidth: Dp,
    color: Color,
    pointCount: Int
) {
    val columnWidthPx = columnWidth.toPx()
    val lineHeightPx = lineHeight.toPx()
    var xPos = columnWidthPx / 2
    repeat(pointCount) {
        drawLine(
            color = color,
            start = Offset(xPos, 0f),
            end = Offset(xPos, lineHeightPx),
            strokeWidth = 1.dp.toPx()
        )
        xPos += columnWidthPx
    }
}

private fun DrawScope.drawBackground(
    height: Dp,
    width: Dp,
    color: Color
) {
    // Anchored at the top-left of the padded drawing area, so width and height alone decide how
    // far it reaches.
    drawRoundRect(
        color = color,
        topLeft = Offset(0f, 0f),
        size = Size(width.toPx(), height.toPx()),
        cornerRadius = CornerRadius(
            x = 8.dp.toPx(),
            y = 8.dp.toPx()
        )
    )
}

/**
 * Joins each DataPoint to the next list item with a straight segment only when that item is also a
 * DataPoint, so any non-data item splits the line into separate runs.
 */
private fun DrawScope.drawConnectingLines(
    points: List<TeamRankInTournamentUIModel.PointItem>,
    chartHeight: Dp,
    columnWidth: Dp,
    verticalPadding: Dp,
    color: Color,
    positionsCount: Int
) {
    val boxHeight = 32.dp.toPx()
    val columnWidthPx = columnWidth.toPx()
    var xPos = columnWidthPx / 2
    // Usable height is the chart minus top and bottom padding minus one box height, split into
    // positionsCount steps; max(1, …) keeps a count of 0 from dividing by zero. With 144dp, 10dp
    // padding, 32dp boxes and 4 positions, each step is 92 / 4 = 23dp.
    val verticalSpacing =
        (chartHeight.toPx() - (verticalPadding * 2).toPx() - boxHeight) / max(1, positionsCount)

    points.forEachIndexed { index, point ->
        if (point is TeamRankInTournamentUIModel.DataPoint) {
            // The line targets the box centre, which is step·position plus half a box plus top
            // padding, so position 2 in the example above lands at 46 + 16 + 10 = 72dp.
            val currentY = point.verticalPosition * verticalSpacing +
                    boxHeight / 2 +
                    verticalPadding.toPx()
            val nextPoint = points.getOrNull(index + 1)
            if (nextPoint is TeamRankInTournamentUIModel.DataPoint) {
                val nextY = nextPoint.verticalPosition * verticalSpacing +
                        boxHeight / 2 +
                        verticalPadding.toPx()
                val nextX = xPos + columnWidthPx

                drawLine(
                    color = color,
                    start = Offset(xPos, currentY),
                    end = Offset(nextX, nextY),
                    strokeWidth = 2.dp.toPx()
                )
                // Every branch advances xPos by exactly one column, so the x coordinate stays tied
                // to the item's index whatever mix of items comes before it.
                xPos = nextX
            } else {
                xPos += columnWidthPx
            }
        } else {
            xPos += columnWidthPx
        }
    }
}

/**
 * Draws a 40×32dp rounded box per DataPoint, centred on its column and placed vertically by the
 * same spacing formula as drawConnectingLines, with the point's text centred inside.
 */
private fun DrawScope.drawDataPoints(
    points: List<TeamRankInTournamentUIModel.PointItem>,
    textMeasurer: TextMeasurer,
    chartHeight: Dp,
    columnWidth: Dp,
    verticalPadding: Dp,
    borderColor: Color,
    textColor: Color,
    fillColor: Color,
    positionsCount: Int
) {
    val boxWidth = 40.dp.toPx()
    val boxHeight = 32.dp.toPx()
    val columnWidthPx = columnWidth.toPx()
    val halfBoxWidth = boxWidth / 2
    val verticalPaddingTotal = (verticalPadding * 2).toPx()
    // This must match the spacing in drawConnectingLines, or the lines would miss the box centres.
    val verticalSpacing = (chartHeight.toPx() - verticalPaddingTotal - boxHeight) /
            max(1, positionsCount)

    val textStyleWithColor = AppTypography.chartValue.copy(color = textColor)

    // Boxes are tracked by their left edge, so the start is the first column centre minus half a
    // box: 32 − 20 = 12dp.
    var xPos = columnWidthPx / 2 - halfBoxWidth
    for (point in points) {
        // Non-data items still take a column, so later boxes stay aligned with the grid lines and
        // labels.
        if (point !is TeamRankInTournamentUIModel.DataPoint) {
            xPos += columnWidthPx
            continue
        }
        // Here y is the box top, not its centre. Position 0 sits at the 10dp padding, and position
        // positionsCount sits at 92 + 10 = 102dp, whose bottom edge at 134dp leaves the same 10dp
        // above the 144dp background.
        val currentY = point.verticalPosition * verticalSpacing + verticalPadding.toPx()
        drawRoundRect(
            color = fillColor,
            topLeft = Offset(
                x = xPos,
                y = currentY
            ),
            size = Size(
                width = boxWidth,
                height = boxHeight
            ),
            cornerRadius = CornerRadius(
                x = 4.dp.toPx(),
                y = 4.dp.toPx()
            )
        )
        // The border is a stroke over the same rectangle, drawn after the fill so the fill does
        // not cover it.
        drawRoundRect(
            color = borderColor,
            topLeft = Offset(
                x = xPos,
                y = currentY
            ),
            size = Size(
                width = boxWidth,
                height = boxHeight
            ),
            cornerRadius = CornerRadius(
                x = 4.dp.toPx(),
                y = 4.dp.toPx()
            ),
            style = Stroke(width = 2.dp.toPx())
        )

        // The text is measured first so its half-width and half-height can be subtracted from the
        // box centre to centre it.
        val pointTextLayout = textMeasurer.measure(
            point.textValue,
            style = textStyleWithColor
        )

        drawText(
            textMeasurer = textMeasurer,
            text = point.textValue,
            topLeft = Offset(
                x = xPos + halfBoxWidth - pointTextLayout.size.width / 2,
                y = currentY + boxHeight / 2 - pointTextLayout.size.height / 2
            ),
            style = textStyleWithColor
        )

        xPos += columnWidthPx
    }
}

/**
 * Writes one label per list item under the grid, centred on its column: the year for a DataPoint
 * and "..." for any other item, which is the same text used to reserve the label height.
 */
private fun DrawScope.drawLabels(
    textMeasurer: TextMeasurer,
    labelsTop: Dp,
    columnWidth: Dp,
    model: TeamRankInTournamentUIModel,
    color: Color
) {
    val labelsTopPx = labelsTop.toPx()
    var xPos = columnWidth.toPx() / 2
    val textStyleWithColor = AppTypography.chartLabel.copy(color = color)
    for (point in model.points) {
        val year = when (point) {
            is TeamRankInTournamentUIModel.DataPoint -> point.year
            else -> "..."
        }
        // The measurement gives the label width, so xPos minus half of it centres the text on the
        // grid line.
        val measuredText = textMeasurer.measure(
            year,
            style = textStyleWithColor
        )
        drawText(
            textMeasurer = textMeasurer,
            text = year,
            topLeft = Offset(
                x = xPos - measuredText.size.width / 2,
                y = labelsTopPx
            ),
            style = textStyleWithColor
        )
        xPos += columnWidth.toPx()
    }
}

/**
 * Builds the card: a title, a selector row that shows the current tournament name and opens the
 * drop-down when tapped, and the chart below.
 */
@Composable
fun TeamRankInTournamentWidget(
    model: TeamRankInTournamentUIModel,
    onTournamentSelected: (String) -> Unit
) {
    val isDropDownOpen = remember { mutableStateOf(false) }
    // Width of the selector's Box in Dp, recorded after layout and handed to DropDownColumn; it
    // stays 0.dp until the first positioning pass.
    val widthGetState = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    Column(
        modifier = Modifier
            .wrapContentSize()
            .applyMainBackground(BackgroundMainType.ROUNDED),
    ) {
        Text(
            text = stringResource(com.valvorix.common.common_strings.R.string.team_rank_in_tournaments_title),
            style = AppTypography.widgetTitle,
            color = ThemeColors.textPrimary.getColor(),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(8.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 8.dp)
                .onGloballyPositioned { coordinates ->
                    widthGetState.value = with(density) { coordinates.size.width.toDp() }
                }
        ) {
            // The apply block puts ThemeColors in scope as receiver, so surface, outline,
            // dropDownText and iconTint resolve against it.
            ThemeColors.apply {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = surface.getColor())
                        .border(
                            width = Dp.Hairline,
                            color = outline.getColor(),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .clip(RoundedCornerShape(8.dp))
                        .clickableWithNoEffect { isDropDownOpen.value = true }
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                ) {
                    Text(
                        text = model.selectedTournamentName,
                        style = AppTypography.selectorText,
                        color = dropDownText.getColor(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Start,
                        modifier = Modifier.weight(1f)
                    )

                    // The icon reads isDropDownOpen, and that same state object is handed to
                    // DropDownColumn, so the icon shows whatever open value the state holds at
                    // each recomposition.
                    Icon(
                        painter = if (isDropDownOpen.value) {
                            painterResource(com.valvorix.common.common_resources.R.drawable.ic_dropdown_expanded)
                        } else {
                            painterResource(com.valvorix.common.common_resources.R.drawable.ic_dropdown_collapsed)
                        },
                        contentDescription = "",
                        tint = iconTint.getColor(),
                        modifier = Modifier.size(20.dp)
                    )
                }
                // Receives the tournament list, the open state and the measured width as a plain
                // Float in dp units. A picked item is cast to TournamentItem, and only its id is
                // sent to onTournamentSelected.
                DropDownColumn(
                    model.tournaments,
                    isDropDownOpen,
                    widthGetState.value.value
                ) { onTournamentSelected((it as TeamRankInTournamentUIModel.TournamentItem).id) }
            }
        }

        Spacer(modifier = Modifier.height(8.dp))
        // The chart sits outside the padded selector Box and applies its own 8dp inset through the
        // canvas padding.
        TeamRankInTournamentChart(model)
    }
}
