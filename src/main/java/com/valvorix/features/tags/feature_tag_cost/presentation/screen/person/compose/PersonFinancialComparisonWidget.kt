/*
 * Renders a card that compares a person's financial rank: a headline, a tournament block and,
 * optionally, a top-5 tournaments block. Each block is a bordered column with two rows. The tinted
 * upper row shows the overall rank. The lower row shows the rank among players of the same
 * position, or a tappable hidden-value icon when the data is blocked. All text comes from the UI
 * model, and taps only report strings upward through the two callbacks. FootballPositionIndicator
 * draws the small formation of dots on the right of each row.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpacer
import com.valvorix.common.common_ui.presentation.compose.common.ImageView
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpacer
import com.valvorix.common.common_ui.presentation.compose.extensions.backgroundMain
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithShape
import com.valvorix.common.common_ui.presentation.compose.extensions.themedIcon
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model.PersonFinancialComparisonPosition
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model.PersonFinancialComparisonUIModel
import compose.AppTypography
import compose.ThemeColors

/**
 * Card with a title, the tournament comparison block and, when `showPositionInTop5Tournaments` is set, the
 * top-5 block. `onPrimaryClick` only receives `tournamentTagId` from the logo tap. `onSecondaryClick`
 * is shared: it receives `analyticsKey` from the first block and `analyticsKeyTop5`
 * from the second, so the handler must accept either target.
 */
@Composable
fun PersonFinancialComparisonWidget(
    modifier: Modifier = Modifier,
    model: PersonFinancialComparisonUIModel = sampleModel(),
    onPrimaryClick: (String) -> Unit = {},
    onSecondaryClick: (String) -> Unit = {}
) {
    // The first horizontal padding comes before backgroundMain, so it acts as an 8dp outer margin.
    // The second padding is inner spacing inside the background: for a 360dp-wide parent, the
    // background spans 344dp and the content 328dp.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .backgroundMain(BackgroundMainType.ROUNDED)
            .padding(8.dp)
    ) {
        Text(
            text = model.mainTitle,
            color = ThemeColors.textPrimary.color(),
            style = AppTypography.headline
        )
        VerticalSpacer(16.dp)

        // The callbacks are remapped by position: onPrimaryClick becomes the logo-tap handler and
        // onSecondaryClick becomes the hidden-value tap handler.
        PersonFinancialComparisonTournament(model, onPrimaryClick, onSecondaryClick)

        // When the flag is false, both the top-5 block and its 24dp gap are omitted, so the card
        // ends right after the tournament block.
        if (model.showPositionInTop5Tournaments) {
            VerticalSpacer(24.dp)
            // Only the shared secondary callback is passed, because the top-5 block has no logo to
            // tap.
            PersonFinancialComparisonTop5Tournaments(model, onSecondaryClick)
        }
    }
}

/**
 * Draws the tournament block. Both callbacks default to no-ops, so the block can render without
 * handlers.
 */
@Composable
private fun PersonFinancialComparisonTournament(
    model: PersonFinancialComparisonUIModel,
    onModuleFinansTournamentPositionClick: (String) -> Unit = {},
    onModulePersonFinansTournamentClick: (String) -> Unit = {}
) {
    Column {
        Text(
            text = model.tournamentTitle,
            color = ThemeColors.textPrimary.color(),
            style = AppTypography.title
        )

        VerticalSpacer(8.dp)

        // The border uses a 12dp radius, and the header row below uses the same 12dp top corners,
        // so its tint does not spill past the rounded border.
        Column(
            modifier = Modifier.fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = ThemeColors.border.color(),
                    shape = RoundedCornerShape(12.dp)
                )
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .background(
                        color = ThemeColors.surfaceSecondary.color(),
                        shape = RoundedCornerShape(
                            topStart = 12.dp,
                            topEnd = 12.dp
                        )
                    )
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = model.positionInTournament,
                    color = ThemeColors.textPrimary.color(),
                    style = AppTypography.body
                )

                HorizontalSpacer(16.dp)

                // This caption and the following Spacer both have weight 1f, so they split the
                // leftover width equally and push the logo to the end. With 200dp left over, the
                // caption gets 100dp and may wrap within it.
                Text(
                    text = stringResource(StringResourceIds.allPositionsLabel),
                    modifier = Modifier.weight(1f),
                    color = ThemeColors.textSecondary.color(),
                    style = AppTypography.caption
                )

                Spacer(modifier = Modifier.weight(1f))

                // The tap sends model.tournamentTagId to the first callback. The requested remote
                // size of 35 by 35 matches the 35dp on-screen size.
                ImageView(
                    Modifier
                        .clickableWithShape(shape = CircleShape) {
                            onModuleFinansTournamentPositionClick(model.tournamentTagId)
                        }
                        .size(35.dp),
                    model.tournamentIcon,
                    RemoteImageSize(35, 35),
                    DrawableIds.tournamentPlaceholder
                )
            }

            // The lower row has no background, so it shows whatever is behind the bordered column.
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A blocked rank is replaced by a 20dp icon with no content description, and
                // tapping it reports model.analyticsKey. An unblocked rank is plain text with no
                // click handling.
                if (model.blockedData) {
                    Image(
                        painter = painterResource(id = DrawableIds.hiddenValueIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .themedIcon()
                            .clickableWithShape(shape = CircleShape) {
                                onModulePersonFinansTournamentClick(model.analyticsKey)
                            }
                    )
                } else {
                    Text(
                        text = model.positionInTournamentByPosition,
                        color = ThemeColors.textPrimary.color(),
                        style = AppTypography.body
                    )
                }

                HorizontalSpacer(16.dp)

                Text(
                    text = stringResource(StringResourceIds.samePositionLabel),
                    modifier = Modifier.weight(1f),
                    color = ThemeColors.textSecondary.color(),
                    style = AppTypography.caption
                )

                Spacer(modifier = Modifier.weight(1f))

                // Only the line for the player's position is highlighted. A null playerPosition
                // lights every line, the same as in the top-5 header row.
                FootballPositionIndicator(position = model.playerPosition)
            }
        }
    }
}

/**
 * Mirrors the tournament block but takes its title from string resources, has no logo and has no
 * primary callback. Its values come from the model's top-5 fields.
 */
@Composable
private fun PersonFinancialComparisonTop5Tournaments(
    model: PersonFinancialComparisonUIModel,
    onModuleFinansTop5PositionClick: (String) -> Unit = {}
) {
    Column {
        Text(
            text = stringResource(StringResourceIds.top5TournamentsTitle),
            color = ThemeColors.textPrimary.color(),
            style = AppTypography.title
        )

        VerticalSpacer(8.dp)

        Column(
            modifier = Modifier.fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = ThemeColors.border.color(),
                    shape = RoundedCornerShape(12.dp)
                )
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .background(
                        color = ThemeColors.surfaceSecondary.color(),
                        shape = RoundedCornerShape(
                            topStart = 12.dp,
                            topEnd = 12.dp
                        )
                    )
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = model.positionInTop5Tournaments,
                    color = ThemeColors.textPrimary.color(),
                    style = AppTypography.body
                )

                HorizontalSpacer(16.dp)

                Text(
                    text = stringResource(StringResourceIds.allPositionsLabel),
                    modifier = Modifier.weight(1f),
                    color = ThemeColors.textSecondary.color(),
                    style = AppTypography.caption
                )

                Spacer(modifier = Modifier.weight(1f))

                // A null position makes the indicator light all four lines. The upper row
                // therefore always shows a fully lit formation, while the lower row highlights
                // only playerPosition.
                FootballPositionIndicator(position = null)
            }

            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This reads the same `blockedData` flag as the tournament block, so both
                // same-position ranks are hidden or shown together.
                if (model.blockedData) {
                    Image(
                        painter = painterResource(id = DrawableIds.hiddenValueIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .themedIcon()
                            .clickableWithShape(shape = CircleShape) {
                                // This block reports analyticsKeyTop5 rather than analyticsKey, so
                                // the shared handler can tell which block was tapped.
                                onModuleFinansTop5PositionClick(model.analyticsKeyTop5)
                            }
                    )
                } else {
                    Text(
                        text = model.positionInTop5TournamentsByPosition,
                        color = ThemeColors.textPrimary.color(),
                        style = AppTypography.body
                    )
                }

                HorizontalSpacer(16.dp)

                Text(
                    text = stringResource(StringResourceIds.samePositionLabel),
                    modifier = Modifier.weight(1f),
                    color = ThemeColors.textSecondary.color(),
                    style = AppTypography.caption
                )

                Spacer(modifier = Modifier.weight(1f))

                FootballPositionIndicator(position = model.playerPosition)
            }
        }
    }
}

/**
 * Draws four centred rows of 5dp dots. Each row is coloured as a whole, either accent or inactive,
 * depending on the flag list chosen from the position.
 */
@Composable
private fun FootballPositionIndicator(
    modifier: Modifier = Modifier,
    position: PersonFinancialComparisonPosition? = null
) {
    // Dots per line of a 1-4-3-3 formation; the line of the given position is highlighted,
    // all lines when no position is given.
    val rows = remember { listOf(1, 4, 3, 3) }

    // The flag list is recomputed only when position changes. The state is never written
    // afterwards, so it only caches the list between recompositions. For example, DEFENDER gives
    // [false, true, false, false], which colours only the row of four dots with the accent colour.
    val items by remember(position) {
        mutableStateOf(
            when (position) {
                // With no position, every row is marked, so all eleven dots use the accent colour.
                null -> List(4) { true }
                PersonFinancialComparisonPosition.GOALKEEPER -> listOf(true, false, false, false)
                PersonFinancialComparisonPosition.DEFENDER -> listOf(false, true, false, false)
                PersonFinancialComparisonPosition.MIDFIELDER -> listOf(false, false, true, false)
                PersonFinancialComparisonPosition.FORWARD -> listOf(false, false, false, true)
            }
        )
    }

    Column(
        modifier = modifier.wrapContentSize(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each row's index is used to read items, so rows and every flag list must stay the same
        // length. A fifth row without a fifth flag would throw an IndexOutOfBoundsException.
        rows.forEachIndexed { index, count ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally)
            ) {
                // Dots are 5dp with 5dp gaps, so the widest row of four measures 4×5 + 3×5 = 35dp.
                // With 4dp between rows, the whole indicator is 4×5 + 3×4 = 32dp tall.
                repeat(count) {
                    Box(
                        modifier = Modifier
                            .size(5.dp)
                            .clip(CircleShape)
                            .background(
                                if (items[index]) {
                                    ThemeColors.accent.color()
                                } else {
                                    ThemeColors.indicatorInactive.color()
                                }
                            )
                    )
                }
            }
        }
    }
}

/**
 * Supplies the default model, so the widget can be called without arguments. The values are
 * positional, so their order must follow the constructor's parameter order.
 */
private fun sampleModel() = PersonFinancialComparisonUIModel(
    "121",
    "Title",
    "TournamentTitle",
    "",
    "",
    "23",
    "23",
    "145",
    "145",
    false,
    true,
    null,
    "",
    ""
)
