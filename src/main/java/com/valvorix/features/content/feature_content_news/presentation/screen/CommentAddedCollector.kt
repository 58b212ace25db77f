/*
 * Moves comment-added states into the screen. Each collected value replaces the whole Orbit state
 * through the held intent's reduce.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Collects states of the comment added notifications and reduces them to [NewsViewModel] State
 *
 * @param intent - block of code to reduce state inside, [SimpleSyntax]
 */
internal class CommentAddedCollector(private val intent: SimpleSyntax<ContentScreenState, NewsSideEffect>) : FlowCollector<ContentScreenState> {

    override suspend fun emit(value: ContentScreenState) {
        // The lambda ignores the current state and returns the value as it is. Any field set
        // before is not merged into the result.
        intent.reduce { value }
    }
}
