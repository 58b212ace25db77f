/*
 * Terminal collector that commits every state it receives to the Orbit container behind the given
 * intent, so the last emission is what the screen shows.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AuthNotificationReducer(private val intent: SimpleSyntax<ContentScreenState, *>) :
    FlowCollector<ContentScreenState> {

    // Replaces the current state with the emitted one.
    override suspend fun emit(value: ContentScreenState) {
        // The lambda ignores the previous state entirely.
        intent.reduce { value }
    }
}
