/*
 * A Flow adapter that turns each list from the upstream flow into a content screen state for the
 * post screen.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.domain.model.ContentData
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class PostViewModelCleanLoadDataSourceMap(
    private val upstream: Flow<List<*>>,
    private val model: PostViewModel,
    private val context: SimpleSyntax<ContentScreenState, PostScreenSideEffect>,
    private val contentData: ContentData,
    private val refresh: Boolean,
) : Flow<ContentScreenState> {
    /**
     * Each call to collect starts a new collection of upstream. It wraps the downstream collector
     * in PostViewModelCleanLoadDataSourceMapCollector, which does the mapping with the stored
     * content data and refresh flag.
     */
    override suspend fun collect(collector: FlowCollector<ContentScreenState>) { upstream.collect(PostViewModelCleanLoadDataSourceMapCollector(collector, model, context, contentData, refresh)) }
}
