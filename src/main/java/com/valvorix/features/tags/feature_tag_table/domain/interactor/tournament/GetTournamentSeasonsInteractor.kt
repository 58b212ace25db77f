/*
 * The seasons of a tournament, by the tournament's id.
 */
package com.valvorix.features.tags.feature_tag_table.domain.interactor.tournament

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.season.NamedIdModel

interface GetTournamentSeasonsInteractor {
    suspend fun execute(tournamentId: String): Result2<List<NamedIdModel>>
}
