/*
 * Applies each ContentScreenState it receives as the complete new Orbit state through the held
 * intent's reduce, so a collected flow drives the screen directly.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AuthNotificationsCollector(private val intent: SimpleSyntax<ContentScreenState, NewsSideEffect>, ) : FlowCollector<ContentScreenState> {

    override suspend fun emit(value: ContentScreenState) {
        intent.reduce {
            value
        }
    }
}
