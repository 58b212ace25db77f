package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Ошибка первоначальной загрузки матчей. Обновляет состояние
 * экрана через reducer.
 *
 * Вызывается из TagTournamentMatchesViewModel.initialLoading()
 *
 * @param error исключение загрузки
 */
internal suspend fun SimpleSyntax<TournamentState, *>.initialLoadingFailed(
    model: TagTournamentMatchesViewModel,
    error: Throwable,
) {
    // The reducer receives only the current state, so every kind of error leads to the same screen
    // state.
    reduce { model.screenStateReducer.withLoadFailed(state = state) }
}
