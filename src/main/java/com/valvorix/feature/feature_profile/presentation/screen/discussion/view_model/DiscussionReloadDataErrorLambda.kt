/*
 * Records a failed reload of discussion data by passing the current state and the error to the
 * view model's reducer, whose applyLoadError result becomes the new screen state.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class DiscussionReloadDataErrorLambda(
    private val intent: SimpleSyntax<DiscussionState, DiscussionEffect>,
    private val model: DiscussionViewModel,
) {
    suspend operator fun invoke(error: Throwable) {
        // No side effect is posted here, unlike the ban and reaction error handlers, so the
        // failure reaches the screen only through state.
        intent.reduce { model.reducer().applyLoadError(state, error) }
    }
}
