/*
 * Sends a complaint about a post from the profile posts screen and reports its progress to the UI
 * through side effects. An open status is posted first, followed by the status the complaints
 * interactor returns, or by a dismissal if the request fails.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsScreenSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ReportComplaintAction(
    private val id: String?,
    private val model: ProfilePostsViewModel,
    private val reason: String,
) {
    suspend operator fun invoke(syntax: SimpleSyntax<ProfilePostsState, ProfilePostsScreenSideEffect>) {
        // The OPEN effect is posted before anything else, so it appears even when id is null.
        syntax.postSideEffect(ProfilePostsScreenSideEffect.ComplaintSideEffect(ComplaintStatus.OPEN))
        // A null id ends the action here and makes no request.
        id?.let { postId ->
            model.complaintsInteractor.makeComplaint(
                id = postId,
                contentType = ContentType.POST,
                reason = reason,
            ).onSuccessSuspend { status ->
                syntax.postSideEffect(ProfilePostsScreenSideEffect.ComplaintSideEffect(status))
            }.onErrorSuspend {
                syntax.postSideEffect(ProfilePostsScreenSideEffect.ComplaintDismissedSideEffect)
            }
        }
    }
}
