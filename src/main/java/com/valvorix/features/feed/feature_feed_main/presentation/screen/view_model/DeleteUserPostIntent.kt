package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Removal goes through reduce, so it applies to the current state.
 */
internal suspend fun deleteUserPost(
    intent: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>,
    viewModel: MainFeedSportsViewModel,
    id: String,
) = intent.reduce { applyDeletePost(viewModel, id, state) }

/**
 * Only derives a state; the reducer decides how a post with this id is removed.
 */
private fun applyDeletePost(
    viewModel: MainFeedSportsViewModel,
    id: String,
    state: MainFeedScreenState,
): MainFeedScreenState {
    val newState = viewModel.reducer.withDeletedPost(state, id)
    return newState
}
