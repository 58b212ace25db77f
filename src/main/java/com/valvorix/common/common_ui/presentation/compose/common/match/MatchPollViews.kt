/*
 * Renders a three-way match poll for home, draw and away under a centered title, and reports taps
 * as a PollChosenOption. MatchPoll picks one of two looks from model.showResults. Before results,
 * it shows three equal rounded pills with 8dp gaps and the localized option labels. After results,
 * it shows one joined bar whose segments follow the model's ratios and display the result texts.
 * PollOptionBox draws each segment and animates its row weight toward the target, so a mode switch
 * or new ratios slide the widths over 500ms; taps pass through only while model.clickEnabled is
 * true.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithNoEffect
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchPollUIModel

import compose.AppTypography
import compose.ThemeColors

@Composable
fun MatchPoll(
    modifier: Modifier = Modifier,
    model: MatchPollUIModel,
    onMatchPollClick: (MatchPollUIModel.PollChosenOption) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = StringResourceIds.match_poll_title),
            style = AppTypography.pollTitle,
            color = ThemeColors.textPrimary.getColor(),
            textAlign = TextAlign.Center,
        )
        HorizontalSpace(16.dp)
        // Gaps drop to zero once results are shown, so the three segments meet as one continuous
        // bar; the outer-corner shapes below rely on this.
        val space = if (model.showResults) 0.dp else 8.dp
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // Three boxes leave two gaps, so the boxes get the row width minus twice the spacing;
            // for example, 320dp with 8dp gaps leaves 304dp. This value only feeds the
            // minimum-weight floor in PollOptionBox.
            val boxWidth = maxWidth - (space * 2)
            Row(
                horizontalArrangement = Arrangement.spacedBy(space),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Before results, each option's target weight is 1f, so the three split the row
                // equally; after results, the weights come from the model's ratios.
                PollOptionBox(
                    text = if (model.showResults) {
                        model.homeResultText
                    } else {
                        stringResource(id = StringResourceIds.poll_option_home)
                    },
                    isSelected = model.chosenOption == MatchPollUIModel.PollChosenOption.HOME_TEAM,
                    textColor = ThemeColors.pollHomeText.getColor(),
                    backgroundColor = ThemeColors.pollHomeBackground.getColor(),
                    shape = if (model.showResults) {
                        // In results mode only the leading corners are rounded, so the bar's left
                        // end is curved; the away box mirrors this on its trailing side.
                        RoundedCornerShape(topStartPercent = 16, bottomStartPercent = 16)
                    } else {
                        RoundedCornerShape(16)
                    },
                    targetWeight = if (model.showResults) model.homeRatio else 1f,
                    rowWidth = boxWidth.value,
                    isEnabled = model.clickEnabled,
                ) {
                    // Each lambda passes a fixed option, and MatchPoll never changes chosenOption
                    // itself, so the check mark moves only when the caller supplies a new model.
                    onMatchPollClick(MatchPollUIModel.PollChosenOption.HOME_TEAM)
                }
                // As the middle segment, the draw box stays a plain rectangle in results mode and
                // uses the primary text color instead of a team color.
                PollOptionBox(
                    text = if (model.showResults) model.drawResultText else stringResource(id = StringResourceIds.poll_option_draw),
                    isSelected = model.chosenOption == MatchPollUIModel.PollChosenOption.DRAW,
                    textColor = ThemeColors.textPrimary.getColor(),
                    backgroundColor = ThemeColors.pollDrawBackground.getColor(),
                    shape = if (model.showResults) RectangleShape else RoundedCornerShape(16),
                    targetWeight = if (model.showResults) model.drawRatio else 1f,
                    rowWidth = boxWidth.value,
                    isEnabled = model.clickEnabled,
                ) {
                    onMatchPollClick(MatchPollUIModel.PollChosenOption.DRAW)
                }
                PollOptionBox(
                    text = if (model.showResults) model.awayResultText else stringResource(id = StringResourceIds.poll_option_away),
                    isSelected = model.chosenOption == MatchPollUIModel.PollChosenOption.AWAY_TEAM,
                    textColor = ThemeColors.pollAwayText.getColor(),
                    backgroundColor = ThemeColors.pollAwayBackground.getColor(),
                    shape = if (model.showResults) {
                        RoundedCornerShape(topEndPercent = 16, bottomEndPercent = 16)
                    } else {
                        RoundedCornerShape(16)
                    },
                    targetWeight = if (model.showResults) model.awayRatio else 1f,
                    rowWidth = boxWidth.value,
                    isEnabled = model.clickEnabled,
                ) {
                    onMatchPollClick(MatchPollUIModel.PollChosenOption.AWAY_TEAM)
                }
            }
        }
        HorizontalSpace(8.dp)
    }
}

/**
 * Draws one poll segment whose width is a Row weight, so it must be called inside a RowScope; the
 * weight is relative to its siblings, not a fraction of the row.
 */
@Composable
private fun RowScope.PollOptionBox(
    text: String,
    isSelected: Boolean,
    textColor: Color,
    backgroundColor: Color,
    shape: Shape,
    targetWeight: Float,
    rowWidth: Float,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    // Each option keeps at least 75dp of the row width
    val animatedWeight by animateFloatAsState(
        targetValue = maxOf(75.dp.value / rowWidth, targetWeight),
        animationSpec = tween(durationMillis = 500, easing = LinearEasing),
        label = "",
    )
    // The floor is 75dp divided by rowWidth, and it is compared with ratios that Compose then
    // normalizes across the row. With rowWidth 300dp the floor is 0.25, so ratios 0.6, 0.1 and 0.3
    // become weights 0.6, 0.25 and 0.3, giving widths of about 157, 65 and 78dp out of a 1.15
    // total. Background and click come before padding, so the colored shape and the tap area both
    // include the inset.
    Box(
        modifier = Modifier
            .background(color = backgroundColor, shape = shape)
            .clickableWithNoEffect(enabled = isEnabled) { onClick() }
            .padding(horizontal = 4.dp, vertical = 8.dp)
            .weight(animatedWeight),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A single line with ellipsis keeps narrow result segments from wrapping; long texts
            // are cut off instead of making the box taller.
            Text(
                text = text,
                style = AppTypography.pollOption,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The selected marker is tinted with the option's text color, so it matches the label
            // in both modes.
            if (isSelected) {
                Image(
                    painter = painterResource(id = DrawableIds.ic_selected),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(textColor),
                )
            }
        }
    }
}
