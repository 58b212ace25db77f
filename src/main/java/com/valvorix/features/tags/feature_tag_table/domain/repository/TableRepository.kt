/*
 * Repository contract for fetching the seasons of a tournament by its id.
 */
package com.valvorix.features.tags.feature_tag_table.domain.repository

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.season.NamedIdModel

interface TableRepository {
    suspend fun loadTournamentSeasons(tournamentId: String): Result2<List<NamedIdModel>>
}
