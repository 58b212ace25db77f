/*
 * Composables for a playoff bracket: a round switcher and rows that each hold one or two duel
 * cards. A card shows the two team rows, an expand arrow when the duel has games, and the games
 * themselves while it is expanded. Neither the expansion nor the current round is held here. The
 * arrow reports the duel id with the wanted state, and the round arrows only call back, so the
 * caller must update isExpanded or the header model before anything changes on screen.
 */
package com.valvorix.common.common_ui.presentation.compose.common.playoff_duels

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImage
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.drawBorder
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.PlayoffDuelUiModel
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.PlayoffDuelsHeaderItem
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.PlayoffTeamsUiModel
import compose.AppTypography
import compose.ThemeColors

/**
 * One bracket row: the two duels side by side. A tap on a game opens its match; the arrow under a
 * duel asks to expand (true) or collapse (false) its games.
 */
@Composable
fun PlayoffDuels(
    modifier: Modifier = Modifier,
    model: PlayoffDuelUiModel,
    onMatchClick: (String) -> Unit,
    onDuelExpandToggle: (String, Boolean) -> Unit,
) {
    // spacedBy puts an 8dp gap between the two halves and nothing at the outer edges. The outer
    // edges get the row's 8dp padding instead.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .applyMainBackground(model.backgroundMainType)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Both slots take weight 1f, so each card gets half of the width left after the gap.
        PlayoffDuelCard(Modifier.weight(1f), model.duel1, onMatchClick, onDuelExpandToggle)
        // An odd last duel keeps its half width; the other half stays empty.
        if (model.duel2 != null) {
            PlayoffDuelCard(Modifier.weight(1f), model.duel2, onMatchClick, onDuelExpandToggle)
        } else {
            Spacer(Modifier.weight(1f))
        }
    }
}

/**
 * One duel: the two team rows, then the arrow and, while expanded, a bordered, tappable block for
 * each game.
 */
@Composable
private fun PlayoffDuelCard(
    modifier: Modifier,
    duel: PlayoffTeamsUiModel,
    onMatchClick: (String) -> Unit,
    onDuelExpandToggle: (String, Boolean) -> Unit,
) {
    Column(modifier = modifier) {
        PlayoffTeamRow(duel.team1)
        PlayoffTeamRow(duel.team2)
        // Only a duel with games can be expanded.
        if (duel.games.isNotEmpty()) {
            // The arrow shows the current state (up while expanded) and sends its negation. For
            // example, a collapsed duel shows arrowDown, and a tap sends (id, true).
            Image(
                painter = painterResource(if (duel.isExpanded) DrawableIds.arrowUp else DrawableIds.arrowDown),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickableWithRipple { onDuelExpandToggle(duel.id, !duel.isExpanded) }
                    .padding(4.dp),
            )
        }
        // A duel marked expanded but with no games draws no arrow and no games, because both the
        // arrow and the loop depend on the games list.
        if (duel.isExpanded) {
            // Each game's border comes from its own borderDrawItemType, and clickable sits before
            // padding, so the whole bordered block responds with the game's id.
            duel.games.forEach { game ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .drawBorder(game.borderDrawItemType, ThemeColors.divider.getColor())
                        .clickableWithRipple { onMatchClick(game.id) }
                        .padding(4.dp)
                ) {
                    Text(
                        text = game.date,
                        style = AppTypography.caption(),
                        color = ThemeColors.textTertiary.getColor(),
                    )
                    // Home name, score and away name are joined with single spaces into one
                    // string.
                    Text(
                        text = "${game.homeTeamName} ${game.score} ${game.awayTeamName}",
                        style = AppTypography.body(),
                        color = ThemeColors.textPrimary.getColor(),
                    )
                }
            }
        }
    }
}

/**
 * One team line of a duel: an image, then the name or start label, then one fixed-width cell per
 * score.
 */
@Composable
private fun PlayoffTeamRow(team: PlayoffTeamsUiModel.TeamScores) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A team not known yet shows its start label (with its icon once the round has begun).
        val label = team.startLabel
        // When the start label has no icon, nothing is drawn in the image slot, so the label
        // begins right after the 6dp spacer instead of after a 20dp image.
        if (label != null) {
            label.iconRes?.let {
                Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(20.dp))
            }
        } else {
            // Once the team is known, its logo is clipped to a circle, with team_placeholder
            // passed in.
            RemoteImage(
                Modifier
                    .size(20.dp)
                    .clip(CircleShape),
                team.logo,
                RemoteImageSize(20, 20),
                DrawableIds.team_placeholder
            )
        }
        Spacer(Modifier.width(6.dp))
        // A start label's text takes priority over team.name; the name is used only when
        // startLabel is null.
        Text(
            modifier = Modifier.weight(1f),
            text = label?.label ?: team.name,
            style = AppTypography.body(),
            // The team that went out is greyed.
            color = if (team.isLooser) ThemeColors.textTertiary.getColor() else ThemeColors.textPrimary.getColor(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // Each score gets a 20dp centred cell. When both rows have the same number of scores,
        // their columns line up under each other.
        team.scores.forEach { score ->
            Text(
                modifier = Modifier.width(20.dp),
                text = score,
                textAlign = TextAlign.Center,
                style = AppTypography.bodyBold(),
                color = ThemeColors.textPrimary.getColor(),
            )
        }
    }
}

/**
 * The round name between the previous and next arrows; an arrow shows only where that round exists.
 */
@Composable
fun PlayoffRoundSwitcher(
    modifier: Modifier = Modifier,
    model: PlayoffDuelsHeaderItem,
    onPreviousRoundClick: () -> Unit,
    onNextRoundClick: () -> Unit,
) {
    // The row holds a previous arrow, the round name with weight 1f, then a next arrow.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .applyMainBackground(model.backgroundMainType)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The same right-pointing chevron is used for both directions; turning it 180 degrees
        // makes it point back.
        RoundArrow(model.isShowPrev, 180f, onPreviousRoundClick)
        Text(
            modifier = Modifier.weight(1f),
            text = model.name,
            textAlign = TextAlign.Center,
            style = AppTypography.headline(),
            color = ThemeColors.textPrimary.getColor(),
        )
        RoundArrow(model.isShowNext, 0f, onNextRoundClick)
    }
}

/**
 * Draws either a 24dp rotated, tappable chevron or an empty 24dp spacer, so both sides always take
 * the same width.
 */
@Composable
private fun RoundArrow(visible: Boolean, rotation: Float, onClick: () -> Unit) {
    if (visible) {
        Image(
            painter = painterResource(DrawableIds.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .rotate(rotation)
                .clickableWithRipple(onClick = onClick),
        )
    } else {
        // Keeps the name centred when one arrow is hidden.
        Spacer(Modifier.size(24.dp))
    }
}
