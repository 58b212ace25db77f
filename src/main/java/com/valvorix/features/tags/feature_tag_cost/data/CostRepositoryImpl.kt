/*
 * Implements TagCostRepository over three network sources, one per lookup. Each method runs its
 * source call inside resultHandler.catchingResult and chains logFailure onto what that returns,
 * and callers receive that chained value. The methods share no state, so they can be called in any
 * order.
 */
package com.valvorix.features.tags.feature_tag_cost.data

import com.valvorix.common.common_utils.result_api.logFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.CountrySource
import com.valvorix.core.core_network.source.ProfileSource
import com.valvorix.core.core_network.source.StatsSource
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostRepository

class CostRepositoryImpl(
    private val costTeamNetworkSource: ProfileSource,
    private val costTournamentNetworkSource: StatsSource,
    private val costPersonNetworkSource: CountrySource,
    private val resultHandler: ResultHandler
) : TagCostRepository {

    /**
     * Person lookups go to the CountrySource through loadCountry, with the id passed unchanged.
     */
    override suspend fun getCostPersonData(personStatId: String) =
        resultHandler.catchingResult { costPersonNetworkSource.loadCountry(personStatId) }
            .logFailure()

    override suspend fun getCostTeamData(teamStatId: String) =
        resultHandler.catchingResult { costTeamNetworkSource.loadProfile(teamStatId) }
            .logFailure()

    override suspend fun getCostTournamentData(tournamentStatId: String) =
        resultHandler.catchingResult { costTournamentNetworkSource.loadStats(tournamentStatId) }
            .logFailure()

}
