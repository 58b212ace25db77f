/*
 * Listens for domain events and reacts only to BooleanEvent, treating its data as a Long date
 * value. It passes that value first to the view model's selectDate, then as an ISO-formatted
 * string to the calendar controller.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_models.domain.extensions.cast
import com.valvorix.common.common_ui.presentation.DateFormatter
import kotlinx.coroutines.flow.FlowCollector

private class EventCollector(
    private val model: AllMatchesViewModel,
) : FlowCollector<DomainEvent> {
    override suspend fun emit(value: DomainEvent) {
        // Every other DomainEvent type is dropped without effect.
        if (value is BooleanEvent) {
            model.selectDate(value.data.cast<Long>())
            // The same Long is formatted again so the calendar receives a string.
            model.calendarController.selectDate(
                DateFormatter.formatIsoDate(value.data.cast<Long>()),
                true
            )
        }
    }
}
