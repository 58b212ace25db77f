package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Reaction updates go through reduce, so each one is applied to the current state.
 */
internal suspend fun addReactionsToContent(
    intent: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>,
    viewModel: MainFeedSportsViewModel,
    reaction: ContentReactionsData,
) = intent.reduce { applyReaction(viewModel, reaction, state) }

/**
 * Only derives a state; the reducer decides how the reaction changes it.
 */
private fun applyReaction(
    viewModel: MainFeedSportsViewModel,
    reaction: ContentReactionsData,
    state: MainFeedScreenState,
): MainFeedScreenState {
    val newState = viewModel.reducer.withReaction(state, reaction)
    return newState
}
