/*
 * Listens to a stream of domain events and, for each BooleanEvent, marks the match as favorite in
 * the header state through the view model's reducer, without reading the event's key or value.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class FavoriteAddedCollector(
    private val context: SimpleSyntax<MatchHeaderScreenState, *>,
    private val model: MatchHeaderViewModel,
) : FlowCollector<DomainEvent> {

    /**
     * Events of any other type fall through the when and have no effect.
     */
    override suspend fun emit(value: DomainEvent) {
        when (value) {
            is BooleanEvent -> context.reduce { model.stateReducer.setFavoriteMatch(state, true) }
        }
    }

}
