/*
 * Declares one suspending lookup keyed by a country id string, with the same signature as the
 * same-named TournamentsRepository method.
 */
package com.valvorix.features.feature_tournaments.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tournaments.TournamentModel

/** One country's tournaments. */
interface GetShortTournamentListByCountryIdInteractor {
    suspend fun getShortTournamentListByCountryId(id: String): Result2<List<TournamentModel>>
}
