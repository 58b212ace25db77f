/*
 * Turns bottom-tab domain events into a scroll-to-top side effect for the posts feed. Each emitted
 * DomainEvent goes to onBottomTabEvent, which posts PostsFeedSideEffect.scrollToTop through the
 * wrapped Orbit intent.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class BottomTabReselectedCollector(
    private val intent: SimpleSyntax<PostsFeedState, PostsFeedSideEffect>,
) : FlowCollector<DomainEvent> {
    override suspend fun emit(value: DomainEvent) = onBottomTabEvent(value)

    private suspend fun onBottomTabEvent(value: DomainEvent) {
        // Both checks must pass. A BooleanEvent for any other tab, or any other DomainEvent
        // subtype, is dropped with no effect.
        if (value is BooleanEvent && value.tab == BottomTabs.POSTS) {
            intent.postSideEffect(
                sideEffect = PostsFeedSideEffect.scrollToTop,
            )
        }
    }
}
