/*
 * Turns domain events into a screen side effect. When a BooleanEvent for the NEWS bottom tab
 * arrives, the wrapped Orbit intent posts NewsScreenEffect.Dismiss; every other event is ignored.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenEffect
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class BottomTabReselectCollector(
    private val intent: SimpleSyntax<NewsScreenState, NewsScreenEffect>
) : FlowCollector<DomainEvent> {

    override suspend fun emit(value: DomainEvent) {
        // Both checks must pass. A BooleanEvent for another tab, or a NEWS event of another type,
        // posts nothing.
        if (value is BooleanEvent && value.tab == BottomTabs.NEWS) {
            intent.postSideEffect(NewsScreenEffect.Dismiss)
        }
    }
}
