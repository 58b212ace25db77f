/*
 * Adapts a ContentData flow into a flow of screen states. Each upstream item is run through
 * CleanLoadDataSourceCollector, which handles redirects and state merging and then forwards the
 * result.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.domain.model.ContentData
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class CleanLoadDataSourceFlow(
    private val upstream: Flow<ContentData>,
    private val model: NewsViewModel,
    private val context: SimpleContext<ContentScreenState, NewsSideEffect>
): Flow<Any?> {
    /**
     * Nothing runs until this flow is collected. Each collection starts a new upstream collection
     * with a fresh collector bound to the same model and context.
     */
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) = upstream.collect(
        CleanLoadDataSourceCollector(
            downstream = collector,
            model = model,
            context = context
        )
    )
}
