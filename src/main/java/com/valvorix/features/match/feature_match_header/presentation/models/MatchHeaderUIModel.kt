package com.valvorix.features.match.feature_match_header.presentation.models

import com.valvorix.common.common_ui.presentation.ui_model.match.DeviceCalendarMatchInfoUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchPollUIModel

/**
 * matchPoll is the only nullable field, so every other value must be supplied. Text fields are
 * already strings, and each show* flag controls visibility separately from its text.
 */
data class MatchHeaderUIModel(
    val id: String,
    val score: String,
    val penaltyScore: String,
    val matchState: String,
    val matchStatusTitle: String,
    val matchOnPauseOrNotLive: Boolean,
    val homeTeamGoals: List<MatchHeaderGoalUIModel>,
    val awayTeamGoals: List<MatchHeaderGoalUIModel>,
    val isUserSubscribed: Boolean,
    val isFavoriteMatch: Boolean,
    val homeTeam: MatchHeaderTeamUIModel,
    val awayTeam: MatchHeaderTeamUIModel,
    val lastMatchScore: String,
    val tournamentId: String,
    val tournamentName: String,
    val tournamentRound: Int,
    val tournamentRoundName: String,
    val date: String,
    val time: String,
    val lastMatchId: String,
    val homeRedCardsNumber: Int,
    val awayRedCardsNumber: Int,
    val showTime: Boolean,
    val showDate: Boolean,
    val showScore: Boolean,
    val showPenaltyScore: Boolean,
    val subscriptionEnabled: Boolean,
    val showTimeUnknown: Boolean,
    val showSaveToDeviceCalendar: Boolean,
    val matchPoll: MatchPollUIModel?,
    val deviceCalendarMatchInfoUIModel: DeviceCalendarMatchInfoUIModel,
    val homeTeamLastMatches: MatchHeaderTeamLastMatchesUIModel,
    val awayTeamLastMatches: MatchHeaderTeamLastMatchesUIModel
)
