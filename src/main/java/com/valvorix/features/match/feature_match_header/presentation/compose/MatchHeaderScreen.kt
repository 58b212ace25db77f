/*
 * Renders a match's header in Compose from MatchHeaderScreenState. MatchHeaderScreen chooses
 * between the header content, a spinner and an error view. HeaderContent lays out the rows of
 * MatchHeaderUIModel and hands each click to a lambda it received, while HeaderText, TeamView and
 * Goals are the repeated pieces. Nothing here holds state: every value comes from the model, and
 * every click leaves as a callback carrying the ids it needs. When a StatefulBitmapLoader is
 * given, the whole header column is registered for bitmap capture under the match id.
 */
package com.valvorix.features.match.feature_match_header.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImage
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchPoll
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.match.DeviceCalendarMatchInfoUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchPollUIModel
import com.valvorix.common_tool.share.bitmap_capture.compose.attachBitmapCapture
import com.valvorix.features.match.feature_match_header.presentation.models.MatchHeaderGoalUIModel
import com.valvorix.features.match.feature_match_header.presentation.models.MatchHeaderTeamUIModel
import com.valvorix.features.match.feature_match_header.presentation.models.MatchHeaderUIModel
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import compose.AppTypography
import compose.ThemeColors

/**
 * The match header: tournament line, both teams around the score (or the start time), red cards,
 * goals, the previous meeting, the calendar button and the match poll. The callbacks carry the
 * ids the fragment hands on to MatchHeaderViewModel.
 */
@Composable
fun MatchHeaderScreen(
    state: MatchHeaderScreenState,
    onShareClick: () -> Unit,
    onFollowMatchClick: (String) -> Unit,
    onUnfollowMatchClick: (String) -> Unit,
    onTeamClick: (String) -> Unit,
    onTournamentClick: (String) -> Unit,
    onTourClick: (String, Int) -> Unit,
    onGoalNotificationClick: (String, Boolean) -> Unit,
    onRetry: () -> Unit,
    onBack: () -> Unit,
    onPollOptionSelected: (MatchPollUIModel.PollChosenOption) -> Unit,
    onAddEventToDeviceCalendarClick: (DeviceCalendarMatchInfoUIModel) -> Unit,
    onRefresh: () -> Unit,
    bitmapLoader: StatefulBitmapLoader? = null,
) {
    // Reading renderedData into a local val lets the when below smart-cast it to non-null for
    // HeaderContent.
    val model = state.renderedData
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(getColor(ThemeColors.headerBackground())),
        contentAlignment = Alignment.Center
    ) {
        // Branch order sets priority. Rendered data wins over loading and error, so a reload that
        // still has old data keeps showing it. With no data, no loading and no error, the box
        // stays empty.
        when {
            model != null -> HeaderContent(
                model = model,
                onShareClick = onShareClick,
                onLastMatchClick = onFollowMatchClick,
                onTeamClick = onUnfollowMatchClick,
                onGoalClick = onTeamClick,
                onTournamentClick = onTournamentClick,
                onTourClick = onTourClick,
                onSubscribeClick = onGoalNotificationClick,
                onFavoriteClick = onBack,
                onPollOptionSelected = onPollOptionSelected,
                onCalendarClick = onAddEventToDeviceCalendarClick,
                bitmapLoader = bitmapLoader,
            )
            // The padding gives the spinner room inside an otherwise empty header.
            state.loading -> CircularProgressIndicator(modifier = Modifier.padding(24.dp))
            // The error view only offers retry, through onRetry.
            state.error != null -> ErrorData(onRetry = onRetry)
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun HeaderContent(
    model: MatchHeaderUIModel,
    onShareClick: () -> Unit,
    onLastMatchClick: (String) -> Unit,
    onTeamClick: (String) -> Unit,
    onGoalClick: (String) -> Unit,
    onTournamentClick: (String) -> Unit,
    onTourClick: (String, Int) -> Unit,
    onSubscribeClick: (String, Boolean) -> Unit,
    onFavoriteClick: () -> Unit,
    onPollOptionSelected: (MatchPollUIModel.PollChosenOption) -> Unit,
    onCalendarClick: (DeviceCalendarMatchInfoUIModel) -> Unit,
    bitmapLoader: StatefulBitmapLoader?,
) {
    // Without a loader, no capture is attached at all. With one, the capture is keyed by the
    // "match_header" tag and the match id.
    val captureModifier = if (bitmapLoader != null) {
        Modifier.attachBitmapCapture(bitmapLoader, "match_header", model.id)
    } else {
        Modifier
    }
    // The capture modifier comes first in the chain, so it wraps the fill and the 16dp padding
    // that follow.
    Column(modifier = captureModifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With weight 1, the tournament name takes all the width the round name leaves over.
            // The round name keeps its natural width on the right.
            Text(
                text = model.tournamentName,
                modifier = Modifier.weight(1f).clickable { onTournamentClick(model.tournamentId) },
                color = getColor(ThemeColors.secondaryText()),
                style = AppTypography.caption()
            )
            // A round click sends the tournament id together with the round number.
            Text(
                text = model.tournamentRoundName,
                modifier = Modifier.clickable { onTourClick(model.tournamentId, model.tournamentRound) },
                color = getColor(ThemeColors.secondaryText()),
                style = AppTypography.caption()
            )
        }
        // The home team, the centre column and the away team each get weight 1, so each takes a
        // third of the row.
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TeamView(Modifier.weight(1f), model.homeTeam, onTeamClick)
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each line depends on its own flag, and the flags are not exclusive. With both
                // showScore and showTime true, both lines appear. The status title is always
                // shown.
                if (model.showScore) HeaderText(model.score, AppTypography.headline())
                if (model.showPenaltyScore) HeaderText(model.penaltyScore, AppTypography.caption())
                if (model.showTime) HeaderText(model.time, AppTypography.headline())
                if (model.showDate) HeaderText(model.date, AppTypography.caption())
                HeaderText(model.matchStatusTitle, AppTypography.caption())
            }
            TeamView(Modifier.weight(1f), model.awayTeam, onTeamClick)
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            // Each FlowRow gets half the width. Team icons start on the left, count icons are
            // pushed to the right, and either side wraps onto a new line once its icons exceed the
            // half.
            FlowRow(modifier = Modifier.weight(1f), content = TeamIconsRow(model))
            FlowRow(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                content = CountIconsRow(model)
            )
        }
        // Home goals fill the left half and away goals the right. Each column is as tall as its
        // own goal list.
        Row(modifier = Modifier.fillMaxWidth()) {
            Goals(Modifier.weight(1f), model.homeTeamGoals, onGoalClick)
            Goals(Modifier.weight(1f), model.awayTeamGoals, onGoalClick)
        }
        // An empty lastMatchScore hides the previous-meeting line entirely.
        if (model.lastMatchScore.isNotEmpty()) {
            Text(
                text = model.lastMatchScore,
                modifier = Modifier.fillMaxWidth().clickable { onLastMatchClick(model.lastMatchId) },
                color = getColor(ThemeColors.secondaryText()),
                textAlign = TextAlign.Center,
                style = AppTypography.caption()
            )
        }
        // The action row is right-aligned. Calendar and subscription entries only appear when
        // their flags allow, so the row can shrink to just share and favourite.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (model.showSaveToDeviceCalendar) {
                Text(
                    text = stringResource(StringResourceIds.calendar),
                    modifier = Modifier
                        .clickable { onCalendarClick(model.deviceCalendarMatchInfoUIModel) }
                        .padding(8.dp),
                    color = getColor(ThemeColors.linkText()),
                    style = AppTypography.caption()
                )
            }
            Text(
                text = stringResource(StringResourceIds.share),
                modifier = Modifier.clickable(onClick = onShareClick).padding(8.dp),
                color = getColor(ThemeColors.linkText()),
                style = AppTypography.caption()
            )
            // The modifier order sets the sizes. size(40.dp) before clickable makes a 40dp touch
            // target, and the padding after it draws the icon in the inner 24dp.
            Image(
                painter = painterResource(
                    if (model.isFavoriteMatch) DrawableIds.favoriteSelected else DrawableIds.favoriteUnselected
                ),
                contentDescription = null,
                modifier = Modifier.size(40.dp).clickable(onClick = onFavoriteClick).padding(8.dp)
            )
            // The click passes the current isUserSubscribed, so the receiver knows which way to
            // toggle for this match id.
            if (model.subscriptionEnabled) {
                Image(
                    painter = painterResource(
                        if (model.isUserSubscribed) DrawableIds.notificationsUnread else DrawableIds.notifications
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clickable { onSubscribeClick(model.id, model.isUserSubscribed) }
                        .padding(8.dp)
                )
            }
        }
        // With a null matchPoll, no poll is drawn and no space is taken.
        model.matchPoll?.let { poll ->
            MatchPoll(model = poll, onMatchPollClick = onPollOptionSelected)
        }
    }
}

@Composable
private fun HeaderText(text: String, style: androidx.compose.ui.text.TextStyle) {
    // This is used for the score, penalty score, time, date and status lines, all centred in the
    // middle column.
    Text(text = text, color = getColor(ThemeColors.textPrimary()), style = style, textAlign = TextAlign.Center)
}

@Composable
private fun TeamView(modifier: Modifier, team: MatchHeaderTeamUIModel, onTeamClick: (String) -> Unit) {
    // The whole column, logo and name together, is one click target that sends the team id.
    Column(
        modifier = modifier.clickable { onTeamClick(team.id) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo is requested at 48x48 to match its 48dp box, with a placeholder drawable for
        // the logo.
        RemoteImage(
            modifier = Modifier.size(48.dp),
            url = team.logo,
            size = RemoteImageSize(48, 48),
            placeholder = DrawableIds.teamLogoPlaceholder
        )
        // The fixed 96dp width makes long names wrap within it rather than widen the column.
        Text(
            text = team.name,
            modifier = Modifier.width(96.dp).padding(top = 4.dp),
            color = getColor(ThemeColors.textPrimary()),
            textAlign = TextAlign.Center,
            style = AppTypography.caption()
        )
    }
}

@Composable
private fun Goals(modifier: Modifier, goals: List<MatchHeaderGoalUIModel>, onGoalClick: (String) -> Unit) {
    Column(modifier = modifier) {
        // One line per goal: minute, scorer, then the optional own goal and assist text, each
        // joined by a space. For example, minute "23", scorer "X", showOwnGoal false,
        // showAssistName true and assist "Y" give "23 X Y".
        goals.forEach { goal ->
            val text = buildString {
                append(goal.minute).append(' ').append(goal.goalScorerName)
                if (goal.showOwnGoal) append(' ').append(goal.ownGoal)
                if (goal.showAssistName) append(' ').append(goal.assistName)
            }
            // The click sends the scorer's id, whichever of the texts was tapped.
            Text(
                text = text,
                modifier = Modifier.clickable { onGoalClick(goal.goalScorerId) },
                color = getColor(ThemeColors.secondaryText()),
                style = AppTypography.caption()
            )
        }
    }
}
