/*
 * Renders three stateless pieces of a team tournament promotion section: a title strip, a
 * two-button home/away team switcher, and a rounded chip showing the current tour name. Each view
 * fills the available width and paints a main background, taken from its model or fixed to FLAT
 * for the tour chip. Data flows one way from the UI models into the views. The only thing sent
 * back is the switcher's selection, turned from a boolean into a home or away team id before the
 * callback gets it. The views share no state and can be called in any order.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.compose.common.ImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.common.switcher.TwoButtonsSwitcher
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionCurrentTourUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionSwitcherUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionTitleUIModel
import compose.AppTypography
import compose.ThemeColors

/**
 * Shows the model's title in title typography, padded 8dp inside a full-width strip whose
 * background follows model.backgroundMainType.
 */
@Composable
fun TeamsTournamentPromotionHeader(
    model: TeamTournamentPromotionTitleUIModel,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .applyMainBackground(model.backgroundMainType)
    ) {
        Text(
            modifier = Modifier.padding(8.dp),
            text = model.title,
            color = ThemeColors.titleText.getColor(),
            style = AppTypography.typography.title()
        )
    }
}

/**
 * Emits a team id through onTeamsTournamentPromotionTeamSelected when the user switches buttons;
 * the highlighted button is derived from the model on every recomposition rather than held here.
 */
@Composable
fun TeamsTournamentPromotionSwitcher(
    model: TeamTournamentPromotionSwitcherUIModel,
    onTeamsTournamentPromotionTeamSelected: (team: String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .applyMainBackground(model.backgroundMainType)
    ) {
        // The 8dp spacers above and below give the switcher equal vertical margins inside the
        // shared background.
        VerticalSpace(8.dp)
        // The home button is selected only when selectedTeamId equals homeTeamId, so with home "7"
        // a selected id of "9" highlights the away button even if the away id is "8". The
        // selection callback is remembered on both ids and the callback, so the captured ids stay
        // current without building a new lambda on each recomposition.
        TwoButtonsSwitcher(
            horizontalPadding = 8.dp,
            isFirstSelected = model.selectedTeamId == model.homeTeamId,
            firstButtonContent = {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 8.dp)
                ) {
                    // The logo is drawn at 24dp and requested at 24x24. The team placeholder
                    // drawable is shown while the url loads or if it fails.
                    RemoteImageView(
                        url = model.homeTeamLogo,
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(24.dp),
                        size = ImageSize(24, 24),
                        placeholder = DrawableIds.team_placeholder,
                    )
                    // it is the boolean the switcher passes into this content lambda, read here as
                    // whether this button is the selected one, and it picks the selected or
                    // unselected text color.
                    val color =
                        if (it) ThemeColors.selectedText.getColor() else ThemeColors.unselectedText.getColor()
                    // maxLines 1 with an ellipsis keeps a long team name from wrapping and making
                    // the button taller.
                    Text(
                        text = model.homeTeamName,
                        color = color,
                        style = AppTypography.typography.label(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            },
            secondButtonContent = {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 8.dp)
                ) {
                    // Mirrors the home button layout with the away team's logo and the same
                    // placeholder, so both buttons stay the same size.
                    RemoteImageView(
                        url = model.awayTeamLogo,
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(24.dp),
                        size = ImageSize(24, 24),
                        placeholder = DrawableIds.team_placeholder,
                    )
                    // The color is chosen per button from that button's own flag, so at any time
                    // only one name uses the selected color.
                    val color =
                        if (it) ThemeColors.selectedText.getColor() else ThemeColors.unselectedText.getColor()
                    Text(
                        text = model.awayTeamName,
                        color = color,
                        style = AppTypography.typography.label(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            },
            // The first button stands for the home team, the second for the away team
            onSelectionChanged = remember(model.homeTeamId, model.awayTeamId, onTeamsTournamentPromotionTeamSelected) {
                { isSelected: Boolean ->
                    if (isSelected) onTeamsTournamentPromotionTeamSelected(model.homeTeamId)
                    else onTeamsTournamentPromotionTeamSelected(model.awayTeamId)
                }
            }
        )
        VerticalSpace(8.dp)
    }
}


/**
 * Shows model.tourName as a chip. Unlike the other views, its background is always FLAT and
 * ignores any background type on the model.
 */
@Composable
fun TeamsTournamentPromotionCurrentTourView(
    model: TeamTournamentPromotionCurrentTourUIModel,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .applyMainBackground(BackgroundMainType.FLAT)
    ) {
        // Modifier order shapes the chip: the first 8dp padding is an outer margin, the background
        // then fills the remaining area with 12dp rounded corners, and the 8dp by 5dp padding
        // insets the text inside that colored shape.
        androidx.compose.material3.Text(
            text = model.tourName,
            color = ThemeColors.chipText.getColor(),
            style = AppTypography.typography.label(),
            modifier = Modifier
                .padding(8.dp)
                .background(
                    color = ThemeColors.chipBackground.getColor(),
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(horizontal = 8.dp, vertical = 5.dp)
        )
    }
}
