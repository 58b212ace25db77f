/*
 * Two composables for a match team-information widget. The first lays out a list of widget
 * components on a panel with rounded bottom corners and passes tag and item clicks upward. The
 * second draws a flat panel with a two-button switcher for the home and away teams. The switcher's
 * boolean selection is turned into the chosen team's id before it reaches the caller. The initial
 * side is chosen by comparing the model's selected id with the home team id.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpacer
import com.valvorix.common.common_ui.presentation.compose.common.switcher.TwoButtonsSwitcher
import com.valvorix.common.common_ui.presentation.compose.common.tag.drawWidgetComponent
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsInfoWidgetComponentsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsInformationWidgetUIModel
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagUiModel

import compose.AppTypography
import compose.ThemeColors

/**
 * Every entry in model.components is expected to be a TagUiModel, because each one is cast before
 * it is drawn. The 8 dp padding applies to the start, end and bottom edges but not the top, so the
 * panel sits directly under whatever precedes it.
 */
@Composable
fun MatchTeamsInfoWidgetComponents(
    model: MatchTeamsInfoWidgetComponentsUIModel,
    onTagClick: (String) -> Unit,
    onItemClick: (String) -> Unit,
) =
    Box(
        modifier = Modifier.fillMaxWidth()
            .applyMainBackground(backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED)
            .padding(
                start = 8.dp,
                end = 8.dp,
                bottom = 8.dp,
            ),
    ) {
        // Components stack vertically in list order. An empty list leaves only the padded, rounded
        // background.
        Column {
            model.components.forEach {
                // Both click callbacks are forwarded unchanged, so every component reports its
                // clicks through the same two lambdas.
                drawWidgetComponent(
                    component = it as TagUiModel,
                    onTagClick = onTagClick,
                    onItemClick = onItemClick,
                )
            }
        }
    }

@Composable
fun MatchTeamsInformationSwitcher(
    model: MatchTeamsInformationWidgetUIModel,
    onInfoWidgetTeamSelected: (String) -> Unit,
) = Column(
    modifier = Modifier.fillMaxWidth().applyMainBackground(backgroundMainType = BackgroundMainType.FLAT),
) {
    // Equal 8 dp spacers above and below frame the switcher inside the flat background.
    VerticalSpacer(8.dp)
    // The switcher reports true while its first (home team) button is selected.
    val onSwitcherTeamSelected: (Boolean) -> Unit = remember(model.homeTeamId, model.awayTeamId, onInfoWidgetTeamSelected) {
        { isHomeSelected ->
            if (isHomeSelected) {
                // The mapping lambda is remembered, keyed on both ids and the callback. It is
                // rebuilt only when one of those changes, so it never reports a stale team id.
                onInfoWidgetTeamSelected(model.homeTeamId)
            } else {
                // A false value always maps to the away team. For example, with home "a" and away
                // "b", tapping the second button calls onInfoWidgetTeamSelected("b").
                onInfoWidgetTeamSelected(model.awayTeamId)
            }
        }
    }
    // The first button is selected only when selectedTeamId equals homeTeamId. Any other value
    // selects the second button, whether it is the away id or an id matching neither team. For
    // example, selected "x" with home "a" shows the away side as active.
    TwoButtonsSwitcher(
        firstButtonContent = { isSelected ->
            Row(
                modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The logo is requested at 24×24 to match its 24 dp slot. The team placeholder
                // drawable is used when no image is available.
                RemoteImageView(
                    modifier = Modifier.padding(end = 4.dp).size(24.dp),
                    url = model.homeTeamLogo,
                    size = RemoteImageSize(24, 24),
                    placeholder = DrawableIds.team_logo_placeholder,
                )
                // The selected button uses the primary text colour and the other uses the
                // secondary colour. Long names are cut to one line with an ellipsis.
                Text(
                    text = model.homeTeamName,
                    color = if (isSelected) ThemeColors.textPrimary.getColor()
                    else ThemeColors.textSecondary.getColor(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.body,
                )
            }
        },
        secondButtonContent = { isSelected ->
            Row(
                modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This mirrors the home button, using the away team's logo.
                RemoteImageView(
                    modifier = Modifier.padding(end = 4.dp).size(24.dp),
                    url = model.awayTeamLogo,
                    size = RemoteImageSize(24, 24),
                    placeholder = DrawableIds.team_logo_placeholder,
                )
                // This mirrors the home button's text, using the away team's name.
                Text(
                    text = model.awayTeamName,
                    color = if (isSelected) ThemeColors.textPrimary.getColor()
                    else ThemeColors.textSecondary.getColor(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.body,
                )
            }
        },
        isFirstSelected = model.selectedTeamId == model.homeTeamId,
        horizontalPadding = 8.dp,
        onSelectionChanged = onSwitcherTeamSelected,
    )
    // This closing spacer matches the top spacer so the switcher stays vertically centred in its
    // panel.
    VerticalSpacer(8.dp)
}
