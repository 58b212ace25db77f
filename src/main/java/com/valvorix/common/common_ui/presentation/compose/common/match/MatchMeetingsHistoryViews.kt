/*
 * Renders two head-to-head panels for a match screen: a horizontally scrolling strip of past
 * meeting cards, and a fixed-height summary of home wins, draws and away wins shown over a
 * background picture. MatchMeetingsHistoryMatches lays out one card per entry in its model's
 * matches. Each card uses the private MatchMeetingHistoryMatchScore twice, once for the home team
 * and once for the away team. Clicks do no navigation here: the callers get a match id or team id
 * through onMatchClick or onTeamClick. All text comes from the ui models already formatted, except
 * the wins and draws labels, which are string resources.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.ImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.nestedHorizontalScroll
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchMeetingsHistoryMatchesUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchMeetingsOverallUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchScoreModel
import compose.AppTypography
import compose.ThemeColors

/**
 * One name-and-score line. The name takes the leftover width and is cut to one line with an
 * ellipsis, so the score is never pushed out. In a 160dp card with 16dp padding on each side, the
 * row is 128dp wide; the score and its 4dp start gap are measured first, and the name gets what
 * remains.
 */
@Composable
private fun MatchMeetingHistoryMatchScore(
    modifier: Modifier = Modifier,
    model: MatchScoreModel,
) {
    Row(modifier = modifier) {
        Text(
            text = model.teamName,
            modifier = Modifier.weight(1f),
            color = ThemeColors.textPrimary.getColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.body,
        )
        Text(
            text = model.score,
            modifier = Modifier.padding(start = 4.dp),
            color = ThemeColors.textPrimary.getColor(),
            style = AppTypography.bodyBold,
        )
    }
}

/**
 * Builds a titled, horizontally scrolling list of cards. Tapping a card reports that match's id to
 * onMatchClick. scrollPosition only seeds the first visible item when the list state is first
 * created, so later changes to it do not move an already shown list.
 */
@Composable
fun MatchMeetingsHistoryMatches(
    modifier: Modifier = Modifier,
    model: MatchMeetingsHistoryMatchesUiModel,
    onMatchClick: (String) -> Unit,
    scrollPosition: Int,
) {
    val scrollState = rememberLazyListState(initialFirstVisibleItemIndex = scrollPosition)
    // Created here and never changed in this file; it is only handed to nestedHorizontalScroll
    // together with the list state.
    val isScrollEnabled = remember { mutableStateOf(true) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .applyMainBackground(model.backgroundMainType)
            .padding(vertical = 8.dp)
            .nestedHorizontalScroll(scrollState, isScrollEnabled)
    ) {
        Text(
            text = model.lastGamesTitle,
            modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
            color = ThemeColors.textPrimary.getColor(),
            style = AppTypography.body,
        )
        LazyRow(
            state = scrollState,
            contentPadding = PaddingValues(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each match id is used as the item key, so ids must be unique within matches, or the
            // lazy list throws. Keys also keep each card's identity when the list changes order.
            items(items = model.matches, key = { it.id }) { match ->
                Column(
                    modifier = Modifier
                        .width(160.dp)
                        .background(ThemeColors.cardBackground.getColor(), RoundedCornerShape(8.dp))
                        .clip(RoundedCornerShape(8.dp))
                        .clickableWithLightRipple { onMatchClick(match.id) }
                        .padding(16.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Home and away logos sit side by side at 32dp, with the team placeholder
                        // drawable passed for when no icon is shown.
                        RemoteImageView(
                            Modifier
                                .size(32.dp)
                                .clip(RoundedCornerShape(2.dp)),
                            match.homeTeam.teamIcon,
                            ImageSize(32, 32),
                            DrawableIds.ic_team_placeholder,
                        )
                        RemoteImageView(
                            Modifier
                                .size(32.dp)
                                .clip(RoundedCornerShape(2.dp)),
                            match.awayTeam.teamIcon,
                            ImageSize(32, 32),
                            DrawableIds.ic_team_placeholder,
                        )
                        // The weighted spacer takes the free width, so the penalty label, when
                        // present, sits at the right edge of the icon row.
                        Spacer(modifier = Modifier.weight(1f))
                        // Status label is shown only for matches that have one
                        if (match.penaltyScore.isNotEmpty()) {
                            Box(
                                modifier = Modifier
                                    .background(
                                        ThemeColors.accent.getColor().copy(alpha = 0.1f),
                                        RoundedCornerShape(4.dp)
                                    )
                                    .padding(horizontal = 2.dp)
                            ) {
                                Text(
                                    text = match.penaltyScore,
                                    color = ThemeColors.accent.getColor(),
                                    textAlign = TextAlign.Center,
                                    style = AppTypography.body,
                                )
                            }
                        }
                    }
                    MatchMeetingHistoryMatchScore(
                        modifier = Modifier.padding(top = 8.dp),
                        model = match.homeTeam,
                    )
                    MatchMeetingHistoryMatchScore(
                        modifier = Modifier.padding(top = 4.dp),
                        model = match.awayTeam,
                    )
                    Text(
                        text = match.date,
                        modifier = Modifier.padding(top = 24.dp),
                        color = ThemeColors.textSecondary.getColor(),
                        style = AppTypography.body,
                    )
                }
            }
        }
    }
}

/**
 * Shows the overall head-to-head record on top of a background picture, with the team logos at
 * both edges. Tapping a logo reports homeTeamId or awayTeamId to onTeamClick. The Box stacks its
 * children in order, so the picture is drawn first, then the logo row, then the stats row.
 */
@Composable
fun MatchMeetingsOverall(
    modifier: Modifier = Modifier,
    model: MatchMeetingsOverallUiModel,
    onTeamClick: (String) -> Unit,
) {
    // The 32dp rounded clip comes after the 8dp padding, so it clips everything drawn inside the
    // padded area. That includes the parts of the logos that their offsets push past the edges.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(150.dp)
            .applyMainBackground(model.backgroundMainType)
            .padding(8.dp)
            .clip(RoundedCornerShape(32.dp))
    ) {
        // Crop scales the picture to cover its bounds and cuts off whatever overflows.
        Image(
            painter = painterResource(DrawableIds.bg_result_history_preview),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )

        // Team logos on both edges
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The offset moves the logo 15dp left of its laid-out place without changing the row
            // layout. The clip and click area that follow move with it, and the outer rounded clip
            // hides the part that overhangs.
            RemoteImageView(
                Modifier
                    .size(70.dp)
                    .offset(x = (-15).dp)
                    .clip(RoundedCornerShape(4.dp))
                    .clickableWithLightRipple { onTeamClick(model.homeTeamId) },
                model.homeTeamLogo,
                ImageSize(70, 70),
                DrawableIds.ic_team_placeholder,
            )
            // Pushes the away logo to the right edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            RemoteImageView(
                Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .size(70.dp)
                    .offset(x = 15.dp)
                    .clickableWithLightRipple { onTeamClick(model.awayTeamId) },
                model.awayTeamLogo,
                ImageSize(70, 70),
                DrawableIds.ic_team_placeholder,
            )
        }

        // Home wins, draws and away wins
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The win counts sit in an outlined pill that is at least 56dp wide and can grow
                // for longer text. Dp.Hairline draws the border one pixel wide at any screen
                // density.
                Box(
                    modifier = Modifier
                        .widthIn(min = 56.dp)
                        .height(40.dp)
                        .border(Dp.Hairline, ThemeColors.divider.getColor(), RoundedCornerShape(18.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = model.homeTeamWin,
                        color = ThemeColors.textOnImage.getColor(),
                        style = AppTypography.headline,
                    )
                }
                // Labels are held to one line with an ellipsis because each slot can be as narrow
                // as the pill above it.
                Text(
                    text = stringResource(StringResourceIds.wins),
                    modifier = Modifier.padding(top = 8.dp),
                    color = ThemeColors.textOnImage.getColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.body,
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The draw count uses a filled, translucent pill of a fixed 56dp width instead of
                // an outline, which sets it apart from the two win counts.
                Surface(
                    modifier = Modifier
                        .width(56.dp)
                        .height(40.dp),
                    shape = RoundedCornerShape(18.dp),
                    color = ThemeColors.textOnImage.getColor().copy(alpha = 0.1f),
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = model.draw,
                            color = ThemeColors.textOnImage.getColor(),
                            textAlign = TextAlign.Center,
                            style = AppTypography.headline,
                        )
                    }
                }
                Text(
                    text = stringResource(StringResourceIds.draws),
                    modifier = Modifier.padding(top = 8.dp),
                    color = ThemeColors.textOnImage.getColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.body,
                )
            }
            // Mirrors the home-wins column, using awayTeamWin.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    modifier = Modifier
                        .widthIn(min = 56.dp)
                        .height(40.dp)
                        .border(Dp.Hairline, ThemeColors.divider.getColor(), RoundedCornerShape(18.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = model.awayTeamWin,
                        color = ThemeColors.textOnImage.getColor(),
                        style = AppTypography.headline,
                    )
                }
                Text(
                    text = stringResource(StringResourceIds.wins),
                    modifier = Modifier.padding(top = 8.dp),
                    color = ThemeColors.textOnImage.getColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.body,
                )
            }
            // The trailing spacer matches the leading one, so the three stat columns stay centred
            // in the panel.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
