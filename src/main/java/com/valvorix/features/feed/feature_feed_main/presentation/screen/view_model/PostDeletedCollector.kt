package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PostDeletedCollector(
    private val context: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>,
    private val model: MainFeedSportsViewModel
) : FlowCollector<DomainEvent> {
    override suspend fun emit(value: DomainEvent) {
        handleEvent(value)
    }

    /**
     * Events that are not a BooleanEvent are ignored.
     */
    private suspend fun handleEvent(value: DomainEvent) =
        (value as? BooleanEvent)?.let { event ->
            (event.value as? String).orEmpty().let { id ->
                context.reduce { reducePostDeleted(id) }
            }
        }

    private fun SimpleContext<MainFeedScreenState>.reducePostDeleted(
        id: String
    ) =
        model.reducer.removePost(
            state = state,
            id = id
        )
}
