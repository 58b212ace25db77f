/*
 * Sets each BlogScreenState it collects as the Orbit screen state through reduce, the same way
 * ReloadDataCollector does, with no merge against the previous state.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenEffect
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private class AuthNotificationsCollector(private val intent: SimpleSyntax<BlogScreenState, BlogScreenEffect>) : FlowCollector<BlogScreenState> {

    /**
     * emit is the FlowCollector entry point and only forwards to emitState.
     */
    override suspend fun emit(value: BlogScreenState) = emitState(value)

    // Each emitted state replaces the current one.
    suspend fun emitState(value: BlogScreenState) {
        intent.reduce { keepState(value, this) }
    }

    /**
     * The result is value itself, whatever the scope's current state holds.
     */
    private fun keepState(value: BlogScreenState, scope: SimpleContext<BlogScreenState>) = value
}
