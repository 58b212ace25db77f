/*
 * Applies the deletion of the post with the given id to the state. The work is handed to the view
 * model's state reducer.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<ProfilePostsState, ProfilePostsSideEffect>.reducePostDeleted(
    viewModel: ProfilePostsViewModel,
    id: String,
) = reduce {
    // Any handling of an id that matches no post is left to onPostDeleted.
    viewModel.stateReducer.onPostDeleted(state, id)
}
