package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_models.domain.extensions.ModelExtensions
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class FavoriteRemovedCollector(
    private val context: SimpleSyntax<MainFeedScreenState, *>,
    private val model: MainFeedViewModel,
) : FlowCollector<DomainEvent> {
    override suspend fun emit(value: DomainEvent) {
        // Values that are not a BooleanEvent pass through without touching state.
        if (value is BooleanEvent) {
            context.reduce {
                // Here the payload must unwrap to a plain String id, unlike the FavoriteMatch
                // expected for additions; anything else throws.
                val matchId = ModelExtensions.unwrap(value.value) as String
                model.stateReducer.removeFavorite(
                    state = state,
                    matchId = matchId,
                )
            }
        }
    }
}
