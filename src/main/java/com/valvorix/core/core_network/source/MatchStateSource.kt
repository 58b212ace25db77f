package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.core.core_network.models.match_center.MatchCenterItem
import com.valvorix.core.core_network.models.match_center.MatchCenterResponse

/** What MatchCenterNetworkSourceImpl serves; the network component hands it out under this type. */
interface MatchStateSource {
    suspend fun loadTournamentsWithMatches(date: String, countryCode: String, timezone: String, state: MatchState?): MatchCenterResponse

    suspend fun loadMatchesByCountry(countryCode: String, date: String): MatchCenterItem
}
