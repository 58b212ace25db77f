/*
 * Restarts the header's initial loading on the given view model whenever any domain event is
 * emitted to this collector.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.DomainEvent
import kotlinx.coroutines.flow.FlowCollector

internal class MatchHeaderHomeRefreshCollector(
    private val model: MatchHeaderViewModel,
) : FlowCollector<DomainEvent> {
    override suspend fun emit(value: DomainEvent) {
        handleEvent(event = value)
    }

    /**
     * The event's type and contents are never read.
     */
    suspend fun handleEvent(event: DomainEvent) {
        model.callInitialLoading()
    }
}
