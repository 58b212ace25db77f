/*
 * Sums a player's statistics over every stat entry whose team type is exactly "club", then packs
 * the totals with the season label and a position resolved by NetworkMapper.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.player.PlayerKeyStatisticModel
import com.valvorix.core.core_network.fragment.PlayerKeyStatisticFragment

/**
 * Maps [PlayerKeyStatisticFragment] to [PlayerKeyStatisticModel], summing the stats
 * of all entries whose team type is "club".
 */
class PlayerStatsMapper(
    private val commonMapper: NetworkMapper,
) {

    fun mapPlayerStats(
        data: PlayerKeyStatisticFragment?,
        season: String,
    ): PlayerKeyStatisticModel {
        // Totals start as null, so a null fragment or one with no club entries gives nulls rather
        // than zeros. The first club entry seeds each total and later entries add to it, so
        // matches of 3 then 5 give 8.
        var matchesPlayed: Int? = null
        var goalsScored: Int? = null
        var assists: Int? = null
        var cleanSheets: Int? = null
        var saves: Int? = null
        var goalsConceded: Int? = null

        data?.stat
            ?.filter { it?.team?.type == "club" }
            ?.filterNotNull()
            ?.forEach {
                matchesPlayed = matchesPlayed?.plus(it.matchesPlayed) ?: it.matchesPlayed
                goalsScored = goalsScored?.plus(it.goalsScored) ?: it.goalsScored
                assists = assists?.plus(it.assists) ?: it.assists
                cleanSheets = cleanSheets?.plus(it.cleanSheet) ?: it.cleanSheet
                goalsConceded = goalsConceded?.plus(it.goalsConceded) ?: it.goalsConceded
                // Per-entry saves may be null. The total stays null until a value arrives, and
                // after that a missing value adds 0, so null then 4 gives 4, and 4 then null also
                // gives 4.
                saves = saves?.plus(it.saves ?: 0) ?: it.saves
            }

        return PlayerKeyStatisticModel(
            seasonName = season,
            playersPosition = commonMapper.toPlayersPosition(data?.fieldPosition),
            matchesPlayed = matchesPlayed,
            goalsScored = goalsScored,
            assists = assists,
            cleanSheet = cleanSheets,
            saves = saves,
            goalsConceded = goalsConceded,
        )
    }
}
