/*
 * Builds the friendly-match standings view. Both match teams are first turned into MatchTeam
 * values, then each standing in the fragment becomes a table of rows tagged with tournament and
 * season data. Row conversion goes through matchHelperMapper. Rows belonging to either match team
 * are marked selected by comparing their team stat id with the mapped teams' ids, so the teams
 * must be mapped before any rows are built.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.FriendlyTeamsStandings
import com.valvorix.common.common_models.domain.match_new.MatchFriendlyTeamStandingsData
import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.common.common_models.domain.table.TableTeamItemModel
import com.valvorix.core.core_network.fragment.MatchTeamLiteFragment
import com.valvorix.core.core_network.fragment.MatchTeamsFriendlyStandingsFragment

class TeamStandingsMapper(
    private val matchHelperMapper: MatchHelperMapper,
    private val commonMapper: NetworkMapper
) {

    /**
     * Rows that mapTableLine turns into null are dropped. The index still counts positions in
     * total, including the dropped ones. The two teams of the match are the selected rows.
     */
    private fun buildStandingsRows(
        homeTeamId: String,
        awayTeamId: String,
        standing: MatchTeamsFriendlyStandingsFragment.ClubFriendlyTeamStanding
    ): List<TableTeamItemModel> {
        val tournamentId = standing.season.tournament.id
        val total = standing.total
        // isRefresh is true only for the row at the last index of total, for example index 19 of
        // 20. If that last row maps to null, no kept row has it set. Season year and id are always
        // passed as null here.
        return total.mapIndexedNotNull { index, tableTeam ->
            val tableLine = tableTeam?.standingLineWithTotalFragment?.tableLineFragment
            matchHelperMapper.mapTableLine(
                fragment = tableLine,
                seasonYear = null,
                seasonId = null,
                isRefresh = index == total.lastIndex,
                tournamentId = tournamentId,
                seasonName = standing.season.shortName,
                lastGamesResult = matchHelperMapper.mapLastGamesResults(
                    tableTeam?.standingLineWithTotalFragment?.lastTotalMatches?.lastFive?.map { it?.lastMatchResultFragment }
                )
            )?.let { it.copy(selected = it.teamStatId == homeTeamId || it.teamStatId == awayTeamId) }
        }
    }

    /**
     * A null team gives null. A missing logo becomes an empty URL, and the shown name is resolved
     * from the team tag with the raw name passed alongside.
     */
    private fun mapTeamMatch(team: MatchTeamLiteFragment?): MatchTeam? {
        if (team == null) return null
        return MatchTeam(
            id = team.id,
            logoUrl = team.logo?.main ?: "",
            name = commonMapper.resolveTeamName(
                lineUpTeam = team.tag?.tagTeamInfoFragment,
                name = team.name
            )
        )
    }

    fun mapTeamStandings(
        teamsStandingsFragment: MatchTeamsFriendlyStandingsFragment,
        homeTeam: MatchTeamLiteFragment?,
        awayTeam: MatchTeamLiteFragment?
    ): FriendlyTeamsStandings? {
        // If either team is missing or there is no standings list, the whole result is null.
        val homeMatchTeam = mapTeamMatch(homeTeam) ?: return null
        val awayMatchTeam = mapTeamMatch(awayTeam) ?: return null
        val standingsList = teamsStandingsFragment.clubFriendlyTeamStandings ?: return null
        val standings = standingsList.mapNotNull {
            val tournament = it.season.tournament
            // A standing whose rows all map to null is skipped, so the result can hold an empty
            // list while itself being non-null.
            val rows = buildStandingsRows(
                homeTeamId = homeMatchTeam.id,
                awayTeamId = awayMatchTeam.id,
                standing = it
            ).takeIf { list -> list.isNotEmpty() } ?: return@mapNotNull null
            // The tournament name prefers the tag title and falls back to the tournament's own
            // name. A missing tag gives an empty tag id.
            MatchFriendlyTeamStandingsData(
                table = rows,
                tournamentName = tournament.tag?.title?.defaultValue ?: tournament.name,
                seasonName = it.season.name,
                tournamentId = tournament.id,
                tournamentTagId = tournament.tag?.id ?: ""
            )
        }
        return FriendlyTeamsStandings(
            matchStandingsDataList = standings
        )
    }
}
