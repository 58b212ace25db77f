/*
 * Collects domain events and, for each BooleanEvent, reduces the match header screen state to mark
 * the match as saved to the device calendar. It also rebuilds the rendered UI model so the new
 * flag reaches the mapper. Events of other types leave the state as it is.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class MatchHeaderSavedToCalendarCollector(
    private val simpleContext: SimpleSyntax<MatchHeaderScreenState, Nothing>,
    private val model: MatchHeaderViewModel,
) : FlowCollector<DomainEvent> {
    override suspend fun emit(value: DomainEvent) {
        handleEvent(event = value)
    }

    suspend fun handleEvent(event: DomainEvent) {
        when (event) {
            is BooleanEvent ->
                simpleContext.reduce {
                    reduceSavedToCalendar(model, this)
                }
        }
    }
}

/**
 * Always passes true, because the event's own contents never reach this function.
 */
private fun reduceSavedToCalendar(
    model: MatchHeaderViewModel,
    reduceScope: SimpleContext<MatchHeaderScreenState>,
) = model.stateReducer.setSavedToCalendarAndData(reduceScope.state, true)
