/*
 * Holds everything a match header shows as read-only properties: both teams and their recent
 * matches, kickoff time, state and stage, tournament context, goals, red cards and scores.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.match.MatchStage
import com.valvorix.common.common_models.domain.match.MatchState

/**
 * As a data class, equality and copy() cover every field, so an updated score means a new
 * instance. Minutes, scores and goalEvents are nullable, and a null goalEvents is distinct from an
 * empty list.
 */
data class MatchHeaderData(
    val id: String,
    val homeTeam: MatchTeam,
    val awayTeam: MatchTeam,
    val homeTeamLastMatches: List<LastFiveMatch>,
    val awayTeamLastMatches: List<LastFiveMatch>,
    val isUserSubscribed: Boolean,
    val startTime: Long,
    val onlyDate: Boolean,
    val matchState: MatchState,
    val matchStage: MatchStage,
    val currentMinute: Int?,
    val currentMinuteMain: Int?,
    val currentMinuteOver: Int?,

    val tournamentId: String,
    val tournamentTour: Int,
    val tournamentTourName: String,
    val tournamentName: String,
    val relatedMatch: RelatedMatchModel?,

    val goalEvents: List<MatchHeaderGoalEventModel>?,
    val homeRedCardsNumber: Int,
    val awayRedCardsNumber: Int,
    val homeTeamScore: Int?,
    val awayTeamScore: Int?,
    val homeTeamPenaltyScore: Int?,
    val awayTeamPenaltyScore: Int?,
    val hadPenalties: Boolean,
)
