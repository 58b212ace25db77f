package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.MatchResultState
import com.valvorix.common.common_models.domain.match_new.MatchHeaderData
import com.valvorix.common.common_models.domain.match_new.MatchHeaderGoalEventModel
import com.valvorix.common.common_models.domain.match_new.MatchHeaderGoalPlayerModel
import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.common.common_models.domain.match_new.RelatedMatchModel
import com.valvorix.core.core_network.IdSourceData
import com.valvorix.core.core_network.fragment.MatchTeamLastFiveMatchesFragment
import com.valvorix.core.core_network.fragment.MatchTeamLiteFragment
import com.valvorix.core.core_network.fragment.MatchTeamsFragment
import com.valvorix.core.core_network.fragment.ScoreChangeFragment
import com.valvorix.core.core_network.fragment.StatPlayerFragment
import com.valvorix.core.core_network.type.StatEnumTypeTimeline
import com.valvorix.core.core_network.type.StatResult

class MatchMapper5(
    private val matchHelperMapper: MatchHelperMapper,
    private val matchEventsMapper: MatchEventsMapper2,
    private val commonMapper: NetworkMapper
) {

    fun mapMatch(
        data: IdSourceData.StatMatch?,
        matchTeamsFragment: MatchTeamsFragment?
    ): com.valvorix.common.common_models.domain.match_new.MatchHeaderData? {
        return data?.let {
            val homeTeam = mapTeam(matchTeamsFragment?.home?.matchTeamLiteFragment)
            val awayTeam = mapTeam(matchTeamsFragment?.away?.matchTeamLiteFragment)
            // A second yellow counts as a red. For example, 1 red plus 1 yellowRed shows 2, and
            // missing stats count as 0.
            val homeTeamRedCardsNumber =
                (data.home?.stat?.redCards ?: 0) + (data.home?.stat?.yellowRedCards ?: 0)
            val awayTeamRedCardsNumber =
                (data.away?.stat?.redCards ?: 0) + (data.away?.stat?.yellowRedCards ?: 0)
            // Computed before the team check, so it runs even when the result is discarded.
            val goalEventList = mapScoreEvents(data.events)

            // Both teams are required: a present match with either team fragment missing still
            // yields null.
            if (homeTeam != null && awayTeam != null) {
                // The 1000L factor turns the seconds stamp into milliseconds and does the
                // multiplication in Long, so 90 becomes 90_000. A non-numeric current minute maps
                // to null.
                MatchHeaderData(
                    id = data.id,
                    homeTeam = homeTeam,
                    awayTeam = awayTeam,
                    homeTeamLastMatches = mapResults(data.home?.team?.matchTeamLastFiveMatchesFragment),
                    awayTeamLastMatches = mapResults(data.away?.team?.matchTeamLastFiveMatchesFragment),
                    isSubscribed = data.isUserSubscribed,
                    startDate = 1000L * data.scheduledAtStamp,
                    date = data.dateOnly,
                    state = matchHelperMapper.mapMatchState(data.matchStatus),
                    matchStage = matchHelperMapper.mapMatchStage(data.periodId),
                    minutes = data.currentMinute.toIntOrNull(),
                    mainMinutes = data.currentMinuteMain,
                    overTimeMinutes = data.currentMinuteOver,
                    tournamentId = data.season.info.tag?.id ?: "",
                    tournamentRoundNumber = data.tournamentRound?.number ?: 0,
                    tournamentRoundName = data.roundName,
                    seasonNameTitle = data.season.info.tag?.title?.defaultValue ?: "",
                    relatedMatch = mapMatchInfo(data.relatedMatch),
                    events = goalEventList,
                    homeTeamRedCardsNumber = homeTeamRedCardsNumber,
                    awayTeamRedCardsNumber = awayTeamRedCardsNumber,
                    homeTeamScore = data.home?.score,
                    awayTeamScore = data.away?.score,
                    homeTeamPenaltyScore = data.home?.penaltyScore,
                    awayTeamPenaltyScore = data.away?.penaltyScore,
                    hadPenalties = data.hadPenalties
                )
            } else {
                null
            }
        }
    }

    private fun mapTeam(data: MatchTeamLiteFragment?): MatchTeam? {
        return data?.let {
            MatchTeam(
                id = data.tag?.id ?: data.id,
                image = data.logo?.main ?: "",
                name = commonMapper.resolveTeamName(data.tag?.tagTeamInfoFragment, data.name)
            )
        }
    }

    private fun mapResults(c: MatchTeamLastFiveMatchesFragment?): List<com.valvorix.common.common_models.domain.match_new.LastMatchResultModel> {
        // Nulls and UNKNOWN__ are dropped here, so mapResult below only ever sees WIN, DRAW or
        // LOSE. Removing this filter would make it throw.
        return c?.lastFive?.filter {
            it?.result != null && it.result != StatResult.UNKNOWN__
        }?.map {
            com.valvorix.common.common_models.domain.match_new.LastMatchResultModel(
                matchId = it?.match?.matchShortDataFragment?.id ?: "",
                result = mapResult(it?.result)
            )
        } ?: emptyList()
    }

    private fun mapResult(result: StatResult?): MatchResultState {
        return when (result) {
            StatResult.WIN -> MatchResultState.WIN
            StatResult.DRAW -> MatchResultState.DRAW
            StatResult.LOSE -> MatchResultState.LOSE
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * A null list stays null rather than becoming empty. Only SCORE_CHANGE events survive, and
     * ones that fail mapGoalEvent are dropped by mapNotNull.
     */
    private fun mapScoreEvents(list: List<IdSourceData.Event?>?): List<MatchHeaderGoalEventModel>? =
        list?.mapNotNull {
            when (it?.type) {
                StatEnumTypeTimeline.SCORE_CHANGE -> {
                    mapGoalEvent(it?.value?.onStatScoreChange?.scoreChangeFragment)
                }

                else -> null
            }
        }

    private fun mapGoalEvent(x: ScoreChangeFragment?): MatchHeaderGoalEventModel? {
        val team = x?.team
        val scorer = x?.goalScorer
        val matchTime = x?.matchTime
        return if (x != null && scorer != null && team != null && matchTime != null) {
            // The `?: return null` on the player argument exits mapGoalEvent itself, so a scorer
            // without a player fragment drops the whole goal event. A missing assist only leaves
            // assist null.
            MatchHeaderGoalEventModel(
                minutes = matchTime,
                additionalMinutes = x.stoppageMin,
                isOwnGoal = x.methodScore == "own_goal",
                player = mapPlayer(scorer.statPlayerFragment) ?: return null,
                assist = mapPlayer(x.assist?.statPlayerFragment),
                teamSide = matchEventsMapper.mapTeamSide(team)
            )
        } else {
            null
        }
    }

    private fun mapPlayer(l: StatPlayerFragment?): MatchHeaderGoalPlayerModel? =
        if (l != null) {
            val playerId = l.tag?.id ?: l.id
            val playerImage = commonMapper.toLineUpPlayer(l.tag?.tagPersonInfoFragment)
            val playerNumber = l.tag?.tagPersonInfoFragment?.extra?.value?.defaultValueData?.defaultValue
                ?: ""
            val playerName = matchEventsMapper.mapPlayerName(l)

            MatchHeaderGoalPlayerModel(
                id = playerId,
                image = playerImage,
                name = playerName,
                number = playerNumber
            )
        } else {
            null
        }

    private fun mapMatchInfo(m: IdSourceData.RelatedMatch?): RelatedMatchModel? {
        val homeScore = m?.home?.score
        val awayScore = m?.away?.score

        // Both scores must be present. Missing team tag ids become empty strings instead of
        // dropping the related match.
        return if (m != null && homeScore != null && awayScore != null) {
            RelatedMatchModel(
                matchId = m.id,
                homeTeamId = m.home?.team?.matchTeamInfoFragment?.tag?.id ?: "",
                awayTeamId = m.away?.team?.matchTeamInfoFragment?.tag?.id ?: "",
                homeTeamScore = homeScore,
                awayTeamScore = awayScore,
                matchState = matchHelperMapper.mapMatchState(m.matchStatus),
                timeStamp = 1000L * m.scheduledAtStamp
            )
        } else {
            null
        }
    }
}
