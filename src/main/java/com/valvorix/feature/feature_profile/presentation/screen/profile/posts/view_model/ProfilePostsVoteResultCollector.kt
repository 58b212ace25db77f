package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import com.valvorix.features.feature_vote_core.domain.ContentVoteResult
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Maps each vote result into a new posts state reduced from the current one.
 */
internal class ProfilePostsVoteResultCollector(
    private val collector: FlowCollector<Any>,
    private val viewModel: ProfilePostsViewModel,
    private val context: SimpleSyntax<ProfilePostsState, *>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // The cast is unchecked, so any upstream value that is not a ContentVoteResult throws
        // ClassCastException and ends collection.
        val result: ContentVoteResult = value as ContentVoteResult
        // context.state is read on every emit, so each vote reduces against the state current at
        // that moment.
        val newState: Any = viewModel.stateReducer.reduce(
            state = context.state,
            postsResult = Result2.Success(result.data),
            positionState = result.vote,
        )
        collector.emit(newState)
    }
}
