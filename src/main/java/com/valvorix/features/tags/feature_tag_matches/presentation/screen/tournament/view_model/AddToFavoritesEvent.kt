package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Обрабатывает успешное добавление матча в избранное.
 *
 * Обновляет состояние матча через reducer
 * и публикует событие match_added_to_favorite в EventMediator.
 *
 * @param favoriteMatch объект с ID матча и временной меткой
 * @param match модель матча для обновления состояния
 */
internal suspend fun SimpleSyntax<TournamentState, *>.addToFavoritesEvent(
    model: TagTournamentMatchesViewModel,
    favoriteMatch: FavoriteMatch,
    match: MatchTeaserUIModel,
) {
    // State is updated before publishing, so the match already shows as favorite when subscribers
    // receive the event.
    reduce { model.screenStateReducer.addFavorite(state = state, matchId = match.matchId) }
    // The payload is the saved FavoriteMatch, not a Boolean, so subscribers get both the match ID
    // and its timestamp.
    model.eventMediator.publish(
        event = BooleanEvent(
            key = "match_added_to_favorite",
            value = favoriteMatch,
        ),
    )
}
