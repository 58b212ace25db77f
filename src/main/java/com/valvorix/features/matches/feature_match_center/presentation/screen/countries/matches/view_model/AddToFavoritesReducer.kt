/*
 * Applies a newly saved favorite match to the screen state, then announces it. The view model
 * supplies both the state reducer and the event mediator.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.state.MatchesByCountryScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Reduces the added favorite into the state and publishes a `match_added_to_favorite` event.
 */
internal class AddToFavoritesReducer(
    private val intent: SimpleSyntax<MatchesByCountryScreenState, *>,
    private val model: MatchesByCountryViewModel,
    private val data: FavoriteMatch,
) {

    suspend operator fun invoke() {
        intent.reduce { model.stateReducer.addFavorite(state, data) }
        // This runs after reduce, so a listener reacting to this event already finds the favorite
        // in state. The event carries the same FavoriteMatch that was reduced.
        model.eventMediator.publish(BooleanEvent("match_added_to_favorite", data))
    }
}
