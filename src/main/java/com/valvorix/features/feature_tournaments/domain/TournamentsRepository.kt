/*
 * Declares the tournaments data source: one country's short tournament list by id, and the
 * recommended tournaments, each returned as a suspending Result2. TournamentsMainComponentBuilder
 * builds it from settings, network source and result handler.
 */
package com.valvorix.features.feature_tournaments.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments
import com.valvorix.common.common_models.domain.tournaments.TournamentModel

interface TournamentsRepository {
    suspend fun getShortTournamentListByCountryId(id: String): Result2<List<TournamentModel>>

    suspend fun getRecommendedTournaments(): Result2<RecommendedTournaments>
}
