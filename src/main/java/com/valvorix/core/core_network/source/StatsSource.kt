package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.cost.TagCostTournamentData

/** Cost data of a tag by its stat id: GetTagTournamentCost (a tournament's market value tab). */
interface StatsSource {
    suspend fun loadStats(tournamentStatId: String): TagCostTournamentData
}
