/*
 * Reloads the whole discussion through the view model. The load interactor runs for the current
 * discussion id, and the result or the error goes to the view model along with this Orbit syntax,
 * so those helpers can reduce state or post effects.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<DiscussionState, DiscussionEffect>.reloadDataIntent(
    forceReload: Boolean,
    model: DiscussionViewModel,
) {
    // Skip a regular reload while the state flag is set; a forced reload always runs
    if (state.isLoading && !forceReload) return
    // Clears the cursor that sortCommentsIntent stores, so it is not carried across the reload.
    model.sort = null
    model.loadDiscussionInteractor
        .execute(model.discussionId)
        .onSuccessSuspend {
            model.applyReloadSuccess(
                discussion = it,
                syntax = this,
            )
        }.onErrorSuspend { throwable ->
            model.applyLoadError(
                throwable = throwable,
                syntax = this,
            )
        }
}
