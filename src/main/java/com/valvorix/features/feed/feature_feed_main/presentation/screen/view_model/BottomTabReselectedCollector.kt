package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Collector to handle bottom tab re-selection events
 *
 * In case the main tab is reselected, scroll to the top of feed screen
 *
 * @property context orbit intent syntax
 */
internal class BottomTabReselectedCollector(
    private val context: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>
) : FlowCollector<DomainEvent> {
    override suspend fun emit(value: DomainEvent) {
        handleTabEvent(value)
    }

    /**
     * Events that are not a BooleanEvent are ignored, as are values other than BottomTabs.MAIN.
     */
    private suspend fun handleTabEvent(event: DomainEvent) {
        if ((event as? BooleanEvent)?.value == BottomTabs.MAIN) {
            // Only a side effect is posted, and the screen state is left unchanged.
            context.postSideEffect(MainFeedScreenEffect.ScrollToTop)
        }
    }
}
