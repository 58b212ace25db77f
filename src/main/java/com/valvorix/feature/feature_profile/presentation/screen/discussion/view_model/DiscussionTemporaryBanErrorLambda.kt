/*
 * Turns a failed temporary ban call into the screen's generic error side effect, posted through
 * the Orbit intent it was built with.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class DiscussionTemporaryBanErrorLambda(
    private val intent: SimpleSyntax<DiscussionState, DiscussionEffect>,
) {
    /**
     * The error is not inspected: every failure maps to the same ErrorSideEffect, and the state is
     * left unchanged.
     */
    suspend operator fun invoke(error: Throwable) {
        intent.postSideEffect(DiscussionEffect.ErrorSideEffect)
    }
}
