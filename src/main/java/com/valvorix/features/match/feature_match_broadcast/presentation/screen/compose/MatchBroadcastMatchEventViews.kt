/*
 * Renders one match broadcast event as a rounded card, picking the layout from the subtype of the
 * event's UI model. MatchBroadcastMatchEventView is the only public entry point, and it hands the
 * caller's modifier to one private composable per event kind. The four layouts other than
 * MatchCommonEvent share a shape. A header row holds a 16dp icon and the title, with the team name
 * from TeamName pushed to the trailing edge. Detail text follows, each line after a 10dp gap.
 * Every color comes from getColor over ThemeColors and every text style from AppTypography, and
 * PlayerIcon and TeamIcon wrap RemoteImageView at fixed sizes.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.screen.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBroadcastMatchEventUIModel
import compose.AppTypography
import compose.ThemeColors

/**
 * Chooses the layout with a when over the model's subtype. Simple events pass only their iconRes
 * and title, while every other kind passes the whole model to its view. The caller's modifier is
 * applied before the card's background, so any outer padding the caller sets lies outside the
 * colored shape.
 */
@Composable
fun MatchBroadcastMatchEventView(
    modifier: Modifier = Modifier,
    model: MatchBroadcastMatchEventUIModel
) {
    when (model) {
        is MatchBroadcastMatchEventUIModel.Card -> MatchEventCard(
            modifier = modifier,
            card = model
        )

        is MatchBroadcastMatchEventUIModel.Goal -> MatchEventGoal(
            modifier = modifier,
            goal = model
        )

        is MatchBroadcastMatchEventUIModel.PeriodEnd -> MatchEventPeriodEnd(
            modifier = modifier,
            periodEnd = model
        )

        is MatchBroadcastMatchEventUIModel.GoalDetails -> MatchEventGoalDetails(
            modifier = modifier,
            goal = model
        )

        is MatchBroadcastMatchEventUIModel.Simple -> MatchCommonEvent(
            modifier = modifier,
            iconRes = model.iconRes,
            text = model.title
        )
    }
}

/**
 * Single-row event with a caller-given icon and title and no team or detail row. It is the only
 * layout that applies fillMaxWidth itself; the others take their width from the modifier they
 * receive.
 */
@Composable
private fun MatchCommonEvent(
    modifier: Modifier = Modifier,
    iconRes: Int,
    text: String
) {
    // The background comes before the padding, so the 8dp inset lies inside the colored rounded
    // shape; swapping them would color only the area behind the content, and every card here keeps
    // this order.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = getColor(ThemeColors.cardBackground),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // text beside it.
        Image(
            modifier = Modifier.size(16.dp),
            painter = painterResource(iconRes),
            contentDescription = null,
        )
        HorizontalSpace(5.dp)
        Text(
            modifier = Modifier,
            text = text,
            color = getColor(ThemeColors.textPrimary),
            style = AppTypography.bodySemibold
        )
    }
}

/**
 * Card event: a header with the card icon, title and team, then one line joining the player note
 * and the substitution reason.
 */
@Composable
private fun MatchEventCard(
    modifier: Modifier = Modifier,
    card: MatchBroadcastMatchEventUIModel.Card
) {
    Column(
        modifier = modifier
            .background(
                color = getColor(ThemeColors.cardBackground),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Maps each of the three card types to its drawable; because this when is used as a
            // value it must be exhaustive, so a new Type constant needs a branch here.
            val iconRes = when (card.card) {
                MatchBroadcastMatchEventUIModel.Card.Type.RED -> DrawableIds.icRedCard
                MatchBroadcastMatchEventUIModel.Card.Type.RED_AFTER_YELLOW -> DrawableIds.icRedAfterYellowCard
                MatchBroadcastMatchEventUIModel.Card.Type.YELLOW -> DrawableIds.icYellowCard
            }
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
            HorizontalSpace(5.dp)
            // The 2dp vertical padding matches the vertical padding of the goal card's title
            // label.
            Text(
                modifier = Modifier.padding(
                    vertical = 2.dp
                ),
                text = card.title,
                color = getColor(ThemeColors.textPrimary),
                style = AppTypography.bodySemibold
            )
            // The weighted spacer takes all width left in the row and pushes the team name to the
            // trailing edge; with no spare width it shrinks to zero.
            Spacer(modifier = Modifier.weight(1f))
            TeamName(name = card.teamName)
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Empty parts are dropped before joining, so a space appears only between two present
            // values. For example, notePlayer "10" with substitutionReason "" gives "10", and two
            // empty strings give "", yet this row and the 10dp gap above still take up height.
            Text(
                modifier = Modifier,
                text = listOf(card.notePlayer, card.substitutionReason).filter { it.isNotEmpty() }.joinToString(" "),
                color = getColor(ThemeColors.textPrimary),
                style = AppTypography.bodyRegular
            )
        }
    }
}

/**
 * Goal event: the title is drawn as a label chip, followed by up to two score lines.
 */
@Composable
private fun MatchEventGoal(
    modifier: Modifier = Modifier,
    goal: MatchBroadcastMatchEventUIModel.Goal
) {
    Column(
        modifier = modifier
            .background(
                color = getColor(ThemeColors.cardBackground),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(DrawableIds.icGoal),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
            HorizontalSpace(5.dp)
            // Unlike the other headers, this title sits on labelBackground in labelText color,
            // with 6dp inner padding at the sides and 2dp above and below.
            Text(
                modifier = Modifier
                    .background(
                        color = getColor(ThemeColors.labelBackground),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                text = goal.title,
                color = getColor(ThemeColors.labelText),
                style = AppTypography.bodySemibold
            )
            Spacer(modifier = Modifier.weight(1f))
            TeamName(name = goal.teamName)
        }
        // One line per goal of the event: the running score and the scorer.
        listOf(goal.scorePlayer1 to goal.notePlayer1, goal.scorePlayer2 to goal.notePlayer2)
            .filter { (score, note) -> score.isNotEmpty() || note.isNotEmpty() }
            .forEach { (score, note) ->
                Spacer(modifier = Modifier.height(10.dp))
                // A pair is dropped only when both its score and note are empty, so a pair with
                // just a score still gets a line with an empty note. The 10dp spacer is emitted
                // per kept line, so when both pairs are empty only the header shows, with no
                // trailing gap.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = score,
                        color = getColor(ThemeColors.textPrimary),
                        style = AppTypography.bodySemibold
                    )
                    HorizontalSpace(5.dp)
                    // The note uses textSecondary, which sets it apart from the score in
                    // textPrimary.
                    Text(
                        text = note,
                        color = getColor(ThemeColors.textSecondary),
                        style = AppTypography.bodyRegular
                    )
                }
            }
    }
}

/**
 * Detailed goal event: the icon depends on the penalty flag, followed by the title and team, then
 * one line with the score and the scorer names.
 */
@Composable
private fun MatchEventGoalDetails(
    modifier: Modifier = Modifier,
    goal: MatchBroadcastMatchEventUIModel.GoalDetails
) {
    Column(
        modifier = modifier
            .background(
                color = getColor(ThemeColors.cardBackground),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A penalty goal shows the penalty icon, any other goal the ball.
            val iconRes = if (goal.isPenalty) {
                DrawableIds.icPenaltyScored
            } else {
                DrawableIds.icGoal
            }
            Image(
                modifier = Modifier.size(16.dp),
                painter = painterResource(iconRes),
                contentDescription = null
            )
            HorizontalSpace(5.dp)
            Text(
                modifier = Modifier.padding(
                    vertical = 2.dp
                ),
                text = goal.title,
                color = getColor(ThemeColors.textPrimary),
                style = AppTypography.bodySemibold
            )
            Spacer(modifier = Modifier.weight(1f))
            TeamName(name = goal.teamName)
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = goal.score,
                color = getColor(ThemeColors.textPrimary),
                style = AppTypography.bodySemibold
            )
            HorizontalSpace(5.dp)
            // Follows the same join rule as the card note: playerName "10" with scorerFullName ""
            // gives "10" with no trailing space.
            Text(
                text = listOf(goal.playerName, goal.scorerFullName).filter { it.isNotEmpty() }.joinToString(" "),
                color = getColor(ThemeColors.textPrimary),
                style = AppTypography.bodyRegular
            )
            HorizontalSpace(5.dp)
        }
    }
}

/**
 * Period end: a header, then the result and the player note inside a FlowRow, which needs the
 * ExperimentalLayoutApi opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun MatchEventPeriodEnd(
    modifier: Modifier = Modifier,
    periodEnd: MatchBroadcastMatchEventUIModel.PeriodEnd
) {
    Column(
        modifier = modifier
            .background(
                color = getColor(ThemeColors.cardBackground),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Uses the generic match event drawable for every period end, whatever the period.
            Image(
                modifier = Modifier.size(16.dp),
                painter = painterResource(DrawableIds.matchEventIcon),
                contentDescription = null
            )
            HorizontalSpace(5.dp)
            Text(
                modifier = Modifier.padding(
                    vertical = 2.dp
                ),
                text = periodEnd.title,
                color = getColor(ThemeColors.textPrimary),
                style = AppTypography.bodySemibold
            )
            Spacer(modifier = Modifier.weight(1f))
            TeamName(name = periodEnd.teamName)
        }
        Spacer(modifier = Modifier.height(10.dp))
        // FlowRow lets the player note wrap onto a new line when it doesn't fit beside the result.
        FlowRow {
            Text(
                modifier = Modifier,
                text = periodEnd.result,
                color = getColor(ThemeColors.textPrimary),
                style = AppTypography.bodySemibold
            )
            // The 5dp spacer is a FlowRow item of its own, so it can wrap like the texts around
            // it.
            HorizontalSpace(5.dp)
            Text(
                modifier = Modifier,
                text = periodEnd.notePlayer,
                color = getColor(ThemeColors.textPrimary),
                style = AppTypography.bodyRegular
            )
        }
    }
}

/**
 * Circular player avatar. The iconBackground circle is drawn at the full 24dp, and the 2dp padding
 * then shrinks the image to 20dp. Because the clip comes after the padding, the image itself is
 * made round and a 2dp ring of background shows around it; clipping before the padding would round
 * only the outer 24dp edge.
 */
@Composable
private fun PlayerIcon(
    modifier: Modifier = Modifier,
    url: String
) {
    RemoteImageView(
        modifier = modifier
            .size(24.dp)
            .background(
                color = getColor(ThemeColors.iconBackground),
                shape = CircleShape
            )
            .padding(2.dp)
            .clip(CircleShape),
        url = url,
        size = RemoteImageSize(24, 24),
        placeholder = DrawableIds.icPlaceholder,
    )
}

/**
 * Team logo in a fixed 20dp square with no clip or background. The RemoteImageSize of 20 by 20
 * matches the dp size, and icPlaceholder is passed as the placeholder drawable.
 */
@Composable
private fun TeamIcon(
    modifier: Modifier = Modifier,
    url: String
) {
    RemoteImageView(
        modifier = modifier.size(20.dp),
        url = url,
        size = RemoteImageSize(20, 20),
        placeholder = DrawableIds.icPlaceholder,
    )
}

/**
 * The event's team, by name, at the trailing edge of the header row.
 */
@Composable
private fun TeamName(name: String) {
    // Secondary color and regular weight keep the team name quieter than the semibold title it
    // shares the header row with.
    Text(
        text = name,
        color = getColor(ThemeColors.textSecondary),
        style = AppTypography.bodyRegular
    )
}
