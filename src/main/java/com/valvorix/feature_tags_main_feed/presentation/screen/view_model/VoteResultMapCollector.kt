package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.common.common_models.domain.DataResult
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import com.valvorix.features.feature_vote_core.domain.VoteResult
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/** Maps a vote result onto the current screen state and passes the result on. */
internal class VoteResultMapCollector(
    private val downstream: FlowCollector<MainFeedScreenState>,
    private val viewModel: MainFeedViewModel,
    private val simpleContext: SimpleSyntax<MainFeedScreenState, *>,
) : FlowCollector<VoteResult> {
    override suspend fun emit(value: VoteResult) {
        // Every vote result is wrapped in DataResult.Success, so this path never passes a failure
        // to applyVoteResult. The state is read per emission.
        downstream.emit(
            viewModel.stateReducer.applyVoteResult(
                state = simpleContext.state,
                voteResult = DataResult.Success(value.result),
                tagName = value.tagName,
            ),
        )
    }
}
