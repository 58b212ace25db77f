/*
 * Turns incoming domain events into a sub-tab change on the squad screen. emit hands each event to
 * handleEvent, which acts only on a BooleanEvent whose value is a Pair with a non-null second
 * element. It reduces the Orbit state to the button the view model derives from that string, then
 * asks the view model to load data for it. Events of any other shape are dropped without a state
 * change.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Selects the sub-tab carried as the second element of a pair event, then reloads the data for it.
internal class SubTabSelectionCollector(
    private val context: SimpleSyntax<SquadScreenState, *>,
    private val model: SquadViewModel,
) : FlowCollector<DomainEvent> {

    override suspend fun emit(value: DomainEvent) {
        handleEvent(value)
    }

    companion object {
        private fun reduceSelectedSubTab(
            model: SquadViewModel,
            s: String,
            reduce: SimpleContext<SquadScreenState>,
        ): SquadScreenState {
            return reduce.state.copy(selectedButton = model.toButtonTypeOf(s))
        }

    }

    private suspend fun handleEvent(event: DomainEvent) {
        when (event) {
            is BooleanEvent -> {
                val tabCommandPair = event.value as? Pair<*, *> ?: return
                val subTabCommand = tabCommandPair.second as String? ?: return
                context.reduce {
                    reduceSelectedSubTab(model, subTabCommand, this)
                }
                // The button is read back from state after the reduce, so loadData receives the
                // value just set rather than the one shown before the event.
                model.loadData(context.state.selectedButton)
            }
        }
    }
}
