package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.ListItem

/**
 * Действие после успешной загрузки матчей: перезагружает матчи.
 *
 * Вызывается из TagTournamentMatchesViewModel.initialLoading()
 */
internal suspend fun TagTournamentMatchesViewModel.afterInitialMatches(
    matches: List<ListItem>,
) {
    // Every successful initial load is followed by a reload, even when the list is empty.
    reloadMatches()
}
