/*
 * Starts a feed load: on reload it publishes a refresh event and clears the screen state, then
 * marks loading, asks the view model to fetch posts, and last requests the header banner, which is
 * stored only on success.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.view_model

import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Keeps only the current user's roles, everything else goes back to defaults.
private fun resetPostsState(state: ClubFeedPostsScreenState): ClubFeedPostsScreenState =
    ClubFeedPostsScreenState(currentUserRoles = state.currentUserRoles)

private fun startLoading(
    model: ClubFeedPostsViewModel,
    state: ClubFeedPostsScreenState,
): ClubFeedPostsScreenState = model.stateReducer.startLoading(state)

internal suspend fun SimpleSyntax<ClubFeedPostsScreenState, ClubFeedPostsSideEffect>.loadPosts(
    model: ClubFeedPostsViewModel,
    reload: Boolean,
) {
    if (reload) {
        model.eventMediator.publish(event = AppEvent("club_app_main_feed_refresh"))
        // The reset runs before startLoading so that the loading state set next is not wiped out.
        reduce { resetPostsState(state) }
    }
    reduce { startLoading(model, state) }
    model.triggerLoadPosts()
    // A failed banner request leaves the state unchanged.
    model.getHeaderBannerAdInteractor().onSuccessSuspend { onHeaderBannerLoaded(model, it) }
}
