/*
 * Applies states produced by the vote flow to the screen's Orbit container, with one reduce per
 * emission.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class VoteResultCollector(
    private val context: SimpleSyntax<ProfilePostsState, *>,
) : FlowCollector<ProfilePostsState> {

    override suspend fun emit(value: ProfilePostsState) {
        reduceState(
            state = value
        )
    }

    private suspend fun reduceState(state: ProfilePostsState) {
        // Replaces the current state with the emitted one.
        context.reduce {
            // The lambda ignores the state it receives, so whatever was set between producing the
            // value and this reduce is overwritten.
            state
        }
    }
}
