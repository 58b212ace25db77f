/*
 * Sends a complaint about a discussion item and reports progress to the screen as side effects.
 * The OPEN status is posted first. A null id then ends the intent without a request. Otherwise the
 * complaints interactor is called with the id and reason, and either the returned status or a
 * ReportFailed effect follows.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<DiscussionState, DiscussionEffect>.reportIntent(
    id: String?,
    model: DiscussionViewModel,
    reason: String,
) {
    postSideEffect(DiscussionEffect.ReportStatusChanged(ComplaintStatus.OPEN))
    // When id is null, the OPEN status posted above still stands and no later status or failure
    // effect arrives.
    if (id == null) return
    // The third and fourth parameters keep their default values
    model.complaintsInteractor
        .sendComplaint(
            reasonId = id,
            placeType = ContentType.POST,
            reason = reason,
        ).onSuccessSuspend {
            postSideEffect(DiscussionEffect.ReportStatusChanged(it))
        }.onErrorSuspend {
            postSideEffect(DiscussionEffect.ReportFailed)
        }
}
