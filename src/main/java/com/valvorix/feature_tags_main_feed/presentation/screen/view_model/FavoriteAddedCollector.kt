package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_models.domain.extensions.ModelExtensions
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class FavoriteAddedCollector(
    private val context: SimpleSyntax<MainFeedScreenState, *>,
    private val model: MainFeedViewModel,
) : FlowCollector<DomainEvent> {
    /**
     * Any event that is not a BooleanEvent is ignored.
     */
    override suspend fun emit(value: DomainEvent) {
        if (value is BooleanEvent) {
            context.reduce {
                // The payload must unwrap to a FavoriteMatch; any other type makes this cast throw
                // a ClassCastException inside the reducer.
                val matchId = (ModelExtensions.unwrap(value.value) as FavoriteMatch).matchId

                model.stateReducer.addFavorite(
                    state = state,
                    matchId = matchId,
                )
            }
        }
    }
}
