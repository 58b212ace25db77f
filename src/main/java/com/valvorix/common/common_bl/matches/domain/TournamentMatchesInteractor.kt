package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.models.MatchesData
import com.valvorix.core.core_network.models.MatchesRequest2

/** One page of a tournament's matches, grouped by season and filtered by the request (season, round, finished or upcoming). */
interface TournamentMatchesInteractor {
    suspend fun execute(request: MatchesRequest2): Result2<MatchesData>
}
