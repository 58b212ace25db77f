/*
 * Applies a vote result by first passing it to the view model's vote updater for the current post,
 * then emitting the state that reduceVote builds from the footer, vote result and current context.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import com.valvorix.features.content.feature_content_post.domain.models.PostFooterModel
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class VoteUpdateStep(
    private val model: PostViewModel,
    private val voteResult: VoteResult,
    private val footer: PostFooterModel,
    private val context: SimpleSyntax<ContentScreenState, PostSideEffect>,
) {
    suspend fun invoke(collector: FlowCollector<ContentScreenState>) {
        // The updater runs before reduceVote, so it has already received this vote when the new
        // state is built and emitted.
        model.voteUpdater.updateVote(voteResult, model.getPostId())
        val state = model.reduceVote(
            footer = footer,
            voteResult = voteResult,
            context = context,
        )
        collector.emit(state)
    }
}
