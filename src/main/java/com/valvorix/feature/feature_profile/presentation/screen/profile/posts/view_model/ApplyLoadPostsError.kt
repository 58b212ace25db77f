/*
 * Handles a failure of the posts load. The current state and the error go to the view model's
 * state reducer, and the reducer's result becomes the new state.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<ProfilePostsState, ProfilePostsSideEffect>.applyLoadPostsError(viewModel: ProfilePostsViewModel, throwable: Throwable) = reduce {
    // Whatever onLoadPostsError returns replaces the state whole.
    viewModel.stateReducer.onLoadPostsError(state, throwable)
}
