/*
 * Turns domain events into table state updates: emit hands each event to handleEvent. A
 * BooleanEvent runs a reduce on the given Orbit intent, where the view model's stateReducer marks
 * a match as favorite. Any other event type is ignored.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class FavoriteAddedCollector(
    private val intent: SimpleSyntax<TableScreenState, *>,
    private val model: TableViewModel
) : FlowCollector<DomainEvent> {

    override suspend fun emit(value: DomainEvent) {
        handleEvent(value)
    }

    suspend fun handleEvent(event: DomainEvent) {
        when (event) {
            is BooleanEvent -> intent.reduce {
                // The cast throws if the event value is not a FavoriteMatch, and only its matchId
                // reaches the reducer.
                model.stateReducer.addFavoriteMatch(
                    state = state,
                    matchId = (event.value.requireValue() as FavoriteMatch).matchId
                )
            }

            else -> {}
        }
    }
}
