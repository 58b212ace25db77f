package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.matches.MatchTeaser
import com.valvorix.core.core_network.models.MatchesRequest2

/** One page of a tournament's matches, filtered by the request (season, round, finished or upcoming). */
interface TournamentMatchesInteractor {
    suspend fun execute(request: MatchesRequest2): Result2<List<MatchTeaser>>
}
