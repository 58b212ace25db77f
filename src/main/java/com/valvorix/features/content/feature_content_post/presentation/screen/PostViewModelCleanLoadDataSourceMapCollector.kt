/*
 * Converts each emitted list into a screen state by merging it with the content data and refresh
 * flag through the post state reducer, then passes that state downstream.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.domain.model.ContentData
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class PostViewModelCleanLoadDataSourceMapCollector(
    private val downstream: FlowCollector<ContentScreenState>,
    private val model: PostViewModel,
    private val context: SimpleSyntax<ContentScreenState, PostScreenSideEffect>,
    private val contentData: ContentData,
    private val refresh: Boolean,
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        // The state is read from context at each emission, so each list is merged into the latest
        // screen state, not the one that was current when collection began.
        val state = model.postStateReducer.withContent(context.state, contentData, value, refresh)
        downstream.emit(state)
    }
}
