/*
 * Builds the head-to-head history of two teams, a MatchHistory, from the meetings fragment plus
 * the two teams' lite fragments. mapMatchesOverview checks that both the match list and the
 * win/draw/loss stat exist, maps each match through mapMatch, which uses mapTeam for both sides,
 * and then attaches the two team headers from mapPerson. Any missing piece along that path gives
 * null for the whole history, not a partial one.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.MatchHistory
import com.valvorix.common.common_models.domain.match_new.MatchHistoryItem
import com.valvorix.common.common_models.domain.match_new.MatchHistoryTeam
import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.core.core_network.fragment.MatchMeetingsFragment
import com.valvorix.core.core_network.fragment.MatchShortDataFragment
import com.valvorix.core.core_network.fragment.MatchTeamLiteFragment
import com.valvorix.core.core_network.fragment.MatchTeamShortDataFragment

class MatchTeamMeetingsMapper(
    private val commonMapper: NetworkMapper
) {

    fun mapMatchesOverview(
        personFirst: MatchTeamLiteFragment?,
        personSecond: MatchTeamLiteFragment?,
        meetings: MatchMeetingsFragment?
    ): MatchHistory? {
        meetings ?: return null
        val matches = meetings.matches
        val stat = meetings.stat
        // Both the list and the stat block are required; either one missing discards the whole
        // overview.
        if (matches == null || stat == null) return null

        // Null entries and matches with an incomplete side are skipped; if none survive, no
        // history is returned.
        val matchModels = matches
            .mapNotNull { mapMatch(it?.matchShortDataFragment) }
        if (matchModels.isEmpty()) return null

        // The stat's win goes to the first team and its loss to the second, and draw fills
        // matchesDraft; the team headers are checked last, so a missing one returns null from
        // inside the constructor call.
        return MatchHistory(
            matchesFirstWins = stat.win,
            matchesSecondWins = stat.loss,
            matchesDraft = stat.draw,
            matches = matchModels,
            firstPerson = mapPerson(personFirst) ?: return null,
            secondPerson = mapPerson(personSecond) ?: return null
        )
    }

    private fun mapMatch(matchData: MatchShortDataFragment?): MatchHistoryItem? =
        matchData?.let { match ->
            val firstTeam = match.home?.matchTeamShortDataFragment?.let { mapTeam(it) }
            // A match is dropped unless both home and away resolve to a team, because
            // MatchHistoryItem needs both.
            val secondTeam = match.away?.matchTeamShortDataFragment?.let { mapTeam(it) }
            if (firstTeam == null || secondTeam == null) return null
            // scheduledAtStamp is multiplied by 1000 as a Long, so 90 becomes 90000 milliseconds.
            MatchHistoryItem(
                id = match.id,
                firstTeam = firstTeam,
                secondTeam = secondTeam,
                matchDateInMillis = match.scheduledAtStamp * 1000L,
                isPenaltyShootout = match.hadPenalties
            )
        }

    private fun mapTeam(team: MatchTeamShortDataFragment?): MatchHistoryTeam? =
        team?.let { data ->
            val teamData = data.team ?: return@let null
            // The tag id is preferred, and the raw team id is the fallback.
            val teamTag = teamData.tag?.id ?: teamData.id
            MatchHistoryTeam(
                id = teamTag,
                logoUrl = teamData.logo.main,
                name = commonMapper.resolveTeamName(
                    lineUpTeam = teamData.tag?.tagTeamInfoFragment,
                    name = teamData.name
                ),
                penaltyScore = data.penaltyScore,
                score = data.score,
            )
        }


    /**
     * Same mapping as the goals mapper: prefer the tag id, and use an empty string when there is
     * no logo.
     */
    private fun mapPerson(person: MatchTeamLiteFragment?): MatchTeam? = person?.let {
        MatchTeam(
            id = it.tag?.id ?: it.id,
            logoUrl = it.logo?.main ?: "",
            name = commonMapper.resolveTeamName(
                lineUpTeam = it.tag?.tagTeamInfoFragment,
                name = it.name
            )
        )
    }

}
