package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.models.MatchesData
import com.valvorix.core.core_network.models.MatchesRequest

/** One page of a team's matches, filtered by the request (tournament, season, finished or upcoming). */
interface GetMatchesInteractor {
    suspend fun execute(request: MatchesRequest): Result2<MatchesData>
}
