/*
 * Bridges a flow of domain events to Orbit side effects: collecting a Flow<DomainEvent> with this
 * collector sends each value through emit to handleEvent, which posts on the SimpleSyntax context
 * passed in at construction.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenEffect
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Turns each BooleanEvent from the flow into an UnreadDiscussions effect. Other event types are
 * ignored.
 */
internal class UnreadDiscussionsCollector(
    private val context: SimpleSyntax<NewsScreenState, NewsScreenEffect>,
) : FlowCollector<DomainEvent> {
    override suspend fun emit(value: DomainEvent) = handleEvent(event = value)

    suspend fun handleEvent(event: DomainEvent) {
        if (event is BooleanEvent) {
            // A BooleanEvent whose value is null or not a Boolean is reported as hasUnread =
            // false.
            val shown = event.value as? Boolean ?: false
            context.postSideEffect(NewsScreenEffect.UnreadDiscussions(hasUnread = shown))
        }
    }
}
