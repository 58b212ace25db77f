/*
 * Merges reaction data into the content screen state through the view model's reducer.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AddReactionsToContentBlock(
    private val intentContext: SimpleSyntax<ContentScreenState, NewsSideEffect>,
    private val model: NewsViewModel
) {
    /**
     * withReactions gets the state inside the reduce block, so its result is built from the latest
     * state and then replaces it.
     */
    suspend fun invoke(data: ContentReactionsData): Unit = intentContext.reduce {
        model.contentStateReducer.withReactions(
            state,
            data
        )
    }
}
