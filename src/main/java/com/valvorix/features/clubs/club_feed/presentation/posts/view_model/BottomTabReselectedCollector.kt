/*
 * Turns domain events into a one-off screen side effect: any event whose payload is the main
 * bottom tab makes the Orbit intent post ReportDismissed to the screen.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenEvent
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class BottomTabReselectedCollector(
    private val simpleSyntax: SimpleSyntax<ClubFeedPostsScreenState, ClubFeedPostsScreenEvent>,
) : FlowCollector<DomainEvent> {
    override suspend fun emit(value: DomainEvent) {
        // Only a BooleanEvent whose data equals BottomTabs.MAIN counts; any other event type or
        // tab is ignored, and state is never reduced here.
        if (value is BooleanEvent<*> && value.data == BottomTabs.MAIN) {
            simpleSyntax.postSideEffect(ClubFeedPostsScreenEvent.ReportDismissed)
        }
    }
}
