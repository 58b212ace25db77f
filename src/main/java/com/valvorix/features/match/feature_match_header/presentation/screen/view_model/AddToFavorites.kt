/*
 * Marks the current match as a favourite in the header screen state, then publishes a
 * "match_added_to_favorite" event carrying the favourite match through the model's event mediator.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun <SE : Any> SimpleSyntax<MatchHeaderScreenState, SE>.addToFavorites(
    model: MatchHeaderViewModel,
    favoriteMatch: FavoriteMatch
) {
    // The reduce runs before publish, so the state is already flagged when the event is sent.
    reduce { model.stateReducer.setFavoriteMatchAndData(state, isFavorite = true) }
    model.eventMediator.publish(
        BooleanEvent("match_added_to_favorite", favoriteMatch)
    )
}
