/*
 * Writes each BlogScreenState collected from a flow into the Orbit container through reduce, so
 * every state the flow emits becomes the screen state in full and nothing is merged with the
 * previous one.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenEffect
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private class ReloadDataCollector(private val intent: SimpleSyntax<BlogScreenState, BlogScreenEffect>) : FlowCollector<BlogScreenState> {

    /**
     * Flow collection calls emit, which hands the value straight to emitState.
     */
    override suspend fun emit(value: BlogScreenState) = emitState(value)

    // Each emitted state replaces the current one.
    suspend fun emitState(value: BlogScreenState) {
        intent.reduce { keepState(value, this) }
    }

    /**
     * Returns value unchanged, so whatever the reduce scope currently holds is dropped.
     */
    private fun keepState(value: BlogScreenState, scope: SimpleContext<BlogScreenState>) = value
}
