package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Обрабатывает изменения фильтра по туру из календаря расписания.
 *
 * Устанавливает выбранный тур из значения события и перезагружает матчи.
 *
 * @param intent контекст интента для обновления состояния через reduce { }
 * @param model ViewModel для перезагрузки матчей
 */
internal class CollectCalendarTourEventsCollector(
    private val intent: SimpleSyntax<TournamentState, *>,
    private val model: TagTournamentMatchesViewModel,
) : FlowCollector<DomainEvent> {
    override suspend fun emit(value: DomainEvent) {
        // Events of any other type are ignored and trigger no reload.
        if (value is BooleanEvent<*>) {
            intent.reduce {
                state.copy(
                    tagMatchesState = state.tagMatchesState.copy(
                        currentTour = value.value as? Int,
                    ),
                )
            }
            // Runs only after the new tour is written to state.
            model.reloadMatches()
        }
    }
}
