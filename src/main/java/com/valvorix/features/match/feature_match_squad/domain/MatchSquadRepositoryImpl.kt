/*
 * Adapts SquadRepository to SquadDataSource by forwarding each load call with its match id
 * unchanged.
 */
package com.valvorix.features.match.feature_match_squad.domain

internal class MatchSquadRepositoryImpl(
    private val repository: SquadRepository
) : SquadDataSource {
    override suspend fun load(matchId: String) = repository.loadMatchSquadTabData(matchId)
}
