/*
 * Builds a FavoriteMatch from a tapped match item and saves it through the view model's
 * interactor. On success it hands that same object to AddToFavoritesReducer, which updates state
 * and publishes the event.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.view_model

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchItem
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.state.MatchesByCountryScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Saves the chosen match as favorite, then reduces it on success.
 */
internal class AddToFavoritesSaver(
    private val match: MatchItem,
    private val model: MatchesByCountryViewModel,
    private val intent: SimpleSyntax<MatchesByCountryScreenState, *>,
) {

    suspend operator fun invoke() {
        // startTime becomes timeMs. This one instance is both saved and reduced, so the state
        // holds exactly what was stored.
        val favoriteMatch = FavoriteMatch(matchId = match.matchId, timeMs = match.startTime)
        val result = model.saveFavoriteMatchesInfoInteractor.execute(favoriteMatch)
        // The block ignores the success value and only runs the reducer with the saved
        // favoriteMatch.
        result.onSuccessSuspend {
            AddToFavoritesReducer(
                intent = intent,
                model = model,
                data = favoriteMatch,
            )()
        }
    }
}
