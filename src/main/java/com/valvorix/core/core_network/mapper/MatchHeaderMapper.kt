/*
 * Turns a nullable network match record and its team fragments into the header model for a match
 * screen. mapMatch drives the work: it builds both teams, adds up red cards, keeps only the
 * score-change events from the timeline and maps a related match. It hands state, stage, last-five
 * form, team side and name resolution to the three injected mappers. The whole result is null when
 * the record is null or either team cannot be mapped. Single goals, or the related match, drop out
 * quietly when a field they need is missing. The mapper keeps no state of its own.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match.MatchStage
import com.valvorix.common.common_models.domain.match_new.MatchHeaderData
import com.valvorix.common.common_models.domain.match_new.MatchHeaderGoalEventModel
import com.valvorix.common.common_models.domain.match_new.MatchHeaderGoalPlayerModel
import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.common.common_models.domain.match_new.RelatedMatchModel
import com.valvorix.core.core_network.IdSourceData
import com.valvorix.core.core_network.fragment.MatchTeamLiteFragment
import com.valvorix.core.core_network.fragment.MatchTeamsFragment
import com.valvorix.core.core_network.fragment.ScoreChangeFragment
import com.valvorix.core.core_network.fragment.StatPlayerFragment
import com.valvorix.core.core_network.type.StatEnumTypeTimeline

class MatchHeaderMapper(
    private val matchHelperMapper: MatchHelperMapper,
    private val matchEventsMapper: MatchTimelineEventsMapper,
    private val commonMapper: NetworkMapper
) {

    /**
     * Both teams are read from matchTeamsFragment, not from data, so a present record with a null
     * or incomplete team fragment still gives null.
     */
    fun mapMatch(
        data: IdSourceData.StatMatch?,
        matchTeamsFragment: MatchTeamsFragment?
    ): com.valvorix.common.common_models.domain.match_new.MatchHeaderData? {
        return data?.let {
            val homeTeam = mapTeam(matchTeamsFragment?.home?.matchTeamLiteFragment)
            val awayTeam = mapTeam(matchTeamsFragment?.away?.matchTeamLiteFragment)
            // Second yellows count as reds: 1 red plus 1 yellow-red gives 2, and missing stats
            // count as 0.
            val homeTeamRedCardsNumber =
                (data.home?.stat?.redCards ?: 0) + (data.home?.stat?.yellowRedCards ?: 0)
            val awayTeamRedCardsNumber =
                (data.away?.stat?.redCards ?: 0) + (data.away?.stat?.yellowRedCards ?: 0)
            // A null events list gives a null goal list, not an empty one. The list is built
            // before the team check, so it is discarded whenever a team is missing.
            val goalEventList = mapScoreEvents(data.events)

            if (homeTeam != null && awayTeam != null) {
                // startTime is scheduledAtStamp times 1000 as a Long, e.g. 1_700_000_000 becomes
                // 1_700_000_000_000. A currentMinute that is not an integer string becomes null.
                // tournamentName prefers the interface title, then the tag title, then "".
                MatchHeaderData(
                    id = data.id,
                    homeTeam = homeTeam,
                    awayTeam = awayTeam,
                    homeTeamLastMatches = matchHelperMapper.mapLastFive(data.home?.team?.matchTeamLastFiveMatchesFragment?.lastFive),
                    awayTeamLastMatches = matchHelperMapper.mapLastFive(data.away?.team?.matchTeamLastFiveMatchesFragment?.lastFive),
                    isUserSubscribed = data.isUserSubscribed,
                    startTime = 1000L * data.scheduledAtStamp,
                    onlyDate = data.dateOnly,
                    matchState = matchHelperMapper.mapMatchState(data.matchStatus),
                    // Outside play (before kick-off, after the end) there is no stage; the header
                    // reads the stage only for a live match.
                    matchStage = matchHelperMapper.mapMatchStage(data.periodId) ?: MatchStage.FIRST_HALF,
                    currentMinute = data.currentMinute.toIntOrNull(),
                    currentMinuteMain = data.currentMinuteMain,
                    currentMinuteOver = data.currentMinuteOver,
                    tournamentId = data.season.tournament.tag?.id ?: "",
                    tournamentTour = data.tournamentRound?.number ?: 0,
                    tournamentTourName = data.roundName,
                    tournamentName = data.season.tournament.tag?.extra?.onTagTournamentExtra?.interfaceTitle?.defaultValue
                        ?: data.season.tournament.tag?.title?.defaultValue ?: "",
                    relatedMatch = mapMatchInfo(data.relatedMatch),
                    goalEvents = goalEventList,
                    homeRedCardsNumber = homeTeamRedCardsNumber,
                    awayRedCardsNumber = awayTeamRedCardsNumber,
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

    /**
     * The id prefers the tag id over the fragment's own id. A missing logo becomes "".
     * commonMapper resolves the name from the tag info, with the raw name passed as well.
     */
    private fun mapTeam(data: MatchTeamLiteFragment?): MatchTeam? {
        return data?.let {
            MatchTeam(
                id = data.tag?.id ?: data.id,
                logoUrl = data.logo?.main ?: "",
                name = commonMapper.resolveTeamName(data.tag?.tagTeamInfoFragment, data.name)
            )
        }
    }

    private fun mapScoreEvents(list: List<IdSourceData.Event?>?): List<MatchHeaderGoalEventModel>? =
        list?.mapNotNull {
            // Only SCORE_CHANGE events go on. Null entries and every other type map to null, and
            // mapNotNull drops them.
            when (it?.type) {
                StatEnumTypeTimeline.SCORE_CHANGE -> {
                    mapGoalEvent(it?.value?.onStatScoreChange?.goalEventFragment)
                }

                else -> null
            }
        }

    private fun mapGoalEvent(x: ScoreChangeFragment?): MatchHeaderGoalEventModel? {
        val team = x?.team
        val scorer = x?.goalScorer
        val matchTime = x?.matchTime
        // Team, scorer and match time must all be present. ownGoal is true only when methodScore
        // is exactly "own_goal".
        return if (x != null && scorer != null && team != null && matchTime != null) {
            // The `?: return null` on goalScorer leaves mapGoalEvent entirely, so a scorer whose
            // player fragment maps to null drops the whole goal. A missing assist just stays null.
            MatchHeaderGoalEventModel(
                minute = matchTime,
                stoppageMinute = x.stoppageMin,
                ownGoal = x.methodScore == "own_goal",
                goalScorer = mapPlayer(scorer.statPlayerFragment) ?: return null,
                assist = mapPlayer(x.assist?.statPlayerFragment),
                teamSide = matchEventsMapper.mapTeamSide(team)
            )
        } else {
            null
        }
    }

    private fun mapPlayer(l: StatPlayerFragment?): MatchHeaderGoalPlayerModel? =
        if (l != null) {
            // The tag id wins over the stat id, the same rule mapTeam uses for teams.
            val playerId = l.tag?.id ?: l.id
            val nameFromTag = commonMapper.toLineUpPlayer(l.tag?.tagPersonInfoFragment)
            // With no alternative last name in the tag info, this is "".
            val lastNameAlt = l.tag?.tagPersonInfoFragment?.extra?.name?.lastNameAlt?.defaultValue
                ?: ""
            val nameFromStat = matchEventsMapper.mapPlayerName(l)

            // The tag-based and stat-based names are both carried, and neither is chosen over the
            // other here.
            MatchHeaderGoalPlayerModel(
                tagId = playerId,
                nameFromTag = nameFromTag,
                nameFromStat = nameFromStat,
                lastNameAlt = lastNameAlt
            )
        } else {
            null
        }

    private fun mapMatchInfo(m: IdSourceData.RelatedMatch?): RelatedMatchModel? {
        val homeScore = m?.home?.score
        val awayScore = m?.away?.score

        // A related match is kept only when both scores are present. Missing team tag ids become
        // "", and startTime uses the same ×1000 scaling as the main match.
        return if (m != null && homeScore != null && awayScore != null) {
            RelatedMatchModel(
                id = m.id,
                homeTeamId = m.home?.team?.matchTeamInfoFragment?.tag?.id ?: "",
                awayTeamId = m.away?.team?.matchTeamInfoFragment?.tag?.id ?: "",
                homeTeamScore = homeScore,
                awayTeamScore = awayScore,
                matchState = matchHelperMapper.mapMatchState(m.matchStatus),
                startTime = 1000L * m.scheduledAtStamp
            )
        } else {
            null
        }
    }
}
