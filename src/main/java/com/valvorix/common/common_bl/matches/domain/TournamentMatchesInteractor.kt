package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.models.MatchesData
import com.valvorix.core.core_network.models.TournamentMatchesRequest

/** One page of a tournament's matches, grouped by season and filtered by the request (season, round, finished or upcoming). */
interface TournamentMatchesInteractor {
    suspend fun execute(request: TournamentMatchesRequest): Result2<MatchesData>
}
