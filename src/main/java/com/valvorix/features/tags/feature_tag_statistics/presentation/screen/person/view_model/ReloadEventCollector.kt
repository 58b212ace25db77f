/*
 * Flow collector that asks the view model to reload its data once for each domain event it
 * receives.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.view_model

import com.valvorix.common.common_models.domain.event.DomainEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ReloadEventCollector(
    private val viewModel: PersonStatisticsViewModel,
) : FlowCollector<DomainEvent> {

    /**
     * Every event leads to exactly one reloadData call, whatever its type; no event is filtered
     * out.
     */
    override suspend fun emit(value: DomainEvent) =
        handleReloadEvent(event = value)

    private fun handleReloadEvent(event: DomainEvent) = viewModel.reloadData()
}
