package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenEffect
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Merges new reactions into the screen state through the view model's reducer.
 */
internal class AddReactionsBlock(
    private val viewModel: BlogViewModel,
    private val context: SimpleSyntax<BlogScreenState, BlogScreenEffect>,
) {
    suspend operator fun invoke(reactions: ContentReactionsData) {
        // The reducer runs inside reduce, against the state at apply time rather than a copy taken
        // earlier.
        context.reduce { buildReactionState(reactions, this) }
    }

    private fun buildReactionState(
        reactions: ContentReactionsData,
        scope: SimpleContext<BlogScreenState>,
    ): BlogScreenState = viewModel.stateReducer.reduceAddReactions(scope.state, reactions)
}
