/*
 * Compose views for a match's average game stats widget: a stat row comparing home and away
 * values, with an optional opponents row, a three-option and a two-option switcher, and a header
 * of two tappable team logos. Each view draws only from its UI model and keeps no state of its
 * own. User input goes out through callbacks. Both switchers turn the switcher's raw index or
 * boolean into the model's MatchAvgGameStatsButtonType, so callers only ever receive button types.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.common.switcher.ThreeButtonsSwitcher
import com.valvorix.common.common_ui.presentation.compose.common.switcher.TwoButtonsSwitcher
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.noRippleClickable
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchAvgGameStatsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchAvgGameStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchAvgGameStatsTeamsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchAvgGameStatsThreeButtonsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchAvgGameStatsTwoButtonsUIModel
import compose.AppTypography
import compose.ThemeColors

/**
 * Renders one stat as stacked rows inside the model's main background. Which value gets
 * highlighted comes entirely from the model's boolean flags. The view never parses or compares the
 * value texts itself, so whoever builds the model decides what counts as greater.
 */
@Composable
fun MatchAvgGameStatsItemView(
    model: MatchAvgGameStatsItemUIModel
) {
    Column(
        modifier = Modifier
            .applyMainBackground(model.backgroundMainType)
            .padding(8.dp)
    ) {
        // The greater value of a pair gets a tinted rounded background
        val greaterValueModifier = Modifier
            .background(
                color = themeColor(ThemeColors.highlightBackground).copy(alpha = 0.1f),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(8.dp)
        // Uses the same 8.dp padding that greaterValueModifier applies inside its tint, so a value
        // takes the same space whether highlighted or not. Moving the highlight to the other side
        // therefore does not shift the row's layout.
        val valueModifier = Modifier.padding(8.dp)
        // Values are sized by their content, and the stat name takes all remaining width with
        // weight 1f. This keeps the name centred between the two values and lets it wrap instead
        // of pushing the values off the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The home and away flags are checked independently. If both overlayHomeValue and
            // overlayAwayValue are true, both values are tinted, and if both are false, neither
            // is.
            Text(
                text = model.homeValueText,
                modifier = if (model.overlayHomeValue) greaterValueModifier else valueModifier,
                color = if (model.overlayHomeValue) {
                    themeColor(ThemeColors.highlightText)
                } else {
                    themeColor(ThemeColors.primaryText)
                },
                style = AppTypography.valueStyle
            )
            Text(
                text = model.statName,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp),
                color = themeColor(ThemeColors.primaryText),
                textAlign = TextAlign.Center,
                style = AppTypography.labelStyle
            )
            // The away value mirrors the home value's styling, driven by overlayAwayValue.
            Text(
                text = model.awayValueText,
                modifier = if (model.overlayAwayValue) greaterValueModifier else valueModifier,
                color = if (model.overlayAwayValue) {
                    themeColor(ThemeColors.highlightText)
                } else {
                    themeColor(ThemeColors.primaryText)
                },
                style = AppTypography.valueStyle
            )
        }
        HorizontalSpace(8.dp)
        // The opponents row is drawn only when showOpponentValues is set. Its highlights use the
        // separate homeOpponentValueStatGreater and awayOpponentValueStatGreater flags. Its centre
        // label comes from a fixed string resource rather than from the model.
        if (model.showOpponentValues) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = model.homeOpponentValueText,
                    modifier = if (model.homeOpponentValueStatGreater) greaterValueModifier else valueModifier,
                    color = if (model.homeOpponentValueStatGreater) {
                        themeColor(ThemeColors.highlightText)
                    } else {
                        themeColor(ThemeColors.primaryText)
                    },
                    style = AppTypography.valueStyle
                )
                Text(
                    text = stringResource(StringResourceIds.avgGameStatsOpponents),
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 4.dp),
                    color = themeColor(ThemeColors.primaryText),
                    textAlign = TextAlign.Center,
                    style = AppTypography.labelStyle
                )
                // Like the home side, this is tinted only by its own flag and ignores the main
                // row's flags.
                Text(
                    text = model.awayOpponentValueText,
                    modifier = if (model.awayOpponentValueStatGreater) greaterValueModifier else valueModifier,
                    color = if (model.awayOpponentValueStatGreater) {
                        themeColor(ThemeColors.highlightText)
                    } else {
                        themeColor(ThemeColors.primaryText)
                    },
                    style = AppTypography.valueStyle
                )
            }
            // This gap sits inside the if, so a hidden opponents row leaves a single gap between
            // the main row and the separator.
            HorizontalSpace(8.dp)
        }
        // The divider is a full-width, 1.dp-high Spacer filled with the divider colour. It is
        // drawn only when showBottomSeparator is set, so the caller can omit it on the last item.
        if (model.showBottomSeparator) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(themeColor(ThemeColors.divider))
                    .clip(RoundedCornerShape(1.dp))
            )
        }
    }
}

/**
 * Switcher with three options whose labels come from the model. Text colour follows the selected
 * flag the switcher passes to each content lambda. A selection is reported as the chosen button's
 * type, not as its position.
 */
@Composable
fun MatchAvgGameStatsThreeButtons(
    model: MatchAvgGameStatsThreeButtonsUIModel,
    onAvgGameStatsButtonClick: (MatchAvgGameStatsButtonType) -> Unit
) {
    // Keyed on model and the callback, so the lambda is rebuilt when either changes and never
    // reports button types from an earlier model. Index 1 maps to secondButton and 2 to
    // thirdButton. Every other value, including 0, negative or out-of-range indexes, maps to
    // firstButton. For example, the switcher reporting 2 sends thirdButton.type.
    val onButtonClick: (Int) -> Unit = remember(model, onAvgGameStatsButtonClick) {
        {
            when (it) {
                1 -> onAvgGameStatsButtonClick(model.secondButton.type)
                2 -> onAvgGameStatsButtonClick(model.thirdButton.type)
                else -> onAvgGameStatsButtonClick(model.firstButton.type)
            }
        }
    }
    // The starting selection is taken from model.selectedButtonIndex. The three content lambdas
    // are identical apart from which button's name they show.
    ThreeButtonsSwitcher(
        modifier = Modifier
            .applyMainBackground(BackgroundMainType.FLAT)
            .padding(vertical = 8.dp),
        initialIndex = model.selectedButtonIndex,
        padding = 8.dp,
        firstContent = { selected ->
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A single line with an ellipsis stops long button names from growing the
                // switcher's height.
                Text(
                    text = model.firstButton.name,
                    color = if (selected) {
                        themeColor(ThemeColors.selectedButtonText)
                    } else {
                        themeColor(ThemeColors.unselectedButtonText)
                    },
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.labelStyle
                )
            }
        },
        secondContent = { selected ->
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = model.secondButton.name,
                    color = if (selected) {
                        themeColor(ThemeColors.selectedButtonText)
                    } else {
                        themeColor(ThemeColors.unselectedButtonText)
                    },
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.labelStyle
                )
            }
        },
        thirdContent = { selected ->
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = model.thirdButton.name,
                    color = if (selected) {
                        themeColor(ThemeColors.selectedButtonText)
                    } else {
                        themeColor(ThemeColors.unselectedButtonText)
                    },
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.labelStyle
                )
            }
        },
        onSelectionChanged = onButtonClick
    )
}

/**
 * Two-option switcher. Unlike the three-button version, the selected state is derived by comparing
 * button types rather than reading an index.
 */
@Composable
fun MatchAvgGameStatsTwoButtons(
    model: MatchAvgGameStatsTwoButtonsUIModel,
    onAvgGameStatsButtonClick: (MatchAvgGameStatsButtonType) -> Unit
) {
    // Rebuilt when model or callback changes, for the same reason as the three-button mapping.
    // true sends firstButton.type and false sends secondButton.type. So the switcher reporting
    // false while firstButton is FIRST-typed and secondButton is SECOND-typed sends SECOND.
    val onCheckedChange: (Boolean) -> Unit = remember(model, onAvgGameStatsButtonClick) {
        {
            if (it) {
                onAvgGameStatsButtonClick(model.firstButton.type)
            } else {
                onAvgGameStatsButtonClick(model.secondButton.type)
            }
        }
    }
    // isFirstSelected is true only when selectedButtonType equals the first button's type. It is
    // false for any other type, including one that matches neither button.
    TwoButtonsSwitcher(
        modifier = Modifier
            .applyMainBackground(BackgroundMainType.FLAT)
            .padding(vertical = 8.dp),
        isFirstSelected = model.selectedButtonType == model.firstButton.type,
        horizontalPadding = 8.dp,
        firstButtonContent = { selected ->
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = model.firstButton.name,
                    color = if (selected) {
                        themeColor(ThemeColors.selectedButtonText)
                    } else {
                        themeColor(ThemeColors.unselectedButtonText)
                    },
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.labelStyle
                )
            }
        },
        secondButtonContent = { selected ->
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = model.secondButton.name,
                    color = if (selected) {
                        themeColor(ThemeColors.selectedButtonText)
                    } else {
                        themeColor(ThemeColors.unselectedButtonText)
                    },
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.labelStyle
                )
            }
        },
        onSelectionChanged = onCheckedChange
    )
}

/**
 * Header row showing the home logo at the start and the away logo at the end. Tapping a logo
 * passes that team's id to onTeamClick.
 */
@Composable
fun MatchAvgGameStatsWidgetTeams(
    model: MatchAvgGameStatsTeamsUIModel,
    onTeamClick: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .applyMainBackground(model.backgroundMainType)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clip and size come before noRippleClickable, so the tap area is exactly the rounded
        // 32.dp logo. The requested RemoteImageSize uses the same 32 by 32 figures as the
        // displayed size.
        RemoteImageView(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .size(32.dp)
                .noRippleClickable { onTeamClick(model.homeTeamId) },
            url = model.homeTeamLogo,
            size = RemoteImageSize(32, 32),
            placeholder = DrawableIds.teamLogoPlaceholder
        )
        // The weighted Spacer absorbs all leftover width and pushes the two logos to opposite
        // edges at any row width. spacedBy(4.dp) still adds a gap on each side of it.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        // Same layout as the home logo, but the tap reports awayTeamId.
        RemoteImageView(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .size(32.dp)
                .noRippleClickable { onTeamClick(model.awayTeamId) },
            url = model.awayTeamLogo,
            size = RemoteImageSize(32, 32),
            placeholder = DrawableIds.teamLogoPlaceholder
        )
    }
}
