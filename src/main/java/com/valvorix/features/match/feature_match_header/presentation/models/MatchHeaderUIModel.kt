/*
 * Carries everything the match header shows for one match: score, status, both teams, their goals
 * and recent results, tournament round, date, time, poll and calendar data. The constructor fields
 * are plain values. The getters below only rename them, except subscriptionEnabled, which derives
 * a flag from matchState, so the model holds nothing beyond what it is built with. As a data
 * class, two instances with equal fields compare equal.
 */
package com.valvorix.features.match.feature_match_header.presentation.models

import com.valvorix.common.common_ui.presentation.ui_model.match.DeviceCalendarMatchInfoUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchPollUIModel

data class MatchHeaderUIModel(
    val matchId: String,
    val fullTimeScore: String,
    val halfTimeScore: String,
    val matchState: String,
    val statusText: String,
    val halfTimeBreak: Boolean,
    val homeTeamGoals: List<MatchHeaderGoalUIModel>,
    val awayTeamGoals: List<MatchHeaderGoalUIModel>,
    val isUserSubscribed: Boolean,
    val isFavoriteMatch: Boolean,
    val homeTeam: MatchHeaderTeamUIModel,
    val awayTeam: MatchHeaderTeamUIModel,
    val lastMatchScore: String,
    val tournamentId: String,
    val tournamentName: String,
    val tournamentTour: Int,
    val tournamentTourName: String,
    val matchDate: String,
    val matchTime: String,
    val nextMatchId: String,
    val homeRedCardsNumber: Int,
    val awayRedCardsNumber: Int,
    val showTime: Boolean,
    val showDate: Boolean,
    val showScore: Boolean,
    val showPenaltyScore: Boolean,
    val showTimeUnknown: Boolean,
    val isOnlyDate: Boolean,
    val isTimeVisible: Boolean,
    val matchPoll: MatchPollUIModel?,
    val pollInfo: DeviceCalendarMatchInfoUIModel,
    val homeTeamLastMatches: MatchHeaderTeamLastMatchesUIModel,
    val awayTeamLastMatches: MatchHeaderTeamLastMatchesUIModel
) {
    // The names the header screen reads.
    val id: String get() = matchId
    val score: String get() = fullTimeScore
    val penaltyScore: String get() = halfTimeScore
    val matchStatusTitle: String get() = statusText
    val matchOnPauseOrNotLive: Boolean get() = halfTimeBreak
    val tournamentRound: Int get() = tournamentTour
    val tournamentRoundName: String get() = tournamentTourName
    val date: String get() = matchDate
    val time: String get() = matchTime
    val lastMatchId: String get() = nextMatchId

    /** The save-to-calendar button shows while the match is to come and not saved yet (isTimeVisible). */
    val showSaveToDeviceCalendar: Boolean get() = isTimeVisible
    /**
     * This returns the same pollInfo object under the calendar name, so both names read one value.
     */
    val deviceCalendarMatchInfoUIModel: DeviceCalendarMatchInfoUIModel get() = pollInfo

    /** Goal notifications can be switched on until the match has ended. */
    val subscriptionEnabled: Boolean get() = matchState != "MATCH_ENDED"
}
