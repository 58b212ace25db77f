/*
 * Renders a match-events card: a title, the two teams' logos, a horizontally scrolling timeline of
 * event markers, and a detail footer for the selected event. MatchEventsWidget splits one
 * MatchEventsWidgetUIModel three ways: logos and tag ids go to the team column, allEvents and
 * startScrollPosition go to the timeline, and selectedEvent goes to the footer. Nothing here
 * changes selection. Taps are only reported through onMatchEventSelected and onTeamClick. The
 * highlight and the footer change only when the caller passes a new model with updated isSelected
 * flags and selectedEvent.
 */
@file:JvmName("MatchEventsWidgetKt")

package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_ui.presentation.compose.asColor
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpacer
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImage
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithNoEffect
import com.valvorix.common.common_ui.presentation.compose.extensions.nestedHorizontalScroll
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventDetailedUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventsWidgetUIModel
import compose.AppTypography
import compose.ThemeColors

/**
 * Entry point of the widget. Every piece of data comes from model and each callback is passed
 * straight down, so this composable holds no state of its own.
 */
@Composable
fun MatchEventsWidget(
    modifier: Modifier = Modifier,
    model: MatchEventsWidgetUIModel,
    onMatchEventSelected: (MatchEventUIModel) -> Unit,
    onTeamClick: (String) -> Unit,
) {
    // The padding comes after applyMainBackground, so it insets the content inside the rounded
    // background. There is only start and vertical padding. The footer cards add their own 8dp end
    // padding to match the start inset.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .applyMainBackground(BackgroundMainType.ROUNDED)
            .padding(start = 8.dp)
            .padding(vertical = 8.dp),
    ) {
        Text(
            text = stringResource(StringsR.string.match_events),
            modifier = Modifier,
            color = ThemeColors.textPrimary.asColor(),
            style = AppTypography.title,
        )
        Spacer(Modifier.height(32.dp))
        // Lays out the home/away logo column, an 8dp gap, a 2dp divider 72dp tall, and the
        // timeline, in that order. The timeline's fillMaxWidth therefore gets only the width the
        // earlier children leave over.
        Row(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier) {
                // The home logo sits above the away logo. Each forwards its own team tag id to
                // onTeamClick, so the caller can tell which team was tapped.
                TeamMetadataWidget(
                    Modifier
                        .size(32.dp)
                        .clickableWithNoEffect { onTeamClick(model.homeTeamTagId) },
                    model.homeTeamIcon,
                )
                Spacer(Modifier.height(8.dp))
                TeamMetadataWidget(
                    Modifier
                        .size(32.dp)
                        .clickableWithNoEffect { onTeamClick(model.awayTeamTagId) },
                    model.awayTeamIcon,
                )
            }
            Spacer(Modifier.width(8.dp))
            // Vertical divider between the team logos and the events timeline
            Spacer(
                Modifier
                    .height(72.dp)
                    .width(2.dp)
                    .background(ThemeColors.divider.asColor()),
            )
            // The timeline height is 72dp to match the divider next to it, which keeps the logos,
            // the divider and the event markers on the same band.
            MatchEventsScrollableComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp),
                events = model.allEvents,
                initialScrollIndex = model.startScrollPosition,
                onMatchEventSelected = onMatchEventSelected,
            )
        }
        Spacer(Modifier.height(32.dp))
        // This is rendered even when selectedEvent is null. In that case the footer draws nothing,
        // but the 32dp spacer above still stays.
        DetailedMatchEventFooter(
            modifier = Modifier.fillMaxWidth(),
            model = model.selectedEvent,
        )
    }
}

/**
 * Chooses a detail layout from the runtime subtype of model. Card, Goal and Substitution each have
 * a dedicated layout. End, Start and Info events share the two-line title/time layout.
 */
@Composable
private fun DetailedMatchEventFooter(
    modifier: Modifier = Modifier,
    model: MatchEventDetailedUIModel?,
) {
    // A null selection produces no footer content at all, not an empty box.
    if (model == null) {
        return
    }
    when (model) {
        is MatchEventDetailedUIModel.Card -> MatchEventCard(modifier, model)
        is MatchEventDetailedUIModel.Goal -> MatchEventGoal(modifier, model)
        is MatchEventDetailedUIModel.Substitution -> MatchEventSubstitution(modifier, model)
        is MatchEventDetailedUIModel.EndEvent -> MatchCommonEvent(
            title = model.title,
            description = model.time,
        )
        is MatchEventDetailedUIModel.StartEvent -> MatchCommonEvent(
            title = model.title,
            description = model.time,
        )
        is MatchEventDetailedUIModel.InfoEvent -> MatchCommonEvent(
            title = model.title,
            description = model.time,
        )
    }
}

/**
 * Two-line card with a label-style title and a body-style description. The background is applied
 * between the outer end padding and the inner 8dp padding, so the rounded fill is inset 8dp from
 * the right edge.
 */
@Composable
private fun MatchCommonEvent(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(end = 8.dp)
            .background(
                color = ThemeColors.backgroundSecondary.asColor(),
                shape = RoundedCornerShape(8.dp),
            )
            .padding(8.dp),
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(vertical = 2.dp),
            color = ThemeColors.textPrimary.asColor(),
            style = AppTypography.label,
        )
        Spacer(Modifier.height(10.dp))
        Text(
            text = description,
            modifier = Modifier,
            color = ThemeColors.textPrimary.asColor(),
            style = AppTypography.body,
        )
    }
}

/**
 * Shows the card time and team name on one line and the player name below it. It uses the same
 * padded, rounded background as the other footer layouts.
 */
@Composable
private fun MatchEventCard(
    modifier: Modifier = Modifier,
    card: MatchEventDetailedUIModel.Card,
) {
    Column(
        modifier = modifier
            .padding(end = 8.dp)
            .background(
                color = ThemeColors.backgroundSecondary.asColor(),
                shape = RoundedCornerShape(8.dp),
            )
            .padding(8.dp),
    ) {
        Row(modifier = Modifier) {
            Text(
                text = card.time,
                modifier = Modifier.padding(vertical = 2.dp),
                color = ThemeColors.textPrimary.asColor(),
                style = AppTypography.label,
            )
            // The weighted spacer takes all leftover width, which pushes the team name to the far
            // end of the row whatever length the time text has.
            Spacer(Modifier.weight(1f))
            Text(
                text = card.teamName,
                color = ThemeColors.textSecondary.asColor(),
                style = AppTypography.label,
            )
        }
        Spacer(Modifier.height(10.dp))
        Text(
            text = card.playerName,
            modifier = Modifier,
            color = ThemeColors.textPrimary.asColor(),
            style = AppTypography.body,
        )
    }
}

/**
 * Shows the goal title as a chip with the team name on the right. Below it is the score, followed
 * 5dp later by either an own-goal note or assist info.
 */
@Composable
private fun MatchEventGoal(
    modifier: Modifier = Modifier,
    goal: MatchEventDetailedUIModel.Goal,
) {
    Column(
        modifier = modifier
            .padding(end = 8.dp)
            .background(
                color = ThemeColors.backgroundSecondary.asColor(),
                shape = RoundedCornerShape(8.dp),
            )
            .padding(8.dp),
    ) {
        Row(modifier = Modifier) {
            Text(
                text = goal.title,
                modifier = Modifier
                    .background(
                        color = ThemeColors.chipBackground.asColor(),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = ThemeColors.chipText.asColor(),
                style = AppTypography.label,
            )
            Spacer(Modifier.weight(1f))
            Text(
                text = goal.teamName,
                color = ThemeColors.textSecondary.asColor(),
                style = AppTypography.label,
            )
        }
        Spacer(Modifier.height(10.dp))
        Row(modifier = Modifier) {
            Text(
                text = goal.scoreInfo,
                color = ThemeColors.textPrimary.asColor(),
                style = AppTypography.body,
            )
            HorizontalSpacer(5.dp)
            // Own goals replace the assist text with isOwnGoalDescription, so only one secondary
            // text ever follows the score.
            if (goal.isOwnGoal) {
                Text(
                    text = goal.isOwnGoalDescription,
                    color = ThemeColors.textSecondary.asColor(),
                    style = AppTypography.body,
                )
            } else {
                Text(
                    text = goal.assistInfo,
                    color = ThemeColors.textSecondary.asColor(),
                    style = AppTypography.body,
                )
            }
        }
    }
}

/**
 * FlowRow belongs to the experimental layout API, which is why this function needs the opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun MatchEventSubstitution(
    modifier: Modifier = Modifier,
    substitution: MatchEventDetailedUIModel.Substitution,
) {
    Column(
        modifier = modifier
            .padding(end = 8.dp)
            .background(
                color = ThemeColors.backgroundSecondary.asColor(),
                shape = RoundedCornerShape(8.dp),
            )
            .padding(8.dp),
    ) {
        Row(modifier = Modifier) {
            Text(
                text = substitution.title,
                modifier = Modifier.padding(vertical = 2.dp),
                color = ThemeColors.textPrimary.asColor(),
                style = AppTypography.label,
            )
            Spacer(Modifier.weight(1f))
            Text(
                text = substitution.teamName,
                color = ThemeColors.textSecondary.asColor(),
                style = AppTypography.label,
            )
        }
        Spacer(Modifier.height(10.dp))
        // FlowRow wraps the outgoing name, the arrow and the incoming name onto further lines when
        // they don't fit in one line, instead of clipping them. The outgoing player is struck
        // through to mark them as leaving.
        FlowRow {
            Text(
                text = substitution.playerNameOut,
                modifier = Modifier,
                color = ThemeColors.textPrimary.asColor(),
                style = AppTypography.body.copy(textDecoration = TextDecoration.LineThrough),
            )
            Image(
                painter = painterResource(R.drawable.ic_substitution_arrow),
                contentDescription = null,
            )
            Text(
                text = substitution.playerNameIn,
                modifier = Modifier,
                color = ThemeColors.textPrimary.asColor(),
                style = AppTypography.body,
            )
        }
    }
}

/**
 * Builds the timeline as a LazyRow with an 8dp leading spacer, one element per event, and an 8dp
 * trailing spacer. For example, 3 events give 5 list items and an empty list gives just the
 * trailing spacer.
 */
@Composable
private fun MatchEventsScrollableComponent(
    modifier: Modifier = Modifier,
    events: List<MatchEventUIModel>,
    initialScrollIndex: Int,
    onMatchEventSelected: (MatchEventUIModel) -> Unit,
) {
    // The initial index counts list items, so it includes the leading spacer. With events present,
    // index 0 is the spacer and startScrollPosition 3 puts events[2] first. The remembered state
    // reads the initial index only on creation, so a later change to initialScrollIndex does not
    // rescroll.
    val state = rememberLazyListState(initialFirstVisibleItemIndex = initialScrollIndex)
    // The flag is remembered across recompositions and handed to nestedHorizontalScroll together
    // with the list state.
    val isScrollEnabled = remember { mutableStateOf(true) }
    LazyRow(
        modifier = modifier.nestedHorizontalScroll(state, isScrollEnabled),
        state = state,
    ) {
        // The leading spacer is added only when there are events, while the trailing one at the
        // end is always added.
        if (events.isNotEmpty()) {
            item { Spacer(Modifier.width(8.dp)) }
        }
        // Items are keyed by event id so their identity and scroll position survive reordering.
        // The Compose lazy layouts reject duplicate keys, so ids must be unique within events.
        items(
            count = events.size,
            key = { index -> events[index].id },
        ) { index ->
            EventElement(
                model = events[index],
                onMatchEventSelected = onMatchEventSelected,
            )
        }
        item { Spacer(Modifier.width(8.dp)) }
    }
}

/**
 * Routes each event to one of two renderers based on its type alone.
 */
@Composable
private fun EventElement(
    modifier: Modifier = Modifier,
    model: MatchEventUIModel,
    onMatchEventSelected: (MatchEventUIModel) -> Unit,
) {
    // BREAK and EXTRA_TIME become plain, non-clickable text. Every other type becomes a tappable
    // icon marker. Because of this, ClickableElement's own BREAK/EXTRA_TIME branches are never
    // reached through this path.
    when (model.type) {
        MatchEventUIModel.Type.BREAK,
        MatchEventUIModel.Type.EXTRA_TIME,
        -> TextElement(modifier, model)
        else -> ClickableElement(modifier, model, onMatchEventSelected)
    }
}

/**
 * A non-interactive text marker centred vertically in the 72dp band, with muted tertiary colouring
 * and 4dp horizontal padding.
 */
@Composable
private fun TextElement(
    modifier: Modifier = Modifier,
    model: MatchEventUIModel,
) {
    // Each element ends with an 18dp, 2dp-high segment, centred vertically. Placed side by side,
    // elements and segments form one continuous timeline line, and the last element also ends in a
    // segment before the trailing spacer.
    Row(modifier = modifier.height(72.dp)) {
        Box(
            modifier = modifier
                .padding(horizontal = 4.dp)
                .height(72.dp),
        ) {
            Text(
                text = model.title,
                modifier = modifier.align(Alignment.Center),
                color = ThemeColors.textTertiary.asColor(),
                textAlign = TextAlign.Center,
                style = AppTypography.body,
            )
        }
        // Timeline segment to the next event
        Spacer(
            Modifier
                .align(Alignment.CenterVertically)
                .height(2.dp)
                .width(18.dp)
                .background(ThemeColors.divider.asColor()),
        )
    }
}

/**
 * A circular tappable icon with the event time below it, followed by the same timeline segment
 * used by TextElement.
 */
@Composable
private fun ClickableElement(
    modifier: Modifier = Modifier,
    model: MatchEventUIModel,
    onMatchEventSelected: (MatchEventUIModel) -> Unit,
) {
    Row(modifier = modifier.height(72.dp)) {
        // ConstraintLayout is used so the time text can be pinned under the icon and centred on
        // it, regardless of how wide the text is.
        ConstraintLayout(
            modifier = Modifier
                .wrapContentWidth()
                .height(172.dp),
        ) {
            val (textRef, iconRef) = createRefs()
            // Clipping to CircleShape comes before the clickable modifier, so the ripple and the
            // touch target follow the circle and not a square. The box is centred in the layout,
            // and the time label is anchored to it.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickableWithRipple { onMatchEventSelected(model) }
                    .constrainAs(iconRef) { centerTo(parent) },
            ) {
                // The 24dp background disc uses the selected or unselected drawable according to
                // model.isSelected, which the caller sets.
                Image(
                    painter = painterResource(
                        if (model.isSelected) R.drawable.bg_match_event_selected else R.drawable.bg_match_event,
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                )
                // GOAL and OWN_GOAL share the same goal icon. Tinting own goals with the negative
                // colour is the only visual difference between them on the timeline.
                val colorFilter = if (model.type == MatchEventUIModel.Type.OWN_GOAL) {
                    ColorFilter.tint(ThemeColors.negative.asColor())
                } else {
                    null
                }
                // Maps each event type to its 16dp icon, drawn centred on top of the 24dp disc.
                // MATCH_START and MATCH_END share one drawable.
                val iconRes = when (model.type) {
                    // These types throw here. EventElement sends them to TextElement, so this code
                    // only handles them if ClickableElement is called directly with such a model.
                    MatchEventUIModel.Type.BREAK -> throw UnsupportedOperationException()
                    MatchEventUIModel.Type.EXTRA_TIME -> throw UnsupportedOperationException()
                    MatchEventUIModel.Type.RED_CARD -> R.drawable.ic_red_card
                    MatchEventUIModel.Type.YELLOW_CARD -> R.drawable.ic_yellow_card
                    MatchEventUIModel.Type.SUBSTITUTION -> R.drawable.ic_substitution
                    MatchEventUIModel.Type.GOAL,
                    MatchEventUIModel.Type.OWN_GOAL,
                    -> R.drawable.ic_goal
                    MatchEventUIModel.Type.PENALTY_GOAL -> R.drawable.ic_penalty_goal
                    MatchEventUIModel.Type.RED_AFTER_YELLOW -> R.drawable.ic_red_after_yellow
                    MatchEventUIModel.Type.MATCH_START -> R.drawable.ic_match_start_end
                    MatchEventUIModel.Type.MATCH_END -> R.drawable.ic_match_start_end
                    MatchEventUIModel.Type.PENALTY_SHOOTOUT -> R.drawable.ic_penalty_shootout
                }
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.Center),
                    colorFilter = colorFilter,
                )
            }
            // The time label sits directly under the icon circle.
            Text(
                text = model.time,
                modifier = Modifier.constrainAs(textRef) {
                    // The label's top is linked to the icon's bottom and centred horizontally on
                    // the icon, so a label wider than the icon overhangs it equally on both sides.
                    top.linkTo(iconRef.bottom)
                    centerHorizontallyTo(iconRef)
                },
                color = ThemeColors.textPrimary.asColor(),
                style = AppTypography.label,
            )
        }
        // Timeline segment to the next event
        Spacer(
            Modifier
                .align(Alignment.CenterVertically)
                .height(2.dp)
                .width(18.dp)
                .background(ThemeColors.divider.asColor()),
        )
    }
}

/** A team's logo in the events widget's team column. */
@Composable
private fun TeamMetadataWidget(modifier: Modifier, logo: String) {
    RemoteImage(modifier = modifier, url = logo)
}
