/*
 * Writes each blog screen state produced by the vote-result mapping into the Orbit container, so
 * the vote pipeline ends in a plain state replacement.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class VoteResultStateCollector(
    private val syntax: SimpleSyntax<BlogScreenState, *>
) : FlowCollector<BlogScreenState> {

    /**
     * Each value gets its own reduce call, so states are applied in emission order and the last
     * one wins.
     */
    override suspend fun emit(value: BlogScreenState) {
        syntax.reduce {
            replaceState(value)
        }
    }

    // The state was already prepared upstream, so it simply replaces the current one.
    private fun SimpleContext<BlogScreenState>.replaceState(preparedState: BlogScreenState): BlogScreenState {
        return preparedState
    }
}
