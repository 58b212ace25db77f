/*
 * Composables for the match squad widget: its header with the view-type switcher, section titles,
 * the previous-match notice, the two-team picker, player rows with their events, and the provider
 * line. Data only flows down from the UI models. Every choice the user makes goes back through a
 * callback (a view type, team id, player or coach tag id), so the caller must update fields such
 * as selectedType or selectedTeamId and recompose before the change shows. The one shared state is
 * the optional hintOffset MutableState, into which the player row that shows the suspension
 * tooltip writes its red-card icon's position.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.common.switcher.TwoButtonsSwitcher
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableSingle
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.extensions.toMain
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchLineUpPlayerUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchLineupGroupUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadEventUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadGroupUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadProviderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadTeamUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadWidgetHeaderUIModel

import compose.AppTypography
import compose.ThemeColors

/** The squad widget's title; with the switcher, a field and a list icon pick the view type. */
@Composable
fun MatchSquadWidgetHeader(
    modifier: Modifier = Modifier,
    model: MatchSquadWidgetHeaderUIModel,
    onViewTypeClick: (MatchSquadViewType) -> Unit,
) {
    // The header always uses TOP_ROUNDED, with uniform 8dp padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .applyMainBackground(BackgroundMainType.TOP_ROUNDED)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the title take all free width, which pushes the switcher icons to the
        // row's end.
        Text(
            modifier = Modifier.weight(1f),
            text = model.title,
            color = ThemeColors.widgetHeaderText().getColor(),
            style = AppTypography.widgetHeader(),
        )
        // The field icon is drawn before the list icon. Both receive the same selectedType, so at
        // most one of them is tinted with the accent colour.
        if (model.showViewTypeSwitcher) {
            ViewTypeIcon(DrawableIds.img_lineup_field, MatchSquadViewType.FIELD, model.selectedType, onViewTypeClick)
            ViewTypeIcon(DrawableIds.ic_lineup_shirt, MatchSquadViewType.LINEUP, model.selectedType, onViewTypeClick)
        }
    }
}

// The selected type's icon is drawn in the accent colour; tapping it again reports it again.
@Composable
private fun ViewTypeIcon(
    icon: Int,
    type: MatchSquadViewType,
    selectedType: MatchSquadViewType,
    onViewTypeClick: (MatchSquadViewType) -> Unit,
) {
    // Because clickable comes after padding in the chain, the 8dp start padding is not part of the
    // tap area. The enum name doubles as the icon's accessibility description.
    Image(
        modifier = Modifier
            .padding(start = 8.dp)
            .size(24.dp)
            .clickableSingle { onViewTypeClick(type) },
        painter = painterResource(icon),
        contentDescription = type.name,
        colorFilter = ColorFilter.tint(
            if (type == selectedType) ThemeColors.accent.getColor() else ThemeColors.textSecondary.getColor()
        ),
    )
}

/** A section title of the squad list: the main header in the widget style, a team/group title smaller. */
@Composable
fun MatchSquadGroup(
    modifier: Modifier = Modifier,
    model: MatchSquadGroupUIModel,
) {
    // The border type is converted with toMain() into the background kind. The main header gets
    // 8dp of vertical padding and other titles 6dp; a long title is cut to one line with an
    // ellipsis.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .applyMainBackground(model.borderDrawItemType.toMain())
            .padding(horizontal = 8.dp, vertical = if (model.isMainHeader) 8.dp else 6.dp),
        text = model.title,
        color = if (model.isMainHeader) ThemeColors.widgetHeaderText().getColor() else ThemeColors.textSecondary.getColor(),
        style = if (model.isMainHeader) AppTypography.widgetHeader() else AppTypography.body,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** The notice that the lineups shown are the previous match's; a tap reports the notice. */
@Composable
fun MatchLineupGroup(
    model: MatchLineupGroupUiModel,
    onClick: (MatchLineupGroupUiModel) -> Unit,
) {
    // clickableSingle comes before padding, so the whole padded row, not only the text, reacts to
    // a tap. The text is a fixed string resource, not taken from the model.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .applyMainBackground(model.photoType)
            .clickableSingle { onClick(model) }
            .padding(8.dp),
        text = stringResource(StringResourceIds.previousMatchLineups),
        color = ThemeColors.textSecondary.getColor(),
        style = AppTypography.body,
    )
}

/** The two-team picker of the list lineup; a tap on a half reports that team's id. */
@Composable
fun MatchSquadTeam(
    model: MatchSquadTeamUIModel,
    onTeamClick: (String) -> Unit,
) {
    // The Box gives the switcher a FLAT background and 8dp of padding on every side.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .applyMainBackground(BackgroundMainType.FLAT)
            .padding(8.dp)
    ) {
        // The home half is selected only when selectedTeamId equals homeTeamId; any other value,
        // even one matching neither team, shows the away half as selected. For example, with home
        // "a", away "b" and selected "x", the second half is highlighted. The switcher's Boolean
        // is turned back into a team id before it is passed to onTeamClick.
        TwoButtonsSwitcher(
            isFirstSelected = model.selectedTeamId == model.homeTeamId,
            firstButtonContent = { isSelected -> SquadTeamHalf(model.homeTeamLogoPath, model.homeTeamName, isSelected) },
            secondButtonContent = { isSelected -> SquadTeamHalf(model.awayTeamLogoPath, model.awayTeamName, isSelected) },
            onSelectionChanged = { isHomeSelected -> onTeamClick(if (isHomeSelected) model.homeTeamId else model.awayTeamId) },
        )
    }
}

/**
 * One half of the team picker: a 24dp logo and the team name centred together. The name switches
 * to the primary colour when its half is selected.
 */
@Composable
private fun SquadTeamHalf(logo: String, name: String, isSelected: Boolean) {
    Row(
        modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo is requested at 24 by 24 to match its drawn size, with the team-logo
        // placeholder passed in.
        RemoteImageView(
            modifier = Modifier.padding(end = 4.dp).size(24.dp),
            url = logo,
            size = RemoteImageSize(24, 24),
            placeholder = DrawableIds.team_logo_placeholder,
        )
        Text(
            text = name,
            color = if (isSelected) ThemeColors.textPrimary.getColor() else ThemeColors.textSecondary.getColor(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.body,
        )
    }
}

/**
 * One row of the list lineup: number, photo, name with position, the player's events and flags.
 * A tap opens the player, or the coach for a coach row. The row that shows the suspension hint
 * reports its place on screen into [hintOffset] (null while the list scrolls).
 */
@Composable
fun MatchLineUpPlayer(
    model: MatchLineUpPlayerUiModel,
    onPlayerClick: (String) -> Unit,
    onCoachClick: (String) -> Unit,
    hintOffset: MutableState<androidx.compose.ui.geometry.Offset>?,
) {
    // A single tap handler serves both kinds of row: isCoach picks the callback, and both
    // callbacks receive the same tagId. Because clickable comes before padding, the padded edges
    // also respond.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .applyMainBackground(model.borderDrawItemType.toMain())
            .clickableSingle { if (model.isCoach) onCoachClick(model.tagId) else onPlayerClick(model.tagId) }
            .padding(horizontal = 8.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The jersey number has a fixed width of 24dp, so photos line up across rows whether the
        // number has one digit or two.
        Text(
            modifier = Modifier.width(24.dp),
            text = model.jerseyNumber,
            color = ThemeColors.textSecondary.getColor(),
            style = AppTypography.body,
        )
        RemoteImageView(
            modifier = Modifier.size(32.dp).clip(CircleShape),
            url = model.image,
            size = RemoteImageSize(32, 32),
            placeholder = DrawableIds.playerPlaceholder,
        )
        // This column takes the width left after the number, photo, events and flags. That keeps
        // the events and flags pinned to the row's end.
        Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f, fill = false) lets a long name shrink and ellipsize without
                // stretching. The captain and red-card icons therefore sit right after the name
                // instead of at the far end.
                Text(
                    modifier = Modifier.weight(1f, fill = false),
                    text = model.name,
                    color = ThemeColors.textPrimary.getColor(),
                    style = AppTypography.body,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                if (model.isCaptain) {
                    Image(
                        modifier = Modifier.padding(start = 4.dp).size(12.dp),
                        painter = painterResource(R.drawable.ic_captain),
                        contentDescription = null,
                    )
                }
                // onGloballyPositioned runs each time the icon's layout position changes. It
                // writes the icon's top-left corner, in root coordinates, only when the model
                // wants the tooltip and a state holder was passed in. Writing the state recomposes
                // whatever reads hintOffset.
                if (model.suspended) {
                    Image(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .size(12.dp)
                            .onGloballyPositioned { coordinates ->
                                if (model.showSuspendedTooltip && hintOffset != null) {
                                    hintOffset.value = coordinates.positionInRoot()
                                }
                            },
                        painter = painterResource(R.drawable.ic_red_card),
                        contentDescription = null,
                    )
                }
            }
            // Empty parts are dropped before joining. For example, a position "DF" with an empty
            // substitution gives "DF", while two non-empty strings are joined with ", ".
            val position = listOf(model.playersPosition, model.substitution).filter { it.isNotEmpty() }
            // When both parts are empty, the second line is left out entirely and the name is
            // centred alone.
            if (position.isNotEmpty()) {
                Text(
                    text = position.joinToString(", "),
                    color = ThemeColors.textSecondary.getColor(),
                    style = AppTypography.caption,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // Events are drawn in the model's list order; an INJURY event adds nothing, because
        // SquadPlayerEvent returns early.
        model.playerEvents.forEach { event -> SquadPlayerEvent(event) }
        // Null flag entries are skipped, and each remaining flag is requested at 16 by 16.
        model.nationalityFlags.filterNotNull().forEach { flag ->
            RemoteImageView(
                modifier = Modifier.padding(start = 4.dp).size(16.dp),
                url = flag,
                size = RemoteImageSize(16, 16),
            )
        }
    }
}

// Each event shows its icon with the minute under it; an own goal's ball is tinted red.
@Composable
private fun SquadPlayerEvent(event: MatchSquadEventUIModel) {
    // `when` is used as an expression over the enum, so every Type must have a branch. A new Type
    // will not compile until one is added here.
    val icon = when (event.type) {
        // Goal and own goal share the ball icon; only the red tint applied below tells them apart.
        MatchSquadEventUIModel.Type.GOAL, MatchSquadEventUIModel.Type.OWN_GOAL -> R.drawable.ic_ball
        MatchSquadEventUIModel.Type.YELLOW_CARD -> R.drawable.ic_yellow_card
        MatchSquadEventUIModel.Type.RED_CARD -> R.drawable.ic_red_card
        MatchSquadEventUIModel.Type.RED_AFTER_YELLOW -> R.drawable.ic_red_after_yellow
        // All three substitution kinds share one icon, so their direction is not shown.
        MatchSquadEventUIModel.Type.SUBSTITUTION,
        MatchSquadEventUIModel.Type.SUBSTITUTION_IN,
        MatchSquadEventUIModel.Type.SUBSTITUTION_OUT -> R.drawable.ic_substitution
        // For INJURY the function returns before emitting anything, so no icon, minute or padding
        // appears.
        MatchSquadEventUIModel.Type.INJURY -> return
    }
    Column(modifier = Modifier.padding(start = 4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The enum name serves as the accessibility description. Only OWN_GOAL gets a colour
        // filter; every other icon keeps its drawable's own colours.
        Image(
            modifier = Modifier.size(14.dp),
            painter = painterResource(icon),
            contentDescription = event.type.name,
            colorFilter = if (event.type == MatchSquadEventUIModel.Type.OWN_GOAL) ColorFilter.tint(ThemeColors.red.getColor()) else null,
        )
        // The minute text is shown exactly as the model holds it, centred under the icon.
        Text(text = event.time, color = ThemeColors.textSecondary.getColor(), style = AppTypography.caption)
    }
}

/** The closing row of the squad block: the data provider's name. */
@Composable
fun MatchSquadProvider(model: MatchSquadProviderUIModel) {
    // The background kind comes from the model, and the text uses the caption style in the
    // secondary colour.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .applyMainBackground(model.backgroundMainType)
            .padding(8.dp),
        text = model.title,
        color = ThemeColors.textSecondary.getColor(),
        style = AppTypography.caption,
    )
}
