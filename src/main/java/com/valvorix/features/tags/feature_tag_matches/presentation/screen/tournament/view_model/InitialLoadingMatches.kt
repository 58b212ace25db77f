package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Успешная загрузка матчей турнира. Передает список матчей
 * в reducer для обновления состояния.
 *
 * Вызывается из TagTournamentMatchesViewModel.initialLoading()
 *
 * @param matches список обработанных элементов для отображения в ленте
 */
internal suspend fun SimpleSyntax<TournamentState, *>.initialLoadingMatches(
    model: TagTournamentMatchesViewModel,
    matches: List<ListItem>,
) {
    // reduce reads the state at the moment it runs, so fields set by other loads, such as the
    // banner, are handed to the reducer as well.
    reduce { model.screenStateReducer.withMatches(state = state, matches = matches) }
}
