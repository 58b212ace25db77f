/*
 * Splits a team's rank history into league ranking entries and cup entries. Each history element
 * is checked for the league variant and the cup variant separately. A null element, or one that is
 * neither variant, is skipped. An entry is also dropped when its season year does not parse as an
 * integer.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.extensions.orZero
import com.valvorix.common.common_models.domain.team.TeamRank
import com.valvorix.core.core_network.GetTeamRanksInTournamentQuery

class TeamRankHistoryMapper {

    fun mapTeamRankHistories(
        teamRankHistories: List<GetTeamRanksInTournamentQuery.TeamRankHistory?>
    ): TeamRank {
        val ranks: List<TeamRank.TeamRankEntry> =
            teamRankHistories.mapNotNull {
                it?.onStatRank
            }.filter {
                // The filter guarantees that the year parses. For example, "2021" gives subTitle
                // 2021, while a year such as "2021/22" is dropped.
                it.season?.year?.toIntOrNull() != null
            }.map { rank ->
                TeamRank.TeamRankEntry(
                    subTitle = rank.season?.year?.toIntOrNull().orZero().toInt(),
                    season = rank.season?.superShortName.orEmpty(),
                    rank = rank.ranking
                )
            }

        val cupRanks: List<TeamRank.TeamRankCup> =
            teamRankHistories.mapNotNull {
                it?.onStatRankCup
            }.filter {
                it.season?.year?.toIntOrNull() != null
            }.map { cupRank ->
                TeamRank.TeamRankCup(
                    subTitle = cupRank.season?.year?.toIntOrNull().orZero().toInt(),
                    cup = cupRank.season?.superShortName.orEmpty(),
                    winner = cupRank.result == "Win",
                    rank = cupRank.round?.name.orEmpty()
                )
            }

        return TeamRank(
            ranking = ranks,
            cup = cupRanks
        )
    }
}
