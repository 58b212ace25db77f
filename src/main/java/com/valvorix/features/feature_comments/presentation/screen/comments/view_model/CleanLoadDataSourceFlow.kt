package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.common.common_models.domain.comments.CommentsPageModel
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Cold flow: every collect subscribes to source again and turns each page into a screen state
 * through a fresh CleanLoadDataSourceCollector. Nothing is shared between collectors.
 */
class CleanLoadDataSourceFlow(
    private val source: Flow<CommentsPageModel>,
    private val viewModel: CommentsScreenViewModel,
    private val context: SimpleSyntax<CommentsScreenState, CommentsSideEffect>
) : Flow<CommentsScreenState> {
    override suspend fun collect(collector: FlowCollector<CommentsScreenState>) {
        source.collect(CleanLoadDataSourceCollector(collector, viewModel, context))
    }
}
