/*
 * Turns a flow of comment pages into a flow of screen states, mapping each page with
 * LoadMoreResponsesMappedCollector, and does so lazily, only while the result is collected.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.comments.CommentsPageModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

// Maps each loaded responses page to a new screen state
internal class LoadMoreResponsesMappedFlow(
    private val source: Flow<CommentsPageModel>,
    private val viewModel: NewsViewModel,
    private val intentContext: SimpleSyntax<ContentScreenState, NewsSideEffect>,
    private val parentId: String
) : Flow<ContentScreenState> {
    /**
     * Each collect call collects source again with a fresh mapping collector, so collecting twice
     * runs the source twice.
     */
    override suspend fun collect(collector: FlowCollector<ContentScreenState>) = source.collect(
        LoadMoreResponsesMappedCollector(collector, viewModel, intentContext, parentId)
    )
}
