/*
 * Applies a stored favorite to the all-matches screen in two steps: an Orbit reduce through the
 * view model's reducer, then an event published on the view model's event mediator. The state is
 * reduced before the event goes out.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.MatchCenterAllAction
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AddToFavoritesStateUpdate(
    private val intent: SimpleSyntax<AllMatchesScreenState, MatchCenterAllAction>,
    private val model: AllMatchesViewModel,
    private val data: FavoriteMatch
) {

    suspend operator fun invoke() {
        // reduce swaps in the state returned by updateFavoriteState.
        intent.reduce { updateFavoriteState(model, data) }
        // The event's payload is the FavoriteMatch object itself, under the key
        // "match_added_to_favorite".
        model.eventMediator.publish(
            BooleanEvent("match_added_to_favorite", data)
        )
    }

    /**
     * As an extension on SimpleContext, `state` here is the current screen state that Orbit hands
     * to the reduce block, and the reducer's result replaces it.
     */
    private fun SimpleContext<AllMatchesScreenState>.updateFavoriteState(
        model: AllMatchesViewModel,
        favorite: FavoriteMatch,
    ): AllMatchesScreenState = model.reducer.addFavoriteMatch(state, favorite)
}
