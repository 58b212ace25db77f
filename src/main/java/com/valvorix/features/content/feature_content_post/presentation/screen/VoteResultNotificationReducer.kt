/*
 * Collector at the end of the vote-result pipeline that stores each received state in the intent's
 * Orbit container, replacing whatever was there.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class VoteResultNotificationReducer(private val intent: SimpleSyntax<ContentScreenState, *>) :
    FlowCollector<ContentScreenState> {

    // Replaces the current state with the emitted one.
    override suspend fun emit(value: ContentScreenState) {
        // Each emission overwrites the state and never merges with it.
        intent.reduce { value }
    }
}
