/*
 * Renders the stats header of a match summary: a three-option and a two-option switcher for
 * picking a stats category, and a row with the home and away team logos. Each switcher takes its
 * starting selection from the UI model and turns the switcher's own callback value (an index or a
 * Boolean) back into a MatchSummaryStatsButtonType before calling the caller's click handler.
 * Every label is the same single-line, centred, ellipsized Body text whose colour comes from the
 * Boolean the switcher passes to its content lambda. The team row reports taps as team id strings,
 * not as button types.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.compose.ThemeColor
import com.valvorix.common.common_ui.presentation.compose.common.ImageView
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.switcher.ThreeButtonsSwitcher
import com.valvorix.common.common_ui.presentation.compose.common.switcher.TwoButtonsSwitcher
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSummaryStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSummaryStatsTeamsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSummaryStatsThreeButtonsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSummaryStatsTwoButtonsUIModel
import compose.AppTypography
import compose.ThemeColors

/**
 * Three-option switcher; the caller gets the chosen button's type rather than its position, so the
 * order of the buttons in the model decides which type each index reports.
 */
@Composable
fun MatchSummaryStatsThreeButtons(
    model: MatchSummaryStatsThreeButtonsUIModel,
    onSummaryStatsButtonClick: (MatchSummaryStatsButtonType) -> Unit,
) {
    // The starting selection is taken straight from model.selectedButtonIndex; the switcher
    // receives this number without any bounds check here.
    ThreeButtonsSwitcher(
        modifier = Modifier.applyMainBackground(BackgroundMainType.FLAT).padding(vertical = 8.dp),
        initialIndex = model.selectedButtonIndex,
        padding = 8.dp,
        // Maps the selected switcher index to the type of the matching button.
        onSelectionChanged = remember(model, onSummaryStatsButtonClick) {
            { index: Int ->
                onSummaryStatsButtonClick(
                    when (index) {
                        // Any index other than 1 or 2 reports the first button, so an index of 0,
                        // -1 or 5 all reach the caller as model.firstButton.type.
                        1 -> model.secondButton.type
                        2 -> model.thirdButton.type
                        else -> model.firstButton.type
                    }
                )
            }
        },
        firstContent = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is Primary when the switcher passes true and Secondary otherwise; long
                // names are cut to one line with an ellipsis.
                Text(
                    text = model.firstButton.name,
                    color = if (it) ThemeColor(ThemeColors.Primary) else ThemeColor(ThemeColors.Secondary),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.Body
                )
            }
        },
        secondContent = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = model.secondButton.name,
                    color = if (it) ThemeColor(ThemeColors.Primary) else ThemeColor(ThemeColors.Secondary),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.Body
                )
            }
        },
        thirdContent = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = model.thirdButton.name,
                    color = if (it) ThemeColor(ThemeColors.Primary) else ThemeColor(ThemeColors.Secondary),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.Body
                )
            }
        }
    )
}

/**
 * Two-option switcher that works from button types rather than an index, both for the starting
 * state and for the value sent back to the caller.
 */
@Composable
fun MatchSummaryStatsTwoButtons(
    model: MatchSummaryStatsTwoButtonsUIModel,
    onSummaryStatsButtonClick: (MatchSummaryStatsButtonType) -> Unit,
) {
    // The first button starts selected only when selectedButtonType equals the first button's
    // type; any other value, including one that matches neither button, starts with the second
    // button selected.
    TwoButtonsSwitcher(
        modifier = Modifier.applyMainBackground(BackgroundMainType.FLAT).padding(vertical = 8.dp),
        isFirstSelected = model.selectedButtonType == model.firstButton.type,
        horizontalPadding = 8.dp,
        onSelectionChanged = remember(model, onSummaryStatsButtonClick) {
            { isFirst: Boolean ->
                if (isFirst) {
                    // The Boolean from the switcher is translated back into a type, so the caller
                    // never has to know which side a category sits on.
                    onSummaryStatsButtonClick(model.firstButton.type)
                } else {
                    // Every false value maps to the second button.
                    onSummaryStatsButtonClick(model.secondButton.type)
                }
            }
        },
        firstButtonContent = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Same colour rule as the other labels: Primary for true, Secondary for false.
                Text(
                    text = model.firstButton.name,
                    color = if (it) ThemeColor(ThemeColors.Primary) else ThemeColor(ThemeColors.Secondary),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.Body
                )
            }
        },
        secondButtonContent = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = model.secondButton.name,
                    color = if (it) ThemeColor(ThemeColors.Primary) else ThemeColor(ThemeColors.Secondary),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.Body
                )
            }
        }
    )
}

/**
 * Row of two team logos; tapping either one sends that team's id to onTeamClick.
 */
@Composable
fun MatchSummaryStatsWidgetTeams(
    model: MatchSummaryStatsTeamsUIModel,
    onTeamClick: (String) -> Unit,
) {
    // Unlike the switchers, which always use the FLAT background, this row takes its background
    // type from the model.
    Row(
        modifier = Modifier.applyMainBackground(model.backgroundMainType).padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The home logo is clipped to 4dp rounded corners and sized to 32dp before the click
        // modifier is applied, so the tap area is the 32dp logo itself; the placeholder drawable
        // is given for when the remote image is not shown. The click lambda is remembered with the
        // model as a key, so a new model produces a lambda that reads the new home team id.
        ImageView(
            url = model.homeTeamLogo,
            size = RemoteImageSize(32, 32),
            placeholder = DrawableIds.ic_team_placeholder,
            modifier = Modifier.clip(RoundedCornerShape(4.dp)).size(32.dp).clickableWithLightRipple(
                onClick = remember(model, onTeamClick) { { onTeamClick(model.homeTeamId) } }
            )
        )
        // The weighted spacer takes all the leftover width and pushes the two logos to opposite
        // ends; spacedBy still adds 4dp on each side of it.
        Spacer(modifier = Modifier.weight(1f))
        // The away logo mirrors the home one, reporting model.awayTeamId instead.
        ImageView(
            url = model.awayTeamLogo,
            size = RemoteImageSize(32, 32),
            placeholder = DrawableIds.ic_team_placeholder,
            modifier = Modifier.clip(RoundedCornerShape(4.dp)).size(32.dp).clickableWithLightRipple(
                onClick = remember(onTeamClick, model) { { onTeamClick(model.awayTeamId) } }
            )
        )
    }
}
