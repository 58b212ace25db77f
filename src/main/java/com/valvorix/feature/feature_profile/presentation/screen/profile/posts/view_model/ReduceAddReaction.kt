/*
 * Applies a reaction change to the posts state by handing the update to the view model's state
 * reducer, inside an Orbit reduce block.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<ProfilePostsState, ProfilePostsSideEffect>.reduceAddReaction(
    viewModel: ProfilePostsViewModel,
    data: ContentReactionsData,
) {
    // reduce gives the lambda the current state and stores whatever addReaction returns as the new
    // state.
    reduce { viewModel.stateReducer.addReaction(state, data) }
}
