/*
 * Renders goals-per-quarter statistics for a match: a widget with two bar charts built from one
 * model, scored goals in one card and conceded goals in another, plus a separate switcher that
 * reports which team's figures to show. Both charts go through the private bar-chart composable,
 * which lays each quarter out in its own ConstraintLayout and positions the bar, value text, axis
 * ticks and labels with the constraint blocks from this package. Sizing takes two passes: after
 * layout, the chart stores its container width and its scrolling row width in remembered state,
 * and the next composition chooses between weighted and fixed-width quarters. The selected team is
 * not held here; the caller passes its id in the model and receives taps through a callback.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.common.switcher.TwoButtonsSwitcher
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.toColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsGoalsPerQuarterItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsGoalsPerQuarterTeamsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsGoalsPerQuarterWidgetUIModel

import compose.AppColors
import compose.AppTypography
import compose.ThemeDimens

/**
 * Stacks two card sections that share one layout, an icon, a title and a bar chart, and differ
 * only in icon, title, data source and bar colour.
 */
@Composable
fun MatchTeamsGoalsPerQuarterWidget(
    model: MatchTeamsGoalsPerQuarterWidgetUIModel,
) {
    // The outer column paints the main background with rounded bottom corners, and its 8 dp
    // padding insets both cards from that edge.
    Column(
        modifier = Modifier
            .applyMainBackground(BackgroundMainType.BOTTOM_ROUNDED)
            .padding(8.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.card.toColor(), RoundedCornerShape(8.dp))
                .padding(8.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(com.valvorix.common.common_resources.R.drawable.im_bolt),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                Text(
                    text = stringResource(com.valvorix.common.common_strings.R.string.goals_per_quarter_top_chart_title),
                    color = AppColors.onBackgroundHigh.toColor(),
                    style = AppTypography.statsMain,
                )
            }
            // Gap between the title row and the chart; the chart adds its own 30 dp of bottom
            // padding for the axis labels.
            VerticalSpace(16.dp)
            // Scored goals are drawn in the primary bar colour.
            GoalsPerQuarterWidgetBarChart(
                model = model.scoredGoals,
                barColor = AppColors.barPrimary,
            )
        }
        // Separates the two cards by 16 dp.
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    AppColors.card.toColor(),
                    RoundedCornerShape(8.dp)
                )
                .padding(8.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(com.valvorix.common.common_resources.R.drawable.im_fire),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                Text(
                    text = stringResource(com.valvorix.common.common_strings.R.string.goals_per_quarter_bottom_chart_title),
                    color = AppColors.onBackgroundHigh.toColor(),
                    style = AppTypography.statsMain,
                )
            }
            VerticalSpace(16.dp)
            // The second chart reads the conceded figures and draws them in the secondary bar
            // colour, so the two charts stay apart visually.
            GoalsPerQuarterWidgetBarChart(
                model = model.concededGoals,
                barColor = AppColors.barSecondary,
            )
        }
    }
}

/**
 * Two-button switch between the home and away teams that passes the tapped team's id to
 * onTeamClick; the value given as isFirstSelected is derived only from model.selectedTeamId.
 */
@Composable
fun MatchTeamsGoalPerQuarterWidgetTeamSwitcher(
    model: MatchTeamsGoalsPerQuarterTeamsUIModel,
    onTeamClick: (id: String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .applyMainBackground(BackgroundMainType.FLAT),
    ) {
        VerticalSpace(8.dp)
        // The home button counts as selected only when selectedTeamId equals homeTeamId; any other
        // id, including one that matches neither team, passes false here.
        TwoButtonsSwitcher(
            isFirstSelected = model.selectedTeamId == model.homeTeamId,
            onSelectionChanged = remember(model.homeTeamId, model.awayTeamId, onTeamClick) {
                { isHomeTeamSelected: Boolean ->
                    if (isHomeTeamSelected) {
                        onTeamClick(model.homeTeamId)
                    } else {
                        onTeamClick(model.awayTeamId)
                    }
                }
            },
            horizontalPadding = 8.dp,
            firstButtonContent = { isSelected ->
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Team logo loaded from its URL at 24×24, with the default team drawable as
                    // placeholder.
                    RemoteImageView(
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(24.dp),
                        url = model.homeTeamLogo,
                        size = RemoteImageSize(24, 24),
                        placeholder = com.valvorix.common.common_resources.R.drawable.im_team_default,
                    )
                    // Long names are cut to one line with an ellipsis, and the colour follows the
                    // selection flag that the switcher passes into this slot.
                    Text(
                        text = model.homeTeamName,
                        color = if (isSelected) AppColors.selectedText.toColor() else AppColors.unselectedText.toColor(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.statsMain,
                    )
                }
            },
            secondButtonContent = { isSelected ->
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Mirrors the home button with the away team's logo and name.
                    RemoteImageView(
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(24.dp),
                        url = model.awayTeamLogo,
                        size = RemoteImageSize(24, 24),
                        placeholder = com.valvorix.common.common_resources.R.drawable.im_team_default,
                    )
                    Text(
                        text = model.awayTeamName,
                        color = if (isSelected) AppColors.selectedText.toColor() else AppColors.unselectedText.toColor(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.statsMain,
                    )
                }
            },
        )
        VerticalSpace(8.dp)
    }
}

/**
 * Draws one bar per quarter above a shared baseline, each bar being the quarter value times 8 in
 * dp. Every quarter box is sized from model.maxValue, so all bars share one scale; e.g. maxValue 5
 * gives 5 × 8 + 16 = 56 dp, and a quarter value of 3 gets a 24 dp bar with 32 dp above it for the
 * value text.
 */
@Composable
private fun GoalsPerQuarterWidgetBarChart(
    model: MatchTeamsGoalsPerQuarterItemUIModel,
    barColor: ThemeDimens,
) {
    // Width of the outer box in pixels, written after each layout pass; it starts at 0, so the
    // first composition always takes the weighted branch below.
    var maxClientSize by remember { mutableIntStateOf(0) }
    // Width in pixels reported from after the scroll and padding modifiers, so it measures the
    // row's laid-out content, which can be wider than the visible box; it also starts at 0.
    var maxItemCountSize by remember { mutableIntStateOf(0) }
    // dp of bar height per goal, shared by the bar and the quarter box height so both scale
    // together.
    val barHeightMultiplier = 8
    // The Box serves to measure the available width; writing remembered state from
    // onGloballyPositioned recomposes the chart when a width changes, which re-evaluates the
    // fixed-or-weighted choice.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned { layoutCoordinates ->
                maxClientSize = layoutCoordinates.size.width
            },
    ) {
        // The 30 dp bottom padding reserves room for the ticks and labels, which are constrained
        // below the axis at the bottom edge of each quarter box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(bottom = 30.dp)
                .padding(horizontal = 16.dp)
                .onGloballyPositioned { layoutCoordinates ->
                    maxItemCountSize = layoutCoordinates.size.width
                },
            verticalAlignment = Alignment.Bottom,
        ) {
            // Quarters share the width while they fit, otherwise each keeps a fixed width and the row scrolls
            val itemModifier = if (maxItemCountSize <= maxClientSize) {
                // Weighted quarters split the row's width evenly, each still at least 40 dp
                // because of the widthIn below.
                Modifier.weight(1f)
            } else {
                // With fixed widths, six quarters take 240 dp plus 32 dp of horizontal padding,
                // and the row scrolls whenever that exceeds the box width.
                Modifier.width(40.dp)
            }
            // Each quarter gets its own ConstraintLayout whose height depends only on
            // model.maxValue, so every quarter has the same height and all axes line up.
            model.quarters.forEach { quarter ->
                ConstraintLayout(
                    modifier = Modifier
                        .height((model.maxValue * barHeightMultiplier).dp + 16.dp)
                        .widthIn(min = 40.dp)
                        .then(itemModifier)
                ) {
                    // All seven references are created every time; the bar, value text, end tick
                    // and end label are bound to composables only when their conditions below
                    // hold.
                    val (barRow, startTick, startLabel, axis, valueText, endTick, endLabel) = createRefs()
                    // A 1 dp divider pinned to the box's bottom edge forms the axis; the bar and
                    // the ticks are placed relative to it.
                    Box(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                            .background(AppColors.divider.toColor())
                            .constrainAs(axis) {
                                bottom.linkTo(parent.bottom)
                            }
                    )
                    // With showBar false the quarter keeps its axis, tick and label but draws
                    // neither bar nor number.
                    if (quarter.showBar) {
                        // The row spans the quarter's width and rests on the axis through its
                        // constraint block.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .constrainAs(barRow, BarChartBarConstraints(axis)),
                            horizontalArrangement = Arrangement.End,
                        ) {
                            // Weight fills the row, and the 8 dp horizontal padding leaves 16 dp
                            // between neighbouring bars; a value of 0 would give a 0 dp height, so
                            // it is raised to 1 dp to keep a visible sliver on the axis.
                            Box(
                                modifier = Modifier
                                    .padding(horizontal = 8.dp)
                                    .weight(1f)
                                    .height((quarter.value * barHeightMultiplier).dp.coerceAtLeast(1.dp))
                                    .background(
                                        color = barColor.toColor(),
                                        shape = RoundedCornerShape(
                                            topStart = 8.dp,
                                            topEnd = 8.dp,
                                        )
                                    )
                            )
                        }
                        // The number sits 4 dp above the bar row and is centred over the whole
                        // quarter width.
                        Text(
                            text = quarter.value.toString(),
                            modifier = Modifier.constrainAs(valueText, BarChartValueTextConstraints(barRow)),
                            color = AppColors.onBackgroundHigh.toColor(),
                            style = AppTypography.percentageValue,
                        )
                    }
                    // At least 10 dp tall and centred on the axis, so this tick crosses the line
                    // at the quarter's left edge and reaches below the box.
                    Box(
                        modifier = Modifier
                            .width(1.dp)
                            .heightIn(min = 10.dp)
                            .background(AppColors.divider.toColor())
                            .constrainAs(startTick, BarChartStartLabelConstraints(axis))
                    )
                    // quarterStart is placed 5 dp under the start tick and centred on it, landing
                    // in the space that the row's bottom padding reserves.
                    Text(
                        text = quarter.quarterStart,
                        modifier = Modifier.constrainAs(startLabel, BarChartEndLabelConstraints(startTick)),
                        color = AppColors.secondaryText.toColor(),
                        style = AppTypography.chartLabel,
                    )
                    // Only the quarter flagged as last closes the axis with an end tick and label;
                    // every other quarter's right edge is met by the next quarter's start tick.
                    if (quarter.lastQuarter) {
                        // Its start links to the box's end edge, so this tick sits just past the
                        // right side of the last quarter, centred on the axis like the start tick.
                        Box(
                            modifier = Modifier
                                .width(1.dp)
                                .heightIn(min = 10.dp)
                                .background(AppColors.divider.toColor())
                                .constrainAs(endTick, BarChartTopLabelConstraints(axis))
                        )
                        // quarterEnd goes 5 dp below the end tick and is centred on it, mirroring
                        // the start label.
                        Text(
                            text = quarter.quarterEnd,
                            modifier = Modifier.constrainAs(endLabel, BarChartBottomLabelConstraints(endTick)),
                            color = AppColors.secondaryText.toColor(),
                            style = AppTypography.chartLabel,
                        )
                    }
                }
            }
        }
    }
}
