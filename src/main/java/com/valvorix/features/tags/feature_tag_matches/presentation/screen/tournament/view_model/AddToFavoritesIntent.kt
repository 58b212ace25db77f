package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Добавляет матч в избранное пользователя через интерактор и
 * публикует событие при успешном сохранении.
 * При ошибке сохранения изменения не применяются к UI.
 *
 * Вызывается из TagTournamentMatchesViewModel.addToFavorites()
 * Публикует BooleanEvent("match_added_to_favorite") в EventMediator
 * Изменения формируются через addFavorite reducer и применяются через reduce {}
 *
 * @param match модель матча для добавления в избранное
 */
internal suspend fun SimpleSyntax<TournamentState, *>.addToFavoritesIntent(
    model: TagTournamentMatchesViewModel,
    match: MatchTeaserUIModel,
) {
    // Built once so the object that is saved and the one published in the event carry the same
    // matchId and timestampMs.
    val favoriteMatch = FavoriteMatch(
        matchId = match.matchId,
        timestampMs = match.timeMs,
    )
    // On failure nothing follows: the state keeps the match as not favorite and no event is
    // published.
    model.saveFavoriteMatchesInfoInteractor.execute(favoriteMatch).onSuccessSuspend {
        addToFavoritesEvent(
            model = model,
            favoriteMatch = favoriteMatch,
            match = match,
        )
    }
}
