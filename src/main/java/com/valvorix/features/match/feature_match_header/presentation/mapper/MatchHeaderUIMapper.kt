/*
 * Converts a nullable MatchHeaderData and an optional poll into the MatchHeaderUIModel for the
 * match header. mapToUIModel is the only public entry point. It splits goal events by side,
 * formats scores, dates and status text through the private helpers, and derives every visibility
 * flag from matchState and matchStage. All text comes from the injected ResourceManager, dates
 * from DateUtils, and the poll is handed to MatchPollUIMapper. The class keeps no mutable fields
 * between calls.
 */
package com.valvorix.features.match.feature_match_header.presentation.mapper

import com.valvorix.common.common_models.domain.MatchResultState
import com.valvorix.common.common_models.domain.match.MatchStage
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.TeamSide
import com.valvorix.common.common_models.domain.match_new.MatchHeaderData
import com.valvorix.common.common_models.domain.match_new.MatchHeaderGoalEventModel
import com.valvorix.common.common_models.domain.match_new.MatchPoll
import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.common.common_models.domain.match_new.LastFiveMatch
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPollUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.match.DeviceCalendarMatchInfoUIModel
import com.valvorix.features.match.feature_match_header.presentation.models.MatchHeaderGoalUIModel
import com.valvorix.features.match.feature_match_header.presentation.models.MatchHeaderTeamLastMatchUIModel
import com.valvorix.features.match.feature_match_header.presentation.models.MatchHeaderTeamLastMatchesUIModel
import com.valvorix.features.match.feature_match_header.presentation.models.MatchHeaderTeamUIModel
import com.valvorix.features.match.feature_match_header.presentation.models.MatchHeaderUIModel
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class MatchHeaderUIMapper(
    private val resourceManager: ResourceManager,
    private val dateFormat: DateUtils,
    private val matchPollUIMapper: MatchPollUIMapper,
) {
    /**
     * Stoppage time counts only when it is positive. Minute 45 with stoppage 2 passes the text "45
     * +2" into minuteWithAddedTime, while a stoppage of 0 or null falls back to matchMinute with
     * the plain number.
     */
    private fun formatMinute(
        minute: Int,
        stoppageMinute: Int?,
    ): String {
        if (stoppageMinute != null && stoppageMinute > 0) {
            return resourceManager.getString(StringResourceIds.minuteWithAddedTime, "$minute +$stoppageMinute")
        } else {
            return resourceManager.getString(StringResourceIds.matchMinute, minute)
        }
    }

    /**
     * Turns one side's goal events into UI rows, and a null list yields an empty list.
     */
    private fun mapTeamEvents(
        goalEvents: List<MatchHeaderGoalEventModel>?,
        state: MatchState,
    ): List<MatchHeaderGoalUIModel> =
        goalEvents?.map { goalEvent ->
            val minute = goalEvent.minute
            // A goal with no recorded minute shows "-" instead of a time.
            val result =
                if (minute != null) {
                    formatMinute(
                        minute = minute,
                        stoppageMinute = goalEvent.stoppageMinute,
                    )
                } else {
                    "-"
                }
            // Built for every goal as the lowercased ownGoal string in parentheses. The UI decides
            // through isOwnGoal whether to show it.
            val ownGoal = "(${resourceManager.getString(StringResourceIds.ownGoal).lowercase()})"

            // Prefers a non-empty lastNameAlt and falls back to the statistics name.
            val goalScorerName =
                goalEvent.goalScorer.lastNameAlt.takeIf {
                    it.isNotEmpty()
                } ?: goalEvent.goalScorer.nameFromStat.name
            // Same fallback for the assisting player, and a goal with no assist gives an empty
            // string.
            val assistName =
                goalEvent.assist
                    ?.lastNameAlt
                    ?.takeIf { it.isNotEmpty() }
                    ?: goalEvent.assist
                        ?.nameFromStat
                        ?.name
                        .orEmpty()
            val assistId =
                goalEvent.assist
                    ?.tagId
                    .orEmpty()
            // assistName is always wrapped in parentheses, so an empty name becomes "()".
            // isAssistVisible keeps that from showing, and an own goal hides the assist even when
            // one is recorded.
            MatchHeaderGoalUIModel(
                goalScorerId = goalEvent.goalScorer.tagId,
                assistId = assistId,
                time = result,
                name = goalScorerName,
                assistName = "($assistName)",
                ownGoal = ownGoal,
                isOwnGoal = goalEvent.ownGoal,
                isAssistVisible = assistName.isNotEmpty() && !goalEvent.ownGoal,
            )
        }.let { if (state != MatchState.MATCH_LIVE) it?.toList() else it }.orEmpty()

    // Score of the related match, shown only once it has ended and did not start after this one.
    private fun formatAggregateScore(matchData: MatchHeaderData): String? {
        // Stays null when there is no related match or when either early return fires.
        var returnValue: String? = null
        matchData.relatedMatch?.let { relatedMatch ->
            if (matchData.startTime < relatedMatch.startTime) return@let
            if (relatedMatch.matchState != MatchState.MATCH_ENDED) return@let
            // Scores are reoriented to this match's sides by team id. Example: here A hosts B, and
            // the related match had B at home winning 2-1. Its homeTeamId is not A, so homeScore
            // takes awayTeamScore 1 and awayScore takes homeTeamScore 2, giving A 1 and B 2.
            val homeScore =
                if (relatedMatch.homeTeamId == matchData.homeTeam.id) {
                    relatedMatch.homeTeamScore
                } else {
                    relatedMatch.awayTeamScore
                }
            val awayScore =
                if (relatedMatch.awayTeamId == matchData.awayTeam.id) {
                    relatedMatch.awayTeamScore
                } else {
                    relatedMatch.homeTeamScore
                }
            returnValue =
                resourceManager.getString(
                    StringResourceIds.relatedMatchScore,
                    homeScore,
                    awayScore,
                )
        }
        return returnValue
    }

    /**
     * Builds the status line for a live match from its stage. The minute suffix appears only in
     * the two regular halves, and every break stage shares one matchBreak string. The extra-time
     * halves and penalties get their own labels, and any other stage gives an empty string.
     */
    private fun formatLiveStatus(
        currentMinute: Int?,
        currentMinuteMain: Int?,
        currentMinuteOver: Int?,
        matchStage: MatchStage,
    ): String {
        val matchStateText =
            buildString {
                append(
                    formatMinuteSuffix(
                        currentMinute = currentMinute,
                        currentMinuteMain = currentMinuteMain,
                        currentMinuteOver = currentMinuteOver,
                    ),
                )
            }
        val penaltyText = resourceManager.getString(StringResourceIds.penalties)
        val extraTimeFirstHalfText = resourceManager.getString(StringResourceIds.extraTimeFirstHalf)
        val extraTimeSecondHalfText = resourceManager.getString(StringResourceIds.extraTimeSecondHalf)
        val matchStateText2 =
            when (matchStage) {
                MatchStage.HALF_TIME,
                MatchStage.END_OF_SECOND_HALF_BEFORE_EXTRA_TIME,
                MatchStage.EXTRA_TIME_HALF_TIME,
                MatchStage.END_OF_EXTRA_TIME_BEFORE_PENALTIES,
                -> resourceManager.getString(StringResourceIds.matchBreak)

                MatchStage.FIRST_HALF, MatchStage.SECOND_HALF -> matchStateText

                MatchStage.PENALTY -> penaltyText

                MatchStage.EXTRA_TIME_FIRST_HALF -> extraTimeFirstHalfText

                MatchStage.EXTRA_TIME_SECOND_HALF -> extraTimeSecondHalfText

                else -> ""
            }
        return matchStateText2
    }

    /**
     * Branches are tried in order. currentMinute alone wins when there is no overtime value, and
     * otherwise main and over combine, so main 45 with over 3 gives " 45’ + 3’". An over value
     * without a main value gives an empty string. Every non-empty result starts with a space.
     */
    private fun formatMinuteSuffix(
        currentMinute: Int?,
        currentMinuteMain: Int?,
        currentMinuteOver: Int?,
    ): String =
        when {
            currentMinuteOver == null && currentMinute != null -> " $currentMinute’"
            currentMinuteMain != null && currentMinuteOver != null -> " $currentMinuteMain’ + $currentMinuteOver’"
            currentMinuteMain != null && currentMinuteOver == null -> " $currentMinuteMain’"
            else -> ""
        }

    /**
     * Packs the id, team names and start time that the calendar model needs. startTimeMs receives
     * the same startTime used for the header date.
     */
    private fun mapPollInfo(
        matchData: MatchHeaderData,
    ) = DeviceCalendarMatchInfoUIModel(
        id = matchData.id,
        startTimeMs = matchData.startTime,
        homeFullTeamName = matchData.homeTeam.name,
        awayFullTeamName = matchData.awayTeam.name,
    )

    /**
     * A live match takes the stage-based text, and every other state goes through
     * getNonLiveStatusText.
     */
    private fun getStatusText(matchData: MatchHeaderData) =
        if (matchData.matchState == MatchState.MATCH_LIVE) {
            formatLiveStatus(
                currentMinute = matchData.currentMinute,
                currentMinuteMain = matchData.currentMinuteMain,
                currentMinuteOver = matchData.currentMinuteOver,
                matchStage = matchData.matchStage,
            )
        } else {
            getNonLiveStatusText(matchData.matchState)
        }

    /**
     * MATCH_DELAYED shares the abandoned string. States without a special label, such as not
     * started or ended, give an empty string.
     */
    private fun getNonLiveStatusText(state: MatchState) =
        when (state) {
            MatchState.MATCH_POSTPONED -> resourceManager.getString(StringResourceIds.matchPostponed)
            MatchState.MATCH_CANCELED -> resourceManager.getString(StringResourceIds.matchCanceled)
            MatchState.MATCH_ABANDONED, MatchState.MATCH_DELAYED -> resourceManager.getString(StringResourceIds.matchAbandoned)
            else -> ""
        }

    /**
     * Formats the two penalty shoot-out scores with penaltyScoreFormat, using the default locale.
     * If either penalty score is null, the result is an empty string.
     */
    private fun formatHalfTimeScore(matchData: MatchHeaderData): String {
        var resultStr: String? = null
        if (matchData.homeTeamPenaltyScore != null &&
            matchData.awayTeamPenaltyScore != null
        ) {
            resultStr =
                String.format(
                    resourceManager.getString(StringResourceIds.penaltyScoreFormat),
                    matchData.homeTeamPenaltyScore,
                    matchData.awayTeamPenaltyScore,
                )
        }
        return resultStr.orEmpty()
    }

    /**
     * Both scores must be present. If either is null, fullTimeScore is an empty string.
     */
    private fun formatFullTimeScore(matchData: MatchHeaderData): String {
        var resultStr: String? = null
        if (matchData.homeTeamScore != null && matchData.awayTeamScore != null) {
            resultStr =
                String.format(
                    resourceManager.getString(StringResourceIds.scoreFormat),
                    matchData.homeTeamScore,
                    matchData.awayTeamScore,
                )
        }
        return resultStr.orEmpty()
    }

    private fun mapTeamModel(team: MatchTeam) =
        MatchHeaderTeamUIModel(
            id = team.id,
            name = team.name,
            logo = team.logo,
        )

    /**
     * This when is an exhaustive expression over MatchResultState, so the code does not compile
     * until any new result value is mapped here.
     */
    private fun mapResult(state: MatchResultState) =
        when (state) {
            MatchResultState.WIN -> MatchHeaderTeamLastMatchUIModel.Result.WIN
            MatchResultState.LOSE -> MatchHeaderTeamLastMatchUIModel.Result.LOSE
            MatchResultState.DRAW -> MatchHeaderTeamLastMatchUIModel.Result.DRAW
        }

    /**
     * The first entry is flagged as current, and order follows the input list; a match without
     * a result is left out.
     */
    private fun mapLastMatches(matches: List<LastFiveMatch>) =
        MatchHeaderTeamLastMatchesUIModel(
            matches =
                matches.mapIndexedNotNull { index, match ->
                    match.result?.let { result ->
                        MatchHeaderTeamLastMatchUIModel(
                            matchId = match.id,
                            result = mapResult(result),
                            isMostRecent = index == 0,
                        )
                    }
                },
        )

    /**
     * Unlike showTime in mapToUIModel, this ignores onlyDate and is also switched off by the
     * caller's hideTime flag.
     */
    private fun isTimeVisible(
        state: MatchState,
        hideTime: Boolean,
    ): Boolean = !hideTime && state != MatchState.MATCH_LIVE && state != MatchState.MATCH_ENDED

    /**
     * Returns null when matchData is null. Goal events are split by teamSide, so an event whose
     * side is neither HOME nor AWAY reaches neither list.
     */
    fun mapToUIModel(
        matchData: MatchHeaderData?,
        matchPoll: MatchPoll?,
        isFavoriteMatch: Boolean,
        hideTime: Boolean,
    ): MatchHeaderUIModel? =
        matchData?.let {
            val homeGoalEvents =
                matchData.goalEvents?.filter {
                    it.teamSide == TeamSide.HOME
                }
            val awayGoalEvents =
                matchData.goalEvents?.filter {
                    it.teamSide == TeamSide.AWAY
                }
            val halfTimeScore = formatHalfTimeScore(matchData)
            val matchDate = dateFormat.formatTimestamp(matchData.startTime, "dd.MM.yyyy")
            // The hour has no leading zero, so a kick-off shows as 9:05 rather than 09:05.
            val matchTime = dateFormat.formatTimestamp(matchData.startTime, "H:mm")
            // Empty when formatAggregateScore found nothing to show.
            val lastMatchScore = formatAggregateScore(matchData).orEmpty()
            // The date is hidden only while the match is live or when formatting returned an empty
            // string.
            val showDate = matchData.matchState != MatchState.MATCH_LIVE && matchDate.isNotEmpty()
            // The time shows only for a match that is neither live nor ended, and only when it has
            // a kick-off time rather than a date alone.
            val showTime =
                matchData.matchState != MatchState.MATCH_ENDED &&
                    matchData.matchState != MatchState.MATCH_LIVE &&
                    !matchData.onlyDate &&
                    matchTime.isNotEmpty()
            val showScore = matchData.matchState in listOf(MatchState.MATCH_ENDED, MatchState.MATCH_LIVE)
            // True for not-started and live matches, so in the live case it is set together with
            // showScore.
            val showTimeUnknown =
                matchData.matchState in
                    listOf(
                        MatchState.MATCH_NOT_STARTED,
                        MatchState.MATCH_LIVE,
                    )
            // Needs both a formatted penalty score and the hadPenalties flag.
            val showPenaltyScore = halfTimeScore.isNotEmpty() && matchData.hadPenalties
            // True during any of the four break stages and for every state other than live. A
            // finished or scheduled match therefore always reports a break.
            val halfTimeBreak =
                matchData.matchStage in
                    listOf(
                        MatchStage.HALF_TIME,
                        MatchStage.END_OF_SECOND_HALF_BEFORE_EXTRA_TIME,
                        MatchStage.EXTRA_TIME_HALF_TIME,
                        MatchStage.END_OF_EXTRA_TIME_BEFORE_PENALTIES,
                    ) || matchData.matchState != MatchState.MATCH_LIVE
            val isOnlyDate = matchData.onlyDate
            // matchState is passed as the enum constant's name. nextMatchId falls back to an empty
            // string when there is no related match.
            MatchHeaderUIModel(
                matchId = matchData.id,
                fullTimeScore = formatFullTimeScore(matchData),
                halfTimeScore = formatHalfTimeScore(matchData),
                matchState = matchData.matchState.name,
                statusText = getStatusText(matchData),
                halfTimeBreak = halfTimeBreak,
                homeTeamGoals = mapTeamEvents(homeGoalEvents, matchData.matchState),
                awayTeamGoals = mapTeamEvents(awayGoalEvents, matchData.matchState),
                isUserSubscribed = matchData.isUserSubscribed,
                isFavoriteMatch = isFavoriteMatch,
                homeTeam = mapTeamModel(matchData.homeTeam),
                awayTeam = mapTeamModel(matchData.awayTeam),
                lastMatchScore = lastMatchScore,
                tournamentId = matchData.tournamentId,
                tournamentName = matchData.tournamentName,
                tournamentTour = matchData.tournamentTour,
                tournamentTourName = matchData.tournamentTourName,
                matchDate = matchDate,
                matchTime = matchTime,
                nextMatchId = matchData.relatedMatch?.id.orEmpty(),
                homeRedCardsNumber = matchData.homeRedCardsNumber,
                awayRedCardsNumber = matchData.awayRedCardsNumber,
                showTime = showTime,
                showDate = showDate,
                showScore = showScore,
                showPenaltyScore = showPenaltyScore,
                showTimeUnknown = showTimeUnknown,
                isOnlyDate = isOnlyDate,
                isTimeVisible = isTimeVisible(matchData.matchState, hideTime),
                matchPoll = matchPollUIMapper.mapPoll(matchPoll),
                pollInfo = mapPollInfo(matchData),
                homeTeamLastMatches = mapLastMatches(matchData.homeTeamLastMatches),
                awayTeamLastMatches = mapLastMatches(matchData.awayTeamLastMatches),
            )
        }
}
