/*
 * Removes a post from the posts state by its id, with the view model's state reducer producing the
 * new state.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<ProfilePostsState, ProfilePostsSideEffect>.reduceDeletePost(
    viewModel: ProfilePostsViewModel,
    id: String,
) {
    // The id is passed unchanged to deletePost, and reduce stores its result as the new state.
    reduce { viewModel.stateReducer.deletePost(state, id) }
}
