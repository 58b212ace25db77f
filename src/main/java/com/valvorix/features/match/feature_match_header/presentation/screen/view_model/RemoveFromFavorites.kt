/*
 * Unmarks the match as favorite in the header state. It then publishes, through the view model's
 * event mediator, a BooleanEvent keyed match_removed_from_favorite whose value is the match id.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<MatchHeaderScreenState, *>.removeFromFavorites(model: MatchHeaderViewModel) {
    reduce { model.stateReducer.setFavoriteMatch(state, false) }
    model.eventMediator.publish(
        BooleanEvent(
            key = "match_removed_from_favorite",
            value = model.matchId
        )
    )
}
