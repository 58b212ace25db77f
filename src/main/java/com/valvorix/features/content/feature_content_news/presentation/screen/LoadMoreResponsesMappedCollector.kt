/*
 * Merges each loaded page of comments for one parent into the current state through the view
 * model's reducer, and forwards the result downstream.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.comments.CommentsPageModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class LoadMoreResponsesMappedCollector(
    private val collector: FlowCollector<ContentScreenState>,
    private val viewModel: NewsViewModel,
    private val intentContext: SimpleSyntax<ContentScreenState, NewsSideEffect>,
    private val parentId: String
) : FlowCollector<CommentsPageModel> {
    /**
     * The state is read at every emission, so each page merges into the newest state rather than a
     * snapshot.
     */
    override suspend fun emit(value: CommentsPageModel) = collector.emit(
        viewModel.contentStateReducer.responsesLoaded(
            intentContext.state,
            value,
            parentId
        )
    )
}
