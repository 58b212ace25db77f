/*
 * Turns each loaded content item into a screen state and emits it downstream. An item with a
 * redirect link opens that link and re-emits the current state unchanged. Any other item updates
 * the comments feed and merges its data into the current state through the content reducer.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.domain.model.ContentData
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class CleanLoadDataSourceCollector(
    private val downstream:  FlowCollector<Any?>,
    private val model: NewsViewModel,
    private val context: SimpleContext<ContentScreenState, NewsSideEffect>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws ClassCastException for any value that is not ContentData, so only
        // ContentData streams may feed this collector.
        val data = value as ContentData
        downstream.emit(
            // A non-empty link is opened instead of applying the loaded content
            if (data.redirectLink().isNotEmpty()) {
                model.appNavigator.openLink(data.redirectLink())
                context.state
            } else {
                // The comments feed is updated before the reducer builds the new state.
                model.commentsFeedInteractor.update(data.commentsData())
                model.contentStateReducer.applyContentData(context.state, data)
            }
        )
    }
}
