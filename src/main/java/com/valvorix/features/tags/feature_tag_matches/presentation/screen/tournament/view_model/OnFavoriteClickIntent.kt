package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.LinkAction
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Обрабатывает изменение избранности матча
 *
 * @param match Матч, по которому был произведен клик
 */
internal suspend fun SimpleSyntax<TournamentState, LinkAction>.onFavoriteClickIntent(
    model: TagTournamentMatchesViewModel,
    match: MatchTeaserUIModel,
) {
    // The current state decides the action: a match already among the favorite ids is removed, and
    // any other is added.
    val isMatchInFavorite =
        state.favoriteMatchIds().contains(match.matchId)
    if (isMatchInFavorite) {
        model.removeFromFavorites(match)
    } else {
        model.addToFavorites(match)
    }
}
