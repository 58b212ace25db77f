/*
 * Writes each already-reduced blog screen state into the Orbit container, so the comment-added
 * pipeline ends in a plain state replacement.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class CommentAddedStateCollector(
    private val syntax: SimpleSyntax<BlogScreenState, *>,
) : FlowCollector<BlogScreenState> {

    /**
     * Each value gets its own reduce call, so states land in the order they are emitted and the
     * latest one wins.
     */
    override suspend fun emit(value: BlogScreenState) {
        syntax.reduce {
            replaceState(value)
        }
    }

    // The state was already prepared upstream, so it simply replaces the current one.
    private fun SimpleContext<BlogScreenState>.replaceState(preparedState: BlogScreenState): BlogScreenState =
        preparedState
}
