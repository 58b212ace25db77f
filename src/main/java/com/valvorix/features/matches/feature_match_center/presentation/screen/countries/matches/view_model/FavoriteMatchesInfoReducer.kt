/*
 * Stores the full list of favorite matches in the screen state through the view model's state
 * reducer.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.view_model

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.state.MatchesByCountryScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Reduces the favorite matches info into the state.
 */
internal class FavoriteMatchesInfoReducer(
    private val intent: SimpleSyntax<MatchesByCountryScreenState, *>,
    private val model: MatchesByCountryViewModel,
) {

    suspend operator fun invoke(matchesInfo: List<FavoriteMatch>) {
        // The list goes to updateFavorites unchanged, with no filtering of empty lists or
        // duplicates here. Its returned state replaces the current one.
        intent.reduce { model.stateReducer.updateFavorites(state, matchesInfo) }
    }
}
