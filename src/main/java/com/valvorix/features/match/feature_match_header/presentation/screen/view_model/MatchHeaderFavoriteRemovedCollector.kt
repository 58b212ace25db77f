/*
 * Collects domain events and, for each BooleanEvent, runs an Orbit reduce that marks the match as
 * not favourite and rebuilds the rendered UI model through the view model's state reducer. Events
 * of other types pass through without a state change.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class MatchHeaderFavoriteRemovedCollector(
    private val simpleContext: SimpleSyntax<MatchHeaderScreenState, Nothing>,
    private val model: MatchHeaderViewModel,
) : FlowCollector<DomainEvent> {
    override suspend fun emit(value: DomainEvent) = handleEvent(event = value)

    suspend fun handleEvent(event: DomainEvent) {
        when (event) {
            is BooleanEvent ->
                simpleContext.reduce {
                    reduceFavoriteRemoved(model, this)
                }
        }
    }
}

/**
 * Always passes false, since the event itself is never handed to this function.
 */
private fun reduceFavoriteRemoved(
    model: MatchHeaderViewModel,
    reduceScope: SimpleContext<MatchHeaderScreenState>,
) = model.stateReducer.setFavoriteMatchAndData(reduceScope.state, false)
