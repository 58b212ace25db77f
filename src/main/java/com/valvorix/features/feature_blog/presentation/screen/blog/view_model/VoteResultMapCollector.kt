/*
 * Maps each vote result to a new blog screen state and forwards it downstream. Every incoming
 * value is treated as a success: the reducer receives Result2.Success wrapping the votes, together
 * with the voted type, applied to the current state.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import com.valvorix.features.feature_vote_core.domain.VoteResult2
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class VoteResultMapCollector(
    private val downstream: FlowCollector<BlogScreenState>,
    private val viewModel: BlogViewModel,
    private val syntax: SimpleSyntax<BlogScreenState, *>,
) : FlowCollector<VoteResult2> {

    /**
     * The state is read on each emit, so the reducer always starts from what the container holds
     * when this vote result arrives.
     */
    override suspend fun emit(value: VoteResult2) {
        downstream.emit(
            viewModel.stateReducer.onVoteResult(
                syntax.state,
                Result2.Success(value.votes),
                value.votedType
            )
        )
    }
}
