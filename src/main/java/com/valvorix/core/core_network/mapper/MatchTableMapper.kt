/*
 * Wraps the standings from TableStageMapper together with the tournament, the season and the two
 * team ids. Both methods make the same mapStandings call and differ only in the result type.
 * mapMatchTable puts the table into a list, which is empty when no table comes back, while
 * mapMatchTableWithSeason passes the table through unchanged.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.MatchTable
import com.valvorix.common.common_models.domain.match_new.MatchTableData
import com.valvorix.core.core_network.fragment.RoundFragment

class MatchTableMapper(
    private val tableMapper: TableStageMapper
) {

    fun mapMatchTable(
        roundInfo: RoundFragment?,
        homeTeamId: String?,
        awayTeamId: String?,
        tournamentName: String,
        tournamentId: String,
        seasonName: String
    ): MatchTable {
        val table = tableMapper.mapStandings(
            tournamentName,
            tournamentId,
            seasonName,
            homeTeamId,
            awayTeamId,
            roundInfo
        )
        // Null ids become empty strings only in this list; mapStandings still receives them as
        // nullable values.
        val teamIds = listOf(
            homeTeamId.orEmpty(),
            awayTeamId.orEmpty()
        )

        // The arguments are positional: tournamentId comes before seasonName here, while
        // MatchTableData below takes seasonName first.
        return MatchTable(
            tournamentId,
            seasonName,
            listOfNotNull(table),
            teamIds
        )
    }

    fun mapMatchTableWithSeason(
        roundInfo: RoundFragment?,
        homeTeamId: String?,
        awayTeamId: String?,
        tournamentName: String,
        tournamentId: String,
        seasonName: String
    ): MatchTableData {
        val table = tableMapper.mapStandings(
            tournamentName,
            tournamentId,
            seasonName,
            homeTeamId,
            awayTeamId,
            roundInfo
        )
        val teamIds = listOf(
            homeTeamId.orEmpty(),
            awayTeamId.orEmpty()
        )

        // The table goes in as returned, possibly null, unlike listOfNotNull in mapMatchTable.
        return MatchTableData(
            seasonName,
            tournamentId,
            table,
            teamIds
        )
    }
}
