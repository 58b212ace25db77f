package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class UnreadDiscussionsCollector(
    private val context: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>
) : FlowCollector<DomainEvent> {
    override suspend fun emit(value: DomainEvent) {
        handleUnreadEvent(value)
    }

    private suspend fun handleUnreadEvent(value: DomainEvent) =
        (value as? BooleanEvent)?.let { event -> context.postSideEffect(MainFeedScreenEffect.ShowLoading(isUnreadDiscussions = event.value as? Boolean ?: false)) }
}
