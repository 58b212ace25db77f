/*
 * Feeds every state a flow emits straight into the Orbit container: each ContentScreenState it
 * receives replaces the current state wholesale through reduce, so the last emission wins.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ReloadDataCollector(
    private val context: SimpleSyntax<ContentScreenState, PostSideEffect>,
) : FlowCollector<ContentScreenState> {
    override suspend fun emit(value: ContentScreenState) = applyReduction(value)

    private suspend fun applyReduction(state: ContentScreenState) {
        context.reduce { state }
    }
}
