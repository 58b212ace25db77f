package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Each emitted state replaces the screen state wholesale via reduce. The incoming value wins over
 * whatever the container held.
 */
internal class AuthNotificationsStateCollector(
    private val intent: SimpleSyntax<CommentsScreenState, *>
) : FlowCollector<CommentsScreenState> {
    override suspend fun emit(value: CommentsScreenState) {
        emitState(value)
    }

    suspend fun emitState(state: CommentsScreenState) {
        intent.reduce { state }
    }
}
