/*
 * Fetches a tournament's seasons by passing the id straight to the repository, returning or
 * throwing whatever it does without further mapping.
 */
package com.valvorix.features.tags.feature_tag_table.domain.interactor.tournament

import com.valvorix.features.tags.feature_tag_table.domain.repository.TableRepository

class TournamentTableInteractorImpl(
    private val repository: TableRepository,
) : GetTournamentSeasonsInteractor {

    override suspend fun execute(tournamentId: String) = repository.loadTournamentSeasons(tournamentId)
}
