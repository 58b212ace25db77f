/*
 * Final stage of the comment-added pipeline: each state produced upstream is committed to the
 * intent's Orbit container as the new screen state.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class CommentAddedNotificationReducer(private val intent: SimpleSyntax<ContentScreenState, *>) :
    FlowCollector<ContentScreenState> {

    // Replaces the current state with the emitted one.
    override suspend fun emit(value: ContentScreenState) {
        // The old state is dropped and nothing is merged here.
        intent.reduce { value }
    }
}
