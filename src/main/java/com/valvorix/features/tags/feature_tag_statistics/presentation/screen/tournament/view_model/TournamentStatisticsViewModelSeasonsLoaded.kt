package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.statistics.StatisticsSnapshot
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state.TournamentStatisticsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<TournamentStatisticsScreenState, *>.seasonsLoaded(
    snapshot: StatisticsSnapshot,
    viewModel: TournamentStatisticsViewModel,
) {
    reduce {
        buildSeasonsState(snapshot, state)
    }
    // Runs after reduce so the new seasons and selected season are already in state when the
    // button handler runs.
    viewModel.onButtonSelected(state.statEntityType)
}

/**
 * An empty selected id counts as unset. With no current season and no seasons, the selected id
 * becomes null.
 */
private fun buildSeasonsState(
    snapshot: StatisticsSnapshot,
    state: TournamentStatisticsScreenState,
): TournamentStatisticsScreenState {
    val seasons = snapshot.seasons
    // Keep the already selected season, else fall back to the current one, then to the first one
    val newSelectedId = state.selectedSeasonId.takeUnless { it.isNullOrEmpty() }
        ?: snapshot.currentSeason?.id
        ?: seasons.firstOrNull()?.id

    return state.copy(
        selectedSeasonId = newSelectedId,
        seasons = seasons,
    )
}
