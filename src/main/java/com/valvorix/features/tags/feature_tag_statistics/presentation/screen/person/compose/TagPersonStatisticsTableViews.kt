/*
 * Renders the rows of a person's per-match statistics table: a header, one row per match, a
 * summary row and a legend footer. The header, match and summary rows each have a fixed left part
 * 180dp wide and a horizontally scrolling strip of stat cells. All three pass the same
 * caller-supplied ScrollState to TablePositionItemScrollableRow, so scrolling one strip moves
 * every strip that shares it. When allStatsAreEmpty (header, summary) or showStats is false (match
 * row), the left part fills the row and no strip is drawn. Each cell is sent by its
 * PersonTableStat subtype to either a text cell or a cards cell, and both are 56dp wide so columns
 * line up.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.R as ResourcesR
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImage
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableItem
import com.valvorix.common.common_ui.presentation.compose.extensions.backgroundMain
import com.valvorix.common.common_ui.presentation.compose.extensions.drawBorder
import com.valvorix.common.common_ui.presentation.compose.extensions.nestedHorizontalScroll
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.CellRows
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonTableStat
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.TablePersonStatFooterUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.TablePersonStatHeaderUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.TablePersonStatItemUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.TablePersonStatSummaryUIModel
import compose.AppTypography
import compose.ThemeColors

/**
 * Draws one match row. The left column shows the home logo, score, away logo, an optional date and
 * a one-line teams caption. Tapping that column calls onMatchClick with the model's matchId and
 * allStatsAreEmpty. The stats strip is added only when model.showStats is true.
 */
@Composable
fun PersonMatchStatItemView(
    modifier: Modifier = Modifier,
    model: TablePersonStatItemUIModel,
    syncScrollState: ScrollState,
    onMatchClick: (matchId: String, allStatsAreEmpty: Boolean) -> Unit,
) {
    // drawBorder comes after the horizontal padding, so it works on the row's bounds minus the 8dp
    // inset on each side, while backgroundMain covers the full width.
    Row(
        modifier
            .fillMaxWidth()
            .height(65.dp)
            .backgroundMain(model.backgroundMainType)
            .padding(horizontal = 8.dp)
            .drawBorder(model.borderDrawItemType, ThemeColors.divider.getColor()),
    ) {
        Row {
            // The 180dp width matches the header Spacer and the summary title, so every stats
            // strip starts at the same x position. With showStats false, fillMaxWidth takes the
            // whole inner row instead. clickableItem comes before the padding, so the full column,
            // including its 8dp padding, responds to taps.
            Column(
                modifier = (if (model.showStats) Modifier.width(180.dp) else Modifier.fillMaxWidth())
                    .fillMaxHeight()
                    .clickableItem(onClick = { onMatchClick(model.matchId, model.allStatsAreEmpty) })
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A 15dp logo loaded at 15x15; ic_team_placeholder is passed for the case
                    // where the remote image is not shown.
                    RemoteImage(
                        Modifier.size(15.dp),
                        model.homeTeamLogo,
                        RemoteImageSize(15, 15),
                        ResourcesR.drawable.ic_team_placeholder,
                    )
                    HorizontalSpace(10.dp)
                    Text(
                        text = model.score,
                        color = ThemeColors.textPrimary.getColor(),
                        textAlign = TextAlign.Center,
                        style = AppTypography.body,
                    )
                    HorizontalSpace(10.dp)
                    RemoteImage(
                        Modifier.size(15.dp),
                        model.awayTeamLogo,
                        RemoteImageSize(15, 15),
                        ResourcesR.drawable.ic_team_placeholder,
                    )
                    // The weighted Spacer takes the free width, which pushes the date to the end
                    // of the first line.
                    Spacer(Modifier.weight(1f))
                    // An empty date leaves out the Text completely, so no blank caption takes up
                    // space.
                    if (model.date.isNotEmpty()) {
                        Text(
                            text = model.date,
                            color = ThemeColors.textSecondary.getColor(),
                            textAlign = TextAlign.Center,
                            style = AppTypography.captionSmall,
                        )
                    }
                }

                VerticalSpace(8.dp)

                // Only one line is kept, so long team names are cut with an ellipsis and the row
                // keeps its fixed 65dp height.
                Text(
                    text = model.teams,
                    color = ThemeColors.textSecondary.getColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.footnote,
                )
            }

            // Vertical divider between the fixed column and the stats
            Spacer(
                Modifier
                    .shadow(4.dp)
                    .width(0.5.dp)
                    .fillMaxHeight()
                    .background(ThemeColors.divider.getColor()),
            )
        }

        // Status overlay for a player on the bench. The Box fills what the left Row leaves and
        // centres the text in that space. The bench check and the not-in-squad check below are
        // separate and do not depend on each other.
        if (model.isOnTheBench) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(StringsR.string.person_match_primary_status),
                    color = ThemeColors.textPrimary.getColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.footnote,
                )
            }
        }

        // Same overlay layout as the bench case, but with the other status string.
        if (model.isNotInSquad) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(StringsR.string.person_match_secondary_status),
                    color = ThemeColors.textPrimary.getColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.footnote,
                )
            }
        }

        // The strip gets the shared syncScrollState, so this row scrolls together with the header
        // and summary.
        if (model.showStats) {
            TablePositionItemScrollableRow(
                scrollState = syncScrollState,
                cells = model.itemTableStats,
            )
        }
    }
}

/**
 * Footer that lists the table legend. FlowRow wraps the legend entries and keeps 8dp between them.
 * The outer 8dp horizontal and bottom padding comes before drawBorder, and the last 8dp padding,
 * applied after it, separates the legend text from the border.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PersonMatchesStatFooterView(
    modifier: Modifier = Modifier,
    model: TablePersonStatFooterUIModel,
) {
    FlowRow(
        modifier =
            modifier
                .fillMaxWidth()
                .height(40.dp)
                .backgroundMain(model.backgroundMainType)
                .padding(horizontal = 8.dp)
                .padding(bottom = 8.dp)
                .drawBorder(model.borderDrawItemType, ThemeColors.divider.getColor())
                .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each legend entry is its abbreviation in primary colour followed by its name in
        // secondary colour.
        model.tableLegends.forEach {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = it.abbreviation,
                    color = ThemeColors.textPrimary.getColor(),
                    style = AppTypography.caption,
                )
                Text(
                    text = it.name,
                    color = ThemeColors.textSecondary.getColor(),
                    style = AppTypography.caption,
                )
            }
        }
    }
}

/**
 * Header row with a secondary background whose top corners are rounded by 12dp. It shares
 * syncScrollState with the match and summary rows.
 */
@Composable
fun PersonMatchesStatHeaderView(
    modifier: Modifier = Modifier,
    model: TablePersonStatHeaderUIModel,
    syncScrollState: ScrollState
) {
    Row(
        modifier
            .fillMaxWidth()
            .height(40.dp)
            .backgroundMain(model.backgroundMainType)
            .padding(horizontal = 8.dp)
            .background(
                ThemeColors.backgroundSecondary.getColor(),
                RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            )
            .drawBorder(model.borderDrawItemType, ThemeColors.divider.getColor()),
    ) {
        // The Spacer holds the width of the left column (180dp), so header cells sit above the
        // match cells. When all stats are empty it fills the row and no cells are drawn.
        Spacer(
            if (model.allStatsAreEmpty) Modifier.fillMaxWidth() else Modifier.width(180.dp),
        )
        if (!model.allStatsAreEmpty) {
            TablePositionItemScrollableRow(
                scrollState = syncScrollState,
                cells = model.itemTableStats
            )
        }
    }
}

/**
 * Summary row. A title takes the left column, followed by a vertical divider and the scrolling
 * strip of totals.
 */
@Composable
fun PersonMatchesStatSummaryView(
    modifier: Modifier = Modifier,
    model: TablePersonStatSummaryUIModel,
    syncScrollState: ScrollState,
) {

    Row(
        modifier
            .fillMaxWidth()
            .height(40.dp)
            .backgroundMain(model.backgroundMainType)
            .padding(horizontal = 8.dp)
            .background(ThemeColors.backgroundSecondary.getColor())
            .drawBorder(model.borderDrawItemType, ThemeColors.divider.getColor()),
    ) {

        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title's width follows the same rule as the left column of a match row: 180dp
            // normally, or the full width when all stats are empty. Its 8dp padding is applied
            // inside that width.
            Text(
                text = stringResource(StringsR.string.summary_title),
                modifier = (if (model.allStatsAreEmpty) Modifier.fillMaxWidth() else Modifier.width(180.dp))
                    .padding(horizontal = 8.dp),
                color = ThemeColors.textPrimary.getColor(),
                style = AppTypography.caption,
            )

            // Vertical divider between the title and the stats
            Spacer(
                Modifier
                    .shadow(4.dp)
                    .width(0.5.dp)
                    .fillMaxHeight()
                    .background(ThemeColors.divider.getColor()),
            )
        }

        // The strip uses the same syncScrollState, so the totals stay under their header columns
        // while scrolling.
        if (!model.allStatsAreEmpty) {

            TablePositionItemScrollableRow(
                scrollState = syncScrollState,
                cells = model.itemTableStats
            )
        }
    }
}

/**
 * The shared horizontal strip of stat cells. Setting LocalOverscrollConfiguration to null removes
 * the overscroll effect for this Row, and reading it needs the ExperimentalFoundationApi opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TablePositionItemScrollableRow(
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    cells: CellRows,
) {
    Box(
        modifier = modifier,
    ) {

        // showScroll is remembered with no keys, so it keeps its value across recompositions of
        // this strip. It starts as true, so scrolling is enabled at first.
        val showScroll = remember {
            mutableStateOf(true)
        }

        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // nestedHorizontalScroll gets both the ScrollState and the showScroll flag.
            // horizontalScroll is turned on or off by showScroll.value.
            Row(
                modifier =
                    Modifier
                        .nestedHorizontalScroll(scrollState, showScroll)
                        .horizontalScroll(scrollState, enabled = showScroll.value)
                        .padding(horizontal = 8.dp)
                        .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Cells are drawn in list order. Header, match and summary columns line up only
                // when their CellRows list the same stats in the same order.
                cells.items.forEach { cell: PersonTableStat ->
                    when (cell) {
                        is PersonTableStat.CommonTableStat -> {
                            TableStatCommonItemView(cell)
                        }

                        is PersonTableStat.CardsTableStat -> {
                            TableStatCardsView(cell)
                        }
                    }
                }
            }
        }
    }
}

/**
 * One card icon (16dp) with an optional count. Summary rows use bold text. The count appears when
 * isSummary is true or count > 1. For example, a match with one yellow card shows only the icon,
 * while a summary with one yellow card shows the icon and "1".
 */
@Composable
private fun TableStatCardItemView(
    modifier: Modifier,
    icon: Int,
    count: Int,
    isSummary: Boolean,
) {
    val textStyle = if (isSummary) AppTypography.bodyBold else AppTypography.body
    Row(
        modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )

        if (isSummary || count > 1) {
            Text(
                text = count.toString(),
                color = ThemeColors.textPrimary.getColor(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle,
            )
        }
    }
}

/**
 * Cards cell, 56dp wide to match the text cells. Each card colour with a count above zero gets an
 * equal share of the width through weight(1f). For example, yellow 2 and red 0 gives one item
 * across the whole cell showing "2"; yellow 1 and red 1 gives two halves with icons only (outside
 * a summary).
 */
@Composable
private fun TableStatCardsView(model: PersonTableStat.CardsTableStat) {
    Row(
        modifier = Modifier.width(56.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (model.yellowCardsCount > 0) {
            TableStatCardItemView(
                Modifier.weight(1f),
                ResourcesR.drawable.ic_yellow_card,
                model.yellowCardsCount,
                model.isSummary,
            )
        }

        if (model.redCardsCount > 0) {
            TableStatCardItemView(
                Modifier.weight(1f),
                ResourcesR.drawable.ic_red_card,
                model.redCardsCount,
                model.isSummary,
            )
        }

        // When neither colour has cards, a centred "-" fills the cell instead of leaving it empty.
        if (model.redCardsCount == 0 && model.yellowCardsCount == 0) {
            Text(
                text = "-",
                modifier = Modifier.fillMaxWidth(),
                color = ThemeColors.textPrimary.getColor(),
                textAlign = TextAlign.Center,
                style = AppTypography.body,
            )
        }
    }
}

/**
 * Plain stat cell: the model's text, centred in a fixed 56dp width, bold when the cell belongs to
 * the summary row.
 */
@Composable
private fun TableStatCommonItemView(model: PersonTableStat.CommonTableStat) {
    Text(
        text = model.text,
        modifier = Modifier.width(56.dp),
        color = ThemeColors.textPrimary.getColor(),
        textAlign = TextAlign.Center,
        style = if (model.isSummary) AppTypography.bodyBold else AppTypography.body,
    )
}
