package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.view_model

import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state.TournamentStatisticsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<TournamentStatisticsScreenState, *>.reloadData(
    forceReload: Boolean,
    viewModel: TournamentStatisticsViewModel,
) {
    // A load already in progress is not started again unless forceReload is set.
    if (state.loading && !forceReload) return

    // Seasons are requested by tagObjectId, not tournamentId. Success and failure each go through
    // their own reduce step.
    viewModel.tournamentSeasonsInteractor(viewModel.tagObjectId)
        .onSuccessSuspend {
            seasonsLoaded(snapshot = it, viewModel = viewModel)
        }
        .onErrorSuspend {
            errorLoaded(error = it, viewModel = viewModel)
        }
}
