/*
 * The domain contract for a tournament's teaser matches: it takes the tournament id and returns a
 * Result2 list.
 */
package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match.TeaserMatchModel

/** The teaser matches of a tournament. */
interface GetTournamentTeaserMatchesInteractor {
    suspend fun execute(tournamentId: String): Result2<List<TeaserMatchModel>>
}
