/*
 * Handles favorite removals: emit forwards each event to handleEvent. A BooleanEvent reduces the
 * intent's state through stateReducer.removeFavoriteMatch, and all other events are dropped.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class FavoriteRemovedCollector(
    private val intent: SimpleSyntax<TableScreenState, *>,
    private val model: TableViewModel
) : FlowCollector<DomainEvent> {

    override suspend fun emit(value: DomainEvent) {
        handleEvent(value)
    }

    suspend fun handleEvent(event: DomainEvent) {
        when (event) {
            is BooleanEvent -> intent.reduce {
                // Here the event value itself is taken as the match id, so a value that is not a
                // String makes the cast throw.
                model.stateReducer.removeFavoriteMatch(
                    state = state,
                    matchId = event.value.requireValue() as String
                )
            }

            else -> {}
        }
    }
}
